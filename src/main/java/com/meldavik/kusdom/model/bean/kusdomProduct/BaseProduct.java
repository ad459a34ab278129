/*
 * Holds two prices as strings, usdPrice and exchangePrice, and makes them Parcelable. ProductsBean
 * extends it and replaces its parcel format.
 */
package com.meldavik.kusdom.model.bean.kusdomProduct;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseProduct implements Parcelable {
    private String usdPrice;
    private String exchangePrice;

    public String getUsdPrice() {
        return usdPrice;
    }

    public void setUsdPrice(String usdPrice) {
        this.usdPrice = usdPrice;
    }

    public String getExchangePrice() {
        return exchangePrice;
    }

    public void setExchangePrice(String exchangePrice) {
        this.exchangePrice = exchangePrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public BaseProduct() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.usdPrice);
        dest.writeString(this.exchangePrice);
    }

    protected BaseProduct(Parcel in) {
        this.usdPrice = in.readString();
        this.exchangePrice = in.readString();
    }

    /**
     * Rebuilds only a BaseProduct, so a subclass needs its own CREATOR to come back as its own
     * type.
     */
    public static final Parcelable.Creator<BaseProduct> CREATOR = new Parcelable.Creator<BaseProduct>() {
        @Override
        public BaseProduct createFromParcel(Parcel source) {
            return new BaseProduct(source);
        }

        @Override
        public BaseProduct[] newArray(int size) {
            return new BaseProduct[size];
        }
    };
}
