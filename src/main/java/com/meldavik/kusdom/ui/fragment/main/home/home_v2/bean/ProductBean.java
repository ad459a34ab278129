/*
 * Carries one product's id, model, name, price and cover image, all as strings. It can be written
 * to a Parcel and rebuilt from one, which is how SliderBean carries its product list.
 */
package com.meldavik.kusdom.ui.fragment.main.home.home_v2.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductBean implements Parcelable {
    private String long_id;
    private String model;
    private String name;
    /**
     * The price is kept as text, so no number formatting or arithmetic happens here.
     */
    private String price;
    private String image_cover;

    public String getLong_id() {
        return long_id;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getImage_cover() {
        return image_cover;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order. The Parcel constructor must read them back in
        // exactly this order, or each field picks up its neighbour's value.
        dest.writeString(this.long_id);
        dest.writeString(this.model);
        dest.writeString(this.name);
        dest.writeString(this.price);
        dest.writeString(this.image_cover);
    }

    /**
     * Leaves every field null, and the class has no setters.
     */
    public ProductBean() {
    }

    protected ProductBean(Parcel in) {
        this.long_id = in.readString();
        this.model = in.readString();
        this.name = in.readString();
        this.price = in.readString();
        this.image_cover = in.readString();
    }

    /**
     * Parcel uses CREATOR to rebuild instances, and SliderBean passes it to createTypedArrayList
     * for its product list.
     */
    public static final Creator<ProductBean> CREATOR = new Creator<ProductBean>() {
        @Override
        public ProductBean createFromParcel(Parcel source) {
            return new ProductBean(source);
        }

        @Override
        public ProductBean[] newArray(int size) {
            return new ProductBean[size];
        }
    };
}
