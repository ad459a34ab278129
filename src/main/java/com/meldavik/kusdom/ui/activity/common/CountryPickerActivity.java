/*
 * Lets the user pick a country from an alphabetically indexed list with a search overlay, and
 * returns the choice to the caller as an activity result. initializeViews styles the search view,
 * sets up the list and its click handler, shows a loading indicator, hides the search fragment,
 * and then asks the controller for countries. The controller answers through onCountryLoaded,
 * which wraps the countries, hands them to the adapter and, once indexing finishes, gives the same
 * entities to the search fragment. Typing non-blank text shows the search fragment and passes it
 * the query.
 */
package com.meldavik.kusdom.ui.activity.common;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.CommonController;
import com.meldavik.kusdom.model.bean.KusdomCountry;
import com.meldavik.kusdom.util.ContentView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.EntityWrapper;
import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

@ContentView(R.layout.activity_country_picker)
public class CountryPickerActivity extends BaseActivity<CommonController.CommonCallbacks>
        implements CommonController.CountryPickerUi {
    public final static String KUSDOMCOUNTRY = "KUSDOMCOUNTRY";

    @BindView(R.id.indexableLayout)
    IndexableLayout indexableLayout;
    @BindView(R.id.searchview)
    SearchView mSearchView;

    private CityAdapter adapter;
    /**
     * Kept as a field so the indexing callback can give the search fragment the same entities the
     * list uses.
     */
    private List<CityEntity> mCityEntitys;
    private SearchFragment mSearchFragment;

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getCommonController();
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);

        mTitlebar.setTitleText(getString(R.string.activity_title_for_countrypicker));

        // If reading the private field by reflection fails, the exception is only printed. The
        // remaining text color, size, hint and background steps in this block are then skipped
        // too.
        try {
            // Clear the default underline background of the search plate
            Field field = mSearchView.getClass().getDeclaredField("mSearchPlate");
            field.setAccessible(true);
            View mView = (View) field.get(mSearchView);
            mView.setBackgroundColor(Color.TRANSPARENT);
            EditText mSearchTextView = mSearchView.findViewById(R.id.search_src_text);
            mSearchTextView.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            mSearchTextView.setTextSize(12);
            mSearchTextView.setHintTextColor(ContextCompat.getColor(this, R.color.md_grey_500));
            mSearchView.setQueryHint(getString(R.string.checkout_cell_country));
            mSearchView.setBackgroundColor(ContextCompat.getColor(this, R.color.md_white));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The fragment comes from the layout by id and must exist, because initSearch and
        // onCountryLoaded use it without a null check.
        mSearchFragment = ((SearchFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment));

        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        indexableLayout.setCompareMode(0);
        indexableLayout.setOverlayStyle_Center();
        indexableLayout.setOverlayStyle_MaterialDesign(Color.GRAY);
        adapter = new CityAdapter(this);
        indexableLayout.setAdapter(adapter);
        adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CityEntity>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, CityEntity entity) {
                // Only a non-negative original position counts as a selection. The chosen
                // KusdomCountry goes back under the "_obj" extra with RESULT_OK, and the activity
                // then closes.
                if (originalPosition >= 0) {
                    KusdomCountry country = (KusdomCountry) entity.getT();
                    Intent intent = new Intent();
                    intent.putExtra("_obj", country);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        // The loading indicator shown here stays up until onCountryLoaded cancels it.
        showLoading(R.string.label_being_loading);
        initSearch();
        getCallbacks().queryCountry();
    }

    /**
     * Wraps each country in a CityEntity keyed by its name and keeps the input order. An empty
     * list gives an empty result.
     */
    private List<CityEntity> getFilterData(List<KusdomCountry> countries) {
        List<CityEntity> filterList = new ArrayList<>();

        CityEntity cityEntity;
        for (KusdomCountry country : countries) {
            cityEntity = new CityEntity(country.getName(), country);
            filterList.add(cityEntity);
        }
        return filterList;
    }

    private void initSearch() {
        // The search fragment starts hidden, so the indexed list stays visible until the user
        // types.
        getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // A query made only of spaces counts as blank and hides the fragment. The
                // untrimmed text is still passed to the fragment in both cases.
                if (newText.trim().length() > 0) {
                    if (mSearchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction().show(mSearchFragment).commit();
                    }
                } else {
                    if (!mSearchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();
                    }
                }
                mSearchFragment.bindQueryText(newText);
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }
        });
    }

    @Override
    public void onCountryLoaded(List<KusdomCountry> countries) {
        cancelLoading();
        mCityEntitys = getFilterData(countries);
        adapter.setDatas(mCityEntitys, new IndexableAdapter.IndexCallback<CityEntity>() {
            @Override
            public void onFinished(List<EntityWrapper<CityEntity>> datas) {
                // Runs only after the adapter finishes indexing, so search data is bound after the
                // list is populated.
                mSearchFragment.bindDatas(mCityEntitys);

            }
        });
    }
}
