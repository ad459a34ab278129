/*
 * Holds a list of strings for one bank transfer image entry. The constructor and setter store the
 * list reference as given, without copying it, and the public field can replace it directly.
 */
package com.meldavik.kusdom.ui.activity.order.orderdetail.v2.bean;

import java.util.List;

public class OrderBankImageListItem {

    public List<String> bankTransferList;

    public OrderBankImageListItem(List<String> bankTransferList) {
        this.bankTransferList = bankTransferList;
    }

    public List<String> getBankTransferList() {
        return bankTransferList;
    }

    public void setBankTransferList(List<String> bankTransferList) {
        this.bankTransferList = bankTransferList;
    }
}
