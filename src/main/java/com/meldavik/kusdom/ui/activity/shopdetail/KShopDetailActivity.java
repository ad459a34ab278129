/*
 * Shows one store's detail page: a collapsible header with name, logo, banner, product and
 * follower counts and two follow buttons, above three tabs (products, collection, about) backed by
 * a pager whose swiping can be locked. handleIntent saves the store id, which getRequestParameter
 * returns and which is passed to the product and collection fragments. onLoadKusdomStoreFinish
 * caches the loaded store and fills the header, building the fragments and tabs only on its first
 * non-null result. Follow taps send the opposite of the cached follow status through
 * getCallbacks().followSet, and onFollowSetFinish writes the new status and total back into the
 * cache and the header. App bar offset changes fade the centered title and the status bar and lock
 * pager swiping while the header is between its two ends.
 */
package com.meldavik.kusdom.ui.activity.shopdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.MyshopController;
import com.meldavik.kusdom.model.bean.KusdomStore;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.ui.activity.shopdetail.behavior.AppBarLayoutOverScrollViewBehavior;
import com.meldavik.kusdom.ui.activity.shopdetail.fragment.MyFragmentPagerAdapter;
import com.meldavik.kusdom.ui.activity.shopdetail.fragment.dummy.TabEntity;
import com.meldavik.kusdom.ui.activity.shopdetail.widget.NoScrollViewPager;
import com.meldavik.kusdom.ui.activity.shopdetail.widget.RoundProgressBar;
import com.meldavik.kusdom.ui.fragment.store.StoreAboutFragment;
import com.meldavik.kusdom.ui.fragment.store.StoreCollectionFragment;
import com.meldavik.kusdom.ui.fragment.store.StoreProductFragment;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.util.ToastUtil;
import com.meldavik.kusdom.widget.forshop.CircleImageView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jaeger.library.StatusBarUtil;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The layout comes from this annotation, so the views looked up in findId must exist in
 * activity_member_center.
 */
