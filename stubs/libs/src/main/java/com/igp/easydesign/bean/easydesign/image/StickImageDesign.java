// Stand-in for EasyDesign (not served here): an image layer holding a sticker.
package com.igp.easydesign.bean.easydesign.image;

import android.graphics.Bitmap;

public class StickImageDesign extends ImageEasyDesign {
    public StickImageDesign(Bitmap bitmap) {
        super(bitmap, bitmap.getWidth(), bitmap.getHeight(), ImageEasyDesignType.STICKER);
    }
}
