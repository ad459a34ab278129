package com.meldavik.kusdom.model.bean.KusdomProductDetail;

/**
 * A size or device option of a product.
 */
public class KusdomClothesOption {
    private String name;
    private String option_value_id;

    public String getName() {
        return name;
    }

    public String getOption_value_id() {
        return option_value_id;
    }
}
