/*
 * A child category carried inside KusdomCategory's parcel. Its five strings are written and read
 * in one fixed order, and CREATOR lets the parent rebuild its list through createTypedArrayList.
 */
package com.meldavik.kusdom.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class KusdomSubCategory implements Parcelable {
    private String category_id;
    private String name;
    private String name_en;
    private String name_cn;
    private String path;

    public String getCategory_id() {
        return category_id;
    }

    public String getName() {
        return name;
    }

    public String getName_en() {
        return name_en;
    }

    public String getName_cn() {
        return name_cn;
    }

    public String getPath() {
        return path;
    }

    @Override
    public int describeContents() {
        // Returns zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor. The parent's parcel stores each child this
        // way in sequence, so a mismatch would corrupt this child and every child read after it.
        dest.writeString(this.category_id);
        dest.writeString(this.name);
        dest.writeString(this.name_en);
        dest.writeString(this.name_cn);
        dest.writeString(this.path);
    }

    public KusdomSubCategory() {
    }

    protected KusdomSubCategory(Parcel in) {
        this.category_id = in.readString();
        this.name = in.readString();
        this.name_en = in.readString();
        this.name_cn = in.readString();
        this.path = in.readString();
    }

    /**
     * KusdomCategory passes this CREATOR to createTypedArrayList, so renaming or removing it
     * breaks parcelling of the parent as well.
     */
    public static final Creator<KusdomSubCategory> CREATOR = new Creator<KusdomSubCategory>() {
        @Override
        public KusdomSubCategory createFromParcel(Parcel source) {
            return new KusdomSubCategory(source);
        }

        @Override
        public KusdomSubCategory[] newArray(int size) {
            return new KusdomSubCategory[size];
        }
    };
}
