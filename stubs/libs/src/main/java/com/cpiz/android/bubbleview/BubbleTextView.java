// Stand-in for BubbleView (not served here): a TextView drawn inside a rounded bubble with an arrow on one side.
package com.cpiz.android.bubbleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

public class BubbleTextView extends TextView implements BubbleStyle {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final int mArrow;
    private ArrowDirection mDirection = ArrowDirection.None;

    public BubbleTextView(Context context) {
        this(context, null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mArrow = Math.round(8 * getResources().getDisplayMetrics().density);
        // Fill and text colours are fixed here; unlike the library, no XML attributes for arrow
        // direction or fill colour are read.
        mPaint.setColor(0xFF333333);
        setTextColor(0xFFFFFFFF);
        setArrowDirection(ArrowDirection.None);
    }

    @Override
    public void setArrowDirection(ArrowDirection arrowDirection) {
        mDirection = arrowDirection;
        int pad = mArrow + mArrow / 2;
        setPadding(pad, pad + (arrowDirection == ArrowDirection.Up ? mArrow : 0),
                pad, pad + (arrowDirection == ArrowDirection.Down ? mArrow : 0));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), a = mArrow;
        RectF body = new RectF(0, mDirection == ArrowDirection.Up ? a : 0, w, h - (mDirection == ArrowDirection.Down ? a : 0));
        mPath.reset();
        mPath.addRoundRect(body, a, a, Path.Direction.CW);
        switch (mDirection) {
            case Down:
                triangle(w / 2 - a, body.bottom, w / 2 + a, body.bottom, w / 2, h);
                break;
            case Up:
                triangle(w / 2 - a, a, w / 2 + a, a, w / 2, 0);
                break;
            default:
        }
        canvas.drawPath(mPath, mPaint);
        super.onDraw(canvas);
    }

    private void triangle(float x1, float y1, float x2, float y2, float x3, float y3) {
        mPath.moveTo(x1, y1);
        mPath.lineTo(x2, y2);
        mPath.lineTo(x3, y3);
        mPath.close();
    }
}
