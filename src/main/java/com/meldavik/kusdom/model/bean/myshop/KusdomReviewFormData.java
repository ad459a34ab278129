/*
 * Carries a store code, a product list and paging values, and lets Android pass them between
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * the same order: store code, products, page size, page, total. A change to one without the other
 * misaligns every later read.
 */
package com.meldavik.kusdom.model.bean.myshop;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldavik.kusdom.model.bean.KusdomProduct;

import java.util.List;

public class KusdomReviewFormData implements Parcelable {
    private String store_name_code;

    @Override
    public String toString() {
        return "KusdomReviewFormData{" +
                "store_name_code='" + store_name_code + '\'' +
                ", products=" + products +
                ", pageSize='" + pageSize + '\'' +
                ", page='" + page + '\'' +
                ", total='" + total + '\'' +
                '}';
    }

    public String getStore_name_code() {
        return store_name_code;
    }

    public void setStore_name_code(String store_name_code) {
        this.store_name_code = store_name_code;
    }

    public List<KusdomProduct> getProducts() {
        return products;
    }

    public void setProducts(List<KusdomProduct> products) {
        this.products = products;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * The paging values are plain strings; nothing in this class parses or checks them as numbers.
     */
    private List<KusdomProduct> products;
    private String pageSize;
    private String page;
    private String total;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.store_name_code);
        // Writes each element through KusdomProduct's own parceling, so KusdomProduct must stay
        // Parcelable with a matching CREATOR.
        dest.writeTypedList(this.products);
        dest.writeString(this.pageSize);
        dest.writeString(this.page);
        dest.writeString(this.total);
    }

    public KusdomReviewFormData() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; products come back as a new list built with
     * KusdomProduct.CREATOR.
     */
    protected KusdomReviewFormData(Parcel in) {
        this.store_name_code = in.readString();
        this.products = in.createTypedArrayList(KusdomProduct.CREATOR);
        this.pageSize = in.readString();
        this.page = in.readString();
        this.total = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances and arrays when unparceling;
     * without it, reading from a Parcel fails.
     */
    public static final Parcelable.Creator<KusdomReviewFormData> CREATOR = new Parcelable.Creator<KusdomReviewFormData>() {
        @Override
        public KusdomReviewFormData createFromParcel(Parcel source) {
            return new KusdomReviewFormData(source);
        }

        @Override
        public KusdomReviewFormData[] newArray(int size) {
            return new KusdomReviewFormData[size];
        }
    };
}
