// Stand-in for the Facebook SDK (not served here): sharing cannot reach Facebook from here, so the activity's registered callback gets an error.
package com.facebook.share.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.ShareContent;

import java.util.Map;
import java.util.WeakHashMap;

public class ShareDialog {
    private static final Map<Activity, FacebookCallback<?>> CALLBACKS = new WeakHashMap<>();

    private final Activity mActivity;

    public ShareDialog(Activity activity) {
        mActivity = activity;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<?> callback, int requestCode) {
        CALLBACKS.put(mActivity, callback);
    }

    /**
     * No dialog ever appears; only a callback registered for this same activity hears anything,
     * and otherwise the call does nothing.
     */
    public static void show(Activity activity, ShareContent content) {
        final FacebookCallback<?> callback = CALLBACKS.get(activity);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    callback.onError(new FacebookException("Could not reach Facebook: no network connection")));
        }
    }
}
