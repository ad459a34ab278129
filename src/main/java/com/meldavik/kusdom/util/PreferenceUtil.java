/*
 * Stores and reads values in one private SharedPreferences file opened through the application
 * context, so callers need no Context of their own. set picks the storage form from the value's
 * runtime type. getObject parses back the JSON that set writes for any non-null value that is
 * neither a String nor a Boolean.
 */
package com.meldavik.kusdom.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldavik.kusdom.context.AppApplication;
import com.google.gson.Gson;

/**
 * SharedPreferences 存取；字符串和布尔值原样保存，其他对象存为 JSON
 */
public class PreferenceUtil {

    private static final String NAME = "kusdom_preferences";
    private static final Gson sGson = new Gson();

    private static SharedPreferences getPreferences() {
        return AppApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void set(String key, Object value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        // A null value deletes the key, so later reads return their default.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Other types, such as Integer or a bean, are stored as JSON text and must be read
            // back with getObject.
            editor.putString(key, sGson.toJson(value));
        }
        // apply updates memory at once and writes the file in the background.
        editor.apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static String getString(String key) {
        return getString(key, null);
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static <T> T getObject(String key, Class<T> clazz) {
        // A missing key reaches Gson as null and gives a null result.
        return sGson.fromJson(getString(key), clazz);
    }
}
