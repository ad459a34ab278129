/*
 * Geometry and drawing helpers shared through one lazily created instance. getCorners maps a
 * layer's rect corners and center through its matrix into a fixed ten-float layout that drawBoard
 * and drawTochIcon read, while isInPhotoRect goes the other way and maps a touch back into the
 * rect's own space.
 */
package com.meldavik.kusdom.ui.activity.product.design.view;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.meldavik.kusdom.ui.activity.product.design.bean.KIcon;

import java.util.List;

public class DesignHelper {
    private static DesignHelper instance;
    /**
     * Synchronized so concurrent first calls still end up with one instance.
     */
    public static synchronized DesignHelper getInstance(){
        if(instance==null){
            instance = new DesignHelper();
        }
        return instance;
    }

    public void drawBoard(Canvas canvas, float[] corners, Paint boarderPaint) {
        Path path=new Path();
        path.moveTo(corners[0],corners[1]);
        path.lineTo(corners[2],corners[3]);
        path.lineTo(corners[4],corners[5]);
        path.lineTo(corners[6],corners[7]);
        path.lineTo(corners[0],corners[1]);
        // Sets the dash on the caller's paint, so it stays there after the call: 4 px on, 4 px
        // off, starting 1 px into the pattern.
        boarderPaint.setPathEffect(new DashPathEffect(new float[]{4,4,4,4}, 1));
        canvas.drawPath(path,boarderPaint);
    }

    public void drawTochIcon(Canvas canvas, List<KIcon> kIcons, float[] corners, Paint boarderPaint) {
        float iconLeft=0;
        float iconTop=0;
        for (KIcon kIcon:kIcons){
            // Each icon is centered on its corner, using corner 0 top left through corner 6 bottom
            // left as getCorners lays them out.
            switch (kIcon.style){
                case LEFTTOP:
                    iconLeft=corners[0]-kIcon.getRectF().width()/2;
                    iconTop =corners[1]-kIcon.getRectF().height()/2;
                    break;
                case RIGHTTOP:
                    iconLeft=corners[2]-kIcon.getRectF().width()/2;
                    iconTop =corners[3]-kIcon.getRectF().height()/2;
                    break;
                case RIGHTBOTTOM:
                    iconLeft=corners[4]-kIcon.getRectF().width()/2;
                    iconTop =corners[5]-kIcon.getRectF().height()/2;
                    break;
                case LEFTBOTTOM:
                    iconLeft=corners[6]-kIcon.getRectF().width()/2;
                    iconTop =corners[7]-kIcon.getRectF().height()/2;
                    break;
            }
            // Every icon is drawn at half alpha.
            boarderPaint.setAlpha(128);
            // Moving the icon's own rect is what lets isInMarkRect find it where it was drawn.
            kIcon.getRectF().offsetTo(iconLeft,iconTop);
            canvas.drawBitmap(kIcon.getBitmap(),iconLeft,iconTop, boarderPaint);
        }
    }

    /**
     * Layout after the matrix: left-top, right-top, right-bottom, left-bottom, then center, as x,y
     * pairs; a rotated layer keeps this order.
     */
    public float[] getCorners(RectF rectf, Matrix matrix) {
        float[] corners_src = new float[10];
        float[] corners_des = new float[10];
        corners_src[0]=rectf.left;
        corners_src[1]=rectf.top;
        corners_src[2]=rectf.right;
        corners_src[3]=rectf.top;
        corners_src[4]=rectf.right;
        corners_src[5]=rectf.bottom;
        corners_src[6]=rectf.left;
        corners_src[7]=rectf.bottom;
        corners_src[8]=rectf.centerX();
        corners_src[9]=rectf.centerY();
        matrix.mapPoints(corners_des, corners_src);
        return corners_des;
    }

    public boolean isInPhotoRect(Matrix pointMatrix,RectF rectF, float[] downPoint) {
        if (pointMatrix != null) {
            float[] temp = new float[2];
            Matrix invert = new Matrix();
            // Mapping the touch through the inverse brings it into the rect's unrotated space, so
            // a plain contains test works for rotated and scaled layers.
            pointMatrix.invert(invert);
            invert.mapPoints(temp ,downPoint);
            return rectF.contains(temp [0], temp [1]);
        }
        // A layer without a matrix is never hit.
        return false;
    }
}
