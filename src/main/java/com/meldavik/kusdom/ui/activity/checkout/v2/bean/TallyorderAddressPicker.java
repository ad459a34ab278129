/*
 * Immutable value holder for one address row: the four values are fixed by the constructor and
 * only read back through getters, so a changed address or selection means building a new instance.
 */
package com.meldavik.kusdom.ui.activity.checkout.v2.bean;

/**
 * Checkout row showing the chosen delivery address.
 */
public class TallyorderAddressPicker {
    private String name;
    private String tel;
    private String address;
    private boolean selected;

    public TallyorderAddressPicker(String name, String tel, String address, boolean selected) {
        this.name = name;
        this.tel = tel;
        this.address = address;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getAddress() {
        return address;
    }

    public boolean isSelected() {
        return selected;
    }
}
