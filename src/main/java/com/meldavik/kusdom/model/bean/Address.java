/*
 * Mutable holder for the four strings AddressView shows on checkout: name, phone, summary and
 * detail. Unlike the reply beans, every field has a setter, so callers fill an instance one field
 * at a time.
 */
package com.meldavik.kusdom.model.bean;

/**
 * Delivery address as shown by AddressView on the checkout screen.
 */
public class Address {
    private String name;
    private String phone;
    private String summary;
    private String detail;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
