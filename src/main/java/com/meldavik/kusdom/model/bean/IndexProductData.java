/*
 * Home product list reply where only data.products is mapped. Each product is a flat set of
 * strings: long_id, name, price, thumb, kshop_id and logo_url.
 */
package com.meldavik.kusdom.model.bean;

import java.util.List;

/**
 * Reply of index/product: {code, info, data:{products}}.
 */
public class IndexProductData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ProductsBean> products;

        public List<ProductsBean> getProducts() {
            return products;
        }

        /**
         * Every field, price included, is a string, so arithmetic or sorting by price needs
         * parsing first. Compared as text, "12.50" sorts before "9.00".
         */
        public static class ProductsBean {
            private String long_id;
            private String name;
            private String price;
            private String thumb;
            private String kshop_id;
            private String logo_url;

            public String getLong_id() {
                return long_id;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getThumb() {
                return thumb;
            }

            public String getKshop_id() {
                return kshop_id;
            }

            public String getLogo_url() {
                return logo_url;
            }
        }
    }
}
