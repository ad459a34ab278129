// Stand-in for EasyDesign (not served here): where an image layer came from.
package com.igp.easydesign.bean.easydesign.image;

public enum ImageEasyDesignType {
    LOCAL_ALBUM, REMOTE_ALBUM, REMOTE_BLACKGROUND, REMOTE_FRAME, STICKER
}
