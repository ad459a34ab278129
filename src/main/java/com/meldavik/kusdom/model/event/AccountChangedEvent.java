/*
 * Carries the KusdomUser whose account changed; it is set once in the constructor and is only
 * readable through the getter.
 */
package com.meldavik.kusdom.model.event;

import com.meldavik.kusdom.model.bean.KusdomUser;

public class AccountChangedEvent {

    private KusdomUser kusdomUser;

    public AccountChangedEvent(KusdomUser kusdomUser) {
        this.kusdomUser = kusdomUser;
    }

    public KusdomUser getKusdomUser() {
        return kusdomUser;
    }


}
