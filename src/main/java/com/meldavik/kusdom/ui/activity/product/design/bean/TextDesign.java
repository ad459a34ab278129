/*
 * Text layer whose draw applies the inherited matrix and places content using the inherited rectF.
 */
package com.meldavik.kusdom.ui.activity.product.design.bean;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A text design drawn with the design matrix.
 */
public class TextDesign extends KDesign {
    public String content;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextDesign() {
        super.type = "TEXTDESIGN";
    }

    public String getContent() {
        return content;
    }

    @Override
    public void draw(Canvas canvas) {
        if (canvas == null || content == null)
            return;
        // Saving before concat and restoring after keeps the matrix from affecting later draws on
        // the same canvas.
        canvas.save();
        canvas.concat(matrix);
        // The y argument of drawText is the baseline, so rectF.bottom puts the text's baseline on
        // the rect's bottom edge.
        canvas.drawText(content, rectF.left, rectF.bottom, paint);
        canvas.restore();
    }
}
