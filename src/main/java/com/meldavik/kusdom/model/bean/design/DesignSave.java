/*
 * Wraps one string, long_id, with a plain getter and setter.
 */
package com.meldavik.kusdom.model.bean.design;

public class DesignSave {
    private String long_id;

    public String getLong_id() {
        return long_id;
    }

    public void setLong_id(String long_id) {
        this.long_id = long_id;
    }
}
