/*
 * Region record used by the indexed picker and passed between screens as a Parcelable. The library
 * reads the name to index the row and may write back a replacement name and a pinyin form through
 * the setters. The name, code and pinyin all travel in the parcel, so a picked region arrives
 * whole in the caller.
 */
package com.meldavik.kusdom.ui.activity.account.profile.child.accountprofilephone.pickregioncode;

import android.os.Parcel;
import android.os.Parcelable;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * A phone region: its name and dialling code.
 */
public class RegionEntity implements IndexableEntity, Parcelable {
    private String name;
    private String code;
    /**
     * Set only by the indexing library. It is never read here except when written to a parcel.
     */
    private String pinyin;

    public RegionEntity(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    /**
     * Rows are grouped and sorted by the region name.
     */
    @Override
    public String getFieldIndexBy() {
        return name;
    }

    /**
     * Lets the indexing library replace the name, so after indexing getName returns whatever the
     * library wrote here.
     */
    @Override
    public void setFieldIndexBy(String indexField) {
        this.name = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is name, code, pinyin. The Parcel constructor must read in this same order or
     * the fields would be swapped.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeString(this.pinyin);
    }

    protected RegionEntity(Parcel in) {
        this.name = in.readString();
        this.code = in.readString();
        this.pinyin = in.readString();
    }

    /**
     * Required by Parcelable so a RegionEntity can be rebuilt from an intent extra, such as
     * "_obj".
     */
    public static final Creator<RegionEntity> CREATOR = new Creator<RegionEntity>() {
        @Override
        public RegionEntity createFromParcel(Parcel source) {
            return new RegionEntity(source);
        }

        @Override
        public RegionEntity[] newArray(int size) {
            return new RegionEntity[size];
        }
    };
}
