/*
 * Parcelable template descriptor that holds only a photo count. It is passed as an Intent extra
 * and used to build template layouts.
 */
package com.meldavik.kusdom.ui.activity.puzzle.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A jigsaw template, chosen by the number of photos it holds.
 */
public class JigsawType implements Parcelable {
    private int photoCount;

    public JigsawType(int photoCount) {
        this.photoCount = photoCount;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.photoCount);
    }

    protected JigsawType(Parcel in) {
        this.photoCount = in.readInt();
    }

    public static final Creator<JigsawType> CREATOR = new Creator<JigsawType>() {
        @Override
        public JigsawType createFromParcel(Parcel source) {
            return new JigsawType(source);
        }

        @Override
        public JigsawType[] newArray(int size) {
            return new JigsawType[size];
        }
    };
}
