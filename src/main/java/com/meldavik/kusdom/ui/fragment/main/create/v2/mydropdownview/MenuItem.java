/*
 * Holds one drop-down choice: a display title, the value it stands for, and a selection flag.
 */
package com.meldavik.kusdom.ui.fragment.main.create.v2.mydropdownview;

/**
 * A choice of the drop-down menu.
 */
public class MenuItem {
    private String title;
    private String value;
    /**
     * Public as well as settable through setSelected, so callers can change it either way.
     */
    public boolean isSelected;

    public MenuItem(String title, String value, boolean isSelected) {
        this.title = title;
        this.value = value;
        this.isSelected = isSelected;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
