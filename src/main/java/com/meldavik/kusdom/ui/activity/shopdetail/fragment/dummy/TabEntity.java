/*
 * Supplies a tab layout through CustomTabEntity with a title only; the tag is stored but nothing
 * in this class reads it.
 */
package com.meldavik.kusdom.ui.activity.shopdetail.fragment.dummy;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A text-only tab of the store page.
 */
public class TabEntity implements CustomTabEntity {
    private String title;
    private String tag;

    public TabEntity(String title, String tag) {
        this.title = title;
        this.tag = tag;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        // Zero is returned for both icon getters, so no icon resource is given.
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
