/*
 * Holds the data for one section of a grouped list: an optional title, its list of SectionItem
 * entries, an action string, and flags for whether the row, its top divider line and its icon are
 * shown. The constructors set more fields as they grow, and SectionViewHolder.update reads them to
 * set text, image and visibility.
 */
package com.meldavik.kusdom.ui.activity.main.slideleft;

import java.util.List;

public class Section {
    /**
     * section名称
     */
    public String sectionName;
    /**
     * Set only by the seven-argument constructor and has no accessor here; the other constructors
     * leave it null.
     */
    public String action;


    /**
     * Decides whether SectionViewHolder shows the whole row; the first three constructors leave it
     * false, so those sections stay hidden unless setDisplay(true) is called.
     */
    public boolean isDisplay;
    public boolean isDisplayTopLine;

    /**
     * Has no getter or setter, so SectionViewHolder reads the field directly; it stays false
     * unless one of the last two constructors sets it.
     */
    public boolean isDisplayIcon;
    /**
     * Passed to ImageView.setImageResource, so it is meant to be a drawable resource id; it stays
     * 0 when a constructor does not take it.
     */
    public int icon;

    /**
     * section项列表
     */
    public List<SectionItem> sectionItemList;

    public Section(String sectionName, List<SectionItem> sectionItemList) {
        this.sectionName = sectionName;
        this.sectionItemList = sectionItemList;
    }

    public Section(String sectionName, List<SectionItem> sectionItemList, boolean isDisplayTopLine) {
        this.sectionName = sectionName;
        this.sectionItemList = sectionItemList;
        this.isDisplayTopLine = isDisplayTopLine;
    }

    public Section(String sectionName, List<SectionItem> sectionItemList, boolean isDisplayTopLine, int icon) {
        this.sectionName = sectionName;
        this.sectionItemList = sectionItemList;
        this.isDisplayTopLine = isDisplayTopLine;
        this.icon = icon;
    }

    public Section(String sectionName, List<SectionItem> sectionItemList, boolean isDisplay, boolean isDisplayTopLine, boolean isDisplayIcon, int icon) {
        this.sectionName = sectionName;
        this.sectionItemList = sectionItemList;
        this.isDisplay = isDisplay;
        this.isDisplayTopLine = isDisplayTopLine;
        this.isDisplayIcon = isDisplayIcon;
        this.icon = icon;
    }

    public Section(String sectionName, List<SectionItem> sectionItemList,String action, boolean isDisplay, boolean isDisplayTopLine, boolean isDisplayIcon, int icon) {
        this.sectionName = sectionName;
        this.sectionItemList = sectionItemList;
        this.action = action;
        this.isDisplay = isDisplay;
        this.isDisplayTopLine = isDisplayTopLine;
        this.isDisplayIcon = isDisplayIcon;
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public List<SectionItem> getSectionItemList() {
        return sectionItemList;
    }

    public void setSectionItemList(List<SectionItem> sectionItemList) {
        this.sectionItemList = sectionItemList;
    }

    public boolean isDisplay() {
        return isDisplay;
    }

    public void setDisplay(boolean display) {
        isDisplay = display;
    }

    public boolean isDisplayTopLine() {
        return isDisplayTopLine;
    }

    public void setDisplayTopLine(boolean displayTopLine) {
        isDisplayTopLine = displayTopLine;
    }
}
