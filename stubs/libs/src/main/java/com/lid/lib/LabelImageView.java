// Stand-in for labelview's LabelImageView (not served here): an ImageView with a diagonal text band in its top-left corner.
package com.lid.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class LabelImageView extends AppCompatImageView {

    private String mLabelText;
    private boolean mLabelVisual = true;
    private final Paint mBand = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mText = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LabelImageView(Context context) {
        this(context, null);
    }

    public LabelImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * No label attributes are read from attrs here, so label text, colors and sizes set in XML
     * have no effect, unlike the labelview library, which reads them; the text comes only from
     * setLabelText, and the color, size and position are fixed.
     */
    public LabelImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float d = context.getResources().getDisplayMetrics().density;
        mBand.setColor(0xFFE9902E);
        mText.setColor(Color.WHITE);
        mText.setTextSize(10 * d);
        mText.setTextAlign(Paint.Align.CENTER);
    }

    public void setLabelText(String text) {
        mLabelText = text;
        invalidate();
    }

    public String getLabelText() {
        return mLabelText;
    }

    public void setLabelVisual(boolean visual) {
        mLabelVisual = visual;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mLabelVisual || TextUtils.isEmpty(mLabelText)) {
            return;
        }
        float d = getResources().getDisplayMetrics().density, dist = 20 * d, h = 16 * d;
        canvas.save();
        canvas.rotate(-45, dist, dist);
        canvas.drawRect(-dist * 2, dist - h / 2, dist * 4, dist + h / 2, mBand);
        canvas.drawText(mLabelText, dist, dist - (mText.ascent() + mText.descent()) / 2, mText);
        canvas.restore();
    }
}
