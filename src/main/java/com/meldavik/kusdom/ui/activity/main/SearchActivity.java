/*
 * Shows a paged, pull-to-refresh list of products that match a search keyword, and lets the user
 * open a product, open its store or toggle a like. The activity acts as the SearchUi for the
 * product controller. It calls LazyCategoryCatepageList, and the controller reads getKeyWord,
 * getNextPage and getPageSize and answers through onProductLoad, onLikeFinish or onResponseError.
 * The page field is shared across these calls: search, refresh and the first load reset it to
 * defPage, and each successful load moves it up by one so load-more asks for the next page. Glide
 * image loads are paused while the list scrolls and resumed when it settles.
 */
package com.meldavik.kusdom.ui.activity.main;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.KusdomProductController;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.model.bean.kusdomProduct.ProductsBean;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.util.ExchangeUtil;
import com.meldavik.kusdom.widget.MultiStateView;
import com.meldavik.kusdom.widget.springview.KusdomSpringViewHeader;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_search)
public class SearchActivity extends BaseActivity<KusdomProductController.KusdomProductUiCallbacks> implements KusdomProductController.SearchUi{


    private ProductsBeanAdapter mProductsBeanAdapter;
    /**
     * True from the moment a drag or fling starts until the list goes idle, so Glide is resumed
     * only after scrolling has paused it.
     */
    private boolean sIsScrolling = false;

    public List<ProductsBean> mProductsBeans = new ArrayList<>();
    private int defPage = 1;
    private int pageSize = 30;
    /**
     * The page number the next request asks for, handed to the controller through getNextPage.
     */
    private int page;
    /**
     * Read by the controller through getKeyWord. It stays null until the first search action, so
     * the load at screen start runs without a keyword.
     */
    public String mKeyWord;

    @BindView(R.id.searchview)
    FloatingSearchView searchview;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SpringView refreshLayout;
    @BindView(R.id.multi_state_view)
    MultiStateView multiStateView;

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getKusdomProductController();
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        // The adapter must exist before the first load below, because onProductLoad fills the list
        // only when mProductsBeanAdapter is non-null.
        initProducts();
        searchview.setOnHomeActionClickListener(new FloatingSearchView.OnHomeActionClickListener() {
            @Override
            public void onHomeClicked() {
                finish();
            }
        });
        searchview.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            @Override
            public void onSuggestionClicked(SearchSuggestion searchSuggestion) {

            }

