/*
 * Holds one page of footmark products plus paging figures. Only data is mapped, so the reply's
 * code and info are not kept here.
 */
package com.meldavik.kusdom.model.bean;

import java.util.List;

/**
 * Reply of account/footmark: {code, info, data:{products, page, pageSize, total}}.
 */
public class FootMarkData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * page, pageSize and total show whether more pages remain. For example, if page counts from 1,
     * page 2 with pageSize 20 and total 45 has shown 40 items, so one more page is left.
     */
    public static class DataBean {
        private List<KusdomProduct> products;
        private int page;
        private int pageSize;
        private int total;

        public List<KusdomProduct> getProducts() {
            return products;
        }

        public int getPage() {
            return page;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotal() {
            return total;
        }
    }
}
