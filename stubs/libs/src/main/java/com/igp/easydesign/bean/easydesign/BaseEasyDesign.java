// Stand-in for EasyDesign (not served here): one layer of a design; its content rectangle is placed on the canvas by a matrix.
package com.igp.easydesign.bean.easydesign;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public abstract class BaseEasyDesign {
    public Matrix matrix = new Matrix();
    public boolean isLocked;
    public boolean isSelected;
    protected final RectF srcRect = new RectF();

    public abstract void draw(Canvas canvas);

    public Matrix getMatrix() {
        return matrix;
    }

    /** Nine mapped points (x, y): left-top, top-middle, right-top, right-middle, right-bottom, bottom-middle, left-bottom, left-middle, centre. */
    public float[] getDstPs() {
        RectF r = srcRect;
        float[] points = {r.left, r.top, r.centerX(), r.top, r.right, r.top, r.right, r.centerY(), r.right, r.bottom,
                r.centerX(), r.bottom, r.left, r.bottom, r.left, r.centerY(), r.centerX(), r.centerY()};
        matrix.mapPoints(points);
        return points;
    }

    public RectF getDstRect() {
        RectF dst = new RectF();
        matrix.mapRect(dst, srcRect);
        return dst;
    }

    public float getDegree() {
        float[] p = getDstPs();
        return (float) Math.toDegrees(Math.atan2(p[2] - p[16], p[17] - p[3]));
    }

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        float[] point = {x, y};
        if (!matrix.invert(inverse)) {
            return false;
        }
        inverse.mapPoints(point);
        return srcRect.contains(point[0], point[1]);
    }

    public void postTranslate(float dx, float dy) {
        matrix.postTranslate(dx, dy);
    }

    /** Scales about the layer's centre. */
    public void postScale(float sx, float sy) {
        float[] p = getDstPs();
        matrix.postScale(sx, sy, p[16], p[17]);
    }

    /** Rotates about the layer's centre. */
    public void postRotate(float degrees) {
        float[] p = getDstPs();
        matrix.postRotate(degrees, p[16], p[17]);
    }
}
