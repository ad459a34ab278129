/*
 * Unwraps the store home reply into two lists. Hot products each have a long_id, name, price text
 * and cover image. Themes each have a pk_id, a kshop_id, a topic and a cover image. All values are
 * strings and the class has no setters.
 */
package com.meldavik.kusdom.model.bean.kusdomStorehome;

import java.util.List;

/**
 * Reply of myshop/home: {code, info, data:{hot, theme}}.
 */
public class StoreHomeData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Either list is null when the reply lacks it, so check it before iterating.
         */
        private List<HotBean> hot;
        private List<ThemeBean> theme;

        public List<HotBean> getHot() {
            return hot;
        }

        public List<ThemeBean> getTheme() {
            return theme;
        }

        public static class HotBean {
            private String long_id;
            private String name;
            private String price;
            private String image_cover;

            public String getLong_id() {
                return long_id;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getImage_cover() {
                return image_cover;
            }
        }

        public static class ThemeBean {
            private String pk_id;
            /**
             * Uses the same kshop_id field name as the stores in KshopStoreData.
             */
            private String kshop_id;
            private String topic;
            private String image_cover;

            public String getPk_id() {
                return pk_id;
            }

            public String getKshop_id() {
                return kshop_id;
            }

            public String getTopic() {
                return topic;
            }

            public String getImage_cover() {
                return image_cover;
            }
        }
    }
}
