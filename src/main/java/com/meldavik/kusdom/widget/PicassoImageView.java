package com.meldavik.kusdom.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The ImageView that list rows load remote pictures into.
 */
public class PicassoImageView extends AppCompatImageView {

    public PicassoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
