/*
 * Holds one list of recommended shops; its field is package-private, so code outside the package
 * reaches it only through the accessors.
 */
package com.meldavik.kusdom.ui.fragment.main.home.v2.multitype.bean;

import com.meldavik.kusdom.ui.fragment.main.home.v2.bean.RecommandShopBean;

import java.util.List;

public class RecommandShopList {

    List<RecommandShopBean> recommand_shops;

    public List<RecommandShopBean> getRecommand_shops() {
        return recommand_shops;
    }

    public void setRecommand_shops(List<RecommandShopBean> recommand_shops) {
        this.recommand_shops = recommand_shops;
    }
}
