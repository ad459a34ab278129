/*
 * Plain holder for the transaction screen's data: account fields, amount and limit values, a page
 * of transaction records, and paging counters. It has no logic. Each getter returns exactly what
 * was last set, or the default (null or 0) if nothing was set.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.child.transaction.model;

import java.util.List;

public class TransctionDataModel {
    /**
     * Payment and paypal are display strings with no format enforced here.
     */
    private String payment;
    private String paypal;
    /**
     * All money, minimum and recharge values are kept as strings; nothing in this class parses or
     * checks them, so callers must convert and handle bad text themselves.
     */
    private String withdrawal_amount;
    private String total_amount;
    private String apply_amount_min;
    private String apply_recharge_min;
    private String recharge_value;
    private String recharge_gift;
    private String recharge_amount;
    private String apply_transfer_fee;
    private String transfer_amount;
    /**
     * One page of records of the type TransctionRecordAdapter renders; null until set. The getter
     * returns the stored list itself, so changes through it affect this object.
     */
    private List<TransctionRecordModel> datalists;
    /**
     * Paging counters start at 0 until set; the class does not check how page, pageSize and total
     * relate.
     */
    private int page;
    private int pageSize;
    private int total;

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getPaypal() {
        return paypal;
    }

    public void setPaypal(String paypal) {
        this.paypal = paypal;
    }

    public String getWithdrawal_amount() {
        return withdrawal_amount;
    }

    public void setWithdrawal_amount(String withdrawal_amount) {
        this.withdrawal_amount = withdrawal_amount;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getApply_amount_min() {
        return apply_amount_min;
    }

    public void setApply_amount_min(String apply_amount_min) {
        this.apply_amount_min = apply_amount_min;
    }

    public String getApply_recharge_min() {
        return apply_recharge_min;
    }

    public void setApply_recharge_min(String apply_recharge_min) {
        this.apply_recharge_min = apply_recharge_min;
    }

    public String getRecharge_value() {
        return recharge_value;
    }

    public void setRecharge_value(String recharge_value) {
        this.recharge_value = recharge_value;
    }

    public String getRecharge_gift() {
        return recharge_gift;
    }

    public void setRecharge_gift(String recharge_gift) {
        this.recharge_gift = recharge_gift;
    }

    public String getRecharge_amount() {
        return recharge_amount;
    }

    public void setRecharge_amount(String recharge_amount) {
        this.recharge_amount = recharge_amount;
    }

    public String getApply_transfer_fee() {
        return apply_transfer_fee;
    }

    public void setApply_transfer_fee(String apply_transfer_fee) {
        this.apply_transfer_fee = apply_transfer_fee;
    }

    public String getTransfer_amount() {
        return transfer_amount;
    }

    public void setTransfer_amount(String transfer_amount) {
        this.transfer_amount = transfer_amount;
    }

    public List<TransctionRecordModel> getDatalists() {
        return datalists;
    }

    public void setDatalists(List<TransctionRecordModel> datalists) {
        this.datalists = datalists;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
