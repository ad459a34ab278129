/*
 * Declares one method that maps an int to an IEnum value.
 */
package com.meldavik.kusdom.model.bean;

public interface IEnum {
     IEnum valueToEnum(int rv);
}
