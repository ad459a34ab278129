/*
 * Empty type with no fields or methods; instances differ only by class.
 */
package com.meldavik.kusdom.ui.activity.product.detail.v2.itemviewmodel;

public class ItemProductDetailGuarantee {

}
