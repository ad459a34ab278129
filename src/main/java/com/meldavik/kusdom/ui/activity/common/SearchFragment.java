package com.meldavik.kusdom.ui.activity.common;

import android.os.Parcelable;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * The search list named by activity_country_picker. Both country pickers use that layout, so this
 * class is also the pickregion copy's SearchFragment and takes either copy's CityEntity.
 */
public class SearchFragment extends com.meldavik.kusdom.ui.activity.account.profile.child.pickregion.SearchFragment {

    @Override
    protected Parcelable valueOf(IndexableEntity entity) {
        if (entity instanceof CityEntity) {
            return (Parcelable) ((CityEntity) entity).getT();
        }
        return super.valueOf(entity);
    }
}
