/*
 * Unwraps the fonts reply in two steps: getData() gives the inner object and getFonts() gives the
 * FontsBean list, where each entry keeps only a title. Either step can return null.
 */
package com.meldavik.kusdom.model.bean.design;

import java.util.List;

/**
 * Reply of design/data/fonts: {code, info, data:{fonts}}.
 */
public class DesignFontsData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<FontsBean> fonts;

        public List<FontsBean> getFonts() {
            return fonts;
        }

        public static class FontsBean {
            private String title;

            public String getTitle() {
                return title;
            }
        }
    }
}
