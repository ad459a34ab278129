/*
 * Lists clipart categories in a vertical list and swaps the parent's content grid when one is
 * tapped. The categories arrive as a parcelable list in the arguments, are read in onCreate, and
 * are fed to the adapter once the view is built. The click listener is attached in
 * onActivityCreated, after the adapter exists. The fragment must be hosted by a ClipartsFragment,
 * since taps cast the parent to that type.
 */
package com.meldavik.kusdom.ui.activity.product.design.bottomsheet.imagelibrary.fragment.cliparts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.model.bean.art.Art;
import com.meldavik.kusdom.ui.activity.product.pick.adapter.KGalleryMenuAdapter;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class ClipartsMenuFragment extends SupportFragment {

    private final static String ARG_MENUS = "arg_menus";
    private final static String SAVE_STATE_POSITION = "save_state_position";

    /**
     * Starts empty so the adapter still gets a list when no arguments were supplied.
     */
    private ArrayList<Art> mMenus = new ArrayList<>();

    KGalleryMenuAdapter mMenuAdapter;

    private RecyclerView mRv;
    /**
     * Position of the last tapped category; -1 means none yet, so the first tap always loads.
     * Tapping position 0 first still builds a new grid, because the default first-category grid is
     * created by the parent and is not recorded here.
     */
    private int mCurrentPosition = -1;

    /*
     * 在使用此类时，必须调用此方法构造实例对象，禁止使用new的方式自建实例对象
     */
    public static ClipartsMenuFragment newInstance(List<Art> menus) {
        Bundle args = new Bundle();
        // The list is cast, not copied, so callers must pass an ArrayList of Art.
        args.putParcelableArrayList(ARG_MENUS, (ArrayList) menus);

        ClipartsMenuFragment fragment = new ClipartsMenuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mMenus = bundle.getParcelableArrayList(ARG_MENUS);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_kgallery_menu, container, false);
        initView(rootView);
        return rootView;
    }

    private void initView(View rootView) {
        mRv = (RecyclerView) rootView.findViewById(R.id.rv);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRv.setNestedScrollingEnabled(false);
        mRv.setLayoutManager(mLayoutManager);

        LayoutMarginDecoration margin = new LayoutMarginDecoration(1, 1);
        margin.setPadding(mRv, 1, 1,0 ,0);
        mRv.addItemDecoration(margin);

        mMenuAdapter = new KGalleryMenuAdapter(mRv, R.layout.rv_kgallerymenu_item);
        mRv.setAdapter(mMenuAdapter);

        mRv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // canScrollVertically(-1) is false at the top of the list, so a drag there is left
                // for the parent to take; anywhere else the list keeps the gesture.
                if (!mRv.canScrollVertically(-1)) {
                    // 允许父控件拦截事件
                    mRv.requestDisallowInterceptTouchEvent(false);
                } else {
                    // 不允许父控件拦截事件
                    mRv.requestDisallowInterceptTouchEvent(true);
                }
                // Returning false lets the RecyclerView still handle the touch itself.
                return false;
            }
        });
        mMenuAdapter.setData(mMenus);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mMenuAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                showContent(position);
            }
        });
    }

    private void showContent(int position) {
        // Repeated taps on the shown category are ignored, so the same grid is not reloaded.
        if (position == mCurrentPosition) {
            return;
        }
        mCurrentPosition = position;
        ClipartsContentFragment mClipartsContentFragment = ClipartsContentFragment.newInstance(mMenus.get(position).getId());
        ((ClipartsFragment)getParentFragment()).switchContentFragment(mClipartsContentFragment);
    }
}
