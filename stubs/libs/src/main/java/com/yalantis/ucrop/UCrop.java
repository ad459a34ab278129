// Stand-in for uCrop (not served for AndroidX): starts UCropActivity, which hands the picture back uncropped as the output.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class UCrop {

    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;
    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    private final Intent mIntent = new Intent();
    private final Bundle mExtras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        mExtras.putParcelable(EXTRA_INPUT_URI, source);
        mExtras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /**
     * Records nothing, unlike the library, which stores a 0 by 0 aspect ratio meaning the source's
     * own.
     */
    public UCrop useSourceImageAspectRatio() {
        return this;
    }

    public UCrop withOptions(Options options) {
        mExtras.putAll(options.mOptions);
        return this;
    }

    public void start(Activity activity) {
        mIntent.setClass(activity, UCropActivity.class);
        mIntent.putExtras(mExtras);
        activity.startActivityForResult(mIntent, REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }

    /**
     * Options are kept under the library's keys, but UCropActivity reads none of them, so
     * gestures, colours, title and quality have no effect.
     */
    public static class Options {
        final Bundle mOptions = new Bundle();

        public void setAllowedGestures(int tabScale, int tabRotate, int tabAspectRatio) {
            mOptions.putIntArray("com.yalantis.ucrop.AllowedGestures", new int[]{tabScale, tabRotate, tabAspectRatio});
        }

        public void setStatusBarColor(int color) {
            mOptions.putInt("com.yalantis.ucrop.StatusBarColor", color);
        }

        public void setToolbarColor(int color) {
            mOptions.putInt("com.yalantis.ucrop.ToolbarColor", color);
        }

        public void setToolbarTitle(String title) {
            mOptions.putString("com.yalantis.ucrop.UcropToolbarTitleText", title);
        }

        public void setCompressionQuality(int quality) {
            mOptions.putInt("com.yalantis.ucrop.CompressionQuality", quality);
        }
    }
}
