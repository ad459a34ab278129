/*
 * Shows the market's categories as a vertical RecyclerView of image rows under a status-bar spacer
 * and a title. initializeViews sizes the spacer, asks the market controller to load categories and
 * sets the title. The list itself is built on first visibility from the categories Hawk holds
 * under "category". A tapped row is passed back to the controller to open its sub-category page.
 * Each row's image comes from one of two local drawable arrays, chosen by app language and indexed
 * by row position.
 */
package com.meldavik.kusdom.ui.fragment.main.shop;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseFragment;
import com.meldavik.kusdom.config.AppConstants;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.MarketController;
import com.meldavik.kusdom.model.bean.KusdomCategory;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.ui.activity.main.MainActivity;
import com.meldavik.kusdom.util.ContentView;
import com.orhanobut.hawk.Hawk;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

@ContentView(R.layout.fragment_kusom_market)
public class ShopFragment extends BaseFragment<MarketController.MarketUiCallbacks>
        implements MarketController.KusdomMarketFragmentUi {

    @BindView(R.id.v_statusbar)
    View mVStateBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private MarketCatagoryAdapter mMarketCatagoryAdapter;



    /**
     * Both arrays hold eight drawables in the same order, and row i shows element i of one of
     * them. The order of categories in the list therefore decides which image each row gets.
     */
    private int[] image_en = {R.drawable.s64_en, R.drawable.s84_en,
            R.drawable.s80_en, R.drawable.s82_en, R.drawable.s58_en, R.drawable.s65_en,
            R.drawable.s126_en, R.drawable.s75_en};
    private int[] image_zh_tw = {R.drawable.s64_zh, R.drawable.s84_zh,
            R.drawable.s80_zh, R.drawable.s82_zh, R.drawable.s58_zh, R.drawable.s65_zh,
            R.drawable.s126_zh, R.drawable.s75_zh};

    public ShopFragment() {
        // Required empty public constructor
    }


    @Override
    public void onResume() {
        super.onResume();
        // The tab bar is shown only when the host is MainActivity; any other host activity is left
        // untouched.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).displayTab(true);
        }
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        // The spacer takes the exact status bar height, so the content below it starts under the
        // status bar.
        mVStateBar.getLayoutParams().height = BarUtils.getStatusBarHeight();

        getCallbacks().loadCategory();

        mTitlebar.setTitleText(getString(R.string.lb_shop));
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();

        // This is built here rather than in initializeViews, so the adapter and its rows exist
        // only once the fragment first becomes visible to the user.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mMarketCatagoryAdapter = new MarketCatagoryAdapter(mRecyclerView, R.layout.adapter_kuadom_category_item);
        mRecyclerView.setAdapter(mMarketCatagoryAdapter);
        mMarketCatagoryAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {

                // The category object at the tapped position, not just its index, goes to the
                // controller.
                getCallbacks().showKusdomSubCategoryCatepageActivty(mMarketCatagoryAdapter.getItem(position));
            }
        });

        // Rows come from whatever list is stored under the Hawk key "category" at this moment.
        // onKusdomCategoryLoad does not change the adapter.
        List<KusdomCategory> list = Hawk.get("category");
        mMarketCatagoryAdapter.setData(list);


    }


    @Override
    public void onUserVisible() {
        super.onUserVisible();
    }

    @Override
    public void onKusdomCategoryLoad(List<KusdomCategory> kusdomCategories) {

    }


    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getMarketController();
    }

    @Override
    public void onResponseError(ResponseError error) {
        super.onResponseError(error);
        // The base error handling runs first, then the message appears in the progress HUD
        // inherited from BaseFragment.
        mSVProgressHUD.showErrorWithStatus(error.getMessage());
    }

    private class MarketCatagoryAdapter extends BGARecyclerViewAdapter<KusdomCategory> {

        public MarketCatagoryAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        public MarketCatagoryAdapter(RecyclerView recyclerView, int defaultItemLayoutId) {
            super(recyclerView, defaultItemLayoutId);
        }


        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, KusdomCategory model) {
            final ImageView imageView = helper.getView(R.id.iv_image);
            TextView categoryName = helper.getView(R.id.tv_category_name);
            final View titleView = helper.getView(R.id.view_title);
            final AVLoadingIndicatorView avLoadingIndicatorView = helper.getView(R.id.loading);

            // The title view stays hidden on every row this adapter fills.
            titleView.setVisibility(View.GONE);

            // For example, with ZH_TW at position 2 the row loads R.drawable.s80_zh, and any other
            // language at the same position loads R.drawable.s80_en.
            Glide.with(AppApplication.getContext()).load(AppHelper.getAppLanguage().equals(AppConstants.Language.ZH_TW) ? image_zh_tw[position] : image_en[position]).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade()
                    .thumbnail(0.3f)
                    .into(new GlideDrawableImageViewTarget(imageView) {
                        @Override
                        public void onStart() {
                            super.onStart();
                            // The loading indicator is visible from the start of the request until
                            // it either succeeds or fails; both outcomes hide it again.
                            avLoadingIndicatorView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            super.onResourceReady(resource, animation);
                            avLoadingIndicatorView.setVisibility(View.GONE);

                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            avLoadingIndicatorView.setVisibility(View.GONE);
                        }
                    });
            // The name is set right away, whether or not the image has finished loading.
            categoryName.setText(model.getName());

        }
    }

}
