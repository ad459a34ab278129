/*
 * Describes one store: its identity, name, name code and type, country type, logo and banner
 * references, intro and about text, follow details and counts, and a list of the store's products
 * held as nested ProductsBean entries. It travels between Android components as a Parcelable.
 * Scalar fields go through writeString and writeInt in a fixed order, and the product list goes
 * through writeList, which serialises each Serializable ProductsBean element. The Parcel
 * constructor reads every field back in that same order, and toString prints all fields on one
 * line.
 */
package com.meldavik.kusdom.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class KusdomStore implements Parcelable{
    /**
     * Builds a one-line dump of every field with string values in single quotes. products is
     * appended through the List's own toString, and because ProductsBean does not override
     * toString, each element prints as its class name and hash.
     */
    @Override
    public String toString() {
        return "KusdomStore{" +
                "kshop_id='" + kshop_id + '\'' +
                ", store_name='" + store_name + '\'' +
                ", store_name_code='" + store_name_code + '\'' +
                ", store_type='" + store_type + '\'' +
                ", country_type='" + country_type + '\'' +
                ", logo_url='" + logo_url + '\'' +
                ", banner_url='" + banner_url + '\'' +
                ", store_intro='" + store_intro + '\'' +
                ", about='" + about + '\'' +
                ", follow_id='" + follow_id + '\'' +
                ", product_total=" + product_total +
                ", account_login=" + account_login +
                ", follow_total=" + follow_total +
                ", follow_status=" + follow_status +
                ", products=" + products +
                '}';
    }

    //店铺信息
    private String kshop_id; //  店铺ID
    private String store_name; //  店铺名称
    private String store_name_code; //店铺名称代码
    private String store_type; //店铺类型
    private String country_type; //所属国家类型
    private String logo_url; // 	店铺LOGO
    private String banner_url; //店铺封面
    private String store_intro; //店铺简介
    private String about;
    private String follow_id; //	用户关注店铺id
    /**
     * product_total is a String while follow_total and follow_status are ints, so the two counts
     * need different handling when compared or displayed.
     */
    private String product_total; //店铺商品总数
    private int account_login; // 	账户状态
    private int follow_total; //	店铺被关注总数
    private int follow_status; //	关注状态


    //商品信息
    private List<ProductsBean> products;

    public String getKshop_id() {
        return kshop_id;
    }

    public void setKshop_id(String kshop_id) {
        this.kshop_id = kshop_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_name_code() {
        return store_name_code;
    }

    public void setStore_name_code(String store_name_code) {
        this.store_name_code = store_name_code;
    }

    public String getStore_type() {
        return store_type;
    }

    public void setStore_type(String store_type) {
        this.store_type = store_type;
    }

    public String getCountry_type() {
        return country_type;
    }

    public void setCountry_type(String country_type) {
        this.country_type = country_type;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getBanner_url() {
        return banner_url;
    }

    public void setBanner_url(String banner_url) {
        this.banner_url = banner_url;
    }

    public String getStore_intro() {
        return store_intro;
    }

    public void setStore_intro(String store_intro) {
        this.store_intro = store_intro;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getFollow_id() {
        return follow_id;
    }

    public void setFollow_id(String follow_id) {
        this.follow_id = follow_id;
    }

    public String getProduct_total() {
        return product_total;
    }

    public void setProduct_total(String product_total) {
        this.product_total = product_total;
    }

    public int getAccount_login() {
        return account_login;
    }

    public void setAccount_login(int account_login) {
        this.account_login = account_login;
    }

    public int getFollow_total() {
        return follow_total;
    }

    public void setFollow_total(int follow_total) {
        this.follow_total = follow_total;
    }

    public int getFollow_status() {
        return follow_status;
    }

    public void setFollow_status(int follow_status) {
        this.follow_status = follow_status;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.kshop_id);
        dest.writeString(this.store_name);
        dest.writeString(this.store_name_code);
        dest.writeString(this.store_type);
        dest.writeString(this.country_type);
        dest.writeString(this.logo_url);
        dest.writeString(this.banner_url);
        dest.writeString(this.store_intro);
        dest.writeString(this.about);
        dest.writeString(this.follow_id);
        dest.writeString(this.product_total);
        dest.writeInt(this.account_login);
        dest.writeInt(this.follow_total);
        dest.writeInt(this.follow_status);
        // writeList writes a count and then each element as a tagged value. ProductsBean elements
        // go through Java serialisation because the class implements Serializable rather than
        // Parcelable.
        dest.writeList(this.products);
    }

    public KusdomStore() {
    }

    /**
     * Reads the fifteen values in the order writeToParcel wrote them: eleven strings, then three
     * ints, then the product list.
     */
    protected KusdomStore(Parcel in) {
        this.kshop_id = in.readString();
        this.store_name = in.readString();
        this.store_name_code = in.readString();
        this.store_type = in.readString();
        this.country_type = in.readString();
        this.logo_url = in.readString();
        this.banner_url = in.readString();
        this.store_intro = in.readString();
        this.about = in.readString();
        this.follow_id = in.readString();
        this.product_total = in.readString();
        this.account_login = in.readInt();
        this.follow_total = in.readInt();
        this.follow_status = in.readInt();
        // The list is created before readList fills it, so products is never null after
        // unparcelling.
        this.products = new ArrayList<ProductsBean>();
        // ProductsBean's class loader is passed so the nested class can be resolved when the
        // serialised elements are read back.
        in.readList(this.products, ProductsBean.class.getClassLoader());
    }

    /**
     * KusdomStorePage also uses this CREATOR to rebuild each store in its typed list.
     */
    public static final Parcelable.Creator<KusdomStore> CREATOR = new Parcelable.Creator<KusdomStore>() {
        @Override
        public KusdomStore createFromParcel(Parcel source) {
            return new KusdomStore(source);
        }

        @Override
        public KusdomStore[] newArray(int size) {
            return new KusdomStore[size];
        }
    };

    /**
     * A slimmer product record nested in a store, holding an id, cover, name, discounted price as
     * text, original price as a float and promo text. It is Serializable so KusdomStore can write
     * its list with writeList. Adding a field whose type is not Serializable would make parcelling
     * a store throw at runtime.
     */
    public static class ProductsBean implements Serializable {
        private String long_id; //  商品ID
        private String image_cover; //商品封面
        private String name; //	 商品名称
        private String price; //商品价格
        private float ori_price; //原始商品价格
        private String promo; //商品优惠

        public String getLong_id() {
            return long_id;
        }

        public void setLong_id(String long_id) {
            this.long_id = long_id;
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

        public String getPromo() {
            return promo;
        }

        public void setPromo(String promo) {
            this.promo = promo;
        }
    }
}
