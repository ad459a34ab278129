/*
 * Parcelable record for a recommended store: type, kshop_id, logo URL, name, intro and an int
 * follow flag. writeToParcel writes the five strings in declaration order and then the int, and
 * the Parcel constructor reads them back in exactly that order. Reordering either side alone would
 * shift values into the wrong fields, and any int read from a string's slot would be wrong. The
 * public no-argument constructor leaves every field null or zero until the setters fill them.
 */
package com.meldavik.kusdom.ui.fragment.main.home.home_v2.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RecommandStore implements Parcelable {

    private String store_type;
    private String kshop_id;
    private String logo_url;
    private String store_name;
    private String intro;
    /**
     * The follow state is kept as an int rather than a boolean, and it is written with writeInt
     * and read with readInt.
     */
    private int is_follow;

    public String getStore_type() {
        return store_type;
    }

    public void setStore_type(String store_type) {
        this.store_type = store_type;
    }

    public String getKshop_id() {
        return kshop_id;
    }

    public void setKshop_id(String kshop_id) {
        this.kshop_id = kshop_id;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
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
        dest.writeString(this.store_type);
        dest.writeString(this.kshop_id);
        dest.writeString(this.logo_url);
        dest.writeString(this.store_name);
        dest.writeString(this.intro);
        // The int is written last, so the constructor must read it last, after the five readString
        // calls.
        dest.writeInt(this.is_follow);
    }

    public RecommandStore() {
    }

    protected RecommandStore(Parcel in) {
        this.store_type = in.readString();
        this.kshop_id = in.readString();
        this.logo_url = in.readString();
        this.store_name = in.readString();
        this.intro = in.readString();
        this.is_follow = in.readInt();
    }

    public static final Parcelable.Creator<RecommandStore> CREATOR = new Parcelable.Creator<RecommandStore>() {
        @Override
        public RecommandStore createFromParcel(Parcel source) {
            return new RecommandStore(source);
        }

        @Override
        public RecommandStore[] newArray(int size) {
            return new RecommandStore[size];
        }
    };
}
