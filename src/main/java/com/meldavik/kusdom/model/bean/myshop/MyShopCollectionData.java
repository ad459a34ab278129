/*
 * Unwraps the collection reply into a datalist of collections and a total count kept as text. Each
 * collection has a pk_id, a topic, a cover image and a products list. Each product in that list
 * carries only an image_cover.
 */
package com.meldavik.kusdom.model.bean.myshop;

import java.util.List;

/**
 * Reply of myshop/collection: {code, info, data}.
 */
public class MyShopCollectionData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DatalistBean> datalist;
        /**
         * total is a String, so callers must parse it before comparing it with the size of
         * datalist.
         */
        private String total;

        public List<DatalistBean> getDatalist() {
            return datalist;
        }

        public String getTotal() {
            return total;
        }

        public static class DatalistBean {
            private String pk_id;
            private String topic;
            private String image_cover;
            /**
             * This list is null when the reply omits it; an empty list means the collection has no
             * product images.
             */
            private List<ProductsBean> products;

            public String getPk_id() {
                return pk_id;
            }

            public String getTopic() {
                return topic;
            }

            public String getImage_cover() {
                return image_cover;
            }

            public List<ProductsBean> getProducts() {
                return products;
            }

            public static class ProductsBean {
                private String image_cover;

                public String getImage_cover() {
                    return image_cover;
                }
            }
        }
    }
}
