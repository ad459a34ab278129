/*
 * Wraps one list of saved addresses, with no paging figures.
 */
package com.meldavik.kusdom.model.bean;

import java.util.List;

public class KusdomAddressPage {
    private List<KusdomAddress> addresses;

    public List<KusdomAddress> getAddresses() {
        return addresses;
    }
}
