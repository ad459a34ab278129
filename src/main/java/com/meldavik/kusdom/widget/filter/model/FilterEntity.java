package com.meldavik.kusdom.widget.filter.model;

/**
 * A filter option: the text shown (key) and the value it stands for.
 */
public class FilterEntity {

    private String key;
    private String value;

    public FilterEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
