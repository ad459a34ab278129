package com.meldavik.kusdom.model.bean.checkout;

/**
 * An SF Express zone or pickup point; the checkout screen ignores these lists.
 */
public class SF {
}
