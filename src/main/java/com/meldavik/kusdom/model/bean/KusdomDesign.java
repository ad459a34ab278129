/*
 * Carries one design entry (long_id, cover image and name, all strings) and makes it Parcelable,
 * writing and reading the three fields in declaration order.
 */
package com.meldavik.kusdom.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class KusdomDesign implements Parcelable
{

    private String long_id;
    private String image_cover;
    private String name;

    public String getLong_id()
    {
        return long_id;
    }

    public void setLong_id(String long_id)
    {
        this.long_id = long_id;
    }

    public String getImage_cover()
    {
        return image_cover;
    }

    public void setImage_cover(String image_cover)
    {
        this.image_cover = image_cover;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The order must match the Parcel constructor's reads. All three fields are strings, so a
        // mismatch would swap values without failing, for example putting name into long_id.
        dest.writeString(this.long_id);
        dest.writeString(this.image_cover);
        dest.writeString(this.name);
    }

    public KusdomDesign()
    {
    }

    protected KusdomDesign(Parcel in)
    {
        this.long_id = in.readString();
        this.image_cover = in.readString();
        this.name = in.readString();
    }

    /**
     * Rebuilds designs through the protected Parcel constructor; newArray returns an array of
     * nulls.
     */
    public static final Parcelable.Creator<KusdomDesign> CREATOR = new Parcelable.Creator<KusdomDesign>()
    {
        @Override
        public KusdomDesign createFromParcel(Parcel source)
        {
            return new KusdomDesign(source);
        }

        @Override
        public KusdomDesign[] newArray(int size)
        {
            return new KusdomDesign[size];
        }
    };
}
