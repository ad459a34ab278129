/*
 * Declares an empty model class with no fields or methods.
 */
package com.meldavik.kusdom.model.bean;

public class CreateProductData
{
}
