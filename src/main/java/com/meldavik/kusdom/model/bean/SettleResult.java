package com.meldavik.kusdom.model.bean;

/**
 * Reply of the REST orders/settle route. No caller reads its fields.
 */
public class SettleResult {
}
