/*
 * Mixes two colour resources by a given fraction, one ARGB channel at a time.
 */
package com.meldavik.kusdom.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * 颜色工具
 */
public class ColorUtil {

    /**
     * Blends the two colour resources channel by channel; fraction 0 gives the start colour, 1 the end colour.
     */
    public static int getNewColorByStartEndColor(Context context, float fraction, int startColor, int endColor) {
        int start = ContextCompat.getColor(context, startColor);
        int end = ContextCompat.getColor(context, endColor);
        // Clamps the fraction, so -0.5 acts as 0 and 1.5 acts as 1, which keeps every channel
        // within 0..255.
        float f = Math.max(0f, Math.min(1f, fraction));
        // >>> takes the alpha byte without sign extension; >> would give a negative value for
        // opaque colours.
        int a = blend(start >>> 24, end >>> 24, f);
        int r = blend((start >> 16) & 0xff, (end >> 16) & 0xff, f);
        int g = blend((start >> 8) & 0xff, (end >> 8) & 0xff, f);
        int b = blend(start & 0xff, end & 0xff, f);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private static int blend(int from, int to, float fraction) {
        // For example, from 0 to 255 at fraction 0.5 gives round(127.5) = 128.
        return Math.round(from + (to - from) * fraction);
    }
}
