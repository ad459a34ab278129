/*
 * Describes one payment option for selection. It holds a method name, a symbol, an icon resource
 * id, the account amount and exchange rate as text, and a selected flag. It is a plain bean and is
 * not Parcelable.
 */
package com.meldavik.kusdom.model.bean;

public class PaymentMethod {
    private String payment_method; //  支付方式
    private String symbol; //  符号标识
    /**
     * Stays -1 until a resource id is set. coverResId, user_coin, user_coin_exchange and isSelect
     * are public, so callers can change them without going through the setters.
     */
    public int coverResId = -1; //资源标识
    public String user_coin; //  账户金额
    public String user_coin_exchange; //  汇率
    public boolean isSelect = false; //  是否被选中

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public void setPayment_method(String payment_method) {
        this.payment_method = payment_method;
    }

    public int getCoverResId() {
        return coverResId;
    }

    public void setCoverResId(int coverResId) {
        this.coverResId = coverResId;
    }

    public String getUser_coin() {
        return user_coin;
    }

    public void setUser_coin(String user_coin) {
        this.user_coin = user_coin;
    }

    public String getUser_coin_exchange() {
        return user_coin_exchange;
    }

    public void setUser_coin_exchange(String user_coin_exchange) {
        this.user_coin_exchange = user_coin_exchange;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
