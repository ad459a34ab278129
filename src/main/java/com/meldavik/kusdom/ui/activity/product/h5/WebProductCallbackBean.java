/*
 * Holds the JSON reply that the design page sends back, which Gson parses into a status, a
 * message, an action and a nested product description. Both levels are Parcelable so they can
 * travel in an Intent or Bundle. Gson fills fields by their exact names, so the snake_case field
 * names must match the JSON keys. Each writeToParcel and its Parcel constructor must handle the
 * fields in the same order and with matching types, or every later value read back shifts.
 */
package com.meldavik.kusdom.ui.activity.product.h5;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WebProductCallbackBean implements Parcelable {

    /**
     * Compared by exact string in the activity's switch; values that switch does not list are
     * ignored there.
     */
    private String status;
    /**
     * Shown by the activity as dialog text or tips text.
     */
    private String info;
    private String action;
    private ProductInfoBean product_info;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public ProductInfoBean getProduct_info() {
        return product_info;
    }

    public void setProduct_info(ProductInfoBean product_info) {
        this.product_info = product_info;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status);
        dest.writeString(this.info);
        dest.writeString(this.action);
        // The nested bean writes itself after its class name, so the reader needs a class loader
        // that can find that class.
        dest.writeParcelable(this.product_info, flags);
    }

    public WebProductCallbackBean() {
    }

    protected WebProductCallbackBean(Parcel in) {
        this.status = in.readString();
        this.info = in.readString();
        this.action = in.readString();
        // Uses the nested class's own loader so the class name written by writeParcelable resolves
        // to ProductInfoBean.
        this.product_info = in.readParcelable(ProductInfoBean.class.getClassLoader());
    }

    /**
     * Required static field that the platform looks up by name to rebuild the object from a
     * Parcel.
     */
    public static final Parcelable.Creator<WebProductCallbackBean> CREATOR = new Parcelable.Creator<WebProductCallbackBean>() {
        @Override
        public WebProductCallbackBean createFromParcel(Parcel source) {
            return new WebProductCallbackBean(source);
        }

        @Override
        public WebProductCallbackBean[] newArray(int size) {
            return new WebProductCallbackBean[size];
        }
    };

    /**
     * Product data sent with a finished design; the activity reads image_cover and
     * oc_customer_product_id from it.
     */
    public static class ProductInfoBean implements Parcelable {

        private String imageMain;
        private String oc_customer_product_id;
        private String color_index;
        /**
         * A primitive, so it stays 0 rather than null when the JSON omits it.
         */
        private double price;
        private String bcolor_hex;
        /**
         * Gson fills this List with an ArrayList, which the activity casts to ArrayList when it
         * passes the list as an Intent extra.
         */
        private List<String> image_cover;

        public String getImageMain() {
            return imageMain;
        }

        public void setImageMain(String imageMain) {
            this.imageMain = imageMain;
        }

        public String getOc_customer_product_id() {
            return oc_customer_product_id;
        }

        public void setOc_customer_product_id(String oc_customer_product_id) {
            this.oc_customer_product_id = oc_customer_product_id;
        }

        public String getColor_index() {
            return color_index;
        }

        public void setColor_index(String color_index) {
            this.color_index = color_index;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getBcolor_hex() {
            return bcolor_hex;
        }

        public void setBcolor_hex(String bcolor_hex) {
            this.bcolor_hex = bcolor_hex;
        }

        public List<String> getImage_cover() {
            return image_cover;
        }

        public void setImage_cover(List<String> image_cover) {
            this.image_cover = image_cover;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.imageMain);
            dest.writeString(this.oc_customer_product_id);
            dest.writeString(this.color_index);
            dest.writeDouble(this.price);
            dest.writeString(this.bcolor_hex);
            // Written as a string list and rebuilt with createStringArrayList at the same
            // position.
            dest.writeStringList(this.image_cover);
        }

        public ProductInfoBean() {
        }

        protected ProductInfoBean(Parcel in) {
            this.imageMain = in.readString();
            this.oc_customer_product_id = in.readString();
            this.color_index = in.readString();
            // Must stay fourth, between color_index and bcolor_hex, to match writeToParcel.
            this.price = in.readDouble();
            this.bcolor_hex = in.readString();
            this.image_cover = in.createStringArrayList();
        }

        public static final Parcelable.Creator<ProductInfoBean> CREATOR = new Parcelable.Creator<ProductInfoBean>() {
            @Override
            public ProductInfoBean createFromParcel(Parcel source) {
                return new ProductInfoBean(source);
            }

            @Override
            public ProductInfoBean[] newArray(int size) {
                return new ProductInfoBean[size];
            }
        };
    }
}
