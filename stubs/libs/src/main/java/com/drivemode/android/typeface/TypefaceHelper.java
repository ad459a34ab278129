// Stand-in for TypefaceHelper (not served here): loads typefaces from the app's assets once and applies them to TextViews; a missing font falls back to the default.
package com.drivemode.android.typeface;

import android.graphics.Typeface;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;

import java.util.HashMap;
import java.util.Map;

public final class TypefaceHelper {
    private static TypefaceHelper sHelper;

    private final Map<String, Typeface> mCache = new HashMap<>();

    private TypefaceHelper() {
    }

    public static synchronized TypefaceHelper getInstance() {
        if (sHelper == null) {
            sHelper = new TypefaceHelper();
        }
        return sHelper;
    }

    public synchronized Typeface getTypeface(String assetPath) {
        Typeface typeface = mCache.get(assetPath);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(Utils.getApp().getAssets(), assetPath);
            } catch (RuntimeException e) {
                typeface = Typeface.DEFAULT;
            }
            mCache.put(assetPath, typeface);
        }
        return typeface;
    }

    public <V extends TextView> void setTypeface(V view, String assetPath) {
        view.setTypeface(getTypeface(assetPath));
    }
}
