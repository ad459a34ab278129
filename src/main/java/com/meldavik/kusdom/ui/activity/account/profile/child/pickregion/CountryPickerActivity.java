/*
 * Shows a searchable, alphabetically indexed list of countries and returns the tapped one to the
 * caller as an activity result. initializeViews restyles the search field, wires the list adapter
 * and its click handler, hides the search fragment, shows a loading indicator and asks the
 * controller callbacks for countries. onCountryLoaded later wraps each country in a CityEntity,
 * fills the indexed list and, once indexing finishes, hands the same entity list to the search
 * fragment. Typing non-blank text reveals the search fragment over the list and forwards each
 * query to it, and clearing the text hides it again.
 */
package com.meldavik.kusdom.ui.activity.account.profile.child.pickregion;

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

    public static final String KUSDOMCOUNTRY = "KUSDOMCOUNTRY";

    @BindView(R.id.indexableLayout)
    IndexableLayout indexableLayout;
    @BindView(R.id.searchview)
    SearchView mSearchView;

    private CityAdapter adapter;

    private SearchFragment mSearchFragment;

    @Override
    protected BaseController getController() {
        // The common controller from the application-wide main controller supplies the callbacks
        // used by getCallbacks().queryCountry().
        return AppApplication.getContext().getMainController().getCommonController();
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        mTitlebar.setTitleText(getString(R.string.activity_title_for_countrypicker));

        // Strip the search plate background via reflection and restyle the query field
        try {
            // The field is looked up on the view's runtime class, so if it isn't declared there
            // the exception jumps to the catch and every restyling line below is skipped as well.
            Field field = mSearchView.getClass().getDeclaredField("mSearchPlate");
            field.setAccessible(true);
            View mView = (View) field.get(mSearchView);
            mView.setBackgroundColor(Color.TRANSPARENT);

            EditText textView = (EditText) mSearchView.findViewById(R.id.search_src_text);
            textView.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            textView.setTextSize(12);
            textView.setHintTextColor(ContextCompat.getColor(this, R.color.md_grey_500));
            mSearchView.setQueryHint(getString(R.string.checkout_cell_country));
            mSearchView.setBackgroundColor(ContextCompat.getColor(this,R.color.md_white));
        }catch (Exception e) {
            e.printStackTrace();
        }


        // Looked up here because initSearch and onCountryLoaded both call into this fragment.
        mSearchFragment = (SearchFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment);

        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        indexableLayout.setCompareMode(0);

        indexableLayout.setOverlayStyle_Center();

        indexableLayout.setOverlayStyle_MaterialDesign(Color.GRAY);

        adapter = new CityAdapter(this);
        indexableLayout.setAdapter(adapter);

        // A tapped row returns its wrapped KusdomCountry under the "_obj" extra with RESULT_OK and
        // closes the picker; rows reported with a negative originalPosition are ignored and the
        // picker stays open.
        adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CityEntity>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, CityEntity country) {
                if (originalPosition >= 0) {
                    KusdomCountry kusdomCountry = (KusdomCountry) country.getT();
                    Intent intent = new Intent();
                    intent.putExtra("_obj", kusdomCountry);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        // The loading indicator stays up until onCountryLoaded cancels it.
        showLoading(R.string.label_being_loading);

        initSearch();

        // The request is sent last, after the adapter and search listener exist, so the result
        // callback finds both in place.
        getCallbacks().queryCountry();
    }


    /**
     * Builds each CityEntity from the country's name plus the country object itself, which the
     * click handler casts back out of getT(); an empty input gives an empty list.
     */
    private List<CityEntity> getFilterData(List<KusdomCountry> list) {
        List<CityEntity> filterList = new ArrayList<>();
        for (KusdomCountry country : list) {
            filterList.add(new CityEntity(country.getName(), country));
        }
        return filterList;
    }

    /**
     * Holds the entities last loaded so the index callback can pass the same list to the search
     * fragment.
     */
    private List<CityEntity> mCityEntitys;

    /**
     * The search fragment starts hidden so the indexed list is visible until the user types.
     */
    private void initSearch() {
        getSupportFragmentManager().beginTransaction()
                .hide(mSearchFragment)
                .commit();

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Whitespace-only text counts as empty and hides the fragment, while any other
                // text shows it; the isHidden checks avoid committing a transaction that would
                // change nothing.
                if (newText.trim().length() > 0) {
                    if (mSearchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction()
                                .show(mSearchFragment)
                                .commit();
                    }
                } else {
                    if (!mSearchFragment.isHidden()) {
                        getSupportFragmentManager()
                                .beginTransaction()
                                .hide(mSearchFragment)
                                .commit();
                    }
                }
                // The query is forwarded on every change, blank ones included, so the fragment's
                // filter follows the field; returning false leaves the SearchView's own handling
                // in place.
                mSearchFragment.bindQueryText(newText);
                return false;
            }
        });
    }

    /**
     * 获取国家成功回调
     *
     * @param countrys 国家列表
     */
    @Override
    public void onCountryLoaded(final List<KusdomCountry> countrys) {
        // Search data is bound only inside onFinished, after the adapter has finished building its
        // index from these entities.
        cancelLoading();
        mCityEntitys = getFilterData(countrys);
        adapter.setDatas(mCityEntitys, new IndexableAdapter.IndexCallback<CityEntity>() {
            @Override
            public void onFinished(List<EntityWrapper<CityEntity>> datas) {
                mSearchFragment.bindDatas(mCityEntitys);
            }
        });

    }
}
