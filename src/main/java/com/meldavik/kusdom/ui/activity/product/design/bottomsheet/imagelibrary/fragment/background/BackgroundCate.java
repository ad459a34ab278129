/*
 * Category of an id and a display text with getters only, made Parcelable so it can be passed
 * between Android components.
 */
package com.meldavik.kusdom.ui.activity.product.design.bottomsheet.imagelibrary.fragment.background;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A background category.
 */
public class BackgroundCate implements Parcelable {
    private String id;
    private String text;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id and then text; the Parcel constructor must read in this same order, or each field
     * receives the other's value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.text);
    }

    /**
     * Leaves both fields null; with no setters, they are filled only reflectively or from a
     * Parcel.
     */
    public BackgroundCate() {
    }

    protected BackgroundCate(Parcel in) {
        this.id = in.readString();
        this.text = in.readString();
    }

    public static final Creator<BackgroundCate> CREATOR = new Creator<BackgroundCate>() {
        @Override
        public BackgroundCate createFromParcel(Parcel source) {
            return new BackgroundCate(source);
        }

        @Override
        public BackgroundCate[] newArray(int size) {
            return new BackgroundCate[size];
        }
    };
}
