/*
 * Immutable choice of a tag and a display name, both fixed by the constructor.
 */
package com.meldavik.kusdom.ui.activity.product.design.bottomsheet;

/**
 * A choice of the image source sheet.
 */
public class Branch {
    private String tag;
    private String name;

    public Branch(String tag, String name) {
        this.tag = tag;
        this.name = name;
    }

    public String getTag() {
        return tag;
    }

    public String getName() {
        return name;
    }
}
