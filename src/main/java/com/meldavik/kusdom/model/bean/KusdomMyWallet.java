/*
 * Groups a wallet balance with a page of transaction records. It is a plain holder and is not
 * Parcelable itself.
 */
package com.meldavik.kusdom.model.bean;

public class KusdomMyWallet {

    private KusdomWallet wallet;
    private KusdomRecordPage record;

    public KusdomWallet getWallet() {
        return wallet;
    }

    public void setWallet(KusdomWallet wallet) {
        this.wallet = wallet;
    }

    public KusdomRecordPage getRecord() {
        return record;
    }

    public void setRecord(KusdomRecordPage record) {
        this.record = record;
    }
}
