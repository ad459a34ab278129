package com.meldavik.kusdom.model.bean.checkout;

import java.util.List;

/**
 * An SF pickup province with its pickup points.
 */
public class ShunfenAddress {
    private int id;
    private String name;
    private List<ShunfenAddressSub> subs;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ShunfenAddressSub> getSubs() {
        return subs;
    }
}
