/*
 * Carries one country record as five strings (id, name, two ISO code strings and
 * postcode_required) and makes it Parcelable, writing and reading the fields in declaration order.
 */
package com.meldavik.kusdom.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class KusdomCountry implements Parcelable
{

    private String country_id;
    private String name;
    private String iso_code_2;
    private String iso_code_3;
    /**
     * A string, not a boolean; this class never interprets its value.
     */
    private String postcode_required;

    public String getCountry_id()
    {
        return country_id;
    }

    public void setCountry_id(String country_id)
    {
        this.country_id = country_id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getIso_code_2()
    {
        return iso_code_2;
    }

    public void setIso_code_2(String iso_code_2)
    {
        this.iso_code_2 = iso_code_2;
    }

    public String getIso_code_3()
    {
        return iso_code_3;
    }

    public void setIso_code_3(String iso_code_3)
    {
        this.iso_code_3 = iso_code_3;
    }

    public String getPostcode_required()
    {
        return postcode_required;
    }

    public void setPostcode_required(String postcode_required)
    {
        this.postcode_required = postcode_required;
    }

    public KusdomCountry()
    {
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The Parcel constructor reads these five strings in this same order. Reordering one side
        // only would swap values between fields, for example putting name into country_id.
        dest.writeString(this.country_id);
        dest.writeString(this.name);
        dest.writeString(this.iso_code_2);
        dest.writeString(this.iso_code_3);
        dest.writeString(this.postcode_required);
    }

    /**
     * Protected, so instances are rebuilt through CREATOR; null strings that were written read
     * back as null.
     */
    protected KusdomCountry(Parcel in)
    {
        this.country_id = in.readString();
        this.name = in.readString();
        this.iso_code_2 = in.readString();
        this.iso_code_3 = in.readString();
        this.postcode_required = in.readString();
    }

    /**
     * Lets the framework rebuild a country from a parcel, or get an array of nulls to fill.
     */
    public static final Parcelable.Creator<KusdomCountry> CREATOR = new Parcelable.Creator<KusdomCountry>()
    {
        @Override
        public KusdomCountry createFromParcel(Parcel source)
        {
            return new KusdomCountry(source);
        }

        @Override
        public KusdomCountry[] newArray(int size)
        {
            return new KusdomCountry[size];
        }
    };
}
