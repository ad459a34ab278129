/*
 * Maps the store list reply into a code and data, where data holds a list of StoresBean plus an
 * int total. Each store carries its id, name, logo, intro, a product count as text, follow
 * counters and a list of product thumbnails given by long_id and image_cover. The follow_total and
 * follow_status setters let callers change a store in place without fetching it again.
 */
package com.meldavik.kusdom.model.bean.kshop;

import java.util.List;

/**
 * Reply of kshop/store: {code, info, data}.
 */
public class KshopStoreData {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<StoresBean> stores;
        private int total;

        public List<StoresBean> getStores() {
            return stores;
        }

        public int getTotal() {
            return total;
        }

        public static class StoresBean {
            private String kshop_id;
            private String store_name;
            private String logo_url;
            private String intro;
            /**
             * product_total is a String while follow_total is an int, so the two counts are read
             * and parsed differently.
             */
            private String product_total;
            private int follow_total;
            private int follow_status;
            private List<ProductsBean> products;

            public String getKshop_id() {
                return kshop_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getLogo_url() {
                return logo_url;
            }

            public String getIntro() {
                return intro;
            }

            public String getProduct_total() {
                return product_total;
            }

            public int getFollow_total() {
                return follow_total;
            }

            /**
             * Setting follow_total does not touch follow_status; callers must update both to keep
             * them consistent.
             */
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

            public static class ProductsBean {
                private String long_id;
                private String image_cover;

                public String getLong_id() {
                    return long_id;
                }

                public String getImage_cover() {
                    return image_cover;
                }
            }
        }
    }
}
