// Stand-in for EasyDesign (not served here): an image layer holding a downloaded background.
package com.igp.easydesign.bean.easydesign.image;

import android.graphics.Bitmap;

public class RemoteBackgroundEasyDesign extends ImageEasyDesign {
    public RemoteBackgroundEasyDesign(Bitmap bitmap, int originalWidth, int originalHeight) {
        super(bitmap, originalWidth, originalHeight, ImageEasyDesignType.REMOTE_BLACKGROUND);
    }
}
