/*
 * Holds one page of SalesRecordsModel items with page, pageSize and total counts; the class only
 * reads them, so the ints stay 0 and the list stays null until they are set.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.child.transaction.model;

import java.util.List;

public class SalesRecordsDataModel {
    private List<SalesRecordsModel> sales;
    private int page;
    private int pageSize;
    private int total;

    public List<SalesRecordsModel> getSales() {
        return sales;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }
}
