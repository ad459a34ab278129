/*
 * Holds one page of KusdomProduct entries with its page number, page size and a total kept as a
 * string. It travels as a Parcelable and nests each product through KusdomProduct's own parcel
 * code. The read order in the Parcel constructor must match writeToParcel field for field.
 */
package com.meldavik.kusdom.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class KusdomProductPage implements Parcelable{
    //用户心愿单商品
    private List<KusdomProduct> products;
    private int page; //	页码
    private int pageSize; //	一页展示的商品个数
    private String total;	//商品数

    public List<KusdomProduct> getProducts() {
        return products;
    }

    public void setProducts(List<KusdomProduct> products) {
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
        // Each product is flattened with KusdomProduct.writeToParcel after a count, and a null
        // list becomes a count of -1.
        dest.writeTypedList(this.products);
        dest.writeInt(this.page);
        dest.writeInt(this.pageSize);
        dest.writeString(this.total);
    }

    public KusdomProductPage() {
    }

    /**
     * createTypedArrayList returns a new ArrayList sized from the stored count, or null when the
     * count was -1, so products may be null after unparcelling.
     */
    protected KusdomProductPage(Parcel in) {
        this.products = in.createTypedArrayList(KusdomProduct.CREATOR);
        this.page = in.readInt();
        this.pageSize = in.readInt();
        this.total = in.readString();
    }

    public static final Parcelable.Creator<KusdomProductPage> CREATOR = new Parcelable.Creator<KusdomProductPage>() {
        @Override
        public KusdomProductPage createFromParcel(Parcel source) {
            return new KusdomProductPage(source);
        }

        @Override
        public KusdomProductPage[] newArray(int size) {
            return new KusdomProductPage[size];
        }
    };
}
