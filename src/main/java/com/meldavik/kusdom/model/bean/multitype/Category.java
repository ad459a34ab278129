/*
 * Wraps one title string, set at construction and publicly writable afterwards.
 */
package com.meldavik.kusdom.model.bean.multitype;

public class Category  {
    public String title;

    public Category(final String title) {
        this.title = title;
    }
}
