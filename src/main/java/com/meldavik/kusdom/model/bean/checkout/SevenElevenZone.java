/*
 * Wraps one zone name string, which stays null until the field is set.
 */
package com.meldavik.kusdom.model.bean.checkout;

public class SevenElevenZone {
    private String zone;

    public String getZone() {
        return zone;
    }
}
