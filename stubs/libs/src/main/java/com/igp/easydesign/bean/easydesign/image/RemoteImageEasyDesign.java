// Stand-in for EasyDesign (not served here): an image layer holding a photo from the online album.
package com.igp.easydesign.bean.easydesign.image;

import android.graphics.Bitmap;

public class RemoteImageEasyDesign extends ImageEasyDesign {
    public RemoteImageEasyDesign(Bitmap bitmap, int originalWidth, int originalHeight) {
        super(bitmap, originalWidth, originalHeight, ImageEasyDesignType.REMOTE_ALBUM);
    }
}
