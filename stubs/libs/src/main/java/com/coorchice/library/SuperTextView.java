// Stand-in for CoorChice's SuperTextView (not served here): a TextView drawn on a solid, rounded, stroked shape.
package com.coorchice.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperTextView extends TextView {
    private final GradientDrawable mShape = new GradientDrawable();

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Unlike the library, no XML attributes (corner, solid, stroke) are read; only the setters
        // change the background.
        super(context, attrs, defStyleAttr);
        setBackground(mShape);
    }

    public SuperTextView setSolid(int color) {
        mShape.setColor(color);
        return this;
    }

    public SuperTextView setCorner(float corner) {
        mShape.setCornerRadius(corner);
        return this;
    }

    public SuperTextView setStrokeColor(int color) {
        mShape.setStroke(Math.max(1, Math.round(getResources().getDisplayMetrics().density)), color);
        return this;
    }
}
