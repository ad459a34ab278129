/*
 * Describes one home slider: its type, text, cover image, a link given as title, type and info,
 * and two nested lists of ProductBean and ShopsBean. As a Parcelable it writes the plain fields
 * first and the two lists last, and the Parcel constructor reads them back in the same order. The
 * CREATORs of ProductBean and ShopsBean let those lists come back as typed ArrayLists.
 */
package com.meldavik.kusdom.ui.fragment.main.home.home_v2.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A home slider: type 1 lists blanks, type 2 shop products; link_type picks where its button leads.
 */
public class SliderBean implements Parcelable {
    /**
     * Kept as a plain int and not checked, so any value passes through the Parcel unchanged.
     */
    private int type;
    private String title;
    private String desc;
    private String image_cover;
    private String link_title;
    private String link_type;
    private String link_info;
    /**
     * Either list may be null: writeTypedList records a null list as such, and
     * createTypedArrayList returns null for it, so null survives the round trip.
     */
    private List<ProductBean> products;
    private List<ShopsBean> shops;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImage_cover() {
        return image_cover;
    }

    public String getLink_title() {
        return link_title;
    }

    public String getLink_type() {
        return link_type;
    }

    public String getLink_info() {
        return link_info;
    }

    public List<ProductBean> getProducts() {
        return products;
    }

    public List<ShopsBean> getShops() {
        return shops;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // type goes first as an int, so the constructor must call readInt first too; reading a
        // string there would misalign every later field.
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.image_cover);
        dest.writeString(this.link_title);
        dest.writeString(this.link_type);
        dest.writeString(this.link_info);
        // The lists come last, products before shops, matching the order of the reads in the
        // constructor.
        dest.writeTypedList(this.products);
        dest.writeTypedList(this.shops);
    }

    public SliderBean() {
    }

    protected SliderBean(Parcel in) {
        this.type = in.readInt();
        this.title = in.readString();
        this.desc = in.readString();
        this.image_cover = in.readString();
        this.link_title = in.readString();
        this.link_type = in.readString();
        this.link_info = in.readString();
        // Each element type's CREATOR rebuilds its items. Using the wrong CREATOR here would
        // misread the rest of the parcel.
        this.products = in.createTypedArrayList(ProductBean.CREATOR);
        this.shops = in.createTypedArrayList(ShopsBean.CREATOR);
    }

    public static final Creator<SliderBean> CREATOR = new Creator<SliderBean>() {
        @Override
        public SliderBean createFromParcel(Parcel source) {
            return new SliderBean(source);
        }

        @Override
        public SliderBean[] newArray(int size) {
            return new SliderBean[size];
        }
    };
}
