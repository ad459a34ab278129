/*
 * Generic Gson target for a paged response. The JSON items array fills results with elements of
 * type T. The _meta object fills meta with the total count, page count, current page and items per
 * page.
 */
package com.meldavik.kusdom.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 获取后台数据的实体类
 *
 * @param <T> 主要目的是为了放入的数据不同
 */
public class ResultsPage<T> {

    @SerializedName("items")
    public List<T> results;

    @SerializedName("_meta")
    public Meta meta;

    public List<T> getResults() {
        return results;
    }

    public void setResults(List<T> results) {
        this.results = results;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public class Meta {
        public int totalCount;
        public int pageCount;
        public int currentPage;
        public int perPage;
    }

}
