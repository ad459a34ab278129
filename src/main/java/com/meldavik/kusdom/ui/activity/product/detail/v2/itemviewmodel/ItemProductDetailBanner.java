/*
 * Holds the image list for a banner row. The list starts empty rather than null, and the setter
 * returns this so calls can be chained.
 */
package com.meldavik.kusdom.ui.activity.product.detail.v2.itemviewmodel;

import com.meldavik.kusdom.widget.banner.BannerItem;

import java.util.ArrayList;
import java.util.List;

public class ItemProductDetailBanner {
    private List<BannerItem> sourceImageList=new ArrayList<>();

    public List<BannerItem> getSourceImageList() {
        return sourceImageList;
    }

    /**
     * Stores the given reference as it is, so null is accepted; the banner binder then skips
     * starting the banner.
     */
    public ItemProductDetailBanner setSourceImageList(List<BannerItem> sourceImageList) {
        this.sourceImageList = sourceImageList;
        return this;
    }
}
