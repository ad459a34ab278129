/*
 * Single transaction record as rendered by TransctionRecordAdapter: text dates, code and transfer
 * method, three double amounts, and a status code held as text.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.child.transaction.model;

public class TransctionRecordModel {
    private String create_at;
    private String okt_code;
    private String transfer_method;
    /**
     * The amounts are doubles and default to 0.0, so an unset amount still formats as a number
     * rather than failing.
     */
    private double amount;
    private double accountpayable;
    private double reward_fee;
    /**
     * Compared as a string against "0", "1" and "3" when displayed; any other value, including
     * null, shows as "-".
     */
    private String status;
    /**
     * create_at and update_at are shown exactly as stored, with no date parsing.
     */
    private String update_at;

    public String getOkt_code() {
        return okt_code;
    }

    public void setOkt_code(String okt_code) {
        this.okt_code = okt_code;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public String getTransfer_method() {
        return transfer_method;
    }

    public void setTransfer_method(String transfer_method) {
        this.transfer_method = transfer_method;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getAccountpayable() {
        return accountpayable;
    }

    public void setAccountpayable(double accountpayable) {
        this.accountpayable = accountpayable;
    }

    public double getReward_fee() {
        return reward_fee;
    }

    public void setReward_fee(double reward_fee) {
        this.reward_fee = reward_fee;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUpdate_at() {
        return update_at;
    }

    public void setUpdate_at(String update_at) {
        this.update_at = update_at;
    }
}
