/*
 * Pairs an order id string with an integer amount and makes the pair Parcelable, so it can travel
 * in Intents or Bundles. The Parcel constructor reads the id and then the amount, the same order
 * in which writeToParcel writes them.
 */
package com.meldavik.kusdom.model.bean.voucher;

import android.os.Parcel;
import android.os.Parcelable;

public class VoucherToPay implements Parcelable{
    private String order_id;
    /**
     * An int holds whole numbers only, and it is 0 until setAmount is called.
     */
    private int amount;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.order_id);
        dest.writeInt(this.amount);
    }

    public VoucherToPay() {
    }

    protected VoucherToPay(Parcel in) {
        this.order_id = in.readString();
        this.amount = in.readInt();
    }

    public static final Parcelable.Creator<VoucherToPay> CREATOR = new Parcelable.Creator<VoucherToPay>() {
        @Override
        public VoucherToPay createFromParcel(Parcel source) {
            return new VoucherToPay(source);
        }

        @Override
        public VoucherToPay[] newArray(int size) {
            return new VoucherToPay[size];
        }
    };
}
