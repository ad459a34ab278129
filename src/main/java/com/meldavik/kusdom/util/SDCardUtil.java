/*
 * External storage counts as usable only in the MEDIA_MOUNTED (read-write) state.
 */
package com.meldavik.kusdom.util;

import android.os.Environment;

/**
 * 外部存储
 */
public class SDCardUtil {

    public static boolean isAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
