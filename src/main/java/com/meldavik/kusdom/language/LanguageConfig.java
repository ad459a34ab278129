/*
 * Keeps the chosen language and country in a private SharedPreferences file and applies them as a
 * Locale. getLanguageCountries builds one LanguageCountry per entry of the fixed code list. The
 * two setters save a choice, and applyLocale reads it back and sets it as the default locale and
 * on a context's resources. Every instance reads and writes the same preferences file, so a value
 * saved through one is seen by the others.
 */
package com.meldavik.kusdom.language;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The languages the app offers and the locale chosen among them.
 */
public class LanguageConfig {

    private static final String PREFS = "language_config";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_COUNTRY = "country";
    /**
     * The list offers languages in this order.
     */
    private static final String[] CODES = {"en", "zh_TW"};

    private final Context context;
    private final SharedPreferences prefs;

    private LanguageConfig(Context context) {
        // Keeping the application context when one exists stops an instance from holding on to an
        // activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.prefs = this.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static LanguageConfig newInstance(Context context) {
        return new LanguageConfig(context);
    }

    public List<LanguageCountry> getLanguageCountries() {
        List<LanguageCountry> list = new ArrayList<>();
        for (String code : CODES) {
            list.add(new LanguageCountry(context, code));
        }
        return list;
    }

    public void setLanguageValue(String language) {
        prefs.edit().putString(KEY_LANGUAGE, language).apply();
    }

    private String getLanguageValue() {
        // A null default is how applyLocale tells that no language has been saved yet.
        return prefs.getString(KEY_LANGUAGE, null);
    }

    public void setCountryNameValue(String country) {
        prefs.edit().putString(KEY_COUNTRY, country).apply();
    }

    private String getCountryNameValue() {
        // An empty default gives a locale without a country; for example, "en" is applied with no
        // region.
        return prefs.getString(KEY_COUNTRY, "");
    }

    /**
     * Puts the saved locale on the given context's resources and as the default; does nothing before a choice is saved.
     */
    public void applyLocale(Context target) {
        String language = getLanguageValue();
        if (language == null) {
            return;
        }
        Locale locale = new Locale(language, getCountryNameValue());
        Locale.setDefault(locale);
        Resources res = target.getResources();
        Configuration conf = res.getConfiguration();
        conf.setLocale(locale);
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }
}
