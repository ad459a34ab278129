/*
 * Holds a voucher's image and amount strings and implements Parcelable, so a Voucher can be
 * written to a Parcel and rebuilt from one through CREATOR.
 */
package com.meldavik.kusdom.model.bean.voucher;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A wallet voucher offered for purchase.
 */
public class Voucher implements Parcelable {
    private String image;
    private String amount;

    public String getImage() {
        return image;
    }

    public String getAmount() {
        return amount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, image then amount, must match the read order in Voucher(Parcel).
        // Swapping either side swaps the two values on the way back.
        dest.writeString(this.image);
        dest.writeString(this.amount);
    }

    public Voucher() {
    }

    protected Voucher(Parcel in) {
        this.image = in.readString();
        this.amount = in.readString();
    }

    public static final Creator<Voucher> CREATOR = new Creator<Voucher>() {
        @Override
        public Voucher createFromParcel(Parcel source) {
            return new Voucher(source);
        }

        @Override
        public Voucher[] newArray(int size) {
            return new Voucher[size];
        }
    };
}
