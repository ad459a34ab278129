/*
 * Holds one user account record as fourteen string fields: customer id, token, avatar, long_id,
 * names, email, date added, default language and currency, telephone, lastPassword, and the linked
 * kshop id and logo. Identity rests on customer_id alone through equals and hashCode. The object
 * moves between Android components as a Parcelable that writes and reads the fourteen strings in
 * one fixed order.
 */
package com.meldavik.kusdom.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class KusdomUser implements Parcelable{
    private String customer_id;
    private String token;
    private String avatar;
    private String long_id;
    private String firstname;
    private String lastname;
    private String email;
    private String date_added;
    private String defaultlanguage;
    private String defaultcurrency;
    private String telephone;
    private String lastPassword;
    private String kshop_id;
    private String kshop_logo;

    /**
     * Two users are equal when their customer_id strings match or are both null. Every other field
     * is ignored, including token and names, so a copy with a different token still equals the
     * original.
     */
    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // KusdomUser, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        KusdomUser user = (KusdomUser)o;
        return customer_id != null ? customer_id.equals(user.customer_id) : user.customer_id == null;
    }

    @Override
    public int hashCode() {
        // Hashes only customer_id, matching equals. A null id hashes to 0, so all users without an
        // id share one hash and compare equal to one another.
        return customer_id != null ? customer_id.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * All fields are strings written in declaration order. Null strings are allowed and readString
     * returns them as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.customer_id);
        dest.writeString(this.token);
        dest.writeString(this.avatar);
        dest.writeString(this.long_id);
        dest.writeString(this.firstname);
        dest.writeString(this.lastname);
        dest.writeString(this.email);
        dest.writeString(this.date_added);
        dest.writeString(this.defaultlanguage);
        dest.writeString(this.defaultcurrency);
        dest.writeString(this.telephone);
        dest.writeString(this.lastPassword);
        dest.writeString(this.kshop_id);
        dest.writeString(this.kshop_logo);
    }

    public KusdomUser() {
    }

    /**
     * Must read the same fourteen strings in the same order as writeToParcel. Swapping two reads
     * silently swaps those values, for example firstname and lastname, with no error.
     */
    protected KusdomUser(Parcel in) {
        this.customer_id = in.readString();
        this.token = in.readString();
        this.avatar = in.readString();
        this.long_id = in.readString();
        this.firstname = in.readString();
        this.lastname = in.readString();
        this.email = in.readString();
        this.date_added = in.readString();
        this.defaultlanguage = in.readString();
        this.defaultcurrency = in.readString();
        this.telephone = in.readString();
        this.lastPassword = in.readString();
        this.kshop_id = in.readString();
        this.kshop_logo = in.readString();
    }

    /**
     * Android needs this public static CREATOR to rebuild users from a Parcel, such as one carried
     * in an Intent extra.
     */
    public static final Creator<KusdomUser> CREATOR = new Creator<KusdomUser>() {
        @Override
        public KusdomUser createFromParcel(Parcel source) {
            return new KusdomUser(source);
        }

        @Override
        public KusdomUser[] newArray(int size) {
            return new KusdomUser[size];
        }
    };

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLong_id() {
        return long_id;
    }

    public void setLong_id(String long_id) {
        this.long_id = long_id;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDate_added() {
        return date_added;
    }

    public void setDate_added(String date_added) {
        this.date_added = date_added;
    }

    public String getDefaultlanguage() {
        return defaultlanguage;
    }

    public void setDefaultlanguage(String defaultlanguage) {
        this.defaultlanguage = defaultlanguage;
    }

    public String getDefaultcurrency() {
        return defaultcurrency;
    }

    public void setDefaultcurrency(String defaultcurrency) {
        this.defaultcurrency = defaultcurrency;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getLastPassword() {
        return lastPassword;
    }

    public void setLastPassword(String lastPassword) {
        this.lastPassword = lastPassword;
    }

    public String getKshop_id() {
        return kshop_id;
    }

    public void setKshop_id(String kshop_id) {
        this.kshop_id = kshop_id;
    }

    public String getKshop_logo() {
        return kshop_logo;
    }

    public void setKshop_logo(String kshop_logo) {
        this.kshop_logo = kshop_logo;
    }
}
