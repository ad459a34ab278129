/*
 * Shows a full-height bottom sheet fragment with three tabbed pages: cliparts, background and
 * frame. Each page is a fragment that reports picks through ImageBottomSheetListener.
 * onCreateDialog reaches the dialog's private behavior by reflection and pushes the sheet back to
 * expanded whenever a drag starts. onCreateView inflates the layout and builds the pages, handing
 * each page the listener held at that moment, so setImageBottomSheetListener must be called before
 * the view is created. onStart stretches the sheet and, after layout, sets the peek height to the
 * display height and installs a callback that collapses the sheet on drag.
 */
package com.meldavik.kusdom.ui.activity.product.design.bottomsheet.imagelibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.product.design.bottomsheet.imagelibrary.fragment.background.BackgroundFragment;
import com.meldavik.kusdom.ui.activity.product.design.bottomsheet.imagelibrary.fragment.cliparts.ClipartsFragment;
import com.meldavik.kusdom.ui.activity.product.design.bottomsheet.imagelibrary.fragment.frame.FrameFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class ImageBottomSheet extends BottomSheetDialogFragment {
    private SlidingTabLayout stl;
    private ViewPager viewPager;
    /**
     * These two lists run in parallel: index i in the pages must match index i in the titles,
     * because MyPagerAdapter reads both by position.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    private ArrayList<String> mFragmentTitles = new ArrayList<>();

    private Context mContext;

    /**
     * Taken in onStart from the sheet container's layout params, so it is null until that posted
     * task runs; mBottomSheetBehaviorCallback reads it.
     */
    private BottomSheetBehavior<View> mBottomSheetBehavior;

    private MyPagerAdapter mAdapter;

    private BackgroundFragment mBackgroundFragment;
    private ClipartsFragment mClipartsFragment;
    private FrameFragment mFrameFragment;
    private ImageView mIvDel;


    /**
     * Has to be called before onCreateView. initView copies the listener into each page only once,
     * so a later call does not reach pages that were already built.
     */
    public void setImageBottomSheetListener(ImageBottomSheetListener imageBottomSheetListener) {
        this.imageBottomSheetListener = imageBottomSheetListener;
    }

    private ImageBottomSheetListener imageBottomSheetListener;

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog) {
            //改变弹出高度
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            // -1 is MATCH_PARENT, so the sheet container fills the dialog's height instead of
            // wrapping its content.
            bottomSheet.getLayoutParams().height = -1;
        }
        final View view = getView();
        // Posted so that it runs after the view is attached. Only then is the parent the sheet
        // container whose CoordinatorLayout params carry the BottomSheetBehavior.
        view.post(new Runnable() {
            @Override
            public void run() {
                View parent = (View) view.getParent();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent.getLayoutParams());
                CoordinatorLayout.Behavior behavior = params.getBehavior();
                mBottomSheetBehavior = (BottomSheetBehavior) behavior;

                mBottomSheetBehavior.setBottomSheetCallback(mBottomSheetBehaviorCallback);

                int height = getActivity().getWindowManager().getDefaultDisplay().getHeight();

                // With the peek height equal to the whole display height, the collapsed state
                // already shows the sheet at full height.
                mBottomSheetBehavior.setPeekHeight(height);
                // Clears the container's background, so only the inflated layout's own background
                // shows.
                parent.setBackgroundColor(Color.TRANSPARENT);
            }
        });
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getLayout(inflater);
    }

    /**
     * Ends any drag by going to collapsed. Because the peek height is the full display height,
     * this leaves the sheet fully shown instead of letting it be pulled down.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }

        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {

        }
    };

    private View getLayout(LayoutInflater inflater) {
        // Inflated with a null root; the fragment machinery attaches the returned view.
        View view = inflater.inflate(R.layout.sheet_imagebottomsheet, null,
                false);

        initView(view);

        return view;
    }

    private void initView(View layout) {
        stl = layout.findViewById(R.id.tl_10);
        viewPager = (ViewPager) layout.findViewById(R.id.vp);
        mIvDel = layout.findViewById(R.id.iv_del);

        mIvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mBackgroundFragment = new BackgroundFragment();
        mClipartsFragment = new ClipartsFragment();
        mFrameFragment = new FrameFragment();

        // Each page gets the listener as it stands now, which may be null if
        // setImageBottomSheetListener has not been called yet.
        mBackgroundFragment.setImageBottomSheetListener(imageBottomSheetListener);
        mClipartsFragment.setImageBottomSheetListener(imageBottomSheetListener);
        mFrameFragment.setImageBottomSheetListener(imageBottomSheetListener);

        // Cleared first because onCreateView can run again on the same fragment instance; without
        // this, the pages and titles would be added twice.
        mFragments.clear();
        mFragmentTitles.clear();
        // This order sets the tab order, so cliparts is the first page shown. The titles below
        // must follow the same order.
        mFragments.add(mClipartsFragment);
        mFragments.add(mBackgroundFragment);
        mFragments.add(mFrameFragment);

        mFragmentTitles.add(getString(R.string.label_cliparts));
        mFragmentTitles.add(getString(R.string.label_background));
        mFragmentTitles.add(getString(R.string.label_frame));

        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(mAdapter);
        // A limit of 3 with only three pages keeps every page alive, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(3);
        stl.setViewPager(viewPager);
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setContentView(R.layout.sheet_imagebottomsheet);
        try {
            // Reads BottomSheetDialog's private mBehavior field by name. If the lookup or the
            // access throws, the stack trace is printed and the dialog is returned without this
            // drag callback.
            Field mBehaviorField = dialog.getClass().getDeclaredField("mBehavior");

            mBehaviorField.setAccessible(true);
            final BottomSheetBehavior<View> behavior = (BottomSheetBehavior) mBehaviorField.get(dialog);
            behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        // Snaps back to expanded as soon as a drag begins, so the user cannot pull
                        // the sheet down.
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }

                }

                @Override
                public void onSlide(View bottomSheet, float slideOffset) {

                }
            });
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return dialog;

    }

    /**
     * Serves pages from mFragments and titles from mFragmentTitles by position; the page count is
     * the size of mFragments.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        // Pages are kept alive; nothing is destroyed when swiping away.
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }


    }






}
