/*
 * Immutable record of one payment option: the constructor sets all five fields once, nothing
 * changes them afterwards, and the getters give back tag, icon and name unchanged.
 */
package com.meldavik.kusdom.ui.activity.account.center.wallet.bottomsheet.stripe;

/**
 * A way to pay for a voucher; tag tells the methods apart.
 */
public class PayMethod {
    private String tag;
    private int icon;
    private String name;
    private String code;
    private boolean selected;

    public PayMethod(String tag, int icon, String name, String code, boolean selected) {
        this.tag = tag;
        this.icon = icon;
        this.name = name;
        this.code = code;
        this.selected = selected;
    }

    public String getTag() {
        return tag;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
