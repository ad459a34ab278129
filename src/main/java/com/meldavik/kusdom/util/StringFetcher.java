/*
 * Resolves string resources through the application context, so no Activity is needed.
 */
package com.meldavik.kusdom.util;

import com.meldavik.kusdom.context.AppApplication;

/**
 * 在没有Context的地方读取字符串资源
 */
public class StringFetcher {

    public static String getString(int resId) {
        return AppApplication.getContext().getString(resId);
    }
}
