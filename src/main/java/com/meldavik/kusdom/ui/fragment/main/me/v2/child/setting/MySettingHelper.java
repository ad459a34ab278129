/*
 * Builds the two groups of settings rows as ListMenu lists, each row pairing an icon, a localized
 * label and a tag string. The tags are public constants so the settings fragment can switch on
 * them to decide what a tapped row opens. A fresh list is built on every call, so callers may
 * change it without affecting later calls.
 */
package com.meldavik.kusdom.ui.fragment.main.me.v2.child.setting;

import android.content.Context;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui2.menu.list.bean.ListMenu;

import java.util.ArrayList;
import java.util.List;

public class MySettingHelper {

    /**
     * Each tag value equals its constant name, and all eight must stay distinct because
     * SettingFragment matches them with a string switch. The first four belong to the first group
     * and the last four to the second.
     */
    public static final String TAG_MY_DETAILS = "TAG_MY_DETAILS";
    public static final String TAG_DELIVERY_ADDRESS = "TAG_DELIVERY_ADDRESS";
    public static final String TAG_DELIVERY_METHOD = "TAG_DELIVERY_METHOD";
    public static final String TAG_RETURN_POLICY = "TAG_RETURN_POLICY";

    public static final String TAG_HELP_CENTER = "TAG_HELP_CENTER";
    public static final String TAG_ABOUT_US = "TAG_ABOUT_US";
    public static final String TAG_PRIVACY_POLICY = "TAG_PRIVACY_POLICY";
    public static final String TAG_TERMS_CONDITIONS ="TAG_TERMS_CONDITIONS";

    /**
     * The order rows are added here is the display order: details, address, delivery method,
     * return policy. Labels are read from resources through the given context.
     */
    public static List<ListMenu> getListMenu1(Context context) {
        List<ListMenu> listMenus = new ArrayList<>();
        listMenus.add(new ListMenu(R.drawable.ic_me_my, context.getString(R.string.lb_my_details), "", TAG_MY_DETAILS, true));
        listMenus.add(new ListMenu(R.drawable.ic_me_address, context.getString(R.string.lb_delivery_address), "", TAG_DELIVERY_ADDRESS, true));
        listMenus.add(new ListMenu(R.drawable.ic_me_dist, context.getString(R.string.lb_delivery_method), "", TAG_DELIVERY_METHOD, true));
        listMenus.add(new ListMenu(R.drawable.ic_me_refund, context.getString(R.string.lb_return_policy), "", TAG_RETURN_POLICY, true));

        return listMenus;
    }

    /**
     * This second group is shown after a grey spacer in SettingFragment, in the order help center,
     * about us, privacy policy, terms.
     */
    public static List<ListMenu> getListMenu2(Context context) {
        List<ListMenu> listMenus = new ArrayList<>();
        listMenus.add(new ListMenu(R.drawable.ic_me_help, context.getString(R.string.lb_help_center), "", TAG_HELP_CENTER, true));
        listMenus.add(new ListMenu(R.drawable.ic_me_we, context.getString(R.string.lb_about_us), "", TAG_ABOUT_US, true));
        listMenus.add(new ListMenu(R.drawable.ic_me_priva, context.getString(R.string.lb_privacy_policy), "", TAG_PRIVACY_POLICY, true));
        listMenus.add(new ListMenu(R.drawable.ic_me_vacy, context.getString(R.string.lb_terms_conditions), "", TAG_TERMS_CONDITIONS, true));

        return listMenus;
    }
}
