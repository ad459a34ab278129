package com.meldavik.kusdom.model.bean.checkout;

import com.meldavik.kusdom.model.bean.KusdomCartProduct;

import java.util.List;

/**
 * Reply of checkout/cart. notice lists why the cart cannot be checked out; empty when it can.
 */
public class Cart {
    private String quantity;
    private String price_pay;
    private List<String> notice;
    private List<KusdomCartProduct> arrCartProduct;

    public String getQuantity() {
        return quantity;
    }

    public String getPrice_pay() {
        return price_pay;
    }

    public List<String> getNotice() {
        return notice;
    }

    public List<KusdomCartProduct> getArrCartProduct() {
        return arrCartProduct;
    }
}
