/*
 * Acts as the editing canvas for a product design, building on BaseDesignNowView. It supplies the
 * corner icon set and the border paint, and it can render the design items from the inherited
 * kDesignList into an offscreen bitmap. createDesignBimap first renders the full image through
 * createDesignViewBitmap. It then crops that image to a region derived by DgHelper from a Front.
 * init calls the base init before creating its own paint.
 */
package com.meldavik.kusdom.ui.activity.product.design.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.product.DgHelper;
import com.meldavik.kusdom.ui.activity.product.design.bean.KDesign;
import com.meldavik.kusdom.ui.activity.product.design.bean.KIcon;
import com.meldavik.kusdom.ui.activity.product.design.paint.BoradPaint;
import com.meldavik.kusdom.ui.activity.product.detail.v1.bean.Front;

import java.util.ArrayList;
import java.util.List;

/**
 * 正在設計頁面
 */

public class DesignNowView extends BaseDesignNowView {

    /**
     * Created in init, after the base class has finished its own initialisation.
     */
    private BoradPaint mBoradPaint;

    public DesignNowView(Context context) {
        super(context);
    }

    public DesignNowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DesignNowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        mBoradPaint = new BoradPaint();
    }

    /**
     * All four corner bitmaps are decoded and wrapped, but the returned list holds just the
     * right-bottom icon, so its size is 1.
     */
    @Override
    protected List<KIcon> getIcons() {
        List<KIcon> list = new ArrayList<>();

        KIcon iconRightTop = new KIcon();
        KIcon iconRightBottom = new KIcon();
        KIcon iconLeftBottom = new KIcon();
        KIcon iconLeftTop = new KIcon();

        Bitmap bm_right_top = BitmapFactory.decodeResource(getResources(), R.drawable.mark_copy);
        Bitmap bm_right_bottom = BitmapFactory.decodeResource(getResources(), R.drawable.draft_box_uncheck);
        Bitmap bm_left_bottom = BitmapFactory.decodeResource(getResources(), R.drawable.mark_delete);
        Bitmap bm_left_top = BitmapFactory.decodeResource(getResources(), R.drawable.mark_reset);

        // Each rect carries only the bitmap's size at offset (0,0). For example, a 48×48 bitmap
        // gives (0, 0, 48, 48).
        RectF rightTop = new RectF(0, 0, bm_right_top.getWidth(), bm_right_top.getHeight());
        RectF rightBottom = new RectF(0, 0, bm_right_bottom.getWidth(), bm_right_bottom.getHeight());
        RectF leftBottom = new RectF(0, 0, bm_left_bottom.getWidth(), bm_left_bottom.getHeight());
        RectF leftTop = new RectF(0, 0, bm_left_top.getWidth(), bm_left_top.getHeight());


        iconRightTop.setStyle(KIcon.Style.RIGHTTOP);
        iconRightTop.setBitmap(bm_right_top);
        iconRightTop.setRectF(rightTop);

        iconRightBottom.setStyle(KIcon.Style.RIGHTBOTTOM);
        iconRightBottom.setBitmap(bm_right_bottom);
        iconRightBottom.setRectF(rightBottom);

        iconLeftBottom.setStyle(KIcon.Style.LEFTBOTTOM);
        iconLeftBottom.setBitmap(bm_left_bottom);
        iconLeftBottom.setRectF(leftBottom);

        iconLeftTop.setStyle(KIcon.Style.LEFTTOP);
        iconLeftTop.setBitmap(bm_left_top);
        iconLeftTop.setRectF(leftTop);

        // 只顯示右下角的圖示
        list.add(iconRightBottom);


        return list;
    }

    /**
     * Returns a fresh paint on every call, configured as a 1-pixel black outline with no fill.
     */
    @Override
    protected Paint getBorderPaint() {
        Paint paint = new BoradPaint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(1f);

        return paint;
    }



    /**
     * 建立設計內容的圖片
     * @return Bitmap
     */
    public Bitmap createDesignViewBitmap() {

        // The bitmap is square, using the view width for both sides, so a 1080-wide view yields
        // 1080×1080 whatever its height. A width of 0, as before layout, makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getWidth(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.save();

        Paint paintClear = new Paint();
        paintClear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Sets every pixel to fully transparent, so any area no design covers stays see-through in
        // the result.
        canvas.drawPaint(paintClear);

        paintClear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // A null list gives a blank transparent bitmap. Items are drawn in list order, so later
        // items end up on top.
        if (null != kDesignList) {
            for (KDesign kDesign : kDesignList) {
                kDesign.draw(canvas);
            }
        }

        // Balances the save made right after the canvas was created.
        canvas.restore();

        return bitmap;
    }

    /**
     * 按 FrontBean 的區域裁剪設計圖片
     * @param mFrontBean 提供裁剪區域
     * @return 裁剪後的圖片
     */
    public Bitmap createDesignBimap(Front mFrontBean) {

        // All four edges are rounded to whole pixels because Bitmap.createBitmap takes integer
        // coordinates.
        int left = Math.round(DgHelper.getInstance(getContext()).getFrontBeanLeft(mFrontBean).floatValue());
        int top = Math.round(DgHelper.getInstance(getContext()).getFrontBeanTop(mFrontBean).floatValue());

        // The values named width and height are used as the right and bottom edges, and the crop
        // size is their difference from left and top. For example, left 100, top 50, right 600 and
        // bottom 700 give a 500×650 crop starting at (100, 50).
        int right = Math.round(DgHelper.getInstance(getContext()).getFrontBeanWidth(mFrontBean).floatValue());
        int bottom = Math.round(DgHelper.getInstance(getContext()).getFrontBeanHeight(mFrontBean).floatValue());

        // createBitmap throws if the size is zero or negative, or if the region reaches outside
        // the square source.
        return Bitmap.createBitmap(createDesignViewBitmap(), left, top, right - left, bottom - top);
    }

}
