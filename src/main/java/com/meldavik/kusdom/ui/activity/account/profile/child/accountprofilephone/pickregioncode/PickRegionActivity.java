/*
 * Lets the user pick a region from an indexed list built from the country_code_list string array.
 * The picked RegionEntity is returned to the caller under the "_obj" extra with RESULT_OK, the
 * same key the verification screen reads. A search fragment stays hidden until the query has text.
 * It receives the full list only after the adapter finishes indexing, at which point the progress
 * overlay is removed. Back first closes an open search, and only then leaves the screen.
 */
package com.meldavik.kusdom.ui.activity.account.profile.child.accountprofilephone.pickregioncode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.meldavik.kusdom.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.EntityWrapper;
import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

public class PickRegionActivity extends AppCompatActivity {

    private SearchView mSearchView;
    private SearchRegionFragment mSearchFragment;
    private FrameLayout mProgressBar;
    private List<RegionEntity> mDatas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_region_code);
        initView();
    }

    private void initView() {
        mSearchFragment = (SearchRegionFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment);
        mSearchView = (SearchView) findViewById(R.id.searchview);
        mProgressBar = (FrameLayout) findViewById(R.id.progress);
        BGATitleBar titleBar = (BGATitleBar) findViewById(R.id.titlebar);
        titleBar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                finish();
            }

            @Override
            public void onClickTitleCtv() {

            }

            @Override
            public void onClickRightCtv() {

            }

            @Override
            public void onClickRightSecondaryCtv() {

            }
        });
        // Reflection reaches SearchView's private mSearchPlate. If that field is missing, the
        // exception skips every later styling step in this block, including the text colours, hint
        // and background.
        try {
            Class<?> clazz = mSearchView.getClass();
            Field field = clazz.getDeclaredField("mSearchPlate");
            field.setAccessible(true);

            View searchPlate = (View) field.get(mSearchView);
            searchPlate.setBackgroundColor(Color.TRANSPARENT);

            EditText mSearchSrcTextView = (EditText) mSearchView.findViewById(R.id.search_src_text);
            mSearchSrcTextView.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            mSearchSrcTextView.setTextSize(12);
            mSearchSrcTextView.setHintTextColor(ContextCompat.getColor(this, R.color.md_grey_500));

            mSearchView.setQueryHint(getString(R.string.checkout_cell_country));
            mSearchView.setBackgroundColor(ContextCompat.getColor(this,R.color.md_white));

        } catch (Exception e) {
            e.printStackTrace();

        }

        IndexableLayout indexableLayout = (IndexableLayout) findViewById(R.id.indexableLayout);
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        indexableLayout.setCompareMode(0);
        indexableLayout.setOverlayStyle_Center();
        // Data is read once and shared by the adapter and, after indexing, the search fragment.
        mDatas = getDatas();
        final RegionAdapter adapter = new RegionAdapter(this);
        indexableLayout.setAdapter(adapter);
        // The callback runs when indexing ends. Until then the search fragment has no data and the
        // progress overlay stays visible.
        adapter.setDatas(mDatas, new IndexableAdapter.IndexCallback<RegionEntity>() {
            @Override
            public void onFinished(List<EntityWrapper<RegionEntity>> datas) {
                mSearchFragment.bindDatas(mDatas);
                mProgressBar.setVisibility(View.GONE);
            }
        });

        adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<RegionEntity>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, RegionEntity entity) {

                // Only items with a non-negative original position return a result; others leave
                // the screen open.
                if (originalPosition >= 0) {
                    Intent intent = new Intent();
                    intent.putExtra("_obj", entity);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });

        initSearch();
    }

    private void initSearch() {
        // Hidden at start, so the full indexed list is what shows first.
        getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String newText) {
                // 当输入框内容改变的时候回调
                if (newText.trim().length() > 0) {
                    if (mSearchFragment.isHidden()) {
                        getSupportFragmentManager()
                                .beginTransaction()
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
                mSearchFragment.bindQueryText(newText);
                // Returning false in both listeners leaves SearchView's default handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });

    }

    @Override
    public void onBackPressed() {
        // With search open, Back clears the query without submitting it and hides the results
        // instead of finishing.
        if (!mSearchFragment.isHidden()) {
            mSearchView.setQuery(null, false);
            getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();
        } else {
            super.onBackPressed();
        }
    }

    private List<RegionEntity> getDatas() {
        List<RegionEntity> data = new ArrayList<>();
        String[] countryList = getResources().getStringArray(R.array.country_code_list);
        for (int i = 0; i < countryList.length; i++) {
            // Each entry is split on a literal "*", escaped because "*" is special in a regex. For
            // example "Name*Code" gives name "Name" and code "Code". Parts after a second "*" are
            // ignored, and an entry without "*" throws at item[1].
            String[] item = countryList[i].split("\\*");
            String name = item[0];
            String code = item[1];
            RegionEntity entity = new RegionEntity(name, code);
            data.add(entity);
        }

        return data;
    }
}
