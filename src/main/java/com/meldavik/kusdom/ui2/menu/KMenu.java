package com.meldavik.kusdom.ui2.menu;

/**
 * 菜单基类
 */
public class KMenu {

}
