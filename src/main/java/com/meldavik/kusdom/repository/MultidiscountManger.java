/*
 * Holds a string-to-string discount map in memory and in preferences under this class's name, and
 * loads it lazily on the first read.
 */
package com.meldavik.kusdom.repository;

import com.meldavik.kusdom.util.PreferenceUtil;

import java.util.Map;

public class MultidiscountManger {
    private static final Class<String> CLAZZ = String.class;
    private static final String KEY = MultidiscountManger.class.getName();
    public static MultidiscountManger instance;

    public static MultidiscountManger getInstance() {
        if(instance == null){
            instance = new MultidiscountManger();
        }

        return instance;
    }

    Map<String, String> mKeydiscount;

    /**
     * A null map is ignored, and the previous map is kept.
     */
    public void saveOrUpdate(Map<String, String> keydiscount) {
        if (keydiscount == null) {
            return;
        }

        mKeydiscount = keydiscount;
        PreferenceUtil.set(KEY, mKeydiscount);
    }

    public Map<String, String> getDiscount() {
        if (mKeydiscount == null) {
            mKeydiscount = PreferenceUtil.getObject(KEY, Map.class);
        }

        return mKeydiscount;
    }

    public void clear() {
        mKeydiscount = null;
        // Clearing the field makes the next getDiscount reload from this stored empty value.
        PreferenceUtil.set(KEY, "");
    }
}
