/*
 * Wraps a KusdomAddress in a public, mutable field, which the no-argument constructor leaves null.
 */
package com.meldavik.kusdom.model.event;

import com.meldavik.kusdom.model.bean.KusdomAddress;

public class AddressEvent {

    public KusdomAddress kusdomAddress;

    public AddressEvent() {
    }

    public AddressEvent(KusdomAddress kusdomAddress) {
        this.kusdomAddress = kusdomAddress;
    }
}
