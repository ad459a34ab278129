/*
 * Groups a list of GridMenu items with a column count and a layout id, and offers plain getters
 * and setters for each.
 */
package com.meldavik.kusdom.ui2.menu.grid.bean;

import java.util.List;

/**
 * 菜单的分组信息，表示该组Menu中会有多少item
 *
 */

public class GridMenuGroup {

    private List<GridMenu> gridMenuList;//分组的GridMenu中含有多少个grid
    private int spanCount;//每一组中的列数
    private int layout;

    /**
     * Keeps the given list object itself, so later changes to that list show through this group.
     */
    public GridMenuGroup(List<GridMenu> gridMenuList, int spanCount,int layout) {
        this.gridMenuList = gridMenuList;
        this.spanCount = spanCount;
        this.layout = layout;
    }

    public int getLayout() {
        return layout;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public List<GridMenu> getGridMenuList() {
        return gridMenuList;
    }

    public void setGridMenuList(List<GridMenu> gridMenuList) {
        this.gridMenuList = gridMenuList;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }
}
