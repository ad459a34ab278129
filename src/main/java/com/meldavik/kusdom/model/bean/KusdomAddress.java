/*
 * A saved delivery address that can travel between Android components. Each of its fifteen fields
 * is a String with a getter and a setter. Parcelable support writes and reads all fifteen in one
 * fixed order. The public no-argument constructor lets code build an address field by field, while
 * the protected Parcel constructor and CREATOR rebuild one from a Parcel.
 */
package com.meldavik.kusdom.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved delivery address. is_default is "1" for the default address.
 */
public class KusdomAddress implements Parcelable {
    /**
     * Kept as a String, so ids must be compared with equals rather than ==.
     */
    private String address_id;
    private String firstname;
    private String lastname;
    private String phone;
    private String company;
    private String address_1;
    private String address_2;
    private String city;
    private String postcode;
    /**
     * country and country_id are stored separately, and nothing here keeps them in step: setting
     * one leaves the other unchanged.
     */
    private String country;
    private String country_id;
    /**
     * The same holds for zone, zone_id and zone_code: each setter changes only its own field.
     */
    private String zone;
    private String zone_id;
    private String zone_code;
    /**
     * This is a string flag, not a boolean. Use "1".equals(getIs_default()) so that a null value
     * counts as not default.
     */
    private String is_default;

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getAddress_1() {
        return address_1;
    }

    public void setAddress_1(String address_1) {
        this.address_1 = address_1;
    }

    public String getAddress_2() {
        return address_2;
    }

    public void setAddress_2(String address_2) {
        this.address_2 = address_2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getZone_id() {
        return zone_id;
    }

    public void setZone_id(String zone_id) {
        this.zone_id = zone_id;
    }

    public String getZone_code() {
        return zone_code;
    }

    public void setZone_code(String zone_code) {
        this.zone_code = zone_code;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    @Override
    public int describeContents() {
        // Returns zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor exactly. Parcel
        // stores values by position, so swapping two lines would, for example, put city into
        // postcode on the receiving side. Null strings are written as null and read back as null.
        dest.writeString(this.address_id);
        dest.writeString(this.firstname);
        dest.writeString(this.lastname);
        dest.writeString(this.phone);
        dest.writeString(this.company);
        dest.writeString(this.address_1);
        dest.writeString(this.address_2);
        dest.writeString(this.city);
        dest.writeString(this.postcode);
        dest.writeString(this.country);
        dest.writeString(this.country_id);
        dest.writeString(this.zone);
        dest.writeString(this.zone_id);
        dest.writeString(this.zone_code);
        dest.writeString(this.is_default);
    }

    public KusdomAddress() {
    }

    /**
     * Reads the fields in the same sequence writeToParcel wrote them. A new field has to be added
     * at the same position in both methods.
     */
    protected KusdomAddress(Parcel in) {
        this.address_id = in.readString();
        this.firstname = in.readString();
        this.lastname = in.readString();
        this.phone = in.readString();
        this.company = in.readString();
        this.address_1 = in.readString();
        this.address_2 = in.readString();
        this.city = in.readString();
        this.postcode = in.readString();
        this.country = in.readString();
        this.country_id = in.readString();
        this.zone = in.readString();
        this.zone_id = in.readString();
        this.zone_code = in.readString();
        this.is_default = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to unparcel the type, so it must stay
     * public static final.
     */
    public static final Creator<KusdomAddress> CREATOR = new Creator<KusdomAddress>() {
        @Override
        public KusdomAddress createFromParcel(Parcel source) {
            return new KusdomAddress(source);
        }

        @Override
        public KusdomAddress[] newArray(int size) {
            return new KusdomAddress[size];
        }
    };
}
