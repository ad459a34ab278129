/*
 * Holds an address string and an int parent_id, which reads 0 when unset.
 */
package com.meldavik.kusdom.model.bean.checkout;

public class ShunfenAddressSub {
    private int parent_id;
    private String address;

    public int getParent_id() {
        return parent_id;
    }

    public String getAddress() {
        return address;
    }
}
