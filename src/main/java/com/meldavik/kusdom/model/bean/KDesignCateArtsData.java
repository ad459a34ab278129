/*
 * Only the nested DataBean carries fields; the outer class just scopes it. Each entry offers a
 * title and a title_cn label.
 */
package com.meldavik.kusdom.model.bean;

/**
 * A clipart category list entry.
 */
public class KDesignCateArtsData {
    public static class DataBean {
        private String title;
        private String title_cn;

        public String getTitle() {
            return title;
        }

        public String getTitle_cn() {
            return title_cn;
        }
    }
}
