package com.meldavik.kusdom.model.bean;

/**
 * Reply of account/avatar: the new avatar URL.
 */
public class Avatar {
    private String avatar;

    public String getAvatar() {
        return avatar;
    }
}
