/*
 * Models a checkout-confirmation response as three nested Parcelable beans. The outer wrapper
 * holds an int code, an info string and a DataBean. The DataBean holds price and shipping strings
 * plus a list of ProductsBean items, and each ProductsBean holds one line's product and price
 * strings. Each class writes its fields to a Parcel in a fixed order and reads them back in the
 * same order in its protected Parcel constructor, which its static CREATOR calls. Parceling the
 * outer object recurses: writeParcelable stores the DataBean, which writes its products with
 * writeTypedList, so one parcel carries the whole tree. All amounts are kept as strings, and no
 * arithmetic is done on them here.
 */
package com.meldavik.kusdom.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Setters and getters carry no checks, so any field, including data, may be null; toString and
 * parceling both accept null, which prints as "null" and round-trips as null.
 */
public class CheckoutConfirmData implements Parcelable
{

    /**
     * Written with writeInt, so it can never be null and is 0 until set.
     */
    private int code;
    private String info;
    /**
     * Parceled with writeParcelable, so a null payload comes back as null rather than as an empty
     * DataBean.
     */
    private DataBean data;

    @Override
    public String toString()
    {
        // Nests data's own toString, which prints the products list through each
        // ProductsBean.toString, so one call renders the whole tree.
        return "CheckoutConfirmData{" +
                "code=" + code +
                ", info='" + info + '\'' +
                ", data=" + data +
                '}';
    }

    public int getCode()
    {
        return code;
    }

    public void setCode(int code)
    {
        this.code = code;
    }

    public String getInfo()
    {
        return info;
    }

    public void setInfo(String info)
    {
        this.info = info;
    }

    public DataBean getData()
    {
        return data;
    }

    public void setData(DataBean data)
    {
        this.data = data;
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The Parcel constructor reads code, info and data in exactly this sequence; adding or
        // reordering a field here without mirroring it there shifts every later read.
        dest.writeInt(this.code);
        dest.writeString(this.info);
        // writeParcelable records the DataBean's class name ahead of its fields, so the reader
        // needs a class loader that can find DataBean.
        dest.writeParcelable(this.data, flags);
    }

    public CheckoutConfirmData()
    {
    }

