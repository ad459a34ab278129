/*
 * Immutable: the constructor fixes the action key, the left title and the int icon id, and only
 * getters follow, so a row cannot change once built.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.model;

/**
 * A store manager menu row: action key, label and icon.
 */
public class ItemModel {
    private String action;
    private String leftTitle;
    private int iconId;

    public ItemModel(String action, String leftTitle, int iconId) {
        this.action = action;
        this.leftTitle = leftTitle;
        this.iconId = iconId;
    }

    public String getAction() {
        return action;
    }

    public String getLeftTitle() {
        return leftTitle;
    }

    public int getIconId() {
        return iconId;
    }
}
