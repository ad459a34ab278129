/*
 * Builds the home screen as a multi-type list once the controller delivers an IndexBean. When the
 * fragment first becomes visible it asks its callbacks to populate the UI, and the controller
 * answers through onIndexLoaded, which calls initUI. initUI registers one view binder per section
 * class in a MultiTypeAdapter and adds a row for each section the IndexBean carries. A scroll
 * listener pauses Glide image loading while the list is moving and resumes it once it stops.
 * Search, wishlist, follow results and errors are all routed through the callbacks or shown as
 * toasts.
 */
package com.meldavik.kusdom.ui.fragment.main.home;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseFragment;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.KusdomIndexController;
import com.meldavik.kusdom.model.bean.IndexProductData;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.ui.fragment.main.home.home_v2.bean.SliderImage;
import com.meldavik.kusdom.ui.fragment.main.home.v2.bean.IndexBean;
import com.meldavik.kusdom.ui.fragment.main.home.v2.bean.SliderBean;
import com.meldavik.kusdom.ui.fragment.main.home.v2.multitype.bean.PopupText;
import com.meldavik.kusdom.ui.fragment.main.home.v2.multitype.bean.RecommandKshopProductList;
import com.meldavik.kusdom.ui.fragment.main.home.v2.multitype.bean.RecommandProductList;
import com.meldavik.kusdom.ui.fragment.main.home.v2.multitype.bean.RecommandShopList;
import com.meldavik.kusdom.ui.fragment.main.home.v2.multitype.bean.Slider;
import com.meldavik.kusdom.ui.fragment.main.home.v2.multitype.viewbinder.PopupTextViewBinder;
import com.meldavik.kusdom.ui.fragment.main.home.v2.multitype.viewbinder.RecommandKshopProductListViewBinder;
import com.meldavik.kusdom.ui.fragment.main.home.v2.multitype.viewbinder.RecommandProductListViewBinder;
import com.meldavik.kusdom.ui.fragment.main.home.v2.multitype.viewbinder.RecommandShopListViewBinder;
import com.meldavik.kusdom.ui.fragment.main.home.v2.multitype.viewbinder.SliderViewBinder;
import com.meldavik.kusdom.util.ContentView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.majiajie.pagerbottomtabstrip.internal.RoundMessageView;

/**
 * The generic parameter fixes the type returned by getCallbacks(), so every user action here is
 * forwarded to a KusdomIndexController.IndexCallbacks.
 */
@ContentView(R.layout.fragment_kusdom_home)
public class HomeFragment extends BaseFragment<KusdomIndexController.IndexCallbacks> implements KusdomIndexController.KusdomHomeFragmenUi {

    @BindView(R.id.rv_home)
    RecyclerView mRvHome;

    @BindView(R.id.fl_action_wishlist)
    View mFlActionWishlist;
    @BindView(R.id.rv_wishlist_num)
    RoundMessageView mRvWishlistNum;

    /**
     * Rebuilt from scratch on every initUI call, so it holds only the sections of the latest
     * IndexBean.
     */
    private Items mItems;
    private MultiTypeAdapter mMultiTypeAdapter;
    /**
     * Last index received from the controller; initUI reads it, and while it is null the list
     * stays empty.
     */
    private IndexBean mIndexBean;
    /**
     * Set by onLoadedIndexProduct and kept here; initUI does not read it.
     */
    private IndexProductData.DataBean mIndexProductDataBean;


    /**
     * All five binders are created in initUI, so they stay null until the first index has arrived.
     */
    private SliderViewBinder mSliderViewBinder;
    private PopupTextViewBinder mPopupTextViewBinder;
    private RecommandProductListViewBinder mRecommandProductListViewBinder;
    private RecommandKshopProductListViewBinder mRecommandKshopProductListViewBinder;
    private RecommandShopListViewBinder mRecommandShopListViewBinder;
    /*************
     * Scroll status
     *************/
    private boolean sIsScrolling = false;

    @Override
    protected BaseController getController() {
        // The controller is looked up through the application context on each call rather than
        // kept in a field.
        return AppApplication.getContext().getMainController().getKusdomIndexController();
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Loading starts only on the first visibility, so later visits show whatever list was
        // already built.
        getCallbacks().populateKusdomHomeFragmenUi();
    }

    @Override
    public void onFirstUserInvisible() {
        super.onFirstUserInvisible();
    }

    @Override
    protected String getTitle() {
        return "";
    }

    @Override
    public void onIndexLoaded(IndexBean indexBean) {
        // Assigned before initUI because initUI builds its rows from this field.
        mIndexBean = indexBean;
        initUI();
    }

    @Override
    public void onLoadedIndexProduct(IndexProductData.DataBean dataBean) {
        mIndexProductDataBean = dataBean;
    }

