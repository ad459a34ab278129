/*
 * Immutable holder for one share target; getPlatformName returns the platform string and getIcon
 * returns the int icon value as given.
 */
package com.meldavik.kusdom.ui.activity.share;

/**
 * A share target: platform name, label and icon.
 */
public class ShareSheetDialogItem {
    private String platform;
    private String title;
    private int icon;

    public ShareSheetDialogItem(String platform, String title, int icon) {
        this.platform = platform;
        this.title = title;
        this.icon = icon;
    }

    public String getPlatformName() {
        return platform;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
