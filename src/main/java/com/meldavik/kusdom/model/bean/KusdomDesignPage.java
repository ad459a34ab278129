/*
 * Holds one page of a paged list of KusdomDesign entries, together with the page number, the page
 * size and a total kept as a string. It can be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must list the fields in the same order, because the
 * Parcel stores values only by position and carries no field names.
 */
package com.meldavik.kusdom.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class KusdomDesignPage implements Parcelable{

    //用户设计师
    private List<KusdomDesign> products;
    private int page; //	页码
    private int pageSize; //	一页展示的设计师个数
    private String total;	//设计师数


    public List<KusdomDesign> getProducts() {
        return products;
    }

    public void setProducts(List<KusdomDesign> products) {
        this.products = products;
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
        // writeTypedList stores a count and then each element through its own writeToParcel. A
        // null list is written as a count of -1, which createTypedArrayList reads back as null.
        dest.writeTypedList(this.products);
        dest.writeInt(this.page);
        dest.writeInt(this.pageSize);
        dest.writeString(this.total);
    }

    public KusdomDesignPage() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote: list, page, pageSize, total. Reordering
     * either side shifts every later field.
     */
    protected KusdomDesignPage(Parcel in) {
        this.products = in.createTypedArrayList(KusdomDesign.CREATOR);
        this.page = in.readInt();
        this.pageSize = in.readInt();
        this.total = in.readString();
    }

    public static final Parcelable.Creator<KusdomDesignPage> CREATOR = new Parcelable.Creator<KusdomDesignPage>() {
        @Override
        public KusdomDesignPage createFromParcel(Parcel source) {
            return new KusdomDesignPage(source);
        }

        @Override
        public KusdomDesignPage[] newArray(int size) {
            return new KusdomDesignPage[size];
        }
    };
}
