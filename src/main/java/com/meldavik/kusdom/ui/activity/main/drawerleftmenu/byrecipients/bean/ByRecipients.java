/*
 * A banner string plus the list of gift groups; getters only, so both stay null until filled
 * reflectively.
 */
package com.meldavik.kusdom.ui.activity.main.drawerleftmenu.byrecipients.bean;

import java.util.List;

/**
 * Reply of product/gift.
 */
public class ByRecipients {
    private String banner;
    private List<Gift> gifts;

    public String getBanner() {
        return banner;
    }

    public List<Gift> getGifts() {
        return gifts;
    }
}
