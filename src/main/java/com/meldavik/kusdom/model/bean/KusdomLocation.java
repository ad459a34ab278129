package com.meldavik.kusdom.model.bean;

/**
 * A zone (region) of a country, from common/country/location.
 */
public class KusdomLocation {
    private String zone_id;
    private String name;
    private String code;

    public String getZone_id() {
        return zone_id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
