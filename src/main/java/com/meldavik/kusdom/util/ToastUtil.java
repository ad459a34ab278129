/*
 * Shows toasts through the application context, keeping the last one in a static field. Each new
 * message cancels the previous toast before showing, so messages replace one another instead of
 * queueing.
 */
package com.meldavik.kusdom.util;

import android.widget.Toast;

import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.model.bean.ResponseError;

/**
 * 吐司提示，同一时间只显示一条
 */
public class ToastUtil {

    private static Toast sToast;

    public static void showToast(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showToast(int resId) {
        show(AppApplication.getContext().getString(resId), Toast.LENGTH_SHORT);
    }

    /**
     * Shows the error's message text; error must not be null.
     */
    public static void showToast(ResponseError error) {
        show(error.getMessage(), Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(String text, int duration) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(AppApplication.getContext(), text, duration);
        sToast.show();
    }
}
