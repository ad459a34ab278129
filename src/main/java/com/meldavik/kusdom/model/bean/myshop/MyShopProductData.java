/*
 * Unwraps the product list reply into products and a totalPage count. Each product has a long_id,
 * name, cover, a price string, a float ori_price and an int is_like flag. setIs_like is the only
 * setter, so a like toggle can be written onto the held item without a new request.
 */
package com.meldavik.kusdom.model.bean.myshop;

import java.util.List;

/**
 * Reply of myshop/products: {code, info, data}.
 */
public class MyShopProductData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ProductsBean> products;
        /**
         * Counts pages, not products, and reads 0 when the reply omits it.
         */
        private int totalPage;

        public List<ProductsBean> getProducts() {
            return products;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public static class ProductsBean {
            private String long_id;
            private String name;
            private String image_cover;
            private String price;
            private float ori_price;
            private int is_like;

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

            public int getIs_like() {
                return is_like;
            }

            public void setIs_like(int is_like) {
                this.is_like = is_like;
            }
        }
    }
}
