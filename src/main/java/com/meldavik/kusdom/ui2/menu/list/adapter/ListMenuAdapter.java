/*
 * BGA library adapter for ListMenu rows, built either with one fixed item layout for every row or
 * through the library's single-argument constructor.
 */
package com.meldavik.kusdom.ui2.menu.list.adapter;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui2.menu.list.bean.ListMenu;

public class ListMenuAdapter extends BGARecyclerViewAdapter<ListMenu> {

    /**
     * Layout resource id, the same one ListMenuViewBinder inflates, which can be passed as
     * itemLayoutId.
     */
    public static int templateMenuList1 = R.layout.v2_template_menu_list_1;

    /**
     * 根据布局id设置每个 item 的布局
     *
     * @param recyclerView RecyclerView
     */
    public ListMenuAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    /**
     * 设置相同的 item 布局
     *
     * @param recyclerView RecyclerView
     * @param itemLayoutId item 布局 id
     */
    public ListMenuAdapter(RecyclerView recyclerView, @LayoutRes int itemLayoutId) {
        // Every row inflates itemLayoutId.
        super(recyclerView, itemLayoutId);
    }



    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, ListMenu model) {


    }
}
