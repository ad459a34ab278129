/*
 * The full order-detail reply, holding its own code, info and data rather than going through
 * ResponseKusdom. data carries order fields and payment flags, a coupon, the shipping address,
 * bank-transfer strings, a list of bought products and a list of history entries. Every class
 * exposes only getters, so nothing here changes an instance after it is built.
 */
package com.meldavik.kusdom.model.bean;

import java.util.List;

/**
 * Reply of account/order/info: {code, info, data}.
 */
public class KusdomOrderDetail {
    private int code;
    private String info;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String date_added;
        private String order_status;
        private String payment_method;
        private String shipping_method;
        /**
         * sub_total, shipping_cost and total are strings, so combining them needs parsing. For
         * example, "20.00" plus "5.00" gives 25.0 only after Double.parseDouble on each.
         */
        private String sub_total;
        private String shipping_cost;
        private String total;
        /**
         * A double, so unlike the string totals it can be used in arithmetic directly.
         */
        private double discounted_amount;
        /**
         * These three flags are ints rather than booleans, so callers test them against numeric
         * values.
         */
        private int is_can_paid;
        private int is_BankTransfer;
        private int refund_status;
        private CouponBean coupon;
        private ShippingAddressBean shipping_address;
        /**
         * Kept as raw strings, so any structure inside an entry is up to the caller.
         */
        private List<String> bank_transfer;
        private List<ProductsBean> products;
        private List<HistoriesBean> histories;

        public String getDate_added() {
            return date_added;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getPayment_method() {
            return payment_method;
        }

        public String getShipping_method() {
            return shipping_method;
        }

        public String getSub_total() {
            return sub_total;
        }

        public String getShipping_cost() {
            return shipping_cost;
        }

        public String getTotal() {
            return total;
        }

        public double getDiscounted_amount() {
            return discounted_amount;
        }

        public int getIs_can_paid() {
            return is_can_paid;
        }

        public int getIs_BankTransfer() {
            return is_BankTransfer;
        }

        public int getRefund_status() {
            return refund_status;
        }

        public CouponBean getCoupon() {
            return coupon;
        }

        public ShippingAddressBean getShipping_address() {
            return shipping_address;
        }

        public List<String> getBank_transfer() {
            return bank_transfer;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }

        public List<HistoriesBean> getHistories() {
            return histories;
        }

        /**
         * type and discount are both strings; how the discount is read depends on type and is
         * decided by callers.
         */
        public static class CouponBean {
            private String type;
            private String discount;

            public String getType() {
                return type;
            }

            public String getDiscount() {
                return discount;
            }
        }

        /**
         * Uses telephone where KusdomAddress uses phone, and has no postcode, zone_id or
         * zone_code. Copying it into a KusdomAddress therefore means mapping telephone to phone,
         * and those three fields have nothing to copy from.
         */
        public static class ShippingAddressBean {
            private String firstname;
            private String lastname;
            private String telephone;
            private String company;
            private String address_1;
            private String address_2;
            private String city;
            private String zone;
            private String country;
            private String country_id;

            public String getFirstname() {
                return firstname;
            }

            public String getLastname() {
                return lastname;
            }

            public String getTelephone() {
                return telephone;
            }

            public String getCompany() {
                return company;
            }

            public String getAddress_1() {
                return address_1;
            }

            public String getAddress_2() {
                return address_2;
            }

            public String getCity() {
                return city;
            }

            public String getZone() {
                return zone;
            }

            public String getCountry() {
                return country;
            }

            public String getCountry_id() {
                return country_id;
            }
        }

        /**
         * One bought line. quantity, price and price_total are strings, so checking price times
         * quantity against price_total needs parsing: "2" and "9.50" give 19.0. option_name,
         * option_value and option_color each hold a single string, so one option is described per
         * line.
         */
        public static class ProductsBean {
            private String long_id;
            private String name;
            private String image_cover;
            private String quantity;
            private String price;
            private String price_total;
            private String option_name;
            private String option_value;
            private String option_color;

            public String getLong_id() {
                return long_id;
            }

            public String getName() {
                return name;
            }

            public String getImage_cover() {
                return image_cover;
            }

            public String getQuantity() {
                return quantity;
            }

            public String getPrice() {
                return price;
            }

            public String getPrice_total() {
                return price_total;
            }

            public String getOption_name() {
                return option_name;
            }

            public String getOption_value() {
                return option_value;
            }

            public String getOption_color() {
                return option_color;
            }
        }

        /**
         * One status step of the order. The list keeps the order it was received in; nothing here
         * sorts it by date_added.
         */
        public static class HistoriesBean {
            private String date_added;
            private String status;
            private String comment;

            public String getDate_added() {
                return date_added;
            }

            public String getStatus() {
                return status;
            }

            public String getComment() {
                return comment;
            }
        }
    }
}
