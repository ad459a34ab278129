package com.meldavik.kusdom.ui.fragment.product.shopsproduct.bean;

/**
 * A sort choice: label and the value sent to the server.
 */
public class SortBean {
    private String title;
    private String value;

    public SortBean(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
