/*
 * Read-only snapshot of dashboard totals with no setters and only an empty constructor, so values
 * arrive by field reflection and each snake_case field name is the key it is matched to.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.model;

/**
 * Store manager dashboard figures of kshopmanage/index.
 */
public class KShopMangerIndexModel {
    private String total_follow;
    private String total_product;
    private String total_amount;
    /**
     * Only sales and the history amount are numeric; the other totals stay strings as received, so
     * they need parsing before any arithmetic.
     */
    private int total_sales;
    private String total_link;
    private double total_historyAmount;

    public KShopMangerIndexModel() {
    }

    public String getTotal_follow() {
        return total_follow;
    }

    public String getTotal_product() {
        return total_product;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public int getTotal_sales() {
        return total_sales;
    }

    public String getTotal_link() {
        return total_link;
    }

    public double getTotal_historyAmount() {
        return total_historyAmount;
    }
}
