package com.meldavik.kusdom.model.bean;

/**
 * Checkout reply type named by CheckoutController.onCheckoutSuccess; its data is not read.
 */
public class CheckoutCheckoutData {
    public static class DataBean {
    }
}
