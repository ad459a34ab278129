/*
 * Empty bean with no fields or methods, so instances carry no data.
 */
package com.meldavik.kusdom.model.bean;

public class KusdomImage {
}
