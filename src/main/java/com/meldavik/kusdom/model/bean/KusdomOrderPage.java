/*
 * Holds one list of orders, with no paging figures.
 */
package com.meldavik.kusdom.model.bean;

import java.util.List;

public class KusdomOrderPage {
    private List<KusdomOrder> orders;

    public List<KusdomOrder> getOrders() {
        return orders;
    }
}
