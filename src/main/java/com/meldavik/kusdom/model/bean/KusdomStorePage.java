/*
 * Holds one page of stores as a list of KusdomStore, plus the page number, page size and a total
 * kept as a string. It moves as a Parcelable and nests each store's own parcel layout.
 */
package com.meldavik.kusdom.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class KusdomStorePage implements Parcelable {
    //用户关注店铺
    private List<KusdomStore> store;
    private int page; //	页码
    private int pageSize; //	一页展示的店铺个数
    private String total;	//店铺数

    public List<KusdomStore> getStore() {
        return store;
    }

    public void setStore(List<KusdomStore> store) {
        this.store = store;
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
        // writeTypedList calls KusdomStore.writeToParcel for each store, so every nested product
        // list travels with it.
        dest.writeTypedList(this.store);
        dest.writeInt(this.page);
        dest.writeInt(this.pageSize);
        dest.writeString(this.total);
    }

    public KusdomStorePage() {
    }

    /**
     * Reads list, page, pageSize and total in the order they were written. A null store list comes
     * back null, while each store's product list comes back non-null.
     */
    protected KusdomStorePage(Parcel in) {
        this.store = in.createTypedArrayList(KusdomStore.CREATOR);
        this.page = in.readInt();
        this.pageSize = in.readInt();
        this.total = in.readString();
    }

    public static final Parcelable.Creator<KusdomStorePage> CREATOR = new Parcelable.Creator<KusdomStorePage>() {
        @Override
        public KusdomStorePage createFromParcel(Parcel source) {
            return new KusdomStorePage(source);
        }

        @Override
        public KusdomStorePage[] newArray(int size) {
            return new KusdomStorePage[size];
        }
    };
}
