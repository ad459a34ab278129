/*
 * Empty class with no fields or methods.
 */
package com.meldavik.kusdom.ui2.template;

public class StoreTemplate {
}
