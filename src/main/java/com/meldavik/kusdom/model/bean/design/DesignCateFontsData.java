package com.meldavik.kusdom.model.bean.design;

import java.util.List;

/**
 * Reply of design/data/catefonts: {code, info, data:[...]}.
 */
public class DesignCateFontsData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}
