package com.meldavik.kusdom.ui.activity.product.detail.v1.bean;

/**
 * A preview layer parsed from the previews JSON; no field is read.
 */
public class Preview {
}
