/*
 * Carries no data; TallorderNewAddressViewBinder draws it from a fixed layout.
 */
package com.meldavik.kusdom.ui.activity.checkout.v2.bean;

public class TallorderNewAddress {
}
