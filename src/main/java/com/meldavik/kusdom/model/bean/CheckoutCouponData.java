package com.meldavik.kusdom.model.bean;

/**
 * Reply of checkout/coupon (v1); its data is not read.
 */
public class CheckoutCouponData {
    public static class DataBean {
    }
}
