/*
 * Builds the size picker's Size list from the clothes options. Each option's name and option value
 * id become one Size, in the same order, and an int index records the current choice.
 */
package com.meldavik.kusdom.ui.activity.product.detail.v2.itemviewmodel;

import com.meldavik.kusdom.model.bean.KusdomProductDetail.KusdomClothesOption;
import com.meldavik.kusdom.ui.activity.product.detail.v1.adapter.Size;

import java.util.ArrayList;
import java.util.List;

/**
 * Row model for the size picker: the options, the sizes made from them and the selected index.
 */
public class ItemProductDetailSizes {
    private List<KusdomClothesOption> kusdomClothesOptions = new ArrayList<>();
    private List<Size> sizeList = new ArrayList<>();
    private int selected;

    public List<KusdomClothesOption> getKusdomClothesOptions() {
        return kusdomClothesOptions;
    }

    public List<Size> getSizeList() {
        return sizeList;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    /**
     * Replaces both lists at once, so sizeList always matches the options just set; for example,
     * three options give three sizes in the same order. A null list throws in the loop, and an
     * empty one leaves both lists empty.
     */
    public void setKusdomClothesOptions(List<KusdomClothesOption> kusdomClothesOptions) {
        this.kusdomClothesOptions = kusdomClothesOptions;
        sizeList = new ArrayList<>();
        for (KusdomClothesOption option : kusdomClothesOptions) {
            sizeList.add(new Size(option.getName(), option.getOption_value_id()));
        }
    }
}
