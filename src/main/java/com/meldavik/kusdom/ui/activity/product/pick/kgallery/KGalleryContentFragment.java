/*
 * Lists one gallery menu as a three-column grid. newInstance stores the menu id in the arguments,
 * and onCreate reads it back. The design controller gets that id through getMenuID and does the
 * loading when refreshPage or nextPage goes to the callbacks. An item click with id 1000 sends the
 * chosen KGallery back to the host activity as a result and closes it.
 */
package com.meldavik.kusdom.ui.activity.product.pick.kgallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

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

/**
 * Grid of gallery items for one menu id. A picked item is returned to the caller of
 * KGalleryActivity as "ARTSBEAN".
 */
@ContentView(R.layout.fragment_cliparts_content)
public class KGalleryContentFragment extends BaseListFragment2<KGallery, DesignController.DesignCallback> implements DesignController.KGalleryContentList {

    /**
     * Argument key that newInstance and onCreate share; both must use this same constant.
     */
    private final static String ARG_SelMenu = "arg_selmenu";
    private int mMenuId;

    /**
     * Use this factory rather than the constructor, so the menu id survives in the arguments when
     * the fragment is recreated.
     */
    public static KGalleryContentFragment newInstance(int menuId) {
        Bundle args = new Bundle();
        args.putInt(ARG_SelMenu, menuId);
        KGalleryContentFragment fragment = new KGalleryContentFragment();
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
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        LayoutMarginDecoration layoutMargin = new LayoutMarginDecoration(3, 2);
        layoutMargin.setPadding(mRecyclerView, 0, 5, 10, 5);
        mRecyclerView.addItemDecoration(layoutMargin);
    }

    @Override
    public int getMenuID() {
        return mMenuId;
    }

    @Override
    public String getKeyWord() {
        return "";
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
        if (id == 1000 && getActivity() != null) {
            Intent data = new Intent();
            data.putExtra("ARTSBEAN", item);
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }
    }
}
