/*
 * Holds the data for one cell of a grid menu: an icon, up to three texts, a tag and three text
 * colors. The constructors set a growing subset of these fields, and any colors left out stay 0.
 * GridMenuAdapter treats 0 as no color and keeps the layout's own color.
 */
package com.meldavik.kusdom.ui2.menu.grid.bean;

import com.meldavik.kusdom.ui2.menu.KMenu;

public class GridMenu extends KMenu{
    /**
     * Passed to Glide's load as an int, so it is treated as a resource id.
     */
    public int icon;//图片
    public String title;//标题
    public String subTitle;//描述

    public String topTitle;//顶部标题

    public String tag;//标签
    /**
     * 0 means no color is set.
     */
    public int titleColor;//title字体颜色

    public int subTitleColor;//字体颜色

    public int topTitleColor;

    /**
     * Leaves subTitle and topTitle null and all three colors 0.
     */
    public GridMenu(int icon, String title, String tag) {
        this.icon = icon;
        this.title = title;
        this.tag = tag;
    }

    public GridMenu(int icon, String title,String subTitle, String tag) {
        this.icon = icon;
        this.title = title;
        this.subTitle = subTitle;
        this.tag = tag;
    }

    /**
     * Sets every field except topTitle and topTitleColor.
     */
    public GridMenu(int icon, String title,String subTitle, String tag,int titleColor,int subTitleColor) {
        this.icon = icon;
        this.title = title;
        this.subTitle = subTitle;
        this.tag = tag;
        this.titleColor = titleColor;
        this.subTitleColor = subTitleColor;
    }

    /**
     * Note the order: topTitle comes before title here, unlike the other constructors.
     */
    public GridMenu(int icon,String topTitle, String title,String subTitle, String tag,int titleColor,int subTitleColor,int topTitleColor) {
        this.icon = icon;
        this.topTitle = topTitle;
        this.title = title;
        this.subTitle = subTitle;
        this.tag = tag;
        this.titleColor = titleColor;
        this.subTitleColor = subTitleColor;
        this.topTitleColor = topTitleColor;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public int getSubTitleColor() {
        return subTitleColor;
    }

    public void setSubTitleColor(int subTitleColor) {
        this.subTitleColor = subTitleColor;
    }

    public String getTopTitle() {
        return topTitle;
    }

    public void setTopTitle(String topTitle) {
        this.topTitle = topTitle;
    }

    public int getTopTitleColor() {
        return topTitleColor;
    }

    public void setTopTitleColor(int topTitleColor) {
        this.topTitleColor = topTitleColor;
    }
}
