package com.meldavik.kusdom.model.bean;

/**
 * A business of the REST businesses list; BusinessActivity reads it as JSON.
 */
public class Business {
    private String id;
    private String name;
    private String intro;

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }
}
