package com.meldavik.kusdom.model.bean;

import com.meldavik.kusdom.ui.activity.product.pick.bean.KGallery;

import java.util.List;

/**
 * Reply of design/data/arts: one page of cliparts and the total count (sent as "toal").
 */
public class KDesignArtData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<KGallery> arts;
        private int toal;

        public List<KGallery> getArts() {
            return arts;
        }

        public int getToal() {
            return toal;
        }
    }
}