            @Override
            public void onSearchAction(String currentQuery) {
                // A new search starts again from the first page, so onProductLoad replaces the
                // list instead of appending to it.
                page = defPage;
                mKeyWord = currentQuery;
                multiStateView.setState(1);
                getCallbacks().LazyCategoryCatepageList();
            }
        });
        refreshLayout.setType(SpringView.Type.FOLLOW);
        refreshLayout.setHeader(new KusdomSpringViewHeader(this));
        refreshLayout.setFooter(new DefaultFooter(this));
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page = defPage;
                getCallbacks().LazyCategoryCatepageList();
            }

            @Override
            public void onLoadmore() {
                // Load-more leaves page as it is, because onProductLoad already moved it past the
                // last page loaded.
                getCallbacks().LazyCategoryCatepageList();
            }
        });
        // Initial load when the screen opens, with mKeyWord still unset.
        page = defPage;
        getCallbacks().LazyCategoryCatepageList();
    }

    //设置列表适配器
    private void initProducts() {
        mProductsBeanAdapter = new ProductsBeanAdapter(recyclerView, R.layout.adapter_productsbean_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mProductsBeanAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging and settling both count as scrolling; no other state than idle is
                // handled.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        sIsScrolling = true;
                        Glide.with(SearchActivity.this).pauseRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Resumes only if scrolling paused the requests, so an idle event with no
                        // scroll before it does not touch Glide.
                        if (sIsScrolling) {
                            if (SearchActivity.this != null) {
                                Glide.with(SearchActivity.this).resumeRequests();
                            }
                        }
                        sIsScrolling = false;
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mProductsBeanAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Opens the tapped product by its long id and passes the fixed type string
                // sku_type_product with it.
                getCallbacks().showKusdomCatepageProductActivty(mProductsBeanAdapter.getItem(position).getLong_id(), "sku_type_product");
            }
        });
    }


    @Override
    public String getKeyWord() {
        return mKeyWord;
    }

    /**
     * Example: with page at 1, a search result replaces the list and page becomes 2. A load-more
     * then appends page 2's items to mProductsBeans and page becomes 3. page is incremented even
     * when the adapter is null.
     */
    @Override
    public void onProductLoad(List<ProductsBean> productsBeans) {
        cancelLoading();
        // Ends whichever of refresh or load-more is in progress.
        refreshLayout.onFinishFreshAndLoad();
        if (mProductsBeanAdapter != null) {
            multiStateView.setState(0);
            if (page == defPage) {
                mProductsBeans.clear();
                mProductsBeans = productsBeans;
                mProductsBeanAdapter.setData(productsBeans);
            } else {
                mProductsBeans.addAll(productsBeans);
                mProductsBeanAdapter.setData(mProductsBeans);
            }
        }
        page++;
    }

    @Override
    public void onLikeFinish(String msg, int code) {
        // Rebinding every row hides each row's loading indicator and redraws the like icon from
        // the model's is_like value.
        mProductsBeanAdapter.notifyDataSetChanged();
    }


    @Override
    public int getNextPage() {
        return page;
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    @Override
    public void onResponseError(ResponseError responseError) {
        super.onResponseError(responseError);
        // An error finishes any refresh or load and switches the state view. page is left as it was.
        refreshLayout.onFinishFreshAndLoad();
        multiStateView.setState(2);
    }

    /**
     * Binds one ProductsBean per row: prices, thumbnail, store logo, store name and the like
     * button.
     */
    public class ProductsBeanAdapter extends BGARecyclerViewAdapter<ProductsBean> {
        public ProductsBeanAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        public ProductsBeanAdapter(RecyclerView recyclerView, int itemLayoutId) {
            super(recyclerView, itemLayoutId);
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, final ProductsBean model) {
            ImageView ivStatusSale = helper.getImageView(R.id.iv_status_sale);
            TextView tvKusdomProductOriPrice = helper.getTextView(R.id.tv_kusdom_product_ori_price);
            // ori_price is turned into text so the checks below can treat 0 and 0.0 as having no
            // original price. For example, 0.0 hides both the struck-out price and the sale icon.
            String ori_price = String.valueOf(model.getOri_price());
            // Setting the flag with OR on every bind keeps the paint's other flags intact.
            tvKusdomProductOriPrice.getPaint().setFlags(tvKusdomProductOriPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvKusdomProductOriPrice.setVisibility(TextUtils.isEmpty(ori_price) || "0".equals(ori_price) || "0.0".equals(ori_price) ? View.GONE : View.VISIBLE);
            // The text is parsed back into a float and formatted through
            // ExchangeUtil.getDecimalFormat.
            tvKusdomProductOriPrice.setText(TextUtils.isEmpty(ori_price) || "0".equals(ori_price) ? "" : "USD " + ExchangeUtil.getDecimalFormat(Float.parseFloat(ori_price)));
            ivStatusSale.setVisibility(TextUtils.isEmpty(ori_price) || "0".equals(ori_price) || "0.0".equals(ori_price) ? View.GONE : View.VISIBLE);
            // The thumbnail is decoded at 300 by 300 pixels, with a preview at 20 percent size
            // shown first. DiskCacheStrategy.ALL caches both the source image and the resized
            // image.
            Glide.with(AppApplication.getContext()).load(model.getThumb())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(300, 300)
                    .thumbnail(0.2f)
                    .into(new GlideDrawableImageViewTarget(helper.getImageView(R.id.iv_kusdom_product_thumb)) {
                        @Override
                        public void onStart() {
                            super.onStart();
                        }

                        @Override
                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> anim) {
                            super.onResourceReady(drawable, anim);
                        }
                    });
            // The logo is requested only when a URL is present; otherwise no load is started for
            // this row.
            if (!TextUtils.isEmpty(model.getLogo_url()))
                Glide.with(AppApplication.getContext()).load(model.getLogo_url())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(200, 200)
                        .thumbnail(0.3f)
                        .into(new GlideDrawableImageViewTarget(helper.getImageView(R.id.iv_kusdom_kshop_logo_url)) {
                            @Override
                            public void onStart() {
                                super.onStart();
                            }

                            @Override
                            public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> anim) {
                                super.onResourceReady(drawable, anim);
                            }
                        });
            // Name and price are set here and then set again below through the same views, where
            // the price gets a USD prefix.
            helper.setText(R.id.tv_kusdom_product_name, model.getName()).setText(R.id.tv_kusdom_product_price, String.valueOf(model.getPrice()));
            View rl_store = helper.getView(R.id.rv_store);
            TextView tv_shop_name = helper.getTextView(R.id.tv_shop_name);
            TextView tv_product_name = helper.getTextView(R.id.tv_kusdom_product_name);
            TextView tv_product_price = helper.getTextView(R.id.tv_kusdom_product_price);
            TextView tv_product_price_excange = helper.getTextView(R.id.tv_kusdom_product_price_exchange);
            // An empty store name hides the whole store block.
            rl_store.setVisibility(TextUtils.isEmpty(model.getKshop_store_name()) ? View.GONE : View.VISIBLE);
            tv_shop_name.setText(TextUtils.isEmpty(model.getKshop_store_name()) ? "" : model.getKshop_store_name());
            tv_product_name.setText(model.getName());
            tv_product_price.setText("USD " + model.getPrice());
            // The price goes to text and back into a double before ExchangeUtil.getExchange. When
            // that returns an empty result, the converted price line is hidden.
            tv_product_price_excange.setText(ExchangeUtil.getExchange(Double.valueOf(Double.parseDouble(String.valueOf(model.getPrice())))));
            tv_product_price_excange.setVisibility(TextUtils.isEmpty(ExchangeUtil.getExchange(Double.valueOf(Double.parseDouble(String.valueOf(model.getPrice()))))) ? View.GONE : View.VISIBLE);
            final ImageView mIvLike = helper.getImageView(R.id.iv_like);
            final ImageView mIvLogo = helper.getImageView(R.id.iv_kusdom_kshop_logo_url);
            final AVLoadingIndicatorView loadingLike = (AVLoadingIndicatorView) helper.getView(R.id.loading_like);
            loadingLike.setVisibility(View.GONE);//不显示"正在加载"
            // Each bind resets the like area to its idle look, since a recycled row may still show
            // the loading indicator from an earlier tap.
            mIvLike.setVisibility(View.VISIBLE);
            // A value of 1 selects ic_like; any other value selects ic_not_like.
            if (model.getIs_like() == 1) {
                mIvLike.setImageResource(R.drawable.ic_like);
            } else {
                mIvLike.setImageResource(R.drawable.ic_not_like);
            }
            mIvLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getCallbacks().showKusdomStoreActivity(model.getKshop_id());
                }
            });
            mIvLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (model != null) {
                        // Swaps the icon for the loading indicator until onLikeFinish rebinds the
                        // rows and puts the icon back.
                        loadingLike.setVisibility(View.VISIBLE);
                        mIvLike.setVisibility(View.GONE);
                        getCallbacks().productLike(model);
                    }
                }
            });
        }
    }
}
