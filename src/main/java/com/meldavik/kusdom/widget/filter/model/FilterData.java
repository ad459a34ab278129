/*
 * Holds the first-level options, each with its sub-options, that FilterView.setFilterData reads; a
 * null list is treated as empty.
 */
package com.meldavik.kusdom.widget.filter.model;

import java.util.List;

/**
 * The options a FilterView offers.
 */
public class FilterData {

    private List<FilterTwoEntity> category;

    public List<FilterTwoEntity> getCategory() {
        return category;
    }

    public void setCategory(List<FilterTwoEntity> category) {
        this.category = category;
    }
}
