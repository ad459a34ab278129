/*
 * Carries a cart summary (cart number, quantity and amount to pay, all strings) plus its list of
 * KusdomCartProduct lines, and makes it Parcelable. The list is written with writeTypedList and
 * read back through KusdomCartProduct.CREATOR, so each line is parceled in that class's own field
 * order.
 */
package com.meldavik.kusdom.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class KusdomCart implements Parcelable {

    private String cart_no;
    private String quantity;
    private String price_pay;

    @Override
    public String toString() {
        // The list prints through each KusdomCartProduct's toString, which that class does not
        // override, so elements appear as a class name and hash.
        return "KusdomCart{" +
                "cart_no='" + cart_no + '\'' +
                ", quantity='" + quantity + '\'' +
                ", price_pay='" + price_pay + '\'' +
                ", arrCartProduct=" + arrCartProduct +
                '}';
    }

    private  List<KusdomCartProduct> arrCartProduct;

    public String getCart_no() {
        return cart_no;
    }

    public void setCart_no(String cart_no) {
        this.cart_no = cart_no;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPrice_pay() {
        return price_pay;
    }

    public void setPrice_pay(String price_pay) {
        this.price_pay = price_pay;
    }

    public List<KusdomCartProduct> getArrCartProduct() {
        return arrCartProduct;
    }

    public void setArrCartProduct(List<KusdomCartProduct> arrCartProduct) {
        this.arrCartProduct = arrCartProduct;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cart_no);
        dest.writeString(this.quantity);
        dest.writeString(this.price_pay);
        // A null list writes a -1 marker and reads back as null; an empty list reads back as an
        // empty ArrayList.
        dest.writeTypedList(this.arrCartProduct);
    }

    public KusdomCart() {
    }

    /**
     * Reads the three strings and then the list, in the same order writeToParcel wrote them.
     */
    protected KusdomCart(Parcel in) {
        this.cart_no = in.readString();
        this.quantity = in.readString();
        this.price_pay = in.readString();
        this.arrCartProduct = in.createTypedArrayList(KusdomCartProduct.CREATOR);
    }

    public static final Parcelable.Creator<KusdomCart> CREATOR = new Parcelable.Creator<KusdomCart>() {
        @Override
        public KusdomCart createFromParcel(Parcel source) {
            return new KusdomCart(source);
        }

        @Override
        public KusdomCart[] newArray(int size) {
            return new KusdomCart[size];
        }
    };
}
