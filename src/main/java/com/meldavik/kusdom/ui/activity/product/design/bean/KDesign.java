/*
 * Base for an item drawn on a canvas, where each subclass supplies draw and all subclasses share a
 * matrix that places the item's rectF. getCorners maps the rect's four corners and its center
 * through that matrix. getMatrixScale and getMatrixAngle read the matrix values back to recover
 * the uniform scale and the rotation.
 */
package com.meldavik.kusdom.ui.activity.product.design.bean;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public abstract class KDesign{
    public abstract void draw(Canvas canvas);

    public String type;
    public boolean isSelected = false;
    private final float[] matrixValues = new float[9];
    float[] photoCorners = new float[10];
    public Matrix matrix = new Matrix();
    public RectF rectF = new RectF();
    public float centerX;
    public float centerY;
    public String x;
    public String y;
    public String distanceX;
    public String distanceY;

    public boolean isLocked = false;

    /**
     * 获取四个角及中心点经矩阵变换后的坐标
     */
    public float[] getCorners(){
        // Points are packed as x,y pairs: top-left, top-right, bottom-right, bottom-left, then the
        // center, so dst[8] and dst[9] hold the mapped center.
        float[] src = new float[10];
        float[] dst = new float[10];
        src[0] = rectF.left;
        src[1] = rectF.top;
        src[2] = rectF.right;
        src[3] = rectF.top;
        src[4] = rectF.right;
        src[5] = rectF.bottom;
        src[6] = rectF.left;
        src[7] = rectF.bottom;
        src[8] = rectF.centerX();
        src[9] = rectF.centerY();
        matrix.mapPoints(dst, src);
        return dst;
    }

    /**
     * 比例
     */
    public float getMatrixScale(Matrix matrix) {
        // For a rotation with uniform scale s, scaleX is s·cos and skewY is s·sin, so their
        // hypotenuse is s; values 0 and 2 give a scale of 2.
        return (float) Math.sqrt(Math.pow(getMatrixValue(matrix, Matrix.MSCALE_X), 2.0) + Math.pow(getMatrixValue(matrix, Matrix.MSKEW_Y), 2.0));
    }

    public float getMatrixValue(Matrix matrix, int valueIndex) {
        // Reuses the matrixValues buffer on every call instead of allocating a new array.
        matrix.getValues(matrixValues);
        return matrixValues[valueIndex];
    }

    public float getCurrentAngle() {
        return getMatrixAngle(matrix);
    }

    /**
     * 角度
     */
    public float getMatrixAngle(Matrix matrix) {
        // With rotation, skewX is -s·sin, so the negated atan2 gives the angle; a 90° turn has
        // skewX -1 and scaleX 0, atan2 gives -90, and negating it yields 90.
        return (float) Math.toDegrees(-(Math.atan2(getMatrixValue(matrix, Matrix.MSKEW_X), getMatrixValue(matrix, Matrix.MSCALE_X))));
    }

    public String getType() {
        return type;
    }
}
