/*
 * Every field is fixed at construction except the amount, which setAmount can replace so a tile's
 * figure changes without rebuilding the tile.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.model;

/**
 * A dashboard tile; color is a colour resource id.
 */
public class ReportsModel {
    /**
     * Stored by the constructor but given no getter in this class.
     */
    private String id;
    private String amount;
    private String title;
    private int iconId;
    private int color;

    public ReportsModel(String id, String amount, String title, int iconId, int color) {
        this.id = id;
        this.amount = amount;
        this.title = title;
        this.iconId = iconId;
        this.color = color;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTitle() {
        return title;
    }

    public int getIconId() {
        return iconId;
    }

    public int getColor() {
        return color;
    }
}
