/*
 * Country-picker row that pairs the name to show and index with an arbitrary object t, which the
 * search screen returns when the row is picked.
 */
package com.meldavik.kusdom.ui.activity.account.profile.child.pickregion;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * A row of the country picker: the shown name and the object it stands for.
 */
public class CityEntity implements IndexableEntity {
    private String name;
    /**
     * The value the row stands for. SearchFragment requires it to be Parcelable so it can be put
     * in a result intent.
     */
    private Object t;
    private String pinyin;

    public CityEntity(String name, Object t) {
        this.name = name;
        this.t = t;
    }

    public String getName() {
        return name;
    }

    public Object getT() {
        return t;
    }

    @Override
    public String getFieldIndexBy() {
        return name;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        // Lets the indexing library replace the name that getName returns.
        this.name = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }
}
