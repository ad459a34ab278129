/*
 * A top-level category that can be passed between Android components. It has six string fields
 * plus a list of KusdomSubCategory children, all written to and read from a Parcel in the same
 * order. The child list is parcelled through KusdomSubCategory's own CREATOR, so both classes must
 * remain Parcelable together.
 */
package com.meldavik.kusdom.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A top category with its sub categories.
 */
public class KusdomCategory implements Parcelable {
    private String category_id;
    private String name;
    private String name_en;
    private String name_cn;
    private String image;
    private String path;
    /**
     * Null and empty stay distinct across a parcel: writeTypedList marks a null list, so
     * createTypedArrayList returns null, while an empty list comes back empty.
     */
    private List<KusdomSubCategory> sub;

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

    public String getImage() {
        return image;
    }

    public String getPath() {
        return path;
    }

    public List<KusdomSubCategory> getSub() {
        return sub;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.category_id);
        dest.writeString(this.name);
        dest.writeString(this.name_en);
        dest.writeString(this.name_cn);
        dest.writeString(this.image);
        dest.writeString(this.path);
        // Written last, after the six strings, to match the read order in the constructor.
        dest.writeTypedList(this.sub);
    }

    public KusdomCategory() {
    }

    protected KusdomCategory(Parcel in) {
        this.category_id = in.readString();
        this.name = in.readString();
        this.name_en = in.readString();
        this.name_cn = in.readString();
        this.image = in.readString();
        this.path = in.readString();
        // Each child is rebuilt through KusdomSubCategory.CREATOR into a new ArrayList, so the
        // result is a new list rather than the sender's.
        this.sub = in.createTypedArrayList(KusdomSubCategory.CREATOR);
    }

    public static final Creator<KusdomCategory> CREATOR = new Creator<KusdomCategory>() {
        @Override
        public KusdomCategory createFromParcel(Parcel source) {
            return new KusdomCategory(source);
        }

        @Override
        public KusdomCategory[] newArray(int size) {
            return new KusdomCategory[size];
        }
    };
}
