// Stand-in for EasyDesign (not served here): a bitmap layer that knows its source and original size.
package com.igp.easydesign.bean.easydesign.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.igp.easydesign.bean.easydesign.BaseEasyDesign;

public abstract class ImageEasyDesign extends BaseEasyDesign {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Bitmap bitmap;
    private final int originalWidth;
    private final int originalHeight;
    private final ImageEasyDesignType type;
    private String localPhontoPath;
    private String remotePhotoLink;

    protected ImageEasyDesign(Bitmap bitmap, int originalWidth, int originalHeight, ImageEasyDesignType type) {
        this.bitmap = bitmap;
        this.originalWidth = originalWidth;
        this.originalHeight = originalHeight;
        this.type = type;
        srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    private static float distance(float[] p, int a, int b) {
        return (float) Math.hypot(p[a] - p[b], p[a + 1] - p[b + 1]);
    }

    private static int toDp(float px) {
        return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
    }

    public int getDstPsWidthDp() {
        return toDp(distance(getDstPs(), 0, 4));
    }

    public int getDstPsHeightDp() {
        return toDp(distance(getDstPs(), 4, 8));
    }

    public int getOriginalWidthDp() {
        return originalWidth;
    }

    public int getOriginalHeightDp() {
        return originalHeight;
    }

    /** True when the layer is shown larger than the image's own pixels, so it would print blurred. */
    public boolean isBulr() {
        float[] p = getDstPs();
        return originalWidth > 0 && originalHeight > 0
                && (distance(p, 0, 4) > originalWidth || distance(p, 4, 8) > originalHeight);
    }

    public ImageEasyDesignType getImageEasyDesignType() {
        return type;
    }

    public String getLocalPhontoPath() {
        return localPhontoPath;
    }

    public void setLocalPhontoPath(String localPhontoPath) {
        this.localPhontoPath = localPhontoPath;
    }

    public String getRemotePhotoLink() {
        return remotePhotoLink;
    }

    public void setRemotePhotoLink(String remotePhotoLink) {
        this.remotePhotoLink = remotePhotoLink;
    }
}
