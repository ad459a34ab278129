/*
 * A CardView whose height is measured from its width.
 */
package com.meldavik.kusdom.widget.cardview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * A CardView as tall as it is wide.
 */
public class SquareCardView extends CardView {

    public SquareCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height spec gives both sides the same constraint, so an
        // exact 300px width yields a 300px height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
