/*
 * Only declares public list fields, which stay null until something outside the class assigns
 * them; it adds no behaviour to BaseActivity.
 */
package com.meldavik.kusdom.base;

import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.widget.MultiStateView;
import com.meldavik.kusdom.widget.refresh.RefreshLayout;

/**
 * 列表页（RefreshLayout 版本），视图由 BaseListActivity_ViewBinding 绑定
 */
public abstract class BaseListActivity<UC> extends BaseActivity<UC> {

    public MultiStateView mMultiStateView;
    public RefreshLayout mRefreshLayout;
    public RecyclerView mRecyclerView;
}
