/*
 * Paged list screen joining a SpringView, a RecyclerView wrapped in LoadMoreWrapperAdapter, and a
 * MultiStateView. Pull-to-refresh calls refreshPage, while SpringView's load-more and the
 * wrapper's end-of-list trigger both call nextPage. Results come back through onStartRequest,
 * onFinishRequest or onResponseError, which choose between the loading, content, empty and error
 * states and turn load-more on or off.
 */
package com.meldavik.kusdom.base;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.ui.adapter.wrapper.LoadMoreWrapperAdapter;
import com.meldavik.kusdom.util.ToastUtil;
import com.meldavik.kusdom.util.ViewEventListener;
import com.meldavik.kusdom.widget.MultiStateView;
import com.meldavik.kusdom.widget.springview.KusdomSpringViewHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

/**
 * 分页列表页（SpringView 版本）：下拉刷新第1页，上拉或列表末尾加载下一页。
 * 布局由子类的 @ContentView 给出，须含 multi_state_view、recycler_view、refresh_layout
 */
public abstract class BaseList2Activity<T, UC> extends BaseActivity<UC> implements BaseController.ListUi<T, UC> {

    /**
     * These are public and unset here: all three must be assigned before initializeViews runs, or
     * it throws NullPointerException.
     */
    public MultiStateView mMultiStateView;
    public RecyclerView mRecyclerView;
    public SpringView mRefreshLayout2;

    protected LoadMoreWrapperAdapter<T> mAdapter;

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        mRefreshLayout2.setType(SpringView.Type.FOLLOW);
        mRefreshLayout2.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                refreshPage();
            }

            @Override
            public void onLoadmore() {
                nextPage();
            }
        });
        mRefreshLayout2.setHeader(new KusdomSpringViewHeader(this));

        // getAdapter is called once here; its result is wrapped, and only the wrapper is given to
        // the RecyclerView.
        mAdapter = new LoadMoreWrapperAdapter<>(getAdapter());
        mAdapter.setViewEventListener(new ViewEventListener<T>() {
            @Override
            public void onViewEvent(int actionId, T item, int position, View view) {
                onItemClick(actionId, item, position);
            }
        });
        mAdapter.setOnLoadMoreListener(new LoadMoreWrapperAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                nextPage();
            }
        });

        mRecyclerView.setLayoutManager(getLayoutManager());
        mRecyclerView.setAdapter(mAdapter);

        // The screen starts in the loading state until the first page reports back.
        mMultiStateView.setState(MultiStateView.VIEW_STATE_LOADING);
    }

    protected abstract BaseAdapter<T> getAdapter();

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public void onStartRequest(int page) {
        // Example: on first open the state is already loading and stays so, while a
        // pull-to-refresh over a visible list keeps the content showing.
        if (page == 1 && mMultiStateView.getState() != MultiStateView.VIEW_STATE_CONTENT) {
            mMultiStateView.setState(MultiStateView.VIEW_STATE_LOADING);
        }
    }

    @Override
    public void onFinishRequest(List<T> items, int page, boolean haveNextPage) {
        mRefreshLayout2.onFinishFreshAndLoad();
        // The wrapper's load-more footer is finished only if it is currently loading.
        if (mAdapter.isLoading()) {
            mAdapter.finishLoadMore();
        }

        // An empty page after the first changes only the load-more flag. For example, page 3
        // returning [] with haveNextPage false keeps pages 1 and 2 and turns load-more off.
        if (items != null && !items.isEmpty()) {
            if (page == 1) {
                mAdapter.setItems(items);
                mMultiStateView.setState(MultiStateView.VIEW_STATE_CONTENT);
            } else {
                mAdapter.addItems(items);
            }
        } else if (page == 1) {
            // An empty first page clears the old rows, so a refresh that finds nothing does not
            // keep stale items.
            mAdapter.clearItems();
            mMultiStateView.setState(MultiStateView.VIEW_STATE_EMPTY)
                    .setIcon(R.drawable.ic_empty)
                    .setTitle(getString(R.string.label_empty_data));
        }

        // This runs on every result, so the latest page's flag decides whether reaching the list
        // end can call nextPage again.
        mAdapter.setEnableLoadMore(haveNextPage);
    }

    @Override
    public void onResponseError(final ResponseError error) {
        // Replaces BaseActivity's handler without calling it, so the dialog and both loading
        // indicators are stopped here.
        cancelLoading();
        mRefreshLayout2.onFinishFreshAndLoad();
        if (mAdapter.isLoading()) {
            mAdapter.finishLoadMore();
        }
        // 已有内容时只提示，不盖住列表
        if (mMultiStateView.getState() != MultiStateView.VIEW_STATE_CONTENT) {
            mMultiStateView.setState(MultiStateView.VIEW_STATE_ERROR)
                    .setIcon(R.drawable.ic_exception)
                    .setTitle(getString(R.string.label_error_network_is_bad))
                    .setButton(getString(R.string.label_click_button_to_retry), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Retry shows the loading state first, then reloads from page 1.
                            mMultiStateView.setState(MultiStateView.VIEW_STATE_LOADING);
                            refreshPage();
                        }
                    });
        } else {
            ToastUtil.showToast(error.getMessage());
        }
    }

    protected void onItemClick(int actionId, T item, int position) {
    }

    /**
     * Empty here; pull-to-refresh, retry and load-more call these, so a subclass that leaves them
     * empty never requests data.
     */
    protected void refreshPage() {
    }

    protected void nextPage() {
    }
}
