/*
 * Holds one list of recommended products; the field starts null and is read and written through a
 * plain getter and setter.
 */
package com.meldavik.kusdom.ui.fragment.main.home.v2.multitype.bean;

import com.meldavik.kusdom.ui.fragment.main.home.v2.bean.RecommandProductBean;

import java.util.List;

public class RecommandProductList {

    public List<RecommandProductBean> recommandProducts;

    public List<RecommandProductBean> getRecommandProducts() {
        return recommandProducts;
    }

    public void setRecommandProducts(List<RecommandProductBean> recommandProducts) {
        this.recommandProducts = recommandProducts;
    }
}
