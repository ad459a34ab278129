/*
 * A first-level option with a display key, a value and optional second-level options, which
 * FilterView lists in its right column.
 */
package com.meldavik.kusdom.widget.filter.model;

import java.util.List;

/**
 * A first-level filter option with its second-level options.
 */
public class FilterTwoEntity {

    private String key;
    private String value;
    /**
     * When this is null or empty, FilterView reports this option alone, with no sub-option.
     */
    private List<FilterEntity> list;

    public FilterTwoEntity(String key, String value, List<FilterEntity> list) {
        this.key = key;
        this.value = value;
        this.list = list;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public List<FilterEntity> getList() {
        return list;
    }
}
