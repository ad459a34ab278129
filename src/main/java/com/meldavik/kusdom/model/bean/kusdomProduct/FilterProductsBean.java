/*
 * Pairs a product name with its product id and makes the pair Parcelable, so it can travel in a
 * Bundle or Intent. writeToParcel, the Parcel constructor and CREATOR together make one round
 * trip.
 */
package com.meldavik.kusdom.model.bean.kusdomProduct;

import android.os.Parcel;
import android.os.Parcelable;

public class FilterProductsBean implements Parcelable {

    private String name;
    private String product_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.product_id);
    }

    public FilterProductsBean() {
    }

    protected FilterProductsBean(Parcel in) {
        this.name = in.readString();
        this.product_id = in.readString();
    }

    public static final Parcelable.Creator<FilterProductsBean> CREATOR = new Parcelable.Creator<FilterProductsBean>() {
        @Override
        public FilterProductsBean createFromParcel(Parcel source) {
            return new FilterProductsBean(source);
        }

        @Override
        public FilterProductsBean[] newArray(int size) {
            return new FilterProductsBean[size];
        }
    };
}
