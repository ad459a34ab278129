/*
 * A read-only filter group. key names the filter, type chooses how it is drawn, and title,
 * title_en and title_cn are parallel labels. arrays holds the selectable values as FiliterSub
 * objects.
 */
package com.meldavik.kusdom.model.bean;

import java.util.List;

/**
 * A product filter group of common/datas filiter; type "color" shows colour swatches.
 */
public class Filiter {
    private String key;
    private String type;
    private String title;
    private String title_en;
    private String title_cn;
    /**
     * Each value keeps its own selected flag, so the selection state lives in these objects for as
     * long as this list is kept.
     */
    private List<FiliterSub> arrays;

    public String getKey() {
        return key;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_en() {
        return title_en;
    }

    public String getTitle_cn() {
        return title_cn;
    }

    public List<FiliterSub> getArrays() {
        return arrays;
    }
}
