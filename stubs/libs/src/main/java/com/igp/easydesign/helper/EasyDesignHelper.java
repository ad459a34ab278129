// Stand-in for EasyDesign (not served here): factories for layers, the print area, the mask and icon bitmaps, and the rotation angle.
package com.igp.easydesign.helper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.igp.easydesign.bean.easydesign.image.LocalImageEasyDesign;
import com.igp.easydesign.bean.easydesign.image.RemoteBackgroundEasyDesign;
import com.igp.easydesign.bean.easydesign.image.RemoteImageEasyDesign;
import com.igp.easydesign.bean.easydesign.image.StickImageDesign;
import com.igp.easydesign.bean.easydesign.text.TextEasyDesign;
import com.igp.easydesign.bean.mask.EasyMask;
import com.igp.easydesign.bean.space.EasySpace;

public class EasyDesignHelper {
    private static final int ICON_DP = 24;

    public static TextEasyDesign createTextEasyDesign(String content) {
        return new TextEasyDesign(content);
    }

    public static LocalImageEasyDesign createLoaclImageEasyDesign(Bitmap bitmap, int originalWidth, int originalHeight) {
        return new LocalImageEasyDesign(bitmap, originalWidth, originalHeight);
    }

    public static RemoteImageEasyDesign createRemoteImageEasyDesign(Bitmap bitmap, int originalWidth, int originalHeight) {
        return new RemoteImageEasyDesign(bitmap, originalWidth, originalHeight);
    }

    public static RemoteBackgroundEasyDesign createRemoteBlackgroundImageEasyDesign(Bitmap bitmap, int originalWidth, int originalHeight) {
        return new RemoteBackgroundEasyDesign(bitmap, originalWidth, originalHeight);
    }

    public static StickImageDesign createStickImageDesign(Bitmap bitmap) {
        return new StickImageDesign(bitmap);
    }

    /** The area starts at (left, top) and is width x height on screen; widthCm x heightCm when printed. */
    public static EasySpace createEasySpace(int left, int top, int width, int height, int radius, int widthCm, int heightCm) {
        return new EasySpace(new RectF(left, top, left + width, top + height), radius, widthCm, heightCm);
    }

    public static EasyMask createEasyMask(int width, int height, Bitmap bitmap) {
        return new EasyMask(bitmap, width, height);
    }

    public static Bitmap getLocalBitmap(Context context, int resId) {
        Drawable drawable = context.getResources().getDrawable(resId, context.getTheme());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()),
                Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap createEasyIconBitmap(Bitmap bitmap) {
        int size = Math.round(ICON_DP * Resources.getSystem().getDisplayMetrics().density);
        return Bitmap.createScaledBitmap(bitmap, size, size, true);
    }

    /** Clockwise angle of the line from the centre to the top-middle point; 0 when the layer is upright. */
    public static float computeDegree(Point topMiddle, Point center) {
        return (float) Math.toDegrees(Math.atan2(topMiddle.x - center.x, center.y - topMiddle.y));
    }
}
