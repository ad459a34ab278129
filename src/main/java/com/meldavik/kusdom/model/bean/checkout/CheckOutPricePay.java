package com.meldavik.kusdom.model.bean.checkout;

/**
 * Reply of checkout/cart/changeQuantity: the new cart total and line total.
 */
public class CheckOutPricePay {
    private String price_pay;
    private String price;

    public String getPrice_pay() {
        return price_pay;
    }

    public String getPrice() {
        return price;
    }
}
