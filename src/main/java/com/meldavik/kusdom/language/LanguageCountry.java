package com.meldavik.kusdom.language;

import android.content.Context;

import com.meldavik.kusdom.config.AppConstants;

import java.util.Locale;

/**
 * One language the app offers, from a code such as "en" or "zh_TW".
 */
public class LanguageCountry {

    private final String language;
    private final String country;

    public LanguageCountry(Context context, String code) {
        String[] parts = code.split("_");
        language = parts[0];
        country = parts.length > 1 ? parts[1] : "";
    }

    public String getLanguage() {
        return language;
    }

    public String getCountry() {
        return country;
    }

    /**
     * The name in the language itself, e.g. "English", "中文 (台灣)".
     */
    public String getName() {
        Locale locale = new Locale(language, country);
        return locale.getDisplayName(locale);
    }

    /**
     * The server's language id that AppHelper.getAppLanguage() holds for this language.
     */
    public String getLanguageId() {
        return "zh".equals(language) ? AppConstants.Language.ZH_TW : AppConstants.Language.EN;
    }
}