    /**
     * Reads back in the order writeToParcel wrote; protected, so outside code rebuilds instances
     * through CREATOR.
     */
    protected CheckoutConfirmData(Parcel in)
    {
        this.code = in.readInt();
        this.info = in.readString();
        // DataBean's class loader lets the stored class name be resolved; a null written by
        // writeParcelable comes back as null.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * The framework finds this public static field by name and calls createFromParcel to rebuild
     * an instance.
     */
    public static final Parcelable.Creator<CheckoutConfirmData> CREATOR = new Parcelable.Creator<CheckoutConfirmData>()
    {
        @Override
        public CheckoutConfirmData createFromParcel(Parcel source)
        {
            return new CheckoutConfirmData(source);
        }

        @Override
        public CheckoutConfirmData[] newArray(int size)
        {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new CheckoutConfirmData[size];
        }
    };

    /**
     * Holds the checkout totals (subtotal, coupon discount, shipping cost and topic, total price
     * and user coin) as strings, plus the purchased lines.
     */
    public static class DataBean implements Parcelable
    {

        private String sub_total;
        private String coupon_discount;
        private String shipping_cost;
        private String shipping_topic;
        private String price_total;
        private String user_coin;
        /**
         * May be null: writeTypedList writes a -1 length marker for null and createTypedArrayList
         * turns that back into null, while an empty list comes back as an empty list.
         */
        private List<ProductsBean> products;

        @Override
        public String toString()
        {
            return "DataBean{" +
                    "sub_total='" + sub_total + '\'' +
                    ", coupon_discount='" + coupon_discount + '\'' +
                    ", shipping_cost='" + shipping_cost + '\'' +
                    ", shipping_topic='" + shipping_topic + '\'' +
                    ", price_total='" + price_total + '\'' +
                    ", user_coin='" + user_coin + '\'' +
                    ", products=" + products +
                    '}';
        }

        public String getSub_total()
        {
            return sub_total;
        }

        public void setSub_total(String sub_total)
        {
            this.sub_total = sub_total;
        }

        public String getCoupon_discount()
        {
            return coupon_discount;
        }

        public void setCoupon_discount(String coupon_discount)
        {
            this.coupon_discount = coupon_discount;
        }

        public String getShipping_cost()
        {
            return shipping_cost;
        }

        public void setShipping_cost(String shipping_cost)
        {
            this.shipping_cost = shipping_cost;
        }

        public String getShipping_topic()
        {
            return shipping_topic;
        }

        public void setShipping_topic(String shipping_topic)
        {
            this.shipping_topic = shipping_topic;
        }

        public String getPrice_total()
        {
            return price_total;
        }

        public void setPrice_total(String price_total)
        {
            this.price_total = price_total;
        }

        public String getUser_coin()
        {
            return user_coin;
        }

        public void setUser_coin(String user_coin)
        {
            this.user_coin = user_coin;
        }

        public List<ProductsBean> getProducts()
        {
            return products;
        }

        public void setProducts(List<ProductsBean> products)
        {
            this.products = products;
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            // The six strings go first and the product list last; the Parcel constructor below
            // must read them in this exact order.
            dest.writeString(this.sub_total);
            dest.writeString(this.coupon_discount);
            dest.writeString(this.shipping_cost);
            dest.writeString(this.shipping_topic);
            dest.writeString(this.price_total);
            dest.writeString(this.user_coin);
            // writeTypedList writes each ProductsBean's fields without a class name, so the reader
            // must already know the element type, which it gets from ProductsBean.CREATOR.
            dest.writeTypedList(this.products);
        }

        public DataBean()
        {
        }

        protected DataBean(Parcel in)
        {
            this.sub_total = in.readString();
            this.coupon_discount = in.readString();
            this.shipping_cost = in.readString();
            this.shipping_topic = in.readString();
            this.price_total = in.readString();
            this.user_coin = in.readString();
            // Reads the stored length first and calls ProductsBean.CREATOR once per element; a
            // stored length of 2 yields a two-item ArrayList.
            this.products = in.createTypedArrayList(ProductsBean.CREATOR);
        }

        /**
         * Plain Creator resolves to Parcelable.Creator because the enclosing class implements
         * Parcelable and inherits the nested interface.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>()
        {
            @Override
            public DataBean createFromParcel(Parcel source)
            {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size)
            {
                return new DataBean[size];
            }
        };

        /**
         * One checkout line: row number, quantity, product identifiers, cover image, name, unit
         * and total price, chosen option, and the two _exchange price fields, all strings.
         */
        public static class ProductsBean implements Parcelable
        {

            private String no;
            private String quantity;
            private String long_id;
            private String kshop_product_id;
            private String image_cover;
            private String name;
            private String unit_price;
            private String total_price;
            private String option_name;
            private String option_value;
            private String option_color;
            private String unit_price_exchange;
            private String total_price_exchange;

            @Override
            public String toString()
            {
                // Every field is wrapped in quotes, so a null field shows as 'null'.
                return "ProductsBean{" +
                        "no='" + no + '\'' +
                        ", quantity='" + quantity + '\'' +
                        ", long_id='" + long_id + '\'' +
                        ", kshop_product_id='" + kshop_product_id + '\'' +
                        ", image_cover='" + image_cover + '\'' +
                        ", name='" + name + '\'' +
                        ", unit_price='" + unit_price + '\'' +
                        ", total_price='" + total_price + '\'' +
                        ", option_name='" + option_name + '\'' +
                        ", option_value='" + option_value + '\'' +
                        ", option_color='" + option_color + '\'' +
                        ", unit_price_exchange='" + unit_price_exchange + '\'' +
                        ", total_price_exchange='" + total_price_exchange + '\'' +
                        '}';
            }

            public String getNo()
            {
                return no;
            }

            public void setNo(String no)
            {
                this.no = no;
            }

            public String getQuantity()
            {
                return quantity;
            }

            public void setQuantity(String quantity)
            {
                this.quantity = quantity;
            }

            public String getLong_id()
            {
                return long_id;
            }

            public void setLong_id(String long_id)
            {
                this.long_id = long_id;
            }

            public String getKshop_product_id()
            {
                return kshop_product_id;
            }

            public void setKshop_product_id(String kshop_product_id)
            {
                this.kshop_product_id = kshop_product_id;
            }

            public String getImage_cover()
            {
                return image_cover;
            }

            public void setImage_cover(String image_cover)
            {
                this.image_cover = image_cover;
            }

            public String getName()
            {
                return name;
            }

            public void setName(String name)
            {
                this.name = name;
            }

            public String getUnit_price()
            {
                return unit_price;
            }

            public void setUnit_price(String unit_price)
            {
                this.unit_price = unit_price;
            }

            public String getTotal_price()
            {
                return total_price;
            }

            public void setTotal_price(String total_price)
            {
                this.total_price = total_price;
            }

            public String getOption_name()
            {
                return option_name;
            }

            public void setOption_name(String option_name)
            {
                this.option_name = option_name;
            }

            public String getOption_value()
            {
                return option_value;
            }

            public void setOption_value(String option_value)
            {
                this.option_value = option_value;
            }

            public String getOption_color()
            {
                return option_color;
            }

            public void setOption_color(String option_color)
            {
                this.option_color = option_color;
            }

            public String getUnit_price_exchange()
            {
                return unit_price_exchange;
            }

            public void setUnit_price_exchange(String unit_price_exchange)
            {
                this.unit_price_exchange = unit_price_exchange;
            }

            public String getTotal_price_exchange()
            {
                return total_price_exchange;
            }

            public void setTotal_price_exchange(String total_price_exchange)
            {
                this.total_price_exchange = total_price_exchange;
            }

            @Override
            public int describeContents()
            {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags)
            {
                // Writes the thirteen strings in declaration order. The Parcel constructor reads
                // the same thirteen in the same order, and because all of them are strings, a
                // mismatch would swap values between fields rather than fail.
                dest.writeString(this.no);
                dest.writeString(this.quantity);
                dest.writeString(this.long_id);
                dest.writeString(this.kshop_product_id);
                dest.writeString(this.image_cover);
                dest.writeString(this.name);
                dest.writeString(this.unit_price);
                dest.writeString(this.total_price);
                dest.writeString(this.option_name);
                dest.writeString(this.option_value);
                dest.writeString(this.option_color);
                dest.writeString(this.unit_price_exchange);
                dest.writeString(this.total_price_exchange);
            }

            public ProductsBean()
            {
            }

            protected ProductsBean(Parcel in)
            {
                // Mirrors writeToParcel; writeString(null) round-trips as null, so unset fields
                // stay null.
                this.no = in.readString();
                this.quantity = in.readString();
                this.long_id = in.readString();
                this.kshop_product_id = in.readString();
                this.image_cover = in.readString();
                this.name = in.readString();
                this.unit_price = in.readString();
                this.total_price = in.readString();
                this.option_name = in.readString();
                this.option_value = in.readString();
                this.option_color = in.readString();
                this.unit_price_exchange = in.readString();
                this.total_price_exchange = in.readString();
            }

            /**
             * DataBean's createTypedArrayList uses this to build each product element from the
             * parcel.
             */
            public static final Creator<ProductsBean> CREATOR = new Creator<ProductsBean>()
            {
                @Override
                public ProductsBean createFromParcel(Parcel source)
                {
                    return new ProductsBean(source);
                }

                @Override
                public ProductsBean[] newArray(int size)
                {
                    return new ProductsBean[size];
                }
            };
        }
    }
}
