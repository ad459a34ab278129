/*
 * A vertical list of background category titles beside the content grid. newInstance passes the
 * categories in as a parcelable list, onCreate restores them, and initView shows them through
 * BackgroundCateAdapter. A tap calls showContent, which builds a content fragment for that
 * category's id and asks the parent BackgroundFragment to swap it in. mCurrentPosition keeps a
 * repeat tap on the selected row from rebuilding the content.
 */
package com.meldavik.kusdom.ui.activity.product.design.bottomsheet.imagelibrary.fragment.background;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.meldavik.kusdom.R;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class BackgroundMenuFragment extends SupportFragment  {
    private static final String SAVE_STATE_POSITION = "save_state_position";
    private static final String ARG_MENUS = "arg_menus";

    private RecyclerView mRv;

    /**
     * Replaced by the argument list in onCreate.
     */
    private ArrayList<BackgroundCate> mMenus = new ArrayList<>();
    private BackgroundCateAdapter mBackgroundCateAdapter;
    /**
     * -1 means no row chosen yet, so the first tap on any row, row 0 included, triggers a switch
     * even though the parent already shows the first category.
     */
    private int mCurrentPosition = -1; // 当前选中的菜单位置


    public static BackgroundMenuFragment newInstance(List<BackgroundCate> menus) {
        Bundle args = new Bundle();
        // The list passed in must be an ArrayList, or this cast throws.
        args.putParcelableArrayList(ARG_MENUS, (ArrayList<BackgroundCate>) menus);
        BackgroundMenuFragment fragment = new BackgroundMenuFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mMenus = args.getParcelableArrayList(ARG_MENUS);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here; the container attaches the view itself.
        View rootView = inflater.inflate(R.layout.fragment_kgallery_menu, container, false);
        initView(rootView);
        return rootView;
    }

    private void initView(View rootView) {
        mRv = (RecyclerView) rootView.findViewById(R.id.rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRv.setNestedScrollingEnabled(false);
        mRv.setLayoutManager(linearLayoutManager);
        LayoutMarginDecoration layoutMarginDecoration = new LayoutMarginDecoration(1,1);
        layoutMarginDecoration.setPadding(mRv,0,0,0,0);
        mRv.addItemDecoration(layoutMarginDecoration);
        // The adapter uses the menu item layout, and fillData fills only its title.
        mBackgroundCateAdapter = new BackgroundCateAdapter(mRv, R.layout.rv_kgallerymenu_item);
        mRv.setAdapter(mBackgroundCateAdapter);


        mBackgroundCateAdapter.setData(mMenus);

        // Row taps are routed by position into showContent.
        mBackgroundCateAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                showContent(position);
            }
        });


    }

    public class BackgroundCateAdapter extends BGARecyclerViewAdapter<BackgroundCate> {

        public BackgroundCateAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        public BackgroundCateAdapter(RecyclerView recyclerView, int itemLayoutId) {
            super(recyclerView, itemLayoutId);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, BackgroundCate model) {
            helper.setText(R.id.tv_menu_title, model.getText());
        }
    }


    private void showContent(int position) {
        // Example: tapping row 2 twice sets mCurrentPosition to 2 and switches on the first tap;
        // the second returns here.
        if (position == mCurrentPosition) {
            return;
        }

        mCurrentPosition = position;

        // The id must parse as an int, and the parent must be a BackgroundFragment for the cast
        // below to succeed.
        BackgroundContentFragment backgroundContentFragment = BackgroundContentFragment.newInstance(Integer.parseInt(mMenus.get(position).getId()));


        ((BackgroundFragment)getParentFragment()).switchContentFragment(backgroundContentFragment);


    }


}
