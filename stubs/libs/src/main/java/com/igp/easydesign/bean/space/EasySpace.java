// Stand-in for EasyDesign (not served here): the printable area on the canvas, its print size in cm and background colour.
package com.igp.easydesign.bean.space;

import android.graphics.Color;
import android.graphics.RectF;

public class EasySpace {
    public RectF rect;
    public final int radius;
    public final int widthCm;
    public final int heightCm;
    private int bgColor = Color.TRANSPARENT;

    public EasySpace(RectF rect, int radius, int widthCm, int heightCm) {
        this.rect = rect;
        this.radius = radius;
        this.widthCm = widthCm;
        this.heightCm = heightCm;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }
}
