/*
 * One order row in a list. The id, date, status and total are all strings, so no date or number
 * parsing happens here.
 */
package com.meldavik.kusdom.model.bean;

public class KusdomOrder {
    private String order_id;
    private String date_added;
    private String status;
    private String total;

    public String getOrder_id() {
        return order_id;
    }

    public String getDate_added() {
        return date_added;
    }

    public String getStatus() {
        return status;
    }

    public String getTotal() {
        return total;
    }
}
