/*
 * Provides null-tolerant string checks: emptiness via TextUtils, plus regex tests for e-mail shape
 * and digits-only text.
 */
package com.meldavik.kusdom.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 字符串判断
 */
public class StringUtil {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    private static final Pattern NUMERIC = Pattern.compile("^[0-9]+$");

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public static boolean isNotEmpty(String str) {
        return !TextUtils.isEmpty(str);
    }

    public static boolean isEmail(String str) {
        return str != null && EMAIL.matcher(str.trim()).matches();
    }

    public static boolean isNumeric(String str) {
        // Accepts only ASCII digits and needs at least one, so "", "-1" and "1.5" all fail.
        return str != null && NUMERIC.matcher(str).matches();
    }
}
