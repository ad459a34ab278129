/*
 * Static helpers for the store page: they build the four list rows and six stat grid cells (icon,
 * label and tag), hold the tag strings that the fragment's click handlers switch on, and open each
 * destination screen by ARouter path. The menu builders and the click dispatch must use the same
 * tag constants, because dispatch is by exact string equality.
 */
package com.meldavik.kusdom.ui.fragment.main.me.v2.child.store;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.ui.activity.kshopmanger.model.KShopMangerIndexModel;
import com.meldavik.kusdom.ui2.menu.grid.bean.GridMenu;
import com.meldavik.kusdom.ui2.menu.list.bean.ListMenu;

import java.util.ArrayList;
import java.util.List;

public class MyStoreHelper {

    /**
     * Returns a new list on each call with four rows in a fixed order. The context is used only to
     * resolve label strings.
     */
    public static List<ListMenu> getStoreListMenus(final Context context) {
        List<ListMenu> list = new ArrayList<>();
        list.add(new ListMenu(R.drawable.ic_mystore_shop, context.getString(R.string.lb_my_store), TAG_MYSTORE));
        list.add(new ListMenu(R.drawable.ic_mystore_details, context.getString(R.string.lb_store_details), TAG_STOREDETAILS));
        list.add(new ListMenu(R.drawable.ic_mystore_collection, context.getString(R.string.lb_collection), TAG_COLLECTION));
        list.add(new ListMenu(R.drawable.ic_mystore_socialnetworks, context.getString(R.string.lb_social_networks), TAG_SOCIALNETWORKS));
        return list;
    }

    /**
     * Builds the six stat cells in a fixed order: followers, likes, products listed, products
     * sold, profit and released. The model must be non-null, since every getter is called on it. A
     * cell shows "-" when its value's text is empty and the value as text otherwise, with grey for
     * both colour slots.
     */
    public static List<GridMenu> getStoreGlidMenus(final Context context, KShopMangerIndexModel kShopMangerIndexModel) {
        List<GridMenu> list = new ArrayList<>();
        GridMenu gridMenu;

        // follower
        gridMenu = new GridMenu(
                R.drawable.ic_mystore_follower,
                TextUtils.isEmpty(kShopMangerIndexModel.getTotal_follow()) ? "-" : String.valueOf(kShopMangerIndexModel.getTotal_follow()),
                context.getString(R.string.lb_followers),
                MyStoreHelper.TAG_FOLLOWERS,
                R.color.app_grey_d,
                R.color.app_grey_d
        );
        list.add(gridMenu);

        // likes
        gridMenu = new GridMenu(
                R.drawable.ic_mystore_like,
                TextUtils.isEmpty(kShopMangerIndexModel.getTotal_link()) ? "-" : String.valueOf(kShopMangerIndexModel.getTotal_link()),
                context.getString(R.string.lb_likes),
                MyStoreHelper.TAG_LIKES,
                R.color.app_grey_d,
                R.color.app_grey_d
        );
        list.add(gridMenu);

        // ProductList
        gridMenu = new GridMenu(
                R.drawable.ic_mystore_product,
                TextUtils.isEmpty(kShopMangerIndexModel.getTotal_product()) ? "-" : String.valueOf(kShopMangerIndexModel.getTotal_product()),
                context.getString(R.string.lb_productlisted),
                MyStoreHelper.TAG_PRODUCTLIST,
                R.color.app_grey_d,
                R.color.app_grey_d
        );

        list.add(gridMenu);

        // Product Sold
        gridMenu = new GridMenu(
                R.drawable.ic_mystore_sold,
                TextUtils.isEmpty(kShopMangerIndexModel.getTotal_sales() + "") ? "-" : String.valueOf(kShopMangerIndexModel.getTotal_sales()),
                context.getString(R.string.lb_productssold),
                MyStoreHelper.TAG_PRODUCTSOLD,
                R.color.app_grey_d,
                R.color.app_grey_d
        );
        list.add(gridMenu);

        // profit
        gridMenu = new GridMenu(
                R.drawable.ic_mystore_profit,
                TextUtils.isEmpty(kShopMangerIndexModel.getTotal_amount()) ? "-" : String.valueOf(kShopMangerIndexModel.getTotal_amount()),
                context.getString(R.string.lb_profit),
                MyStoreHelper.TAG_PROFIT,
                R.color.app_grey_d,
                R.color.app_grey_d
        );
        list.add(gridMenu);

        // release
        gridMenu = new GridMenu(
                R.drawable.ic_mystore_released,
                TextUtils.isEmpty(kShopMangerIndexModel.getTotal_historyAmount() + "") ? "-" : String.valueOf(kShopMangerIndexModel.getTotal_historyAmount()),
                context.getString(R.string.lb_released),
                MyStoreHelper.TAG_RELEASED,
                R.color.app_grey_d,
                R.color.app_grey_d
        );
        list.add(gridMenu);

        return list;
    }

    /**
     * The tag values are padded with spaces to equal width. The padding is part of each value, so
     * any code that compares tags must use these constants rather than retyped strings.
     */
    public static final String TAG_FOLLOWERS = "TAG_FOLLOWERS  ";
    public static final String TAG_LIKES = "TAG_LIKES      ";
    public static final String TAG_PRODUCTLIST = "TAG_PRODUCTLIST";
    public static final String TAG_PRODUCTSOLD = "TAG_PRODUCTSOLD";
    public static final String TAG_PROFIT = "TAG_PROFIT     ";
    public static final String TAG_RELEASED = "TAG_RELEASED   ";

    public static final String TAG_MYSTORE = "TAG_MYSTORE       ";
    public static final String TAG_STOREDETAILS = "TAG_STOREDETAILS  ";
    public static final String TAG_COLLECTION = "TAG_COLLECTION    ";
    public static final String TAG_SOCIALNETWORKS = "TAG_SOCIALNETWORKS";


    /**
     * The only route that passes data: the logged-in account's shop id goes in as "_id". It
     * therefore needs an account to be available when called.
     */
    public static void routeToMyStore() {
        ARouter.getInstance()
                .build("/kshop/mystore")
                .withString("_id", AppHelper.getAccount().getKshop_id())
                .navigation();
    }


    public static void routeToStoreDetails() {
        ARouter.getInstance()
                .build("/kshop/store")
                .navigation();
    }

    public static void routeToCollection() {
        ARouter.getInstance()
                .build("/kshop/collection")
                .navigation();
    }

    public static void routeToSocialNetworks() {
        ARouter.getInstance()
                .build("/kshop/social")
                .navigation();
    }

    public static void routeToFollowers() {
        ARouter.getInstance()
                .build("/kshop/follow")
                .navigation();
    }

    public static void routeToLikes() {
        ARouter.getInstance()
                .build("/kshop/product")
                .navigation();
    }

    public static void routeToProductList() {
        ARouter.getInstance()
                .build("/kshop/product")
                .navigation();
    }

    public static void routeToProductSold() {
        // The sales history screen, under the transaction route group.
        ARouter.getInstance()
                .build("/kshop/transaction/SalesHistory")
                .navigation();
    }

    public static void routeToProfit() {
        ARouter.getInstance()
                .build("/kshop/transaction/index")
                .navigation();
    }

    public static void routeToReleased() {
        ARouter.getInstance()
                .build("/kshop/transaction/index")
                .navigation();
    }
}
