/*
 * Holds one recommend banner string, set in the constructor and changeable through its setter.
 */
package com.meldavik.kusdom.ui.fragment.main.home.home_v2.bean;

public class RecommendBanner {

    private String recommend_banner;

    public RecommendBanner(String recommend_banner) {
        this.recommend_banner = recommend_banner;
    }

    public String getRecommend_banner() {
        return recommend_banner;
    }

    public void setRecommend_banner(String recommend_banner) {
        this.recommend_banner = recommend_banner;
    }
}
