/*
 * Draws a grey arc whose sweep equals the stored progress. setProgress clamps the value, updates
 * isSpinning and invalidates the view. onDraw fits the arc into the largest centered square.
 */
package com.meldavik.kusdom.ui.activity.shopdetail.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring drawn clockwise from the top; progress is the sweep in degrees (0..360).
 */
public class RoundProgressBar extends View {

    /**
     * True once the ring is complete.
     */
    public boolean isSpinning;
    private int mProgress;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final int mSize;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Default size is 24dp truncated to pixels, used when the parent does not fix the size.
        mSize = (int) (24 * density);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * density);
        mPaint.setColor(Color.GRAY);
    }

    public void setProgress(int progress) {
        // Clamped to the circle: -10 becomes 0 and 400 becomes 360.
        mProgress = Math.max(0, Math.min(360, progress));
        isSpinning = mProgress == 360;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(mSize, widthMeasureSpec), resolveSize(mSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by half the stroke so the stroke stays inside the view; a 66x60 view gives a 60px
        // square with left 3 and top 0.
        float half = mPaint.getStrokeWidth() / 2;
        float side = Math.min(getWidth(), getHeight());
        float left = (getWidth() - side) / 2;
        float top = (getHeight() - side) / 2;
        mOval.set(left + half, top + half, left + side - half, top + side - half);
        // A start of -90 degrees is the top, and a positive sweep runs clockwise.
        canvas.drawArc(mOval, -90, mProgress, false, mPaint);
    }
}
