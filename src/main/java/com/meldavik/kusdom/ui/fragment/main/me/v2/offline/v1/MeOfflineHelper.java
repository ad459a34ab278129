/*
 * Defines the tag strings that identify menu rows and builds the fixed list of informational rows
 * shown to signed-out users. The fragment matches a row's tag against these constants in a switch.
 * Each tag therefore has to stay a compile-time constant with a distinct value, or the switch
 * either won't compile or will send taps to the wrong case.
 */
package com.meldavik.kusdom.ui.fragment.main.me.v2.offline.v1;

import android.content.Context;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui2.menu.list.bean.ListMenu;

import java.util.ArrayList;
import java.util.List;

public class MeOfflineHelper {


    public static final String TAG_MY_DETAILS = "TAG_MY_DETAILS";
    public static final String TAG_DELIVERY_ADDRESS = "TAG_DELIVERY_ADDRESS";

    public static final String TAG_HELP_CENTER = "TAG_HELP_CENTER";
    public static final String TAG_RETURN_POLICY = "TAG_RETURN_POLICY";
    public static final String TAG_DELIVERY_METHOD = "TAG_DELIVERY_METHOD";
    public static final String TAG_CONTACT = "TAG_CONTACT";
    public static final String TAG_ABOUT_US = "TAG_ABOUT_US";
    public static final String TAG_PRIVACY_POLICY = "TAG_PRIVACY_POLICY";
    public static final String TAG_TERMS_CONDITIONS = "TAG_TERMS_CONDITIONS";

    /**
     * Returns a new list on each call, with labels resolved through the given context, in display
     * order: help center, return policy, delivery method, contact, about us, privacy policy,
     * terms. Each entry pairs an icon, a label, an empty third argument, its tag and true.
     */
    public static List<ListMenu> getListMenu1(Context context) {
        List<ListMenu> listMenus = new ArrayList<>();
        listMenus.add(new ListMenu(R.drawable.ic_me_help, context.getString(R.string.lb_help_center), "", TAG_HELP_CENTER, true));
        listMenus.add(new ListMenu(R.drawable.ic_me_refund, context.getString(R.string.lb_return_policy), "", TAG_RETURN_POLICY, true));
        listMenus.add(new ListMenu(R.drawable.ic_me_dist, context.getString(R.string.lb_delivery_method), "", TAG_DELIVERY_METHOD, true));
        listMenus.add(new ListMenu(R.drawable.ic_me_contact, context.getString(R.string.lb_contact_us), "", TAG_CONTACT, true));
        listMenus.add(new ListMenu(R.drawable.ic_me_we, context.getString(R.string.lb_about_us), "", TAG_ABOUT_US, true));
        listMenus.add(new ListMenu(R.drawable.ic_me_priva, context.getString(R.string.lb_privacy_policy), "", TAG_PRIVACY_POLICY, true));
        listMenus.add(new ListMenu(R.drawable.ic_me_vacy, context.getString(R.string.lb_terms_conditions), "", TAG_TERMS_CONDITIONS, true));
        return listMenus;
    }

}
