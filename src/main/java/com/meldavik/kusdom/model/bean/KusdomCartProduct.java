/*
 * Carries one cart line and makes it Parcelable: identifiers, quantity, prices, selection and like
 * flags, the chosen option and a list of Option objects. Its public fields are also exposed
 * through getters and setters. writeToParcel and the Parcel constructor share one field order that
 * differs from the declaration order, so both must change together. type and ori_price are
 * primitives written with writeInt and writeFloat, the rest are strings, and options goes through
 * writeList, which stores each element together with its type.
 */
package com.meldavik.kusdom.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldavik.kusdom.model.Option;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields are public, so other code can change them without going through the setters; nothing here
 * keeps them consistent, for example total_price is not recomputed when quantity changes.
 */
public class KusdomCartProduct implements Parcelable {
    public String no;
    public String quantity;
    /**
     * A primitive, so it defaults to 0 when unset and can never be null.
     */
    public int type;
    public String unit_price;
    public String total_price;
    public String long_id;
    public String kshop_product_id;
    public String image_cover;
    public String name;
    public String option_name;
    public String option_value;
    public String option_value_id;
    public String option_id;
    public String option_color;
    /**
     * Held as strings, not booleans, and no value is interpreted here.
     */
    public String is_selected;
    public  String is_like;
    /**
     * A float, unlike the string prices beside it, so it is parceled with writeFloat rather than
     * writeString.
     */
    public float ori_price;

    public List<Option> options;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
    public String getLong_id() {
        return long_id;
    }

    public void setLong_id(String long_id) {
        this.long_id = long_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getKshop_product_id() {
        return kshop_product_id;
    }

    public void setKshop_product_id(String kshop_product_id) {
        this.kshop_product_id = kshop_product_id;
    }

    public String getImage_cover() {
        return image_cover;
    }

    public void setImage_cover(String image_cover) {
        this.image_cover = image_cover;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public float getOri_price() {
        return ori_price;
    }

    public void setOri_price(float ori_price) {
        this.ori_price = ori_price;
    }
    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getIs_selected() {
        return is_selected;
    }

    public void setIs_selected(String is_selected) {
        this.is_selected = is_selected;
    }

    public String getIs_like() {
        return is_like;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }
    public String getOption_name() {
        return option_name;
    }

    public void setOption_name(String option_name) {
        this.option_name = option_name;
    }

    public String getOption_value() {
        return option_value;
    }

    public void setOption_value(String option_value) {
        this.option_value = option_value;
    }
    public String getOption_value_id() {
        return option_value_id;
    }

    public void setOption_value_id(String option_value_id) {
        this.option_value_id = option_value_id;
    }
    public String getOption_id() {
        return option_id;
    }

    public void setOption_id(String option_id) {
        this.option_id = option_id;
    }
    public String getOption_color() {
        return option_color;
    }

    public void setOption_color(String option_color) {
        this.option_color = option_color;
    }

    public List<Option> getOptions() {
        return options;
    }

    public void setOptions(List<Option> options) {
        this.options = options;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in this order: no, quantity, long_id, type, kshop_product_id, image_cover,
        // unit_price, name, ori_price, total_price, is_selected, is_like, the five option strings,
        // then options. The constructor below reads in the same order. Because type and ori_price
        // are not strings, a shift would misread data rather than merely swap values.
        dest.writeString(this.no);
        dest.writeString(this.quantity);
        dest.writeString(this.long_id);
        dest.writeInt(this.type);
        dest.writeString(this.kshop_product_id);
        dest.writeString(this.image_cover);
        dest.writeString(this.unit_price);
        dest.writeString(this.name);
        dest.writeFloat(this.ori_price);

        dest.writeString(this.total_price);

        dest.writeString(this.is_selected);
        dest.writeString(this.is_like);
        dest.writeString(this.option_name);
        dest.writeString(this.option_value);
        dest.writeString(this.option_value_id);
        dest.writeString(this.option_id);
        dest.writeString(this.option_color);
        // writeList stores each element with Parcel.writeValue, so every Option must be a type
        // writeValue accepts, such as Parcelable or Serializable, or writing throws.
        dest.writeList(this.options);
    }

    public KusdomCartProduct() {
    }

    protected KusdomCartProduct(Parcel in) {
        this.no = in.readString();
        this.quantity = in.readString();
        this.long_id = in.readString();
        this.type = in.readInt();
        this.kshop_product_id = in.readString();
        this.image_cover = in.readString();
        this.unit_price = in.readString();
        this.name = in.readString();
        this.ori_price = in.readFloat();
        this.total_price = in.readString();
        this.is_selected = in.readString();
        this.is_like = in.readString();
        this.option_name = in.readString();
        this.option_value = in.readString();
        this.option_value_id = in.readString();
        this.option_id = in.readString();
        this.option_color = in.readString();
        // A fresh list is created before readList fills it, so options is a non-null ArrayList
        // after unparceling.
        this.options = new ArrayList<Option>();
        // The Option class loader lets readList resolve the element types that writeList recorded.
        in.readList(this.options, Option.class.getClassLoader());
    }

    /**
     * KusdomCart's createTypedArrayList also uses this to build each cart line.
     */
    public static final Parcelable.Creator<KusdomCartProduct> CREATOR = new Parcelable.Creator<KusdomCartProduct>() {
        @Override
        public KusdomCartProduct createFromParcel(Parcel source) {
            return new KusdomCartProduct(source);
        }

        @Override
        public KusdomCartProduct[] newArray(int size) {
            return new KusdomCartProduct[size];
        }
    };
}
