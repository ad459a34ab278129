/*
 * Carries a wallet's total amount as a single float and can be passed between Android components
 * as a Parcelable.
 */
package com.meldavik.kusdom.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class KusdomWallet implements Parcelable{
    /**
     * Held as a float, so amounts such as 0.1 are only approximate. A whole value like 16777217
     * cannot be represented exactly either.
     */
    private float total_amount; //帐户总额度

    public float getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(float total_amount) {
        this.total_amount = total_amount;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only value in the Parcel, and the constructor reads it back with readFloat.
        dest.writeFloat(this.total_amount);
    }

    public KusdomWallet() {
    }

    protected KusdomWallet(Parcel in) {
        this.total_amount = in.readFloat();
    }

    public static final Parcelable.Creator<KusdomWallet> CREATOR = new Parcelable.Creator<KusdomWallet>() {
        @Override
        public KusdomWallet createFromParcel(Parcel source) {
            return new KusdomWallet(source);
        }

        @Override
        public KusdomWallet[] newArray(int size) {
            return new KusdomWallet[size];
        }
    };
}
