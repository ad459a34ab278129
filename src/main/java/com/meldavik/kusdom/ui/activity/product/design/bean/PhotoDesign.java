/*
 * A photo item that sets its type to PHOTODESIGN and draws its bitmap through the inherited
 * matrix, so moving, scaling or rotating only changes that matrix.
 */
package com.meldavik.kusdom.ui.activity.product.design.bean;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class PhotoDesign extends KDesign{
    public String photoUrl;
    public Bitmap bitmap;
    public String localUrl;
    public String romoteUrl;
    public boolean isRomoteUrl;
    public double price;

    public PhotoDesign() {
        super.type = "PHOTODESIGN";
    }

    @Override
    public void draw(Canvas canvas) {
        // A null canvas makes draw a no-op.
        if(canvas == null)
            return;
        canvas.drawBitmap(bitmap,matrix,null);
    }
}
