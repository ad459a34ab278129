/*
 * Two read-only strings, the customer name and the avatar text, each with a getter and no setter.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.model;

/**
 * A follower of the store.
 */
public class FollowModel {
    private String customer_name;
    private String avatar;

    public String getCustomer_name() {
        return customer_name;
    }

    public String getAvatar() {
        return avatar;
    }
}
