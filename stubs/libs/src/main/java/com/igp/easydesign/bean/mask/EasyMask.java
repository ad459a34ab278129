// Stand-in for EasyDesign (not served here): the product picture laid over the design, fitted into the given size.
package com.igp.easydesign.bean.mask;

import android.graphics.Bitmap;

public class EasyMask {
    public final Bitmap bitmap;
    public final int width;
    public final int height;

    public EasyMask(Bitmap bitmap, int width, int height) {
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
    }
}
