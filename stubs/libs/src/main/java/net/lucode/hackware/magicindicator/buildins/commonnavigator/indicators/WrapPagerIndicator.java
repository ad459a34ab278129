// Stand-in for MagicIndicator (not served here): a filled rounded box around the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class WrapPagerIndicator extends View implements IPagerIndicator {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private View mTitle;

    public WrapPagerIndicator(Context context) {
        super(context);
    }

    public void setFillColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    /**
     * Unlike MagicIndicator, which slides the box along as the pager scrolls, this stub jumps
     * straight to the chosen title.
     */
    @Override
    public void onTitleSelected(View title) {
        mTitle = title;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitle == null || mTitle.getWidth() == 0) {
            return;
        }
        float d = getResources().getDisplayMetrics().density, pad = 6 * d;
        mRect.set(mTitle.getLeft(), pad, mTitle.getRight(), getHeight() - pad);
        float r = mRect.height() / 2;
        canvas.drawRoundRect(mRect, r, r, mPaint);
    }
}
