/*
 * Holds one banner page's ordered layer list; the setter stores the given list itself instead of
 * copying its items.
 */
package com.meldavik.kusdom.ui.activity.product.design.preview;

import com.meldavik.kusdom.model.bean.design.FrontPreview;

import java.util.ArrayList;
import java.util.List;

public class FrontPreviews {
  List<FrontPreview> layerList = new ArrayList<>();

  public List<FrontPreview> getLayerList() {
    return layerList;
  }

  public void setLayerList(List<FrontPreview> layerList) {
    this.layerList = layerList;
  }
}
