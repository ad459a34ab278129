/*
 * Holds the tag strings that identify account menu entries. It builds the account grid menu list
 * and the tab title list from string resources, and navigates to the settings screen by route
 * path. MyAccountFragment.onClick matches the grid tags to decide which activity to open.
 */
package com.meldavik.kusdom.ui.fragment.main.me.v2.child.account;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui2.menu.grid.bean.GridMenu;

import java.util.ArrayList;
import java.util.List;

public class MyAccountHelper {
    public static final String  TAG_MY_ORDERS ="TAG_MY_ORDERS";//我的订单
    public static final String  TAG_MY_IMAGES ="TAG_MY_IMAGES";//我的图片
    public static final String  TAG_MY_FOLLOWING ="TAG_MY_FOLLOWING";//关注的商店
    public static final String  TAG_MY_WALLET ="TAG_MY_WALLET";//我的钱包
    public static final String  TAG_COLLECTION ="TAG_COLLECTION";//收藏
    public static final String  TAG_MYSTORE ="TAG_MYSTORE";//我的店铺
    public static final String  TAG_STOREDETAILS ="TAG_STOREDETAILS";//店铺详情
    public static final String  TAG_SOCIALNETWORKS ="TAG_SOCIALNETWORKS";//社交网络
    /**
     * Returns a new list of four entries in a fixed order: orders, wallet, images, following. Only
     * these four of the eight tags appear in it.
     */
    public static List<GridMenu> getMyAccountGridMenus(Context context) {
        List<GridMenu> menuList = new ArrayList<>();
        //"我的订单";
        GridMenu myOrders = new GridMenu(R.drawable.ic_me_orders, context.getString(R.string.lb_my_orders), TAG_MY_ORDERS);
        //"我的钱包";
        GridMenu myWallet = new GridMenu(R.drawable.ic_me_wallet, context.getString(R.string.lb_my_wallet), TAG_MY_WALLET);
        //"我的图片";
        GridMenu myShitting = new GridMenu(R.drawable.ic_me_images, context.getString(R.string.lb_my_images), TAG_MY_IMAGES);
        //"我的关注";
        GridMenu myShop = new GridMenu(R.drawable.ic_me_following, context.getString(R.string.lb_my_following), TAG_MY_FOLLOWING);
        menuList.add(myOrders);
        menuList.add(myWallet);
        menuList.add(myShitting);
        menuList.add(myShop);
        return menuList;
    }
    /**
     * Returns a new list of three titles in order: wishlist, designs, following.
     */
    public static List<String> getTabTitles(Context context){
        List<String> list=new ArrayList<>();
        list.add(context.getString(R.string.lb_my_wishlist));
        list.add(context.getString(R.string.lb_my_designs));
        list.add(context.getString(R.string.lb_my_following));
        return list;
    }
    public static void routeToMainMeSettingActivity(){
        // The path must match the route declared for the settings screen, or navigation finds no
        // target.
        ARouter.getInstance().build("/main/me/myaccount/mainmesetting").navigation();
    }
}
