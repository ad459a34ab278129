/*
 * Carries the home screen's content as one object: a slider list, three recommendation lists
 * (shops, products and kshop products) and a popup text. The fields are public and also reachable
 * through plain getters and setters, none of which copies, checks or defaults anything.
 */
package com.meldavik.kusdom.ui.fragment.main.home.v2.bean;

import java.util.List;

public class IndexBean {

    /**
     * No list is initialised here, so each stays null until set and callers must check before
     * iterating.
     */
    public List<SliderBean> sliders;
    public List<RecommandShopBean> recommand_shops;
    public List<RecommandProductBean> recommand_products;
    public List<RecommandKshopProductBean> recommand_kshopproducts;
    public String popup_text;

    public List<SliderBean> getSliders() {
        return sliders;
    }

    public void setSliders(List<SliderBean> sliders) {
        this.sliders = sliders;
    }

    public List<RecommandShopBean> getRecommand_shops() {
        return recommand_shops;
    }

    public void setRecommand_shops(List<RecommandShopBean> recommand_shops) {
        this.recommand_shops = recommand_shops;
    }

    public List<RecommandProductBean> getRecommand_products() {
        return recommand_products;
    }

    public void setRecommand_products(List<RecommandProductBean> recommand_products) {
        this.recommand_products = recommand_products;
    }

    public List<RecommandKshopProductBean> getRecommand_kshopproducts() {
        return recommand_kshopproducts;
    }

    public void setRecommand_kshopproducts(List<RecommandKshopProductBean> recommand_kshopproducts) {
        this.recommand_kshopproducts = recommand_kshopproducts;
    }

    public String getPopup_text() {
        return popup_text;
    }

    public void setPopup_text(String popup_text) {
        this.popup_text = popup_text;
    }
}
