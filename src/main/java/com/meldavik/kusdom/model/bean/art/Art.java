/*
 * A clipart category that can be parcelled: an int id and two title strings, written and read in
 * the same order.
 */
package com.meldavik.kusdom.model.bean.art;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A clipart category.
 */
public class Art implements Parcelable {
    private int id;
    private String title;
    private String title_cn;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_cn() {
        return title_cn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt must pair with the readInt that comes first in the constructor. Reading the id
        // as a string instead would shift title and title_cn.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.title_cn);
    }

    public Art() {
    }

    protected Art(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.title_cn = in.readString();
    }

    /**
     * Android finds this CREATOR by name to rebuild an Art, so it has to stay public static final.
     */
    public static final Creator<Art> CREATOR = new Creator<Art>() {
        @Override
        public Art createFromParcel(Parcel source) {
            return new Art(source);
        }

        @Override
        public Art[] newArray(int size) {
            return new Art[size];
        }
    };
}
