/*
 * Read-only fields for a sale record, each exposed by one getter; quantity is an int, while
 * amount, commission, status and date are strings that the view holder shows without parsing.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.child.transaction.model;

/**
 * One sale of a product of the signed-in user's store.
 */
public class SalesRecordsModel {
    private String order_id;
    private String name;
    private String image_cover;
    /**
     * An int, so an unset value reads as 0, and the view holder turns it into text with
     * String.valueOf.
     */
    private int quantity;
    private String amount;
    private String commission;
    private String status;
    private String date_added;

    public String getOrder_id() {
        return order_id;
    }

    public String getName() {
        return name;
    }

    public String getImage_cover() {
        return image_cover;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getAmount() {
        return amount;
    }

    public String getCommission() {
        return commission;
    }

    public String getStatus() {
        return status;
    }

    public String getDate_added() {
        return date_added;
    }
}