@ContentView(R.layout.activity_member_center)
public class KShopDetailActivity extends BaseActivity<MyshopController.MyshopUiCallbacks>
        implements MyshopController.KusdomStoreUi {
    private Toolbar mToolBar;
    private ViewGroup titleContainer;
    private AppBarLayout mAppBarLayout;
    private ViewGroup titleCenterLayout;
    private RoundProgressBar progressBar;
    private CommonTabLayout mTablayout;
    private NoScrollViewPager mViewPager;
    private TextView mtvShopNameA, mtvShopNameB;
    private ImageView mIvShopBg;
    private CircleImageView mIvAvater;
    private CircleImageView mIvAvater2;
    private TextView mTvStrolIntro;
    private Button mBtnFollow, mBtnFollow2;
    private View mFlActionBack;
    /**
     * Store id taken from the "_id" intent extra; also the request parameter handed to the product
     * and collection fragments.
     */
    private String mKShop_id;
    /**
     * Null until a non-null store has been loaded; follow taps are ignored while it is null, and
     * onFollowSetFinish updates it in place.
     */
    private KusdomStore mKusdomstore;

    /**
     * getNames appends one entry per title on every call; here it is called only while the
     * fragments are first created, so the tab strip gets three entries.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Stays null until the first non-null store arrives, which makes fragment and adapter creation
     * happen once per activity instance.
     */
    private List<Fragment> fragments;
    /**
     * Starts at 1, the expanded-state code used by groupChange.
     */
    private int lastState = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initListener and initStatus, which both dereference the views found
        // here.
        findId();
        initListener();
        initStatus();
    }

    /**
     * Assigned by the ARouter syringe from the "mPageTitle" extra, which is why it is not private.
     */
    public String mPageTitle;

    private void findId() {
    /* Init Toolbar */
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        titleContainer = (ViewGroup) findViewById(R.id.title_layout);
        mAppBarLayout = (AppBarLayout) findViewById(R.id.appbar_layout);
        titleCenterLayout = (ViewGroup) findViewById(R.id.title_center_layout);
        progressBar = (RoundProgressBar) findViewById(R.id.uc_progressbar);
        mTablayout = (CommonTabLayout) findViewById(R.id.uc_tablayout);
        mViewPager = (NoScrollViewPager) findViewById(R.id.uc_viewpager);

        mtvShopNameA = (TextView) findViewById(R.id.tv_shop_nama_a);
        mtvShopNameB = (TextView) findViewById(R.id.tv_shop_nama_b);
        mIvShopBg = (ImageView) findViewById(R.id.iv_shop_bg);
        mIvAvater = (CircleImageView) findViewById(R.id.iv_avater);
        mIvAvater2 = (CircleImageView) findViewById(R.id.iv_avater2);
        mTvStrolIntro = (TextView) findViewById(R.id.tv_store_intro);
        mBtnFollow = (Button) findViewById(R.id.btn_follow);
        mBtnFollow2 = (Button) findViewById(R.id.btn_follow2);

        mFlActionBack = findViewById(R.id.fl_action_back);

    }

    @Override
    protected BaseController getController() {
        // Reuses the application-wide MyshopController held by the main controller rather than
        // creating one per screen.
        return AppApplication.getContext().getMainController().getMyshopController();
    }

    @Override
    protected void handleIntent(Intent intent, Display display) {
        mKShop_id = intent.getStringExtra("_id");
    }

    @Override
    public String getRequestParameter() {
        return mKShop_id;
    }

    private void initListener() {
        // throttleFirst passes the first tap and drops any others within the next 3 seconds, so
        // finishActivity is not called repeatedly by a quick double tap.
        RxView.clicks(mFlActionBack).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ActivityUtils.finishActivity(KShopDetailActivity.this);
            }
        });
        mBtnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mKusdomstore != null) {
                    // Toggles the follow state: a status of 0 requests 1, and any other value
                    // requests 0; nothing is sent until a store is loaded.
                    getCallbacks().followSet(0 == mKusdomstore.getFollow_status() ? 1 : 0);
                }
            }
        });
        mBtnFollow2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mKusdomstore != null) {
                    // Same toggle as the first button; both buttons carry the same text and
                    // action, one for each header layout.
                    getCallbacks().followSet(0 == mKusdomstore.getFollow_status() ? 1 : 0);
                }
            }
        });

  /*  AppBar的监听 */
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            private float maxScroll;
            private float percentage;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                maxScroll = appBarLayout.getTotalScrollRange();
                // Fraction of the header scrolled away: for example, an offset of -150 with a
                // scroll range of 300 gives 0.5, so the title is half opaque and the status bar
                // alpha is (int)(255 * 0.5) = 127.
                percentage = Float.valueOf(Math.abs(verticalOffset)) / Float.valueOf(maxScroll);
                if (titleCenterLayout != null) {
                    titleCenterLayout.setAlpha(percentage);
                    StatusBarUtil.setTranslucentForImageView(KShopDetailActivity.this, (int) (255 * percentage), null);
                    // Exactly 0 means fully expanded and exactly 1 fully collapsed; anything in
                    // between counts as still moving, so swiping is locked.
                    if (percentage == 0) {
                        groupChange(1, 1);

                    } else if (percentage == 1) {
                        groupChange(1, 2);
                    } else {
                        groupChange(percentage, 0);
                    }
                }
            }
        });
  /* CoordinatorLayout behavior的监听 */
        AppBarLayoutOverScrollViewBehavior behavior = (AppBarLayoutOverScrollViewBehavior) ((CoordinatorLayout.LayoutParams) mAppBarLayout
                .getLayoutParams()).getBehavior();

        behavior.setOnProgressChangeListener(new AppBarLayoutOverScrollViewBehavior.onProgressChangeListener() {
            @Override
            public void onProgressChange(float percentage, boolean isRelease) {
                // Maps the over-scroll fraction to degrees for the round progress bar: 0.25
                // becomes 90 and 1 becomes a full 360.
                progressBar.setProgress((int) (percentage * 360));
                if (percentage == 1) {
                    boolean isSpinning = progressBar.isSpinning;
                }
            }
        });

  /* 标题的监听 */
        mTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab taps move the pager, and onPageSelected below moves the tab strip back,
                // keeping the two in step in both directions.
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
  /* 内容的监听 */
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTablayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void initStatus() {
        // The translucent status bar and margin adjustments run only on KitKat or later; on older
        // versions the header keeps its layout margins.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
     /* 设置状态栏透明 */
            StatusBarUtil.setTransparentForImageView(this, null);
     /* 设置头部的topMargin */
            int statusBarHeight = getStatusBarHeight(this);
            CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) titleContainer
                    .getLayoutParams();
            layoutParams.topMargin = statusBarHeight;
            titleContainer.setLayoutParams(layoutParams);
    /* 设置Toolbar的topMargin */
            CollapsingToolbarLayout.LayoutParams layoutParams2 = (CollapsingToolbarLayout.LayoutParams) mToolBar
                    .getLayoutParams();
            layoutParams2.topMargin = statusBarHeight;
            mToolBar.setLayoutParams(layoutParams2);
        }
    }

    /**
     * 当位移改变时调用
     */
    public void groupChange(float percentage, int state) {
        // Any state is recorded, but only 0, 1 and 2 change the pager; other values leave its
        // swipe setting as it was.
        lastState = state;
        switch (state) {
            case 0: // 滑动中
                // Locks pager swiping while the header is partly collapsed, so a horizontal drag
                // is not taken as a page change mid-scroll.
                mViewPager.setNoScroll(true);
                break;
            case 1: // 展开状态
                mViewPager.setNoScroll(false);
                break;
     /* 折叠状态 */
            case 2:
                mViewPager.setNoScroll(false);
                break;
        }
    }


    /**
     * 获取状态栏高度
     */
    private int getStatusBarHeight(Context context) {
        // Looks up the platform's own status_bar_height dimension; if it were absent the id would
        // be 0 and getDimensionPixelSize would throw Resources.NotFoundException.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    public String[] getNames() {
        // Title order must match the fragment order in onLoadKusdomStoreFinish: products,
        // collection, about.
        String[] names = {
                getString(R.string.tab_title_for_shop_detail_with_products),
                getString(R.string.tab_title_for_shop_detail_with_collection),
                getString(R.string.tab_title_for_shop_detail_with_about)
        };
        for (int i = 0; i < names.length; i++) {
            // Each title is used for both arguments of TabEntity.
            mTabEntities.add(new TabEntity(names[i], names[i]));
        }
        return names;
    }

    @Override
    public void onLoadKusdomStoreFinish(KusdomStore kusdomstore) {
        // Stored even when null; a null store updates nothing on screen and keeps the follow
        // buttons inert.
        mKusdomstore = kusdomstore;
        if (kusdomstore != null) {
            if (fragments == null) {
                fragments = new ArrayList<Fragment>();
                // The product and collection tabs get the store id, while the about tab gets the
                // loaded store's about content.
                fragments.add(StoreProductFragment.getInstance(getRequestParameter()));
                fragments.add(StoreCollectionFragment.getInstance(getRequestParameter()));
                fragments.add(StoreAboutFragment.getInstance(kusdomstore.getAbout()));
                // getNames runs here as an adapter argument, which fills mTabEntities before
                // setTabData reads it on the next line.
                MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, getNames());
                mTablayout.setTabData(mTabEntities);
                mViewPager.setAdapter(adapter);
            }

            // Button label follows the cached status: 0 shows the follow label, any other value
            // the following label.
            String btText = getString(0 == mKusdomstore.getFollow_status() ? R.string.lb_follow :
                    R.string.lb_following);
            mBtnFollow.setText(btText);
            mBtnFollow2.setText(btText);

            // The product total and follower total fill the two placeholders of the intro format
            // string, in that order.
            String proudctTotal_follow_total = String.format(getString(R.string.label_for_shop_detail_with_store_intro),
                    (TextUtils.isEmpty(String.valueOf(kusdomstore.getProduct_total())) ? "0" : String.valueOf(kusdomstore.getProduct_total()))
                    , (!TextUtils.isEmpty(String.valueOf(kusdomstore.getFollow_total())) ? String.valueOf(kusdomstore.getFollow_total()) : "0"));
            mTvStrolIntro.setText(proudctTotal_follow_total);

            // A null store name is shown as empty text in both the expanded and the collapsed
            // header.
            mtvShopNameA.setText(kusdomstore.getStore_name() != null ? kusdomstore.getStore_name() : "");
            mtvShopNameB.setText(kusdomstore.getStore_name() != null ? kusdomstore.getStore_name() : "");

            // The logo is decoded at 400 by 400 pixels, cached on disk in both source and resized
            // forms, and the one drawable is shared by both avatar views.
            Glide.with(this)
                    .load(kusdomstore.getLogo_url())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(400, 400)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            mIvAvater.setImageDrawable(resource);
                            mIvAvater2.setImageDrawable(resource);
                        }
                    });

            // The banner loads without a size override and fills the header background.
            Glide.with(this)
                    .load(kusdomstore.getBanner_url())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            mIvShopBg.setImageDrawable(resource);
                        }
                    });
        }
    }

    @Override
    public void onLoadKusdomStoreFailed(String errorMessage) {
        // Hides the loading indicator before showing the error text as a toast.
        cancelLoading();
        ToastUtil.showToast(errorMessage);
    }


    @Override
    public void onFollowSetFinish(String followTotal, int status) {
        if (mKusdomstore != null) {
            // followTotal must be a decimal integer string; Integer.parseInt throws
            // NumberFormatException otherwise, before any of the view updates below.
            mKusdomstore.setFollow_total(Integer.parseInt(followTotal));

            // The intro line is rebuilt from the cached store, so the new follower total must be
            // written into it first, as the line above does.
            String proudctTotal_follow_total = String.format(getString(R.string.label_for_shop_detail_with_store_intro),
                    (TextUtils.isEmpty(String.valueOf(mKusdomstore.getProduct_total())) ? "0" : String.valueOf(mKusdomstore.getProduct_total()))
                    , (!TextUtils.isEmpty(String.valueOf(mKusdomstore.getFollow_total())) ? String.valueOf(mKusdomstore.getFollow_total()) : "0"));
            mTvStrolIntro.setText(proudctTotal_follow_total);

            // The new status is stored before the message and button label are chosen, so both
            // reflect the result of this request.
            mKusdomstore.setFollow_status(status);

            getString(R.string.dialog_activity_kusdom_store_follow);
            // A status of 0 picks the unfollow success message, and any other value picks the
            // follow success message.
            String strActionMsgResID = getString(0 == mKusdomstore.getFollow_status() ? R.string.dialog_activity_kusdom_store_un_follow_success_msg : R.string.dialog_activity_kusdom_store_follow_success_msg);

            String btText = getString(0 == mKusdomstore.getFollow_status() ? R.string.lb_follow :
                    R.string.lb_following);
            mBtnFollow.setText(btText);
            mBtnFollow2.setText(btText);

            // Shows the chosen message in the base activity's progress HUD in its success style.
            mSVProgressHUD.showSuccessWithStatus(strActionMsgResID);
        }
    }

}
