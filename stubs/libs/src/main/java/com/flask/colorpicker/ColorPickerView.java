// Stand-in for QuadFlask colorpicker (not served here): a colour wheel of dots (hue by angle, saturation by ring); a touch picks the nearest dot.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<float[]> mDots = new ArrayList<>();
    private final List<Integer> mColors = new ArrayList<>();
    private WHEEL_TYPE mWheelType = WHEEL_TYPE.FLOWER;
    private int mDensity = 10;
    private int mSelected = -1;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        // attrs goes to View only; unlike the library, XML settings such as density, wheel type or
        // initial colour are not read.
        super(context, attrs);
    }

    public void setWheelType(WHEEL_TYPE wheelType) {
        mWheelType = wheelType;
        layoutDots(getWidth(), getHeight());
    }

    public void setDensity(int density) {
        mDensity = Math.max(2, density);
        layoutDots(getWidth(), getHeight());
    }

    public int getSelectedColor() {
        return mSelected < 0 ? Color.WHITE : mColors.get(mSelected);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        if (size == 0) {
            size = Math.round(240 * getResources().getDisplayMetrics().density);
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        layoutDots(w, h);
    }

    private void layoutDots(int w, int h) {
        mDots.clear();
        mColors.clear();
        mSelected = -1;
        float radius = Math.min(w, h) / 2f;
        float step = radius / mDensity;
        for (int ring = 0; ring < mDensity; ring++) {
            float r = ring * step;
            float sat = ring / (float) (mDensity - 1);
            int count = Math.max(1, Math.round((float) (2 * Math.PI * r / step)));
            float size = step / 2 * (mWheelType == WHEEL_TYPE.FLOWER ? 0.4f + 0.6f * sat : 0.8f);
            for (int i = 0; i < count; i++) {
                double angle = 2 * Math.PI * i / count;
                mColors.add(Color.HSVToColor(new float[]{(float) Math.toDegrees(angle), sat, 1f}));
                mDots.add(new float[]{w / 2f + (float) (r * Math.cos(angle)), h / 2f - (float) (r * Math.sin(angle)), size});
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < mDots.size(); i++) {
            float[] dot = mDots.get(i);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mColors.get(i));
            canvas.drawCircle(dot[0], dot[1], dot[2], mPaint);
            if (i == mSelected) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(Color.DKGRAY);
                canvas.drawCircle(dot[0], dot[1], dot[2] + 4, mPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float best = Float.MAX_VALUE;
        for (int i = 0; i < mDots.size(); i++) {
            float[] dot = mDots.get(i);
            float d = (dot[0] - event.getX()) * (dot[0] - event.getX()) + (dot[1] - event.getY()) * (dot[1] - event.getY());
            if (d < best) {
                best = d;
                mSelected = i;
            }
        }
        invalidate();
        return true;
    }

    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }
}
