// Stand-in for IndicatorView (not served here): a row of page dots with the current one highlighted.
package io.github.kshitij_jain.indicatorview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCount, mCurrent;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageIndicators(int count) {
        mCount = count;
        mCurrent = Math.min(mCurrent, Math.max(0, count - 1));
        invalidate();
    }

    public void setCurrentPage(int page) {
        mCurrent = page;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = 3 * getResources().getDisplayMetrics().density, gap = 4 * r;
        float x = (getWidth() - (mCount - 1) * gap) / 2, y = getHeight() / 2f;
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mCurrent ? 0xFF333333 : 0xFFBBBBBB);
            canvas.drawCircle(x + i * gap, y, r, mPaint);
        }
    }
}
