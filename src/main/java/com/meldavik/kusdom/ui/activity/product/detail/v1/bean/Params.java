/*
 * Mutable holder for a size and shape setting: width and height as text, a lock flag for each, and
 * a shape given both as a string and as an int. The public fields and the getters and setters give
 * two ways to the same values.
 */
package com.meldavik.kusdom.ui.activity.product.detail.v1.bean;

public class Params {
    /**
     * Kept as text; nothing here checks that it is a number.
     */
    public String width;
    public String height;
    public boolean lockW;
    public boolean lockH;
    public String shape;
    /**
     * Stored apart from shape; no code here keeps the two in step.
     */
    public int shapeVal;

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public boolean isLockW() {
        return lockW;
    }

    public void setLockW(boolean lockW) {
        this.lockW = lockW;
    }

    public boolean isLockH() {
        return lockH;
    }

    public void setLockH(boolean lockH) {
        this.lockH = lockH;
    }

    public String getShape() {
        return shape;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public int getShapeVal() {
        return shapeVal;
    }

    public void setShapeVal(int shapeVal) {
        this.shapeVal = shapeVal;
    }
}
