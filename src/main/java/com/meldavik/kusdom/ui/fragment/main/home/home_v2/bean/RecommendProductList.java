/*
 * Wraps a list of RecommandProduct items in one object. The list is stored as the given reference,
 * with no copy, and the field is also public.
 */
package com.meldavik.kusdom.ui.fragment.main.home.home_v2.bean;

import java.util.List;

public class RecommendProductList {

    public List<RecommandProduct> recommandProductList;

    public RecommendProductList(List<RecommandProduct> recommandProductList) {
        this.recommandProductList = recommandProductList;
    }

    public List<RecommandProduct> getRecommandProductList() {
        return recommandProductList;
    }

    public void setRecommandProductList(List<RecommandProduct> recommandProductList) {
        this.recommandProductList = recommandProductList;
    }
}
