/*
 * Models the payment reply directly rather than through ResponseKusdom, so it carries its own code
 * and info. The only payload is the order_id string inside data.
 */
package com.meldavik.kusdom.model.bean;

/**
 * Reply of checkout/payment: {code, info, data:{order_id}}.
 */
public class CheckoutPaymentData {
    /**
     * There is no isSuccess helper here, so callers compare code themselves.
     */
    private int code;
    private String info;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String order_id;

        public String getOrder_id() {
            return order_id;
        }
    }
}
