/*
 * Carries three strings, left, middle and right, that the constructor sets together. Each one can
 * be reached through its public field and through its getter and setter, which all read and write
 * the same storage.
 */
package com.meldavik.kusdom.ui.activity.order.orderdetail.v2.bean;

public class OrderStatusItem {

    public String strLeft;
    public String strMiddle;
    public String strRight;


    /**
     * Arguments go in left, middle, right order. Because all three are strings, a call with them
     * swapped still compiles and puts the text in the wrong slot.
     */
    public OrderStatusItem(String strLeft, String strMiddle, String strRight) {
        this.strLeft = strLeft;
        this.strMiddle = strMiddle;
        this.strRight = strRight;
    }

    public String getStrLeft() {
        return strLeft;
    }

    public void setStrLeft(String strLeft) {
        this.strLeft = strLeft;
    }

    public String getStrMiddle() {
        return strMiddle;
    }

    public void setStrMiddle(String strMiddle) {
        this.strMiddle = strMiddle;
    }

    public String getStrRight() {
        return strRight;
    }

    public void setStrRight(String strRight) {
        this.strRight = strRight;
    }
}
