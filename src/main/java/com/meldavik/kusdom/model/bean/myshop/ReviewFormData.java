/*
 * Unwraps the review form reply into a product list and a total kept as text. The products carry
 * the same fields as the products in MyShopProductData except is_like, and they have no setters.
 */
package com.meldavik.kusdom.model.bean.myshop;

import java.util.List;

/**
 * Reply of myshop/collection/reviewForm: {code, info, data}.
 */
public class ReviewFormData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ProductsBean> products;
        private String total;

        public List<ProductsBean> getProducts() {
            return products;
        }

        public String getTotal() {
            return total;
        }

        public static class ProductsBean {
            private String long_id;
            private String name;
            private String image_cover;
            private String price;
            /**
             * ori_price is a primitive float, so a missing value reads 0.0 instead of null, unlike
             * the string price.
             */
            private float ori_price;

            public String getLong_id() {
                return long_id;
            }

            public String getName() {
                return name;
            }

            public String getImage_cover() {
                return image_cover;
            }

            public String getPrice() {
                return price;
            }

            public float getOri_price() {
                return ori_price;
            }
        }
    }
}
