/*
 * Wraps a list of RecommandStore items in one object. The caller's list is kept as given, and the
 * field is public, so it can be read or replaced directly.
 */
package com.meldavik.kusdom.ui.fragment.main.home.home_v2.bean;

import java.util.List;

public class RecommendStoreList {

    public List<RecommandStore> recommandStoreList;

    public RecommendStoreList(List<RecommandStore> recommandStoreList) {
        this.recommandStoreList = recommandStoreList;
    }

    public List<RecommandStore> getRecommandStoreList() {
        return recommandStoreList;
    }

    public void setRecommandStoreList(List<RecommandStore> recommandStoreList) {
        this.recommandStoreList = recommandStoreList;
    }
}
