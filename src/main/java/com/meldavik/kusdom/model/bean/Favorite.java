package com.meldavik.kusdom.model.bean;

/**
 * A favourite of the REST users/favorites list.
 */
public class Favorite {
    private String name;

    public String getName() {
        return name;
    }
}
