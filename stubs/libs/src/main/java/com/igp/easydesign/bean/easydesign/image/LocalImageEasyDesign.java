// Stand-in for EasyDesign (not served here): an image layer holding a photo from the phone's album.
package com.igp.easydesign.bean.easydesign.image;

import android.graphics.Bitmap;

public class LocalImageEasyDesign extends ImageEasyDesign {
    public LocalImageEasyDesign(Bitmap bitmap, int originalWidth, int originalHeight) {
        super(bitmap, originalWidth, originalHeight, ImageEasyDesignType.LOCAL_ALBUM);
    }
}
