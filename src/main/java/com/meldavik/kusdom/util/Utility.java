/*
 * Emptiness checks: the generic method tests the runtime type and hands bitmaps, strings and
 * collections to private overloads, while arrays use their own public overload.
 */
package com.meldavik.kusdom.util;

import android.graphics.Bitmap;

import java.util.Collection;

public class Utility {
    private static <T> boolean isNullOrEmpty(Collection<T> c) {
        return ((c == null) || (c.size() == 0));
    }

    private static boolean isNullOrEmpty(String s) {
        return ((s == null) || (s.length() == 0));
    }

    /**
     * A recycled bitmap counts as empty, since its pixels can no longer be used.
     */
    private static boolean isNullOrEmpty(Bitmap bmp) {
        return ((bmp == null) || (bmp.isRecycled()));
    }

    public static <T> boolean isNullOrEmpty(T o) {
        if(o instanceof Bitmap) {
            return isNullOrEmpty((Bitmap) o);
        }
        if(o instanceof  String) {
            return isNullOrEmpty((String)o);
        }
        if(o instanceof Collection) {
            return isNullOrEmpty((Collection) o);
        }
        // Any other non-null object, such as an Integer, is never empty.
        return o == null;
    }

    public static <T>boolean isNullOrEmpty(T[] ts) {
        return ts == null  || ts.length == 0;
    }
}
