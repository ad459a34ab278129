/*
 * Holds one page of KusdomTransaction records with page number, page size and a total kept as a
 * string, and serves as the record part of KusdomMyWallet. It parcels its list through
 * KusdomTransaction's CREATOR, so that type must stay Parcelable.
 */
package com.meldavik.kusdom.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class KusdomRecordPage  implements Parcelable{
    //交易记录
    private List<KusdomTransaction> data;
    private int page; //	页码
    private int pageSize; //	一页展示的记录个数
    private String total;	//记录数

    public List<KusdomTransaction> getData() {
        return data;
    }

    public void setData(List<KusdomTransaction> data) {
        this.data = data;
    }


    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list field here is named data rather than products, but the Parcel layout is the
        // same: typed list, page, pageSize, total.
        dest.writeTypedList(data);
        dest.writeInt(this.page);
        dest.writeInt(this.pageSize);
        dest.writeString(this.total);
    }

    public KusdomRecordPage() {
    }

    /**
     * Mirrors writeToParcel, so a null data list comes back as null rather than as an empty list.
     */
    protected KusdomRecordPage(Parcel in) {
        this.data = in.createTypedArrayList(KusdomTransaction.CREATOR);
        this.page = in.readInt();
        this.pageSize = in.readInt();
        this.total = in.readString();
    }

    public static final Parcelable.Creator<KusdomRecordPage> CREATOR = new Parcelable.Creator<KusdomRecordPage>() {
        @Override
        public KusdomRecordPage createFromParcel(Parcel source) {
            return new KusdomRecordPage(source);
        }

        @Override
        public KusdomRecordPage[] newArray(int size) {
            return new KusdomRecordPage[size];
        }
    };
}
