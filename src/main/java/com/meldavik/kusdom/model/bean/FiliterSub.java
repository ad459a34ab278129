/*
 * One selectable filter value. value identifies the option, color is used when the group's type is
 * "color", and title, title_en and title_cn are parallel labels.
 */
package com.meldavik.kusdom.model.bean;

/**
 * One value of a Filiter. selected is set on the client only.
 */
public class FiliterSub {
    private String value;
    private String color;
    private String title;
    private String title_en;
    private String title_cn;
    /**
     * The only mutable field. As a Java boolean it starts false, so a freshly parsed list shows
     * nothing selected until setSelected is called.
     */
    private boolean selected;

    public String getValue() {
        return value;
    }

    public String getColor() {
        return color;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_en() {
        return title_en;
    }

    public String getTitle_cn() {
        return title_cn;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
