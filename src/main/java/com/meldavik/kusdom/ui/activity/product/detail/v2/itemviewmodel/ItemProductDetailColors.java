/*
 * Holds the color choices for a color row, the index to preselect, and the color last picked. The
 * colors view binder reads colors and selected when it binds the row. It writes selectedColor back
 * on each grid click, so this object carries the pick out of the grid.
 */
package com.meldavik.kusdom.ui.activity.product.detail.v2.itemviewmodel;

import com.meldavik.kusdom.model.bean.KusdomProductDetail.KusdomColor;

import java.util.ArrayList;
import java.util.List;

public class ItemProductDetailColors {
   private List<KusdomColor> colors=new ArrayList<>();
   /**
    * Defaults to 0, so the binder preselects the first color unless another index is set.
    */
   private int selected;
   private KusdomColor selectedColor;

    public KusdomColor getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(KusdomColor selectedColor) {
        this.selectedColor = selectedColor;
    }

    public List<KusdomColor> getColors() {
        return colors;
    }

    public ItemProductDetailColors setColors(List<KusdomColor> colors) {
        this.colors = colors;
        return this;
    }



    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
