// Stand-in for EasyDesign (not served here): the design canvas; tap selects the top layer under the finger, drag moves it, a corner icon or two fingers scale and rotate it.
package com.igp.easydesign.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.igp.easydesign.bean.easydesign.BaseEasyDesign;
import com.igp.easydesign.bean.icon.EasyIcon;

public class EasyDesignView extends BaseEasyDesignView {
    private static final int NONE = 0, DRAG = 1, ICON = 2, PINCH = 3;

    private int mode = NONE;
    private float lastX, lastY, lastDistance, lastAngle;

    public EasyDesignView(Context context) {
        super(context);
    }

    public EasyDesignView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Turns the selected layer by the given degrees over a short animation. */
    public void rotateValueAnimator(int degrees) {
        final BaseEasyDesign design = selected;
        if (design == null) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0, degrees).setDuration(300);
        final float[] done = {0};
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            design.postRotate(value - done[0]);
            done[0] = value;
            invalidate();
        });
        animator.start();
    }

    private boolean onIcon(float x, float y) {
        float[] p = selected.getDstPs();
        for (EasyIcon icon : icons) {
            float[] c = iconCenter(icon, p);
            if (Math.abs(x - c[0]) <= icon.rect.width() / 2 && Math.abs(y - c[1]) <= icon.rect.height() / 2) {
                return true;
            }
        }
        return false;
    }

    private static float angle(float x0, float y0, float x1, float y1) {
        return (float) Math.toDegrees(Math.atan2(y1 - y0, x1 - x0));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mode = NONE;
                if (selected != null && !selected.isLocked && !icons.isEmpty() && onIcon(x, y)) {
                    mode = ICON;
                } else {
                    BaseEasyDesign hit = null;
                    for (int i = designs.size() - 1; i >= 0 && hit == null; i--) {
                        hit = designs.get(i).contains(x, y) ? designs.get(i) : null;
                    }
                    if (hit != selected) {
                        setSelectedEasyDesign(hit);
                    }
                    mode = hit != null && !hit.isLocked ? DRAG : NONE;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (selected != null && !selected.isLocked && event.getPointerCount() == 2) {
                    mode = PINCH;
                    lastDistance = (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
                    lastAngle = angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    selected.postTranslate(x - lastX, y - lastY);
                } else if (mode == ICON) {
                    float[] p = selected.getDstPs();
                    float before = (float) Math.hypot(lastX - p[16], lastY - p[17]);
                    float now = (float) Math.hypot(x - p[16], y - p[17]);
                    if (before > 0 && now > 0) {
                        selected.postScale(now / before, now / before);
                        selected.postRotate(angle(p[16], p[17], x, y) - angle(p[16], p[17], lastX, lastY));
                    }
                } else if (mode == PINCH && event.getPointerCount() >= 2) {
                    float distance = (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
                    float angle = angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    if (lastDistance > 0 && distance > 0) {
                        selected.postScale(distance / lastDistance, distance / lastDistance);
                    }
                    selected.postRotate(angle - lastAngle);
                    lastDistance = distance;
                    lastAngle = angle;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mode == ICON || mode == PINCH) {
                    notifyChange(EasyEventType.RESIZE);
                }
                mode = NONE;
                break;
            default:
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
