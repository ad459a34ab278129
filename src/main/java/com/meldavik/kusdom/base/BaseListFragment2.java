/*
 * Base fragment for a paged list shown in a RecyclerView inside a SpringView pull container and a
 * MultiStateView. initializeViews routes the pull-down, the pull-up and the adapter's own
 * load-more footer to the refreshPage and nextPage hooks. The controller then reports back through
 * onStartRequest, onFinishRequest and onResponseError, which stop the spinners, fill or extend the
 * adapter and choose the MultiStateView state. Page 1 replaces the items and later pages append.
 * Subclasses supply the row adapter and may override the icon, title and state hooks.
 */
package com.meldavik.kusdom.base;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.ui.adapter.wrapper.LoadMoreWrapperAdapter;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.util.ToastUtil;
import com.meldavik.kusdom.util.ViewEventListener;
import com.meldavik.kusdom.widget.MultiStateView;
import com.meldavik.kusdom.widget.springview.KusdomSpringViewHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

/**
 * The layout must hold the three ids bound below, or the view binding throws when the fragment's
 * views are bound.
 */
@ContentView(R.layout.fragment_recyclerview2)
public abstract class BaseListFragment2<T, UC> extends BaseFragment<UC> implements BaseController.ListUi<T, UC> {

    @BindView(R.id.multi_state_view)
    public MultiStateView mMultiStateView;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    /**
     * Wraps the subclass adapter from getAdapter() and is created in initializeViews, so every
     * request callback below relies on that having run first.
     */
    protected LoadMoreWrapperAdapter<T> mAdapter;

    @BindView(R.id.refresh_layout)
    public SpringView mRefreshLayout2;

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
        KusdomSpringViewHeader header = new KusdomSpringViewHeader(getActivity());
        mRefreshLayout2.setHeader(header);

        // 0.初始化adapter
        mAdapter = new LoadMoreWrapperAdapter<>(getAdapter());
        mAdapter.setViewEventListener(new ViewEventListener<T>() {
            @Override
            public void onViewEvent(int viewType, T item, int position, View view) {
                // Position and the clicked view are dropped here, so subclasses see only the view
                // type and the item.
                onItemClick(viewType, item);
            }
        });

        // 1.初始化LoadMoreAdapter
        mAdapter.setOnLoadMoreListener(new LoadMoreWrapperAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The footer and the SpringView pull-up both end in nextPage, so one override
                // serves both.
                nextPage();
            }
        });

        // 2.初始化RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);

        // 3.默认状态
        mMultiStateView.setState(getDefaultState());

    }

    /// RefreshLayout

    protected boolean getEnableRefresh() {
        // True only in state 0 or state 3, the states onFinishRequest sets after a first page with
        // items and after an empty first page.
        return mMultiStateView.getState() == 0 ||
                mMultiStateView.getState() == 3;
    }

    /// MultiStateView

    protected int getDefaultState() {
        // The same state 1 is set again by onStartRequest and onRetryClick before a first-page
        // request.
        return 1;
    }

    protected int getEmptyIcon() {
        return R.drawable.ic_empty;
    }

    protected String getEmptyTitle() {
        return getString(R.string.label_empty_data);
    }

    /**
     * Every state but 0, including the default 1, gets the full error view; in state 0
     * onResponseError shows a toast.
     */
    protected boolean isDisplayError(final ResponseError error) {
        // 页面内容已加载时不显示错误视图，用提示替代
        return mMultiStateView.getState() != 0;
    }

    protected int getErrorIcon(final ResponseError error) {
        return R.drawable.ic_exception;
    }

    protected String getErrorTitle(final ResponseError error) {
        return getString(R.string.label_error_network_is_bad);
    }

    protected String getErrorButton(final ResponseError error) {
        return getString(R.string.label_click_button_to_retry);
    }

    /// Interface

    protected abstract BaseAdapter<T> getAdapter();

    @Override
    public void onStartRequest(int page) {
        // Once state 0 is showing, a new first-page request leaves it as is, so the list stays
        // visible during a pull-down refresh.
        if (page == 1 && mMultiStateView.getState() != 0) {
            mMultiStateView.setState(1);
        }
    }

    @Override
    public void onFinishRequest(List<T> items, int page, boolean hasNextPage) {
        // 1.关闭header
        mRefreshLayout2.onFinishFreshAndLoad();

        // 1.关闭footer
        if (mAdapter.isLoading()) {
            mAdapter.finishLoadMore();
        }

        // Null and empty lists are handled alike; on a later page they change nothing but the
        // load-more flag below.
        if (items != null && !items.isEmpty()) {
            // 有数据
            if (page == 1) {
                mAdapter.setItems(items);
                mMultiStateView.setState(0);
            } else {
                mAdapter.addItems(items);
            }
        } else {
            // 无数据
            if (page == 1) {
                // 显示无数据
                mMultiStateView.setState(3)
                        .setIcon(getEmptyIcon())
                        .setTitle(getEmptyTitle());
            }
        }

        // Runs after every response, so for example page 3 arriving with items but hasNextPage
        // false still turns the footer off.
        mAdapter.setEnableLoadMore(hasNextPage);
    }

    @Override
    public void onResponseError(final ResponseError error) {
        // Both the pull spinner and the footer are stopped before the error is shown, in the same
        // order as onFinishRequest.
        mRefreshLayout2.onFinishFreshAndLoad();
        if (mAdapter.isLoading()) {
            mAdapter.finishLoadMore();
        }
        if (isDisplayError(error)) {
            mMultiStateView.setState(2)
                    .setIcon(getErrorIcon(error))
                    .setTitle(getErrorTitle(error))
                    .setButton(getErrorButton(error), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onRetryClick(error);
                        }
                    });
        } else {
            ToastUtil.showToast(error.getMessage());
        }
    }

    protected void onRetryClick(ResponseError error) {
        // The view returns to state 1 and then takes the same path as a pull-down refresh.
        mMultiStateView.setState(1);
        refreshPage();
    }

    /// Event

    protected void onItemClick(int viewType, T item) {}

    /**
     * Empty by default; subclasses issue their requests here and in nextPage, since pull gestures,
     * the footer and retry all end in these two hooks.
     */
    protected void refreshPage() {}

    protected void nextPage() {}
}
