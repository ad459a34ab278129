// Stand-in for Transferee's GlideImageLoader (not served here): the image loader a TransferConfig is given.
package com.hitomi.glideloader;

import android.content.Context;

public class GlideImageLoader {
    private final Context mContext;

    private GlideImageLoader(Context context) {
        mContext = context;
    }

    public static GlideImageLoader with(Context context) {
        return new GlideImageLoader(context);
    }
}
