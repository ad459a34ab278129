/*
 * Shows one shop: a collapsing header with banner, logo, name and follower count, a follow toggle,
 * and four tabbed pages for home, products, theme and about. The shop id comes from the intent and
 * is handed out through getRequestParameter. The first onLoadKusdomStoreFinish fills the header
 * and builds the pager, and later loads change nothing on screen. The follow button asks the
 * callbacks for the opposite of the current follow status. onFollowSetFinish then writes the new
 * status into the cached store, relabels the button and shows a success HUD. As the header
 * collapses, an offset listener fades the avatar, reduces the banner's zoom and fades the toolbar
 * in.
 */
package com.meldavik.kusdom.ui.activity.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.MyshopController;
import com.meldavik.kusdom.model.bean.KusdomStore;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.ui.fragment.store.StoreAboutFragment;
import com.meldavik.kusdom.ui.fragment.store.StoreCollectionFragment;
import com.meldavik.kusdom.ui.fragment.store.StoreHomeFragment;
import com.meldavik.kusdom.ui.fragment.store.StoreProductFragment;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.util.ToastUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.liaoinstan.springview.utils.DensityUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * 店铺
 */
@ContentView(R.layout.activity_kusdom_store)
public class KusdomStoreActivity extends BaseActivity<MyshopController.MyshopUiCallbacks>
        implements MyshopController.KusdomStoreUi {

    /**
     * Created once, on the first successful load, over the four fragments in tab order.
     */
    private MyPagerAdapter mMyPagerAdapter;
    /**
     * Also serves as a first-load flag: once it holds fragments, onLoadKusdomStoreFinish skips its
     * setup.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;

    private String mKShop_id;
    /**
     * Cached store from the first load. It stays null until then, so follow clicks and follow
     * results do nothing before it is set.
     */
    private KusdomStore mKusdomstore;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.tv_follow_total)
    TextView mTvFollowTotal;
    @BindView(R.id.iv_logo_url)
    ImageView mIvLogoUrl;
    @BindView(R.id.iv_base_left)
    ImageView mIvBaseLeft;

    @BindView(R.id.iv_header_bg)
    ImageView mIvHeaderBg;

    @BindView(R.id.rl_avatar)
    RelativeLayout mRlavatar;

    @BindView(R.id.viewPager)
    ViewPager vp;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.appBarlayout)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.fl_toolbar)
    FrameLayout mFlToolbar;

    @BindView(R.id.btn_follow)
    Button mBtnFollow;


    /**
     * Created in onCreate and used only to show the result of a follow or unfollow.
     */
    SVProgressHUD mSVProgressHUD;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSVProgressHUD = new SVProgressHUD(this);
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        initToolbar();
        // The banner starts zoomed to 1.3 to match the fully expanded header, the same state the
        // listener restores at offset 0.
        mIvHeaderBg.setScaleX(1.3f);
        mIvHeaderBg.setScaleY(1.3f);


        int[] location = new int[2];
        mIvLogoUrl.getLocationInWindow(location);
        // Collapse distance of 100dp in pixels, over which the avatar and banner animate. It is
        // also the logo's window y position at which the toolbar becomes fully transparent.
        final int endOffset = DensityUtil.dip2px(this, 100);

        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int[] mLoc = new int[2];
                // AppBarLayout reports upward scrolling as a negative offset, so this turns it
                // into a positive collapse distance.
                verticalOffset = -verticalOffset;

                if (verticalOffset >= endOffset) {
                    mRlavatar.setAlpha(0);
                    mIvHeaderBg.setScaleX(1.0f);
                    mIvHeaderBg.setScaleY(1.0f);
                } else if (verticalOffset == 0) {
                    mRlavatar.setAlpha(1);
                    mIvHeaderBg.setScaleX(1.3f);
                    mIvHeaderBg.setScaleY(1.3f);
                } else {
                    // f runs from 1 when expanded to 0 when collapsed. For example, with endOffset
                    // 200px and 100px scrolled, f = 0.5, giving alpha 0.5 and a banner scale of
                    // 1.15.
                    float f = (float) (endOffset - verticalOffset) / (float) endOffset;
                    mRlavatar.setAlpha(f);
                    mIvHeaderBg.setScaleX(f * 0.3f + 1.0f);
                    mIvHeaderBg.setScaleY(f * 0.3f + 1.0f);

                }
                // Toolbar 随 logo 在窗口中的位置渐显
                mIvLogoUrl.getLocationInWindow(mLoc);
                // Toolbar alpha rises as the logo nears the window top. With endOffset 200px and
                // the logo at y 50, alpha = 150/200 = 0.75. At y 200 or lower the toolbar is
                // hidden, and at y 0 or above the window it is opaque.
                if (mLoc[1] > 0 && mLoc[1] < endOffset) {
                    toolbar.setAlpha((float) (endOffset - mLoc[1]) / (float) endOffset);
                } else if (mLoc[1] >= endOffset) {
                    toolbar.setAlpha(0);
                } else if (mLoc[1] < 0) {
                    toolbar.setAlpha(1);
                } else if (mLoc[1] == 0) {
                    toolbar.setAlpha(1);
                }
            }
        });


    }


    private void initToolbar() {
        // The empty title is set before setSupportActionBar so the action bar shows no text. The
        // up arrow stays off because the iv_base_left image handles going back.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getMyshopController();
    }


    @Override
    protected void handleIntent(Intent intent, Display display) {
        // The shop id uses the key "_id" and stays null if the extra is missing.
        mKShop_id = intent.getStringExtra("_id");
    }

    @Override
    public String getRequestParameter() {
        return mKShop_id;
    }

    @Override
    public void onLoadKusdomStoreFinish(KusdomStore kusdomstore) {
        cancelLoading();
        // Only the first result builds the screen. A repeat call still dismisses the loading
        // indicator but leaves the header and tabs unchanged.
        if (mFragments.size() < 1) {
            mKusdomstore = kusdomstore;
            mTvStoreName.setText(kusdomstore.getStore_name());
            mTvFollowTotal.setText(getString(R.string.label_activity_kusdom_store_followers) + " " + kusdomstore.getFollow_total());
            Picasso.with(this).load(kusdomstore.getLogo_url()).resize(200, 200).into(mIvLogoUrl);
            Picasso.with(this).load(kusdomstore.getBanner_url()).resize(370, 220).into(mIvHeaderBg);
            // A follow_status of 0 means not followed, so the button offers to follow; any other
            // value offers to unfollow.
            mBtnFollow.setText(getString(kusdomstore.getFollow_status() == 0 ? R.string.btn_activity_kusdom_store_follow : R.string.btn_activity_kusdom_store_un_follow));
            String[] tabs = new String[]{getString(R.string.label_activity_kusdom_store_tab_home), getString(R.string.label_activity_kusdom_store_tab_products), getString(R.string.label_activity_kusdom_store_tab_theme),
                    getString(R.string.label_activity_kusdom_store_tab_about)};
            // Fragment order must match the tabs array, because the adapter pairs them by
            // position. The about page gets the shop's about text, and the other pages get the
            // shop id.
            mFragments.add(StoreHomeFragment.getInstance(kusdomstore.getKshop_id()));
            mFragments.add(StoreProductFragment.getInstance(kusdomstore.getKshop_id()));
            mFragments.add(StoreCollectionFragment.getInstance(kusdomstore.getKshop_id()));
            mFragments.add(StoreAboutFragment.getInstance(kusdomstore.getAbout()));
            mMyPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments);
            mMyPagerAdapter.setTitles(tabs);
            // The tabs are linked to the pager first; the TabLayout then takes its pages and
            // titles from the adapter once vp.setAdapter runs.
            mTabLayout.setupWithViewPager(vp);
            vp.setAdapter(mMyPagerAdapter);
        }

    }

    @Override
    public void onLoadKusdomStoreFailed(String msg) {
        // A failure only dismisses loading and shows a toast. Nothing is built, so mKusdomstore
        // stays null if the first load fails.
        cancelLoading();
        ToastUtil.showToast(msg);
    }

    @Override
    public void onFollowSetFinish(String followTotal, int followStatus) {
        // Ignored before the first successful load. The status is stored first so the message and
        // button label below read the new value. For example, a status of 0 after the call shows
        // the unfollow-success message and a follow label.
        if (mKusdomstore != null) {
            mTvFollowTotal.setText(getString(R.string.label_activity_kusdom_store_followers) + " " + followTotal);
            mKusdomstore.setFollow_status(followStatus);
            String dialogTitle = getString(R.string.dialog_activity_kusdom_store_follow);
            String msg = getString(mKusdomstore.getFollow_status() == 0 ? R.string.dialog_activity_kusdom_store_un_follow_success_msg : R.string.dialog_activity_kusdom_store_follow_success_msg);
            String btnTitle = getString(mKusdomstore.getFollow_status() == 0 ? R.string.btn_activity_kusdom_store_follow : R.string.btn_activity_kusdom_store_un_follow);
            mBtnFollow.setText(btnTitle);
            mSVProgressHUD.showSuccessWithStatus(msg);
        }
    }

    public int getStatusHeight(Context context) {

        int statusHeight = -1;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }


    /**
     * 改变文字颜色和大小
     *
     * @param str 传入文字
     * @return 带颜色和大小样式的文字
     */
    private SpannableString changeTextColor(String str) {
        SpannableString styleSpan = new SpannableString(str);
        //创建一个颜色对象
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.md_grey_500));
        //第三个参数是开始的下标，第四个是结束
        styleSpan.setSpan(span, 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        RelativeSizeSpan styleSpanSize = new RelativeSizeSpan(0.8f);
        styleSpan.setSpan(styleSpanSize, 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styleSpan;
    }

    @OnClick({R.id.iv_base_left, R.id.btn_follow})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_base_left:
                finish();
                break;
            case R.id.btn_follow:
                if (mKusdomstore != null) {
                    // Sends the opposite status: 0 becomes 1, and any non-zero value becomes 0.
                    // The screen changes only when onFollowSetFinish reports back.
                    getCallbacks().followSet(mKusdomstore.getFollow_status() == 0 ? 1 : 0);
                }
                break;
        }
    }


    /**
     * Serves a prebuilt fragment list with titles from a separate array. The page count comes from
     * titles, so setTitles must be called before the adapter is attached, and the list needs at
     * least as many entries as there are titles.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        String[] titles;
        ArrayList<Fragment> mListFragment;

        public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> listFragment) {
            super(fm);
            mListFragment = listFragment;
        }

        public String[] getTitles() {
            return titles;
        }

        public void setTitles(String[] titles) {
            this.titles = titles;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return mListFragment.get(position);
        }

        // 不销毁页面
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }
}
