package com.meldavik.kusdom.ui.activity.main.slideleft;

/**
 * A row of the side menu: icon, label and the action it starts.
 */
public class SectionItem {
    private int icon;
    private String sectionName;
    private String action;

    public SectionItem(int icon, String sectionName, String action) {
        this.icon = icon;
        this.sectionName = sectionName;
        this.action = action;
    }

    public SectionItem(String sectionName, String action) {
        this(0, sectionName, action);
    }

    public int getIcon() {
        return icon;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getAction() {
        return action;
    }
}
