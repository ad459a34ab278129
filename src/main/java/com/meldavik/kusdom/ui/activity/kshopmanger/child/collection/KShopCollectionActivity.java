/*
 * Shows the shop's collection list with a search box, paging through results from the KShopManger
 * controller via its UI callbacks. A submitted query, or clearing the box, stores the keyword,
 * puts the MultiStateView into state 1 and asks the callbacks to refresh; the keyword is read back
 * through getKeyWord. Results arrive in onFinishRequest, which shows the content state or the
 * empty-search view, and failures arrive in onResponseError, which shows the server-error view
 * with the error message. initializeViews must run before any request, since it registers the
 * empty and error views and looks up the error title view.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.child.collection;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseList2Activity;
import com.meldavik.kusdom.controller.KShopMangerController;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.collection.adapter.CollectionModelAdapter;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.collection.model.CollectionModel;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.widget.MultiStateView;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;
import com.tubb.smrv.SwipeMenuRecyclerView;

import java.lang.reflect.Field;
import java.util.List;

/**
 * desc:我的收藏
 */
@ContentView(value = R.layout.activity_kshop_collection)
public class KShopCollectionActivity extends BaseList2Activity<CollectionModel, KShopMangerController.KShopMangerUiCallbacks> implements KShopMangerController.KShopCollectionActivityListUi {

    @BindView(R.id.searchview)
    SearchView mSearchView;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView mRv;
    @BindView(R.id.multi_state_view)
    MultiStateView mMultiStateView;

    /**
     * Starts empty so the first load is unfiltered; updated only on submit or when the box is
     * cleared.
     */
    private String mKeyWord = "";
    private TextView mTvTitle;


    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        KeyboardUtils.hideSoftInput(mSearchView);
    }

    @Override
    protected BaseController getController() {
        return getMainController().getKShopMangerController();
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        mTitlebar.setTitleText(getString(R.string.toolbar_titleText_kshopcollectionactivity));
        closeSoftKeyBoard();
        // Adds spacing around rows with the arguments 1 and 5, plus padding 5 on the list itself.
        LayoutMarginDecoration mLayoutMarginDecoration = new LayoutMarginDecoration(1, 5);
        mLayoutMarginDecoration.setPadding(mRecyclerView, 5);
        mRecyclerView.addItemDecoration(mLayoutMarginDecoration);

        // 3: empty, 2: error
        mMultiStateView.setViewForState(R.layout.multistateview_empty_search, 3);
        mMultiStateView.setViewForState(R.layout.multistateview_error_server, 2);
        // The error view's title is cached here so onResponseError can write the message without a
        // lookup.
        mTvTitle = mMultiStateView.getView(2).findViewById(R.id.tv_title);

        //修改EditText属性
        try {
            // Reads the SearchView's private mSearchPlate field by reflection; if the field is
            // missing the exception is caught and the text colour, size and hint styling below are
            // skipped too, since they sit in the same try.
            Field field = mSearchView.getClass().getDeclaredField("mSearchPlate");
            field.setAccessible(true);
            View searchPlate = (View) field.get(mSearchView);
            EditText searchText = mSearchView.findViewById(R.id.search_src_text);
            searchText.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            searchText.setTextSize(12);
            searchText.setHintTextColor(ContextCompat.getColor(this, R.color.md_grey_500));
        } catch (Exception e) {
            e.printStackTrace();
        }

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting replaces the keyword and reloads from the first page.
                mKeyWord = query;
                mMultiStateView.setState(1);
                getCallbacks().refresh();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only clearing the box triggers a reload: with keyword "shoe" and new text "",
                // the list reloads unfiltered, while typing "s" changes nothing until submit. The
                // equality check stops a second reload when the text is already empty.
                if (TextUtils.isEmpty(newText) && !mKeyWord.equals(newText)) {
                    mKeyWord = newText;
                    mMultiStateView.setState(1);
                    getCallbacks().refresh();
                }
                return true;
            }
        });
        KeyboardUtils.hideSoftInput(mSearchView);

    }

    @Override
    protected BaseAdapter<CollectionModel> getAdapter() {
        return new CollectionModelAdapter();
    }

    @Override
    public void onFinishRequest(List<CollectionModel> items, int nextPage, boolean isEnd) {
        super.onFinishRequest(items, nextPage, isEnd);
        // State 0 is used when at least one item came back, otherwise the empty-search view (3);
        // the item list must not be null.
        mMultiStateView.setState(items.size() > 0 ? 0 : 3);
    }

    @Override
    public void onResponseError(ResponseError error) {
        // The loading indicator is dismissed before the error view is shown, and the base class
        // then handles the error further.
        cancelLoading();
        mMultiStateView.setState(2);
        if (mMultiStateView != null) {
            if (mTvTitle != null) {
                mTvTitle.setText(error.getMessage());
            }
        }
        super.onResponseError(error);
    }

    @Override
    protected void refreshPage() {
        // Each manual refresh puts the view back into state 1 before the new request.
        mMultiStateView.setState(1);
        getCallbacks().refresh();
    }

    @Override
    protected void nextPage() {
        getCallbacks().nextPage();
    }

    @Override
    public String getKeyWord() {
        return mKeyWord;
    }

    /**
     * 关闭输入法键盘
     */
    private void closeSoftKeyBoard() {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }
}
