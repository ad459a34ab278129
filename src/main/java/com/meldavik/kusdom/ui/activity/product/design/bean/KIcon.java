/*
 * Mutable handle record; style and rectF are public and also have setters, while the bitmap is
 * private and reached only through its accessors.
 */
package com.meldavik.kusdom.ui.activity.product.design.bean;

import android.graphics.Bitmap;
import android.graphics.RectF;

/**
 * A corner handle of the selected design: its corner, touch rect and bitmap.
 */
public class KIcon {
    public Style style;
    public RectF rectF;
    private Bitmap bitmap;

    public void setStyle(Style style) {
        this.style = style;
    }

    public RectF getRectF() {
        return rectF;
    }

    public void setRectF(RectF rectF) {
        this.rectF = rectF;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * The four corners in clockwise order, starting from the top left.
     */
    public enum Style {
        LEFTTOP, RIGHTTOP, RIGHTBOTTOM, LEFTBOTTOM
    }
}
