/*
 * Parcelable holder for a gallery item's thumbnail and price strings, so a picked item can travel
 * in an Intent extra.
 */
package com.meldavik.kusdom.ui.activity.product.pick.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A clipart; price "0.00" means free.
 */
public class KGallery implements Parcelable {
    private String thumb;
    private String price;

    public String getThumb() {
        return thumb;
    }

    public String getPrice() {
        return price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.thumb);
        dest.writeString(this.price);
    }

    public KGallery() {
    }

    protected KGallery(Parcel in) {
        this.thumb = in.readString();
        this.price = in.readString();
    }

    public static final Creator<KGallery> CREATOR = new Creator<KGallery>() {
        @Override
        public KGallery createFromParcel(Parcel source) {
            return new KGallery(source);
        }

        @Override
        public KGallery[] newArray(int size) {
            return new KGallery[size];
        }
    };
}
