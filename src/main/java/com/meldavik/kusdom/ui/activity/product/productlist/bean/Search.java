package com.meldavik.kusdom.ui.activity.product.productlist.bean;

/**
 * Keyword row of the product filter.
 */
public class Search {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
