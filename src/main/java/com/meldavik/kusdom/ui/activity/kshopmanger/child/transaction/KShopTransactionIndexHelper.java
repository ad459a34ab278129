/*
 * Builds the list of grid menu entries for the transaction index screen, one entry for revenue and
 * one for withdrawal amount.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.child.transaction;

import android.content.Context;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui2.menu.grid.bean.GridMenu;

import java.util.ArrayList;
import java.util.List;

public class KShopTransactionIndexHelper {
    /**
     * Returns a new list on every call with two entries in a fixed order. Both use the same icon
     * and colour resources, and only the label string differs, read from context.
     */
    public static List<GridMenu> getGridMenus(Context context) {
        List<GridMenu> gridMenus = new ArrayList<>();
        //自定义的GridMenu实体类
        gridMenus.add(new GridMenu(R.drawable.ic_me_orders, context.getString(R.string.label_kshopmg_profits_your_revenue), "title", "subTitle", "tag", R.color.app_orange, R.color.app_orange, R.color.app_grey_d));
        gridMenus.add(new GridMenu(R.drawable.ic_me_orders, context.getString(R.string.label_kshopmg_profits_withdrawal_amount), "title", "subTitle", "tag", R.color.app_orange, R.color.app_orange, R.color.app_grey_d));
        // The caller gets a mutable ArrayList and may add to or reorder it.
        return gridMenus;
    }
}
