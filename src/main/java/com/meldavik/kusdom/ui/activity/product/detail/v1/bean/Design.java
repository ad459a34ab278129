package com.meldavik.kusdom.ui.activity.product.detail.v1.bean;

import java.util.List;
import java.util.Map;

/**
 * Design data of a product: the front layers, params per area and previews per colour.
 */
public class Design {
    private List<List<Front>> front;
    private Map<String, String> params;
    private Map<String, String> previews;

    public List<List<Front>> getFront() {
        return front;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Map<String, String> getPreviews() {
        return previews;
    }
}
