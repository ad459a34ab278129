/*
 * Parcelable record for a shop: kshop_id, name, logo URL, product and follow totals kept as
 * strings, and an int follow flag. writeToParcel and the Parcel constructor must keep the same
 * order, five strings then the int, because the parcel holds values by position, not by name. The
 * totals are plain strings here, so any number parsing is left to whoever reads them.
 */
package com.meldavik.kusdom.ui.fragment.main.home.home_v2.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopsBean implements Parcelable {

    private String kshop_id;
    private String store_name;
    private String logo_url;
    private String product_total;
    private String follow_total;
    private int is_follow;

    public String getKshop_id() {
        return kshop_id;
    }

    public void setKshop_id(String kshop_id) {
        this.kshop_id = kshop_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getProduct_total() {
        return product_total;
    }

    public void setProduct_total(String product_total) {
        this.product_total = product_total;
    }

    public String getFollow_total() {
        return follow_total;
    }

    public void setFollow_total(String follow_total) {
        this.follow_total = follow_total;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.kshop_id);
        dest.writeString(this.store_name);
        dest.writeString(this.logo_url);
        dest.writeString(this.product_total);
        dest.writeString(this.follow_total);
        // is_follow is written last, after the five strings, and the constructor reads it last
        // with readInt.
        dest.writeInt(this.is_follow);
    }

    public ShopsBean() {
    }

    protected ShopsBean(Parcel in) {
        this.kshop_id = in.readString();
        this.store_name = in.readString();
        this.logo_url = in.readString();
        this.product_total = in.readString();
        this.follow_total = in.readString();
        this.is_follow = in.readInt();
    }

    public static final Parcelable.Creator<ShopsBean> CREATOR = new Parcelable.Creator<ShopsBean>() {
        @Override
        public ShopsBean createFromParcel(Parcel source) {
            return new ShopsBean(source);
        }

        @Override
        public ShopsBean[] newArray(int size) {
            return new ShopsBean[size];
        }
    };
}
