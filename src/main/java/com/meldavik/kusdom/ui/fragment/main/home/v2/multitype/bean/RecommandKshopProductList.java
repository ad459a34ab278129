/*
 * Holds one list of recommended kshop products with a getter and setter; the field starts null and
 * the setter stores the given list as is.
 */
package com.meldavik.kusdom.ui.fragment.main.home.v2.multitype.bean;

import com.meldavik.kusdom.ui.fragment.main.home.v2.bean.RecommandKshopProductBean;

import java.util.List;

public class RecommandKshopProductList {
    public List<RecommandKshopProductBean> recommand_kshopproducts;

    public List<RecommandKshopProductBean> getRecommand_kshopproducts() {
        return recommand_kshopproducts;
    }

    public void setRecommand_kshopproducts(List<RecommandKshopProductBean> recommand_kshopproducts) {
        this.recommand_kshopproducts = recommand_kshopproducts;
    }
}
