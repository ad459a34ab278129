package com.meldavik.kusdom.model.bean;

/**
 * An order of the REST orders routes. No caller reads its fields.
 */
public class Order {
}
