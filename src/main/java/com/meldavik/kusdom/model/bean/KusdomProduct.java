/*
 * Describes one product entry: a type, several identifiers, a display name, a discounted price
 * kept as text, an original price kept as a float, a cover image reference and promotion text. It
 * moves between Android components as a Parcelable. Fields are read back from the Parcel in the
 * order writeToParcel wrote them, so both sequences must change together.
 */
package com.meldavik.kusdom.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class KusdomProduct implements Parcelable{

    private int product_type; //商品类型
    private String wish_id; // 心愿商品ID
    private String name; //  商品名称
    private String model; //  商品模型
    private String long_id; //  kusdom商品编码
    /**
     * price is a String while ori_price is a float, so comparing them needs a parse first. For
     * example, a price of 12.50 held as text must be converted before it can be set against an
     * ori_price of 15.0.
     */
    private String price; //  折后商品价格
    private float ori_price; //  原始商品价格
    private String image_cover; // 商品图片封面
    private String conversion_price;
    private String promo; //商品促销


    public int getProduct_type() {
        return product_type;
    }

    public void setProduct_type(int product_type) {
        this.product_type = product_type;
    }

    public String getWish_id() {
        return wish_id;
    }

    public void setWish_id(String wish_id) {
        this.wish_id = wish_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getLong_id() {
        return long_id;
    }

    public void setLong_id(String long_id) {
        this.long_id = long_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public float getOri_price() {
        return ori_price;
    }

    public void setOri_price(float ori_price) {
        this.ori_price = ori_price;
    }

    public String getImage_cover() {
        return image_cover;
    }

    public void setImage_cover(String image_cover) {
        this.image_cover = image_cover;
    }

    public String getConversion_price() {
        return conversion_price;
    }

    public void setConversion_price(String conversion_price) {
        this.conversion_price = conversion_price;
    }

    public String getPromo() {
        return promo;
    }

    public void setPromo(String promo) {
        this.promo = promo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ten values are written in a fixed order: one int, five strings, one float, then three
        // strings. The Parcel constructor mirrors this sequence.
        dest.writeInt(this.product_type);
        dest.writeString(this.wish_id);
        dest.writeString(this.name);
        dest.writeString(this.model);
        dest.writeString(this.long_id);
        dest.writeString(this.price);
        dest.writeFloat(this.ori_price);
        dest.writeString(this.image_cover);
        dest.writeString(this.conversion_price);
        dest.writeString(this.promo);
    }

    public KusdomProduct() {
    }

    /**
     * Reading a value of the wrong type at any position throws off every field after it, for
     * example calling readString where writeFloat stored ori_price.
     */
    protected KusdomProduct(Parcel in) {
        this.product_type = in.readInt();
        this.wish_id = in.readString();
        this.name = in.readString();
        this.model = in.readString();
        this.long_id = in.readString();
        this.price = in.readString();
        this.ori_price = in.readFloat();
        this.image_cover = in.readString();
        this.conversion_price = in.readString();
        this.promo = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up by name to rebuild instances. KusdomProductPage
     * also passes it to createTypedArrayList to rebuild its product list.
     */
    public static final Creator<KusdomProduct> CREATOR = new Creator<KusdomProduct>() {
        @Override
        public KusdomProduct createFromParcel(Parcel source) {
            return new KusdomProduct(source);
        }

        @Override
        public KusdomProduct[] newArray(int size) {
            return new KusdomProduct[size];
        }
    };
}
