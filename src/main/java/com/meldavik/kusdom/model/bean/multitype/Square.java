/*
 * Numbered cell with a fixed number and a mutable selection flag.
 */
package com.meldavik.kusdom.model.bean.multitype;

public class Square {
    final public int number;
    public boolean isSelected;

    public Square(int number) {
        this.number = number;
    }
}
