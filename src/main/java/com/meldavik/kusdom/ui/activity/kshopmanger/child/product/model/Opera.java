/*
 * Holds one entry of a product's action popup: a title, two drawable resource ids with a flag that
 * picks between them, and an optional tag string that the product holder switches on to decide
 * what a click does. Fields are public and also wrapped in getters and setters, so both styles
 * read and write the same state.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.child.product.model;

public class Opera {

    public String           title;
    public int              iconNormal;
    public int              iconSeleted;
    /**
     * When true the holder shows iconSeleted and an orange title, otherwise iconNormal and a black
     * title.
     */
    public boolean          isPubliced;
    public String           tag;

    /**
     * Leaves tag null, so an entry built this way cannot go through the holder's switch on the
     * tag: switching on a null String throws NullPointerException.
     */
    public Opera(int iconNormal, int iconSeleted, boolean isPubliced, String title) {
        this.iconNormal = iconNormal;
        this.iconSeleted = iconSeleted;
        this.isPubliced = isPubliced;
        this.title = title;
    }

    public Opera(int iconNormal, int iconSeleted, boolean isPubliced, String title, String tag) {
        this.iconNormal = iconNormal;
        this.iconSeleted = iconSeleted;
        this.isPubliced = isPubliced;
        this.title = title;
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIconNormal() {
        return iconNormal;
    }

    public void setIconNormal(int iconNormal) {
        this.iconNormal = iconNormal;
    }

    public int getIconSeleted() {
        return iconSeleted;
    }

    public void setIconSeleted(int iconSeleted) {
        this.iconSeleted = iconSeleted;
    }

    public boolean isPubliced() {
        return isPubliced;
    }

    public void setPubliced(boolean publiced) {
        isPubliced = publiced;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
