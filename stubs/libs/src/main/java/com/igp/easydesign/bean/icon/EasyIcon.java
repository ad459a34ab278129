// Stand-in for EasyDesign (not served here): a handle drawn on a corner of the selected layer; dragging it scales and rotates the layer.
package com.igp.easydesign.bean.icon;

import android.graphics.Bitmap;
import android.graphics.RectF;

public class EasyIcon {
    public final Bitmap bitmap;
    public final RectF rect;
    public final EasyIconType type;

    public EasyIcon(Bitmap bitmap, RectF rect, EasyIconType type) {
        this.bitmap = bitmap;
        this.rect = rect;
        this.type = type;
    }
}
