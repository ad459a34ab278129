package com.meldavik.kusdom.model.bean;

public class ProductCategory {
    private String name;

    public String getName() {
        return name;
    }
}
