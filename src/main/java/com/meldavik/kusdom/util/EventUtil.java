/*
 * Wraps one shared Otto Bus. register and unregister pass straight through, and sendEvent posts on
 * the main thread, handing events from other threads to a main-looper Handler.
 */
package com.meldavik.kusdom.util;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

/**
 * 事件总线，事件总在主线程派发
 */
public class EventUtil {

    /**
     * A Bus built with default settings insists on main-thread use, which is why sendEvent
     * switches threads.
     */
    private static final Bus sBus = new Bus();
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void register(Object object) {
        sBus.register(object);
    }

    public static void unregister(Object object) {
        sBus.unregister(object);
    }

    public static void sendEvent(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            sBus.post(event);
        } else {
            // Posting from another thread waits for the main loop, so the event arrives after
            // sendEvent has returned.
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    sBus.post(event);
                }
            });
        }
    }
}
