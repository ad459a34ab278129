package com.meldavik.kusdom.ui.fragment.main.home.home_v2;

import org.apache.commons.lang3.StringEscapeUtils;

class HtmlUtils {
    /**
     * Unescapes HTML entities in the given string.
     */
    @SuppressWarnings("deprecation")
    public static String unescapeHtml(String str) {
        // Turns entities such as &amp; back into characters. A null input returns null.
        return StringEscapeUtils.unescapeHtml4(str);
    }
}
