/*
 * Keeps only the reply's code and the map from string key to ShunfenAddress; the info part has no
 * field here.
 */
package com.meldavik.kusdom.model.bean.checkout;

import java.util.Map;

/**
 * Reply of checkout/shipping/shunfeng: {code, info, data:{key: ShunfenAddress}}.
 */
public class ShunfengData {
    private int code;
    private Map<String, ShunfenAddress> data;

    public int getCode() {
        return code;
    }

    public Map<String, ShunfenAddress> getData() {
        return data;
    }
}