    @Override
    public void onFollowSuccess(String msg) {
        Toasty.success(getActivity(), msg).show();
        // Redraws the shop rows after a follow succeeds; this depends on initUI having already
        // created the shop binder.
        mRecommandShopListViewBinder.getRecommandStoreAdapter().notifyDataSetChanged();
    }

    private void initUI() {

        mSliderViewBinder = new SliderViewBinder(getActivity());
        mPopupTextViewBinder = new PopupTextViewBinder();
        mRecommandProductListViewBinder = new RecommandProductListViewBinder(getActivity());
        mRecommandKshopProductListViewBinder = new RecommandKshopProductListViewBinder(getActivity());
        // This is the only binder that is handed the callbacks, and it is the one whose adapter
        // onFollowSuccess refreshes.
        mRecommandShopListViewBinder = new RecommandShopListViewBinder(getActivity(), getCallbacks());

        mMultiTypeAdapter = new MultiTypeAdapter();
        mMultiTypeAdapter.register(Slider.class, mSliderViewBinder);
        mMultiTypeAdapter.register(PopupText.class, mPopupTextViewBinder);
        mMultiTypeAdapter.register(RecommandProductList.class, mRecommandProductListViewBinder);
        mMultiTypeAdapter.register(RecommandKshopProductList.class, mRecommandKshopProductListViewBinder);
        mMultiTypeAdapter.register(RecommandShopList.class, mRecommandShopListViewBinder);

        // Rows are added in a fixed order: popup text, slider, recommended products, recommended
        // kshop products, recommended shops. For example, with an empty popup text and null
        // sliders, the list starts with the recommended products row.
        mItems = new Items();
        if (mIndexBean != null) {
            // TextUtils.isEmpty treats null and "" alike, so no popup row is added in either case.
            if (!TextUtils.isEmpty(mIndexBean.getPopup_text())) {
                PopupText popupText = new PopupText();
                popupText.setPopup_text(mIndexBean.getPopup_text());
                mItems.add(popupText);
            }
            // Each SliderBean becomes a SliderImage built from its image, path and type. An empty
            // but non-null list still adds a slider row with no images.
            if (mIndexBean.getSliders() != null) {
                Slider slider = new Slider();
                List<SliderImage> sliderImages = new ArrayList<>();
                for (SliderBean s : mIndexBean.getSliders()) {
                    sliderImages.add(new SliderImage(s.getImage(), s.getPath(), s.getType()));
                }
                slider.setSliderImageList(sliderImages);
                mItems.add(slider);
            }
            if (mIndexBean.getRecommand_products() != null) {
                RecommandProductList recommandProductList = new RecommandProductList();
                recommandProductList.setRecommandProducts(mIndexBean.getRecommand_products());
                mItems.add(recommandProductList);
            }
            if (mIndexBean.getRecommand_kshopproducts() != null) {
                RecommandKshopProductList recommandKshopProductList = new RecommandKshopProductList();
                recommandKshopProductList.setRecommand_kshopproducts(mIndexBean.getRecommand_kshopproducts());
                mItems.add(recommandKshopProductList);
            }
            if (mIndexBean.getRecommand_shops() != null) {
                RecommandShopList recommandShopList = new RecommandShopList();
                recommandShopList.setRecommand_shops(mIndexBean.getRecommand_shops());
                mItems.add(recommandShopList);
            }

        }
        // The items are set before the adapter is attached, so the first layout already sees every
        // row.
        mMultiTypeAdapter.setItems(mItems);
        mRvHome.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 如果新状态是拖动或者边拖动边惯性滚动，停止加载
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    sIsScrolling = true;
                    Glide.with(getActivity()).pauseRequests();
                }
                // 如果新状态是惯性滚动并且滚不动了就不滚了，开始加载
                else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Resumes only if this listener paused earlier, which keeps an idle event
                    // without prior movement from resuming requests that were never paused here.
                    if (sIsScrolling) {
                        Glide.with(getActivity()).resumeRequests();
                    }
                    sIsScrolling = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mRvHome.setAdapter(mMultiTypeAdapter);

    }

    private void updateUI() {
        if (mIndexBean == null) {
            /*empty view*/
        }
    }

    @Override
    public void onResponseError(ResponseError error) {
        // The base class handles the error first; the toast then shows the error's message text.
        super.onResponseError(error);
        Toasty.error(getActivity(), error.getMessage()).show();
    }

    @OnClick({R.id.fl_action_search, R.id.fl_action_wishlist})
    public void onClick(View view) {
        // Only the two bound button IDs lead to actions; any other ID is ignored.
        switch (view.getId()) {
            case R.id.fl_action_search:
                getCallbacks().showSearch();
                break;
            case R.id.fl_action_wishlist:
                getCallbacks().showUserWishList();
                break;

            default:
                break;
        }
    }
}
