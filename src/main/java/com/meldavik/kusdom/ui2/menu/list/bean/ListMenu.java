/*
 * Holds a menu row's icon as an int, its title and subtitle, its tag and a next flag.
 */
package com.meldavik.kusdom.ui2.menu.list.bean;

/**
 * A menu row: icon, label, tag and whether it leads on.
 */
public class ListMenu {
    private int icon;
    private String title;
    private String subTitle;
    private String tag;
    /**
     * Public and mutable. subTitle has no getter, so outside code can read only this flag and the
     * listed getters.
     */
    public boolean hasNext;

    public ListMenu(int icon, String title, String subTitle, String tag, boolean hasNext) {
        this.icon = icon;
        this.title = title;
        this.subTitle = subTitle;
        this.tag = tag;
        this.hasNext = hasNext;
    }

    public ListMenu(int icon, String title, String tag) {
        // For example, new ListMenu(icon, "Settings", "settings") gets the subtitle "" and hasNext
        // true.
        this(icon, title, "", tag, true);
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }
}
