/*
 * Paint with a chainable setDottedLine: true sets a 15-on, 15-off dash; false leaves any existing
 * path effect unchanged.
 */
package com.meldavik.kusdom.ui.activity.product.design.paint;

import android.graphics.DashPathEffect;
import android.graphics.Paint;

public class BoradPaint extends Paint {


    public BoradPaint setDottedLine(boolean isAble){
        if(isAble){
            setPathEffect(new DashPathEffect(new float[]{15,15,15,15},1));
        }
        return this;
    }
}
