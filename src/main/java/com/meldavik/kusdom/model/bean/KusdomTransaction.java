/*
 * A wallet record that can be parcelled. Its two strings and its double amount are written and
 * read in the same order.
 */
package com.meldavik.kusdom.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One wallet record of account/transactions.
 */
public class KusdomTransaction implements Parcelable {
    private String date_added;
    private String description;
    /**
     * A double, so summing many records can drift by small fractions: 0.1 + 0.2 gives
     * 0.30000000000000004. Round before display.
     */
    private double amount;

    public String getDate_added() {
        return date_added;
    }

    public String getDescription() {
        return description;
    }

    public double getAmount() {
        return amount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date_added);
        dest.writeString(this.description);
        // writeDouble pairs with readDouble in the constructor; using a different type on one side
        // would misread the value.
        dest.writeDouble(this.amount);
    }

    public KusdomTransaction() {
    }

    protected KusdomTransaction(Parcel in) {
        this.date_added = in.readString();
        this.description = in.readString();
        this.amount = in.readDouble();
    }

    /**
     * Android needs this to rebuild the record from a Parcel, for example when it is passed in an
     * Intent or a Bundle.
     */
    public static final Creator<KusdomTransaction> CREATOR = new Creator<KusdomTransaction>() {
        @Override
        public KusdomTransaction createFromParcel(Parcel source) {
            return new KusdomTransaction(source);
        }

        @Override
        public KusdomTransaction[] newArray(int size) {
            return new KusdomTransaction[size];
        }
    };
}
