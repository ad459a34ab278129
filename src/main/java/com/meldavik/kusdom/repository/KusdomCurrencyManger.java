/*
 * Caches the currency list in memory and in preferences, and reloads it lazily from the stored
 * JSON on the first read after startup or after clear.
 */
package com.meldavik.kusdom.repository;

import com.meldavik.kusdom.model.bean.KusdomCurrency;
import com.meldavik.kusdom.util.PreferenceUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class KusdomCurrencyManger {
    /**
     * The preference key is String's class name, not this class's name, so saving and clearing
     * always touch that one fixed slot.
     */
    private static final Class<String> CLAZZ = String.class;
    private List<KusdomCurrency> mKusdomCurrencys;
    public static KusdomCurrencyManger instance;

    public static KusdomCurrencyManger getInstance() {
        if(instance == null){
            instance = new KusdomCurrencyManger();
        }

        return instance;
    }

    /**
     * A null list is ignored, so both the cached copy and the stored copy stay as they were.
     */
    public void saveOrUpdate(List<KusdomCurrency> kusdomCurrencys) {
        if (kusdomCurrencys == null) {
            return;
        }

        mKusdomCurrencys = kusdomCurrencys;
        PreferenceUtil.set(CLAZZ.getName(), mKusdomCurrencys);
    }

    public List<KusdomCurrency> getKusdomCurrency() {
        if (mKusdomCurrencys == null) {
            // After clear the stored value is an empty string, which jsonToArrayList turns into an
            // empty list rather than null.
            mKusdomCurrencys = jsonToArrayList( PreferenceUtil.getString(CLAZZ.getName()) , KusdomCurrency.class);
        }

        return mKusdomCurrencys;
    }


    public void clear() {
        mKusdomCurrencys = null;
        PreferenceUtil.set(CLAZZ.getName(), "");
    }

    /**
     * Parses in two passes: first the JSON text into a list of generic JsonObjects, then each of
     * those into clazz.
     */
    public static List<KusdomCurrency> jsonToArrayList(String json, Class<KusdomCurrency> clazz) {
        Type type = new TypeToken<List<JsonObject>>() {
        }.getType();
        List<JsonObject> jsonObjects = new Gson().fromJson(json, type);
        List<KusdomCurrency> arrayList = new ArrayList<>();
        // Gson yields null for an empty or missing stored value
        if (jsonObjects == null) {
            return arrayList;
        }
        for (JsonObject jsonObject : jsonObjects) {
            arrayList.add(new Gson().fromJson(jsonObject, clazz));
        }
        return arrayList;
    }
}
