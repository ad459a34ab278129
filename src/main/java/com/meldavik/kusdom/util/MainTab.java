package com.meldavik.kusdom.util;

/**
 * 主页面的标签，Display.showMain 以 "_obj" 传给 MainActivity
 */
public enum MainTab {
    HOME,
    SHOP,
    CREATE,
    CART,
    ACCOUNTCENTER
}
