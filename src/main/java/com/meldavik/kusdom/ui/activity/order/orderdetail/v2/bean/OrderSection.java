/*
 * Holds a section title and an `isCenter` flag. `isCenter` has only its public field, with no
 * getter or setter.
 */
package com.meldavik.kusdom.ui.activity.order.orderdetail.v2.bean;

public class OrderSection {

    public String title;
    public boolean isCenter = false;

    public OrderSection(String title) {
        this.title = title;
    }


    /**
     * The one-argument constructor leaves `isCenter` at `false`, so only this overload sets it to
     * `true`.
     */
    public OrderSection(String title, boolean isCenter) {
        this.title = title;
        this.isCenter = isCenter;
    }

    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
}
