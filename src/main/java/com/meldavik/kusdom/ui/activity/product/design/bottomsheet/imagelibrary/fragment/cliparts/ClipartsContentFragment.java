/*
 * Shows one clipart category as a three-column grid of KGallery items, with paging handled by the
 * base list fragment. The category id comes in through the arguments built by newInstance, and the
 * search keyword is set by the parent ClipartsFragment. Both values are handed out by getMenuID
 * and getKeyWord to meet the KGalleryContentList contract. Refresh and paging requests go to the
 * design controller's callbacks, and item clicks are passed up to the parent fragment.
 */
package com.meldavik.kusdom.ui.activity.product.design.bottomsheet.imagelibrary.fragment.cliparts;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseListFragment2;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.DesignController;
import com.meldavik.kusdom.ui.activity.product.pick.adapter.KGalleryAdapter;
import com.meldavik.kusdom.ui.activity.product.pick.bean.KGallery;
import com.meldavik.kusdom.util.ContentView;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

@ContentView(R.layout.fragment_cliparts_content)
public class ClipartsContentFragment extends BaseListFragment2<KGallery, DesignController.DesignCallback> implements DesignController.KGalleryContentList {

    private final static String ARG_SelMenu = "arg_selmenu";
    /**
     * Category id read from the arguments in onCreate; it stays 0 when the fragment is created
     * without arguments.
     */
    private int mMenuId;
    /**
     * Search text; it is null until the parent sets it, and afterwards it is either the trimmed
     * query or an empty string.
     */
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Public entry the parent calls after changing the keyword, so the next load uses the new
     * value.
     */
    public void refresh() {
        getCallbacks().refresh();
    }

    /**
     * Create instances through here so the menu id is kept in the arguments bundle when the system
     * recreates the fragment.
     */
    public static ClipartsContentFragment newInstance(int menuId) {
        Bundle args = new Bundle();
        args.putInt(ARG_SelMenu, menuId);
        ClipartsContentFragment fragment = new ClipartsContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getDesignController();
    }

    @Override
    protected BaseAdapter<KGallery> getAdapter() {
        return new KGalleryAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mMenuId = bundle.getInt(ARG_SelMenu);
        }
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The first argument matches the grid's three columns, so spacing is spread per column.
        LayoutMarginDecoration layoutMargin = new LayoutMarginDecoration(3, 2);
        layoutMargin.setPadding(mRecyclerView, 0, 5, 10, 5);
        mRecyclerView.addItemDecoration(layoutMargin);
    }


    private void closeKeyboard() {
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public int getMenuID() {
        return mMenuId;
    }

    @Override
    public String getKeyWord() {
        return keyword;
    }

    @Override
    protected void refreshPage() {
        getCallbacks().refresh();
    }

    @Override
    protected void nextPage() {
        getCallbacks().nextPage();
    }

    @Override
    protected void onItemClick(int id, KGallery item) {
        super.onItemClick(id, item);
        // Only clicks reported with id 1000 are forwarded, and only when this fragment sits inside
        // a ClipartsFragment; the instanceof check guards the cast.
        if(id == 1000 && getParentFragment()  instanceof ClipartsFragment){
            ((ClipartsFragment)getParentFragment()).onClipartsClick(item);
        }
    }
}
