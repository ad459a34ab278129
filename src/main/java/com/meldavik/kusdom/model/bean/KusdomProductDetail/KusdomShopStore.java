/*
 * Carries one shop's id, type, name and logo link as four strings and lets Android pass it between
 * components as a Parcelable. writeToParcel and the Parcel constructor handle the fields in the
 * same fixed order, and CREATOR calls that constructor to rebuild an instance. toString lists the
 * same four fields for logging.
 */
package com.meldavik.kusdom.model.bean.KusdomProductDetail;

import android.os.Parcel;
import android.os.Parcelable;

public class KusdomShopStore implements Parcelable {
    @Override
    public String toString() {
        return "KusdomShopStore{" +
                "kshop_id='" + kshop_id + '\'' +
                ", store_type='" + store_type + '\'' +
                ", store_name='" + store_name + '\'' +
                ", logo_url='" + logo_url + '\'' +
                '}';
    }

    private String kshop_id;
    private String store_type;
    private String store_name;
    private String logo_url;

    public String getKshop_id() {
        return kshop_id;
    }

    public void setKshop_id(String kshop_id) {
        this.kshop_id = kshop_id;
    }

    public String getStore_type() {
        return store_type;
    }

    public void setStore_type(String store_type) {
        this.store_type = store_type;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.kshop_id);
        dest.writeString(this.store_type);
        dest.writeString(this.store_name);
        dest.writeString(this.logo_url);
    }

    public KusdomShopStore() {
    }

    protected KusdomShopStore(Parcel in) {
        this.kshop_id = in.readString();
        this.store_type = in.readString();
        this.store_name = in.readString();
        this.logo_url = in.readString();
    }

    public static final Parcelable.Creator<KusdomShopStore> CREATOR = new Parcelable.Creator<KusdomShopStore>() {
        @Override
        public KusdomShopStore createFromParcel(Parcel source) {
            return new KusdomShopStore(source);
        }

        @Override
        public KusdomShopStore[] newArray(int size) {
            return new KusdomShopStore[size];
        }
    };
}
