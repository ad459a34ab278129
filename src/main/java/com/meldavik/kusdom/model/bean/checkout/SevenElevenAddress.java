/*
 * Holds a single address string; getAddr returns null until the field is set.
 */
package com.meldavik.kusdom.model.bean.checkout;

public class SevenElevenAddress {
    private String addr;

    public String getAddr() {
        return addr;
    }
}
