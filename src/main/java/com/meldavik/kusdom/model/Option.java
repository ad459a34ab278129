package com.meldavik.kusdom.model;

/**
 * One selectable option of a cart line: its name and the option value id sent back to the server.
 */
public class Option {
    private String name;
    private String option_value_id;

    public String getName() {
        return name;
    }

    public String getOption_value_id() {
        return option_value_id;
    }
}
