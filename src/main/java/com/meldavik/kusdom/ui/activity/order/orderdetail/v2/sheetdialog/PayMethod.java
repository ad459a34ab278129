package com.meldavik.kusdom.ui.activity.order.orderdetail.v2.sheetdialog;

/**
 * A way to pay for an order, shown with its icon and name.
 */
public class PayMethod {
    private int icon;
    private String name;
    private String desc;

    public PayMethod(int icon, String name, String desc) {
        this.icon = icon;
        this.name = name;
        this.desc = desc;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
