/*
 * Has no fields or methods, so only its type can tell it apart.
 */
package com.meldavik.kusdom.ui.activity.checkout.v2.bean;

public class TallorderShippingMethod {
}
