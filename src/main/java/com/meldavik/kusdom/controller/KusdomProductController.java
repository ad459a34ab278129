/*
 * Drives the product screens: populateUi and the per-UI callbacks choose a request by the UI's
 * interface type, run it through RestApiClient on an io thread and hand the reply back on the
 * Android main thread. Every request but the thematic one sends the app language and account token
 * read at call time. Replies reach a UI only after an instanceof check, on a UI either looked up
 * again with findUi or captured when the request was made. One page counter, mPageIndex, is shared
 * by all attached UIs. Bus events are received between onInited and onSuspended, and product and
 * cart change events are posted after likes and cart additions.
 */
package com.meldavik.kusdom.controller;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ConvertUtils;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.Ui;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.context.AppCookie;
import com.meldavik.kusdom.model.bean.Filiter;
import com.meldavik.kusdom.model.bean.FiliterSub;
import com.meldavik.kusdom.model.bean.KusdomCartProduct;
import com.meldavik.kusdom.model.bean.KusdomProductDetail.KusdomProductDetailData;
import com.meldavik.kusdom.model.bean.MiniMax;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.model.bean.ResponseKusdom;
import com.meldavik.kusdom.model.bean.kusdomProduct.CategoryProdcut;
import com.meldavik.kusdom.model.bean.kusdomProduct.FilterProductsBean;
import com.meldavik.kusdom.model.bean.kusdomProduct.ProductsBean;
import com.meldavik.kusdom.model.event.AccountChangedEvent;
import com.meldavik.kusdom.model.event.ProductChangeEvent;
import com.meldavik.kusdom.model.event.ShoppingCartChangeEvent;
import com.meldavik.kusdom.network.RequestCallback;
import com.meldavik.kusdom.network.RestApiClient;
import com.meldavik.kusdom.repository.SettingManager;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.ui.activity.main.drawerleftmenu.brandseries.bean.ProductBrand;
import com.meldavik.kusdom.ui.activity.main.drawerleftmenu.byrecipients.bean.ByRecipients;
import com.meldavik.kusdom.ui.activity.main.drawerleftmenu.newin.ProductNew;
import com.meldavik.kusdom.ui.activity.main.drawerleftmenu.productgiftfilter.Product;
import com.meldavik.kusdom.ui.activity.main.drawerleftmenu.productgiftfilter.ProductData;
import com.meldavik.kusdom.ui.activity.product.detail.v1.bean.BlankProductDetail;
import com.meldavik.kusdom.ui.activity.product.detail.v1.bean.Params;
import com.meldavik.kusdom.ui.activity.product.detail.v1.bean.Preview;
import com.meldavik.kusdom.ui.activity.product.productlist.bean.Search;
import com.meldavik.kusdom.ui.activity.product.thematic.bean.ProductThematic;
import com.meldavik.kusdom.ui.fragment.main.home.home_v2.bean.RecommandStore;
import com.meldavik.kusdom.util.EventUtil;
import com.meldavik.kusdom.util.ExchangeUtil;
import com.meldavik.kusdom.util.MainTab;
import com.meldavik.kusdom.util.ToastUtil;
import com.google.common.base.Preconditions;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.drakeet.multitype.Items;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class KusdomProductController extends BaseController<KusdomProductController.KusdomProductUi,
        KusdomProductController.KusdomProductUiCallbacks> {

    /**
     * Page size sent with catepage, design and gift-filter requests; search requests use the size
     * the SearchUi reports instead.
     */
    private static final int PAGE_SIZE = 20;

    public static final int PRODUCT_SKU_TYPE_LONGID = 1;
    public static final int PRODUCT_SKU_TYPE_MODE = 2;

    private final RestApiClient mRestApiClient;
    private final SettingManager mSettingManager;

    /**
     * Single 1-based page counter shared by every attached UI. Populate, refresh and Lazy paths
     * set it to 1, and nextPage adds 1 before building a request, so it holds the last page asked
     * for, whichever UI asked.
     */
    private int mPageIndex;

    @Inject
    public KusdomProductController(RestApiClient restApiClient, SettingManager settingManager) {
        // checkNotNull throws a NullPointerException carrying the message when a dependency is
        // null, so a bad graph fails at construction instead of at the first request.
        mRestApiClient = Preconditions.checkNotNull(restApiClient, "restApiClient cannot be null");
        mSettingManager = Preconditions.checkNotNull(settingManager, "settingManager cannot be null");
    }

    /**
     * Repopulating every UI after a login or logout makes the design-product and gift-filter
     * screens fetch again with the token AppHelper now returns.
     */
    @Subscribe
    public void onAccountChanged(AccountChangedEvent event) {
        populateUis();
    }

    /**
     * Only catepage lists receive the changed product. Events posted without a product (a like by
     * product id, a wish-list delete) name no row to update.
     */
    @Subscribe
    public void onProductChanged(ProductChangeEvent event) {
        // Every attached catepage UI receives the same bean instance, including the list that made
        // the change.
        for (KusdomProductUi ui : getUis()) {
            if (ui instanceof CategoryCatepageUi && event.getmProductsBean() != null) {
                ((CategoryCatepageUi) ui).onProductChangeEvent(event.getmProductsBean());
            }
        }
    }

    /**
     * Registering after super.onInited and unregistering before super.onSuspended limits event
     * delivery to the span between these two calls.
     */
    @Override
    protected void onInited() {
        super.onInited();
        EventUtil.register(this);
    }

    @Override
    protected void onSuspended() {
        EventUtil.unregister(this);
        super.onSuspended();
    }

    /**
     * Called for each attached UI by populateUis, including after an account change. Only
     * design-product and gift-filter UIs start a fetch here; UIs of the other interfaces fall
     * through every branch and load when they call their callbacks.
     */
    @Override
    protected void populateUi(KusdomProductUi ui) {
        // Category lists are loaded through the list callbacks instead.
        if (ui instanceof CategoryCatepageUi) {
        } else if (ui instanceof CategoryDesignUi) {
        } else if (ui instanceof KusdomDesignProductActivtyUi) {
            populateKusdomDesignProductActivtyUi((KusdomDesignProductActivtyUi) ui);
        } else if (ui instanceof ProductGiftFilterUI) {
            populateProductGiftFilterUI((ProductGiftFilterUI) ui);
        }
    }

    private void populateProductGiftFilterUI(ProductGiftFilterUI ui) {
        // doFetchProductGiftFilterUI reads mPageIndex as the page to request, so it is reset
        // before the call; otherwise a repopulate would resume at the page reached by nextPage.
        mPageIndex = 1;
        doFetchProductGiftFilterUI(getId(ui));
    }

    private void populateCategoryCatepageUi(CategoryCatepageUi ui) {
        mPageIndex = 1;
        if (!TextUtils.isEmpty(ui.getRequestParameterPath())) {
            doFetchCategoryCatepage(getId(ui), ui.getRequestParameterPath(), "" + mPageIndex,
                    "" + PAGE_SIZE, ui.getRequestParameterProductId(), "",ui.getRequestParameterSort(), ui.getItems());
        }

    }

    private void populateCategoryDesignUi(CategoryDesignUi ui) {
        mPageIndex = 1;
        if (!TextUtils.isEmpty(ui.getRequestParameterPath())) {
            doFetchCategoryDesign(getId(ui), ui.getRequestParameterPath(), "" + mPageIndex,
                    "" + PAGE_SIZE, ui.getRequestParameterProductId());
        }
    }


    /**
     * Requests the blank product for the SKU the design-product screen reports; the screen's id is
     * passed so the reply can be matched to it later.
     */
    private void populateKusdomDesignProductActivtyUi(KusdomDesignProductActivtyUi ui) {
        String longid = ui.getSku();
        doFetchKusdomDesignProduct(getId(ui), longid);
    }

    /**
     * Fetches a blank product through createService. Both callbacks look the UI up again with
     * findUi; instanceof is false for a null result, so a UI detached before the reply receives
     * nothing.
     */
    private void doFetchKusdomDesignProduct(final int callingId, String sku) {
        final String language = AppHelper.getAppLanguage();
        final String token = AppHelper.getAccountToken();
        mRestApiClient.createService()
                .createProduct(language, token, sku)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<BlankProductDetail>>() {
                    @Override
                    public void onResponse(ResponseKusdom<BlankProductDetail> response) {
                        super.onResponse(response);
                        KusdomProductUi ui = findUi(callingId);
                        // Only code 1 delivers data; any other code still reaches
                        // RequestCallback.onResponse but never calls onCreateProductDataLoaded.
                        if (response.getCode() == 1) {
                            if (ui instanceof KusdomDesignProductActivtyUi) {
                                BlankProductDetail mCreate = response.getData();
                                ((KusdomDesignProductActivtyUi) ui).onCreateProductDataLoaded(mCreate);
                            }
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        KusdomProductUi ui = findUi(callingId);
                        if (ui instanceof KusdomDesignProductActivtyUi) {
                            ui.onResponseError(error);
                        }
                    }
                });
    }

    /**
     * Loads one page of gift-filter products. The filter id is read from the UI at request time
     * and stays empty when the id no longer maps to a gift-filter UI.
     */
    private void doFetchProductGiftFilterUI(int callingId) {
        final String language = AppHelper.getAppLanguage();
        final String token = AppHelper.getAccountToken();
        KusdomProductUi ui = findUi(callingId);
        String filter_id = "";
        if (ui instanceof ProductGiftFilterUI) {
            filter_id = ((ProductGiftFilterUI) ui).getFilterId();
        }
        // Copied into a final local so the callback reports the page this request asked for, even
        // if refresh or nextPage changes mPageIndex before the reply arrives.
        final int page = mPageIndex;
        mRestApiClient.productService()
                .productGiftFilter(language, token, filter_id, String.valueOf(page), String.valueOf(PAGE_SIZE))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<ProductData>>() {
                    @Override
                    public void onResponse(ResponseKusdom<ProductData> response) {
                        super.onResponse(response);
                        List<Product> items = response.getData().getProducts();
                        if (ui instanceof ProductGiftFilterUI) {
                            // Compares the reply's page, sent as a string and parsed as a float,
                            // with the page count ceil(total / pageSize); the float cast keeps the
                            // division fractional. Example: total 45 and pageSize 20 give 2.25,
                            // ceil 3, so page "2" has a next page and page "3" does not.
                            boolean hasNextPage = Float.parseFloat(response.getData().getPage()) < Math.ceil(((float) response.getData().getTotal() / response.getData().getPageSize()));
                            ((ProductGiftFilterUI) ui).onFinishRequest(items, page, hasNextPage);
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                    }
                });
    }

    /**
     * Loads the new-in list with only language and token, no page number. The success path uses
     * the UI resolved before the request, while the failure path looks it up again by id.
     */
    private void doFetchProductNewUI(final int callingId) {
        final String language = AppHelper.getAppLanguage();
        final String token = AppHelper.getAccountToken();
        KusdomProductUi ui = findUi(callingId);
        mRestApiClient.productService().productNew(language, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<List<ProductNew>>>() {
                    @Override
                    public void onResponse(ResponseKusdom<List<ProductNew>> response) {
                        super.onResponse(response);
                        List<ProductNew> productNews = response.getData();
                        if (ui instanceof ProductNewUI) {
                            ((ProductNewUI) ui).onLoadProductNews(productNews);
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        KusdomProductUi ui = findUi(callingId);
                        if (ui instanceof ProductNewUI) {
                            ui.onResponseError(error);
                        }
                    }
                });
    }

    /**
     * Loads one listing page of type "catepages" for catepage lists and for search. Filter values
     * come from the UI's Items, the UI hears onStartRequest as the request starts, and the reply
     * is priced and routed by the UI's type. page travels as a string and is parsed back to an int
     * for the UI callbacks.
     */
    private void doFetchCategoryCatepage(final int callingId, String path, final String page, String size, String product_id, String keyword, String sort,final Items mItems) {
        final String language = AppHelper.getAppLanguage();
        final String token = AppHelper.getAccountToken();
        // Currency comes from AppCookie and is sent with every listing request.
        String mCurrency = AppCookie.getKusdomDefCurrency();

        // Starts from the keyword argument; a Search item in Items replaces it, the last one found
        // winning. Catepage paths pass an empty keyword, the search path its own.
        String keyword1 = keyword;
        // Filters stay null unless Items supplies them; null is what the request receives for each
        // unused filter.
        String minimum = null;
        String maximum = null;
        String stock_status = null;
        String gift_container = null;
        String gift_anniversary = null;
        String gift_seasonal = null;
        String colors_palette = null;
        // A null Items list, which the search path passes, skips filter extraction and sends every
        // filter as null.
        if(mItems!=null){
            for(Object ob:mItems){
                if(ob instanceof Search){
                    Search mSearch = (Search) ob;
                    keyword1 = mSearch.getKeyword();
                }else if(ob instanceof MiniMax){
                    MiniMax mMiniMax = (MiniMax) ob;
                    // Zero means no bound: a MiniMax with minimum 0 and maximum 50 sends minimum
                    // null and maximum "50". A later MiniMax in Items overwrites the bounds of an
                    // earlier one.
                    if(mMiniMax.getMinimum()==0){
                        minimum = null;
                    }else{
                        minimum = String.valueOf(mMiniMax.getMinimum());
                    }
                    if(mMiniMax.getMaximum()==0){
                        maximum = null;
                    }else{
                        maximum = String.valueOf(mMiniMax.getMaximum());
                    }
                }else if(ob instanceof Filiter){
                    Filiter mFiliter = (Filiter) ob;
                    List<FiliterSub> FiliterSubs = mFiliter.getArrays();
                    // Only selected sub-options count, and each is assigned by its group's key.
                    // With two selected options in one group the later one overwrites the earlier,
                    // so at most one value per key is sent. Groups whose key matches no case are
                    // ignored.
                    for(FiliterSub mFiliterSub:FiliterSubs){
                        boolean mSelect = mFiliterSub.isSelected();
                        String mFiliterValue = mFiliterSub.getValue();
                        if(mSelect){
                            String mKey = mFiliter.getKey();
                            switch (mKey) {
                                case "stock_status":
                                    stock_status = mFiliterValue;
                                    break;
                                case "gift_container":
                                    gift_container = mFiliterValue;
                                    break;
                                case "gift_anniversary":
                                    gift_anniversary = mFiliterValue;//周年庆
                                    break;
                                case "gift_seasonal":
                                    gift_seasonal = mFiliterValue;//季节性
                                    break;
                                case "colors_palette":
                                    // The palette filter sends the sub-option's color instead of
                                    // its value, and an empty color becomes null.
                                    colors_palette = TextUtils.isEmpty(mFiliterSub.getColor())?null:mFiliterSub.getColor();//颜色
                                    break;
                            }
                        }
                    }

                }
            }
        }
        // Arguments are positional and must stay in the order the service method declares: path,
        // the fixed type "catepages", page, size, product id, keyword, sort, the two price bounds,
        // the four option filters, the color filter, then currency.
        mRestApiClient.productService()
                .categoryCatepage(language, token, path, "catepages", page, size, product_id, keyword1,sort,minimum,maximum,stock_status,gift_container,gift_anniversary,gift_seasonal,colors_palette, mCurrency)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        KusdomProductUi ui = findUi(callingId);
                        if (ui instanceof CategoryCatepageUi) {
                            ((CategoryCatepageUi) ui).onStartRequest(Integer.parseInt(page));
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<CategoryProdcut>>() {
                    @Override
                    public void onResponse(ResponseKusdom<CategoryProdcut> response) {
                        super.onResponse(response);
                        // The UI is looked up again here, so the reply is routed by the type its
                        // id maps to when the reply arrives.
                        KusdomProductUi ui = findUi(callingId);
                        if (ui instanceof CategoryCatepageUi) {
                            // items and the loop below walk the same list, so the prices set in
                            // the loop are on the beans the UI receives.
                            List<ProductsBean> items = response.getData().getProducts();

                            //设置价格
                            for (ProductsBean mProductsBean : response.getData().getProducts()) {
                                // getPrice is passed through String.valueOf and parseDouble and
                                // then formatted with two decimals, so a price of 12.5 becomes
                                // "USD 12.50". ExchangeUtil computes the exchange price from the
                                // same value.
                                mProductsBean.setUsdPrice("USD " + ExchangeUtil.getDecimalFormat(Double.parseDouble(String.valueOf(mProductsBean.getPrice())), "#0.00"));
                                mProductsBean.setExchangePrice(ExchangeUtil.getExchange(Double.parseDouble(String.valueOf(mProductsBean.getPrice()))));
                            }

                            // Same page check as for the gift filter but with a numeric page. Page
                            // 1 with total 20 and pageSize 20 gives 1 < 1, so there is no next
                            // page; with total 21, ceil(1.05) is 2, so page 1 has a next page.
                            boolean hasNextPage = response.getData().getPage() < Math.ceil(((float) response.getData().getTotal() / response.getData().getPageSize()));
                            CategoryCatepageUi mCategoryCatepageUi = ((CategoryCatepageUi) ui);
                            mCategoryCatepageUi.onFinishRequest(items, Integer.parseInt(page), hasNextPage);
                            // Only a non-empty filter list is passed on; an empty one produces no
                            // call.
                            if (response.getData().getFilter_products().size() > 0) {
                                mCategoryCatepageUi.onFilterProductListLoaded(response.getData().getFilter_products());
                            }
                        } else if (ui instanceof SearchUi) {
                            List<ProductsBean> items = response.getData().getProducts();
                            ((SearchUi) ui).onProductLoad(items);
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        KusdomProductUi ui = findUi(callingId);
                        // Only catepage UIs receive the error; a search UI gets no callback on
                        // failure.
                        if (ui instanceof CategoryCatepageUi) {
                            ui.onResponseError(error);
                        }
                    }
                });
    }

    /**
     * Loads one listing page of type "design". The request is made only when the id maps to a
     * design UI at call time, and its sort comes from getSort. The reply goes to that captured UI
     * without a new lookup, while failures look the UI up again.
     */
    private void doFetchCategoryDesign(final int callingId, String path, final String page, String size, String product_id) {
        final String language = AppHelper.getAppLanguage();
        final String token = AppHelper.getAccountToken();
        KusdomProductUi ui = findUi(callingId);
        if (ui instanceof CategoryDesignUi) {
            final CategoryDesignUi cdui = (CategoryDesignUi) ui;
            mRestApiClient.productService()
                    .categoryDesign(language, token, path, "design", page, size, product_id, cdui.getSort())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            // As in the catepage fetch, this runs on the thread that calls
                            // subscribe, before the io request starts.
                            cdui.onStartRequest(Integer.parseInt(page));
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RequestCallback<ResponseKusdom<CategoryProdcut>>() {
                        @Override
                        public void onResponse(ResponseKusdom<CategoryProdcut> response) {
                            super.onResponse(response);
                            List<ProductsBean> items = response.getData().getProducts();
                            //设置价格
                            for (ProductsBean mProductsBean : response.getData().getProducts()) {
                                mProductsBean.setUsdPrice("USD " + ExchangeUtil.getDecimalFormat(Double.parseDouble(String.valueOf(mProductsBean.getPrice())), "#0.00"));
                                mProductsBean.setExchangePrice(ExchangeUtil.getExchange(Double.parseDouble(String.valueOf(mProductsBean.getPrice()))));
                            }
                            // Same page-count check as in the catepage listing; prices are set on
                            // the returned beans before they reach the UI.
                            boolean hasNextPage = response.getData().getPage() < Math.ceil(((float) response.getData().getTotal() / response.getData().getPageSize()));
                            cdui.onFinishRequest(items, Integer.parseInt(page), hasNextPage);
                            if (response.getData().getFilter_products().size() > 0) {
                                cdui.onFilterProductListLoaded(response.getData().getFilter_products());
                            }
                        }

                        @Override
                        public void onFailure(ResponseError error) {
                            super.onFailure(error);
                            KusdomProductUi ui = findUi(callingId);
                            if (ui instanceof CategoryDesignUi) {
                                ui.onResponseError(error);
                            }

                        }
                    });
        }
    }

    /**
     * Builds one callbacks object per UI. Each method closes over that ui and dispatches on its
     * interface type, so a UI's calls act on itself and on the shared mPageIndex.
     */
    @Override
    protected KusdomProductUiCallbacks createUiCallbacks(final KusdomProductUi ui) {
        return new KusdomProductUiCallbacks() {

            @Override
            public void refresh() {
                // Refresh restarts at page 1 for list UIs. The page is reset before the path
                // check, so a catepage or design UI without a path makes no request but still
                // resets the shared counter.
                if (ui instanceof CategoryCatepageUi) {
                    mPageIndex = 1;
                    if (!TextUtils.isEmpty(((CategoryCatepageUi) ui).getRequestParameterPath())) {
                        doFetchCategoryCatepage(getId(ui), ((CategoryCatepageUi) ui).getRequestParameterPath(), "" + mPageIndex,
                                "" + PAGE_SIZE, ((CategoryCatepageUi) ui).getRequestParameterProductId(), "",((CategoryCatepageUi) ui).getRequestParameterSort(), ((CategoryCatepageUi) ui).getItems());
                    }
                } else if (ui instanceof CategoryDesignUi) {
                    mPageIndex = 1;
                    if (!TextUtils.isEmpty(((CategoryDesignUi) ui).getRequestParameterPath())) {
                        doFetchCategoryDesign(getId(ui), ((CategoryDesignUi) ui).getRequestParameterPath(), "" + mPageIndex,
                                "" + PAGE_SIZE, ((CategoryDesignUi) ui).getRequestParameterProductId());
                    }
                } else if (ui instanceof ProductNewUI) {
                    mPageIndex = 1;
                    doFetchProductNewUI(getId(ui));
                } else if (ui instanceof ProductGiftFilterUI) {
                    mPageIndex = 1;
                    doFetchProductGiftFilterUI(getId(ui));
                }
            }

            @Override
            public void nextPage() {
                // nextPage adds 1 and requests that page: after a refresh at 1, the first call
                // asks for page 2. Because the counter is shared, paging one UI after another UI's
                // refresh continues from that refresh.
                if (ui instanceof CategoryCatepageUi) {
                    mPageIndex = mPageIndex + 1;
                    if (!TextUtils.isEmpty(((CategoryCatepageUi) ui).getRequestParameterPath())) {
                        doFetchCategoryCatepage(getId(ui), ((CategoryCatepageUi) ui).getRequestParameterPath(), "" + mPageIndex,
                                "" + PAGE_SIZE, ((CategoryCatepageUi) ui).getRequestParameterProductId(), "",((CategoryCatepageUi) ui).getRequestParameterSort(), ((CategoryCatepageUi) ui).getItems());
                    }
                } else if (ui instanceof CategoryDesignUi) {
                    mPageIndex = mPageIndex + 1;
                    if (!TextUtils.isEmpty(((CategoryDesignUi) ui).getRequestParameterPath())) {
                        doFetchCategoryDesign(getId(ui), ((CategoryDesignUi) ui).getRequestParameterPath(), "" + mPageIndex,
                                "" + PAGE_SIZE, ((CategoryDesignUi) ui).getRequestParameterProductId());
                    }
                } else if (ui instanceof ProductNewUI) {
                    mPageIndex = mPageIndex + 1;
                    doFetchProductNewUI(getId(ui));
                } else if (ui instanceof ProductGiftFilterUI) {
                    mPageIndex = mPageIndex + 1;
                    doFetchProductGiftFilterUI(getId(ui));
                }
            }

            // product_id only decides whether paging restarts: a non-empty value resets to page 1,
            // and an empty one requests the current page again. The request itself uses the UI's
            // getRequestParameterProductId, not this argument.
            @Override
            public void loadCategoryCatepageList(String product_id) {
                if (!TextUtils.isEmpty(product_id)) {
                    mPageIndex = 1;
                }
                if (!TextUtils.isEmpty(((CategoryCatepageUi) ui).getRequestParameterPath())) {
                    if (ui instanceof CategoryCatepageUi) {
                        doFetchCategoryCatepage(getId(ui), ((CategoryCatepageUi) ui).getRequestParameterPath(), "" + mPageIndex,
                                "" + PAGE_SIZE, ((CategoryCatepageUi) ui).getRequestParameterProductId(), "",((CategoryCatepageUi) ui).getRequestParameterSort(), ((CategoryCatepageUi) ui).getItems());
                    }
                }
            }

            // Same rule as the catepage variant, applied to design lists: a non-empty product_id
            // restarts at page 1, otherwise the current page is requested again.
            @Override
            public void loadCategoryDesignList(String product_id) {
                if (!TextUtils.isEmpty(product_id)) {
                    mPageIndex = 1;
                }
                if (!TextUtils.isEmpty(((CategoryDesignUi) ui).getRequestParameterPath())) {
                    doFetchCategoryDesign(getId(ui), ((CategoryDesignUi) ui).getRequestParameterPath(), "" + mPageIndex,
                            "" + PAGE_SIZE, ((CategoryDesignUi) ui).getRequestParameterProductId());
                }
            }

            @Override
            public void showDesignActivity() {
            }

            // First load for catepage and search UIs. A search UI reuses doFetchCategoryCatepage
            // with an empty path, product id and sort and null Items, so no filters are sent.
            // Page, size and keyword come from the UI, and the reply goes to the onProductLoad
            // branch. The reset of mPageIndex does not affect the search request.
            @Override
            public void LazyCategoryCatepageList() {
                mPageIndex = 1;
                if (ui instanceof CategoryCatepageUi) {
                    if (!TextUtils.isEmpty(((CategoryCatepageUi) ui).getRequestParameterPath())) {
                        doFetchCategoryCatepage(getId(ui), ((CategoryCatepageUi) ui).getRequestParameterPath(), "" + mPageIndex,
                                "" + PAGE_SIZE, ((CategoryCatepageUi) ui).getRequestParameterProductId(), "",((CategoryCatepageUi) ui).getRequestParameterSort(), ((CategoryCatepageUi) ui).getItems());
                    }
                } else if (ui instanceof SearchUi) {
                    int callingId = getId(ui);
                    String page = String.valueOf(((SearchUi) ui).getNextPage());
                    String size = String.valueOf(((SearchUi) ui).getPageSize());
                    String keyword1 = ((SearchUi) ui).getKeyWord();
                    doFetchCategoryCatepage(callingId, "", page, size, "", keyword1,"", null);
                }
            }

            @Override
            public void LazyCategoryDesignList() {
                // First load for design lists: page 1, requested only when the UI has a path.
                mPageIndex = 1;
                Log.i("print", " 调用1");
                Log.i("print", "" + TextUtils.isEmpty(((CategoryDesignUi) ui).getRequestParameterPath()));
                if (!TextUtils.isEmpty(((CategoryDesignUi) ui).getRequestParameterPath())) {
                    Log.i("print", " 调用2");
                    doFetchCategoryDesign(getId(ui), ((CategoryDesignUi) ui).getRequestParameterPath(), "" + mPageIndex,
                            "" + PAGE_SIZE, ((CategoryDesignUi) ui).getRequestParameterProductId());
                }
            }

            // Navigation happens only while a Display is available; with none, the call does
            // nothing.
            @Override
            public void showWebProductDesignActivity(String product_id, boolean isNewProduct) {
                //跳转设计页
                Display display = getDisplay();
                if (display != null) {
                    display.showWebProductDesignActivity(product_id, isNewProduct);
                }
            }


            // Same as the two-argument form, but also passes the chosen product color to the
            // design page.
            @Override
            public void showWebProductDesignActivity(String product_id, boolean isNewProduct, String productColor) {
                //跳转设计页
                Display display = getDisplay();
                if (display != null) {
                    display.showWebProductDesignActivity(product_id, isNewProduct, productColor);
                }
            }

            @Override
            public void showKusdomDesignNowActivty(String maskUrl, String price, String model, BlankProductDetail mCreate, int colorindex, int size, int amount) {
                Display display = getDisplay();
                display.showDesignNow(maskUrl, price, model,mCreate,colorindex, size, amount);
            }

            @Override
            public void showKusdomStoreActivity(String Kshop_id) {
                Display display = getDisplay();
                if (display != null) {
                    display.showKusdomStoreActivity(Kshop_id);
                }
            }

            // Cart additions need a Display and a logged-in account. Without login, a
            // product-detail UI first stops its loading animation and then the login screen opens;
            // without a Display nothing happens at all.
            @Override
            public void addKusdomCart(String sku, String color, String size, String quantity) {
                Display display = getDisplay();
                if (display != null) {
                    if (AppHelper.isLoggin()) {
                        doAddKusdomCart(getId(ui), sku, color, size, quantity);
                    } else {
                        // 取消同步按钮加载动画
                        if (ui instanceof ProductDetailActivityUi) {
                            ((ProductDetailActivityUi) findUi(getId(ui))).onCancelLoading();
                        }
                        display.showLogin();
                    }
                }
            }

            @Override
            public void showKusdomCartFragment() {
                Display display = getDisplay();
                if (display != null) {
                    display.showMain(MainTab.CART);
                }
            }

            // Likes by product id and keeps the bean so its like state can be updated and
            // broadcast; login and a Display are required, as for the cart.
            @Override
            public void createLike(ProductsBean productsBean) {
                Display display = getDisplay();
                if (display != null) {
                    if (AppHelper.isLoggin()) {
                        doCreateLike(getId(ui), productsBean);
                    } else {
                        // 取消同步按钮加载动画
                        if (ui instanceof ProductDetailActivityUi) {
                            ((ProductDetailActivityUi) ui).onCancelLoading();
                        }
                        display.showLogin();
                    }
                }
            }

            // Likes by a bare product id; with no bean passed, no local like state is updated
            // here.
            @Override
            public void createLike(String product_id) {
                Display display = getDisplay();
                if (display != null) {
                    if (AppHelper.isLoggin()) {
                        doCreateLike(getId(ui), product_id);
                    } else {
                        // 取消同步按钮加载动画
                        if (ui instanceof ProductDetailActivityUi) {
                            ((ProductDetailActivityUi) ui).onCancelLoading();
                        }
                        display.showLogin();
                    }
                }
            }

            // Likes by the bean's long id rather than its product id. The like endpoint takes the
            // long id as its third argument and the product id as its fourth, and each path fills
            // one of them and sends the other empty.
            @Override
            public void productLike(ProductsBean productsBean) {
                Display display = getDisplay();
                if (display != null) {
                    if (AppHelper.isLoggin()) {
                        doProductLike(getId(ui), productsBean);
                    } else {
                        // 取消同步按钮加载动画
                        if (ui instanceof ProductDetailActivityUi) {
                            ((ProductDetailActivityUi) ui).onCancelLoading();
                        }
                        display.showLogin();
                    }
                }
            }

            // Loads blank-product data for the SKU; unlike likes and cart additions, no login
            // check is made before the request.
            @Override
            public void requestCreate(String sku) {
                createProduct2(getId(ui), sku);
            }

            @Override
            public void requestProduct(String sku) {
                doRequestProduct(getId(ui), sku);
            }

            // Following a store also requires login; the store bean itself is changed only when
            // the reply comes back.
            @Override
            public void followSet(RecommandStore recommandStore) {
                Display display = getDisplay();
                if (display != null) {
                    if (AppHelper.isLoggin()) {
                        doFollowSet(recommandStore, getId(ui));
                    } else {
                        display.showLogin();
                    }
                }
            }

            // Checkout opens only for a logged-in user; otherwise the login screen opens and
            // productItems are not passed on.
            @Override
            public void showKusdomCheckOutActivity(List<KusdomCartProduct> productItems) {
                if (ui instanceof KusdomProductUi) {
                    Display display = getDisplay();
                    if (display != null) {
                        if (AppHelper.isLoggin()) {
                            display.showKusdomCheckoutActivity(productItems);
                        } else {
                            display.showLogin();
                        }
                    }
                }
            }

            // These loaders pass only the UI's id; each fetch resolves the UI and reads from it
            // any parameters it needs.
            @Override
            public void loadThematic() {
                doLoadThematic(getId(ui));
            }

            @Override
            public void loadByRecipients() {
                doLoadByRecipients(getId(ui));
            }

            @Override
            public void loadBrandSeries() {
                doLoadBrandSeries(getId(ui));
            }

            @Override
            public void loadProductNews() {
                doFetchProductNewUI(getId(ui));
            }

            // sku_type stays a string and goes to the detail screen unchanged.
            @Override
            public void showKusdomCatepageProductActivty(String sku, String sku_type) {
                Display display = getDisplay();
                if (display != null) {
                    display.showProductDetailActivity(sku, sku_type);
                }
            }
        };
    }


    /**
     * Loads brand series with no paging. The UI is resolved once, before the request, and a
     * failure reaches no UI callback.
     */
    private void doLoadBrandSeries(final int callingId) {
        final String language = AppHelper.getAppLanguage();
        final String token = AppHelper.getAccountToken();
        KusdomProductUi ui = findUi(callingId);
        mRestApiClient.productService().productBrand(language, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<ProductBrand>>() {
                    @Override
                    public void onResponse(ResponseKusdom<ProductBrand> response) {
                        super.onResponse(response);
                        if (ui instanceof BrandSeriesUI) {
                            ((BrandSeriesUI) ui).onLoadProductBrand(response.getData());
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                    }
                });
    }

    /**
     * Loads the by-recipients data; success and failure both go to the UI resolved before the
     * request, each after a ByRecipientsUI check.
     */
    private void doLoadByRecipients(final int callingId) {
        final String language = AppHelper.getAppLanguage();
        final String token = AppHelper.getAccountToken();
        KusdomProductUi ui = findUi(callingId);
        mRestApiClient.productService().productGift(language, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<ByRecipients>>() {
                    @Override
                    public void onResponse(ResponseKusdom<ByRecipients> response) {
                        super.onResponse(response);
                        Log.i("print", "onResponse: " + response.getData().getBanner());
                        if (ui instanceof ByRecipientsUI) {
                            ((ByRecipientsUI) ui).onByRecipientsLoaded(response.getData());
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        if (ui instanceof ByRecipientsUI) {
                            ui.onResponseError(error);
                        }
                    }
                });
    }

    /**
     * Requests a thematic page only for a thematic UI, sending the language and the UI's thematic
     * id, page and page size, all strings taken unchanged from the UI. Unlike the other requests,
     * it sends no account token and does not use mPageIndex.
     */
    private void doLoadThematic(final int callingId) {
        KusdomProductUi ui = findUi(callingId);
        if (ui instanceof ProductThematicUi) {
            final ProductThematicUi productThematicUi = (ProductThematicUi) ui;
            final String language = AppHelper.getAppLanguage();
            mRestApiClient.productService().thematic(language, productThematicUi.getThematicId(), productThematicUi.getPage(), productThematicUi.getPageSize())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RequestCallback<ResponseKusdom<ProductThematic>>() {
                        @Override
                        public void onResponse(ResponseKusdom<ProductThematic> response) {
                            super.onResponse(response);
                            productThematicUi.onProductThematicLoad(response.getData());
                        }

                        @Override
                        public void onFailure(ResponseError error) {
                            super.onFailure(error);
                        }
                    });
        }
    }

    /**
     * Toggles the follow state: is_follow 0 sends status 1 and any other value sends 0, so a store
     * with is_follow 1 is unfollowed. finalStatus is a final copy for the callback, and the bean's
     * is_follow changes only in onResponse, so a failed request leaves it as it was.
     */
    private void doFollowSet(final RecommandStore recommandStore, final int callingId) {
        final String language = AppHelper.getAppLanguage();
        final String token = AppHelper.getAccountToken();
        final KusdomProductUi ui = findUi(callingId);
        int status = 0;
        if (recommandStore.getIs_follow() == 0) {
            status = 1;
        } else {
            status = 0;
        }
        final int finalStatus = status;
        mRestApiClient.myshopService().followSet(language, token, recommandStore.getKshop_id(), String.valueOf(status))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<Integer>>() {
                    @Override
                    public void onResponse(ResponseKusdom<Integer> response) {
                        super.onResponse(response);
                        if (ui instanceof KusdomProductUi) {
                            recommandStore.setIs_follow(finalStatus);
                            ((ProductDetailActivityUi) ui).onFollowSuccess(response.getInfo(), recommandStore.getIs_follow());
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        if (ui instanceof KusdomProductUi) {
                            ui.onResponseError(error);
                        }
                    }
                });
    }

    /**
     * Likes by product id for a bean. Only a successful reply writes the returned like state into
     * the bean and notifies a design UI with the reply code. A detail UI is notified, and a
     * ProductChangeEvent carrying the bean is posted, whether or not isSuccess holds;
     * onProductChanged then forwards the bean to catepage lists.
     */
    private void doCreateLike(final int callingId, ProductsBean productsBean) {
        final String language = AppHelper.getAppLanguage();
        final String token = AppHelper.getAccountToken();
        final KusdomProductUi ui = findUi(callingId);
        mRestApiClient.productService().like(language, token, "", productsBean.getProduct_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<Integer>>() {
                    @Override
                    public void onResponse(ResponseKusdom<Integer> response) {
                        super.onResponse(response);
                        if (response.isSuccess()) {
                            productsBean.setIs_like(response.getData());
                            if (ui instanceof CategoryDesignUi) {
                                ((CategoryDesignUi) ui).onLikeFinish(response.getInfo(), response.getCode());
                            }
                        }
                        if (ui instanceof ProductDetailActivityUi) {
                            ((ProductDetailActivityUi) ui).onLikeFinish(response.getInfo(), response.getData());
                            EventUtil.sendEvent(new ProductChangeEvent(productsBean));
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        if (ui instanceof ProductDetailActivityUi) {
                            ui.onResponseError(error);
                            ((ProductDetailActivityUi) ui).onLikeFailed(error.getMessage());
                        }
                    }
                });
    }

    /**
     * Shows the loading state on a detail UI before the request; the reply goes to that UI with
     * the returned like state.
     */
    private void doCreateLike(final int callingId, String product_id) {
        final String language = AppHelper.getAppLanguage();
        final String token = AppHelper.getAccountToken();
        final KusdomProductUi ui = findUi(callingId);
        if (ui instanceof ProductDetailActivityUi) {
            ((ProductDetailActivityUi) ui).onShowLoading();
        }
        mRestApiClient.productService().like(language, token, "", product_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<Integer>>() {
                    @Override
                    public void onResponse(ResponseKusdom<Integer> response) {
                        super.onResponse(response);
                        if (ui instanceof ProductDetailActivityUi) {
                            ((ProductDetailActivityUi) ui).onLikeFinish(response.getInfo(), response.getData());
                            EventUtil.sendEvent(new ProductChangeEvent());
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        if (ui instanceof ProductDetailActivityUi) {
                            ui.onResponseError(error);
                            ((ProductDetailActivityUi) ui).onLikeFailed(error.getMessage());
                        }
                    }
                });
    }

    /**
     * Likes by the bean's long id. Only code 1 stores the reply data in the bean's is_like and
     * notifies the calling UI, whether detail, catepage or search. Each of these posts a
     * ProductChangeEvent with the bean, which onProductChanged passes to every catepage list so
     * other open lists see the new state.
     */
    private void doProductLike(final int callingId, final ProductsBean productsBean) {
        final String language = AppHelper.getAppLanguage();
        final String token = AppHelper.getAccountToken();
        final KusdomProductUi ui = findUi(callingId);
        if (ui instanceof ProductDetailActivityUi) {
            ((ProductDetailActivityUi) ui).onShowLoading();
        }
        mRestApiClient.productService().like(language, token, productsBean.getLong_id(), "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<Integer>>() {
                    @Override
                    public void onResponse(ResponseKusdom<Integer> response) {
                        super.onResponse(response);
                        if (response.getCode() == 1) {
                            productsBean.setIs_like(response.getData());
                            if (ui instanceof ProductDetailActivityUi) {
                                ((ProductDetailActivityUi) ui).onLikeFinish(response.getInfo(), response.getData());
                                EventUtil.sendEvent(new ProductChangeEvent(productsBean));
                            } else if (ui instanceof CategoryCatepageUi) {
                                ((CategoryCatepageUi) ui).onLikeFinish(response.getInfo(), response.getData());
                                EventUtil.sendEvent(new ProductChangeEvent(productsBean));
                            } else if (ui instanceof SearchUi) {
                                ((SearchUi) ui).onLikeFinish(response.getInfo(), response.getData());
                                EventUtil.sendEvent(new ProductChangeEvent(productsBean));

                            }
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        // Detail UIs get both the general error and onLikeFailed, catepage UIs
                        // only the general error, and search UIs nothing.
                        if (ui instanceof ProductDetailActivityUi) {
                            ui.onResponseError(error);
                            ((ProductDetailActivityUi) ui).onLikeFailed(error.getMessage());
                        } else if (ui instanceof CategoryCatepageUi) {
                            ui.onResponseError(error);
                        }
                    }
                });
    }

    /**
     * Adds a SKU with color, size and quantity to the cart, and looks the UI up again by id in
     * both callbacks.
     */
    private void doAddKusdomCart(final int callingId, String sku, String color, String size, String quantity) {
        final String language = AppHelper.getAppLanguage();
        final String token = AppHelper.getAccountToken();
        mRestApiClient.checkoutService()
                .addKusdomCart(language, token, sku, color, size, quantity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom>() {
                    @Override
                    public void onResponse(ResponseKusdom response) {
                        super.onResponse(response);
                        KusdomProductUi ui = findUi(callingId);
                        if (ui instanceof ProductDetailActivityUi) {
                            // On success, ShoppingCartChangeEvent is posted for other listeners
                            // and then the detail UI is told; a non-success reply only shows its
                            // info text as a toast.
                            if (response.isSuccess()) {
                                EventUtil.sendEvent(new ShoppingCartChangeEvent());
                                ((ProductDetailActivityUi) ui).onAddKusdomCartFinish();
                            } else {
                                ToastUtil.showToast(response.getInfo());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        KusdomProductUi ui = findUi(callingId);
                        if (ui instanceof ProductDetailActivityUi) {
                            ui.onResponseError(error);
                            ((ProductDetailActivityUi) ui).onAddKusdomCartFailed(error.getMessage());
                        }
                    }
                });
    }


    /**
     * Parses a JSON object string into a map from name to Preview with Gson; the anonymous
     * TypeToken subclass captures the generic HashMap type that a plain class literal would lose.
     */
    public HashMap<String, Preview> frontPreviewStrConversionToMap(String frontPreview) {
        Type type = new TypeToken<HashMap<String, Preview>>() {
        }.getType();
        Map<String, Preview> frontPreviewPositon = new Gson().fromJson(frontPreview, type);
        return (HashMap<String, Preview>) frontPreviewPositon;
    }


    /**
     * Same conversion with Params as the value type.
     */
    public HashMap<String, Params> paramsConversionToMap(String frontPreview) {
        Type type = new TypeToken<HashMap<String, Params>>() {
        }.getType();
        Map<String, Params> frontPreviewPositon = new Gson().fromJson(frontPreview, type);
        return (HashMap<String, Params>) frontPreviewPositon;


    }

    /**
     * Loads blank-product data for a SKU through createProduct2, showing a loading state on a
     * detail UI first. The reply is handed to that UI; then the first front design area and the
     * "front-0" params are read to compute sizes that are only written to the log.
     */
    private void createProduct2(final int callingId, String sku) {
        final String language = AppHelper.getAppLanguage();
        final String token = AppHelper.getAccountToken();

        KusdomProductUi ui = findUi(callingId);
        if (ui instanceof ProductDetailActivityUi) {
            ((ProductDetailActivityUi) ui).onShowLoading();
        }

        mRestApiClient.createService().createProduct2(language, token, sku)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<BlankProductDetail>>() {

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        KusdomProductUi ui = findUi(callingId);
                        if (ui instanceof ProductDetailActivityUi) {
                            ((ProductDetailActivityUi) ui).onCancelLoading();
                            ui.onResponseError(error);
                        }
                    }

                    @Override
                    public void onResponse(ResponseKusdom<BlankProductDetail> response) {
                        super.onResponse(response);
                        BlankProductDetail mCreate = response.getData();
                        if (ui instanceof ProductDetailActivityUi) {
                            ((ProductDetailActivityUi) ui).onCreateLoaded(mCreate);
                        }

                        Log.i("KusdomProductController", mCreate.getName());
                        Log.i("KusdomProductController", mCreate.getDesign().getFront().get(0).get(1).getWidth());
                        Log.i("KusdomProductController", mCreate.getDesign().getFront().get(0).get(1).getHeight());
                        Log.i("KusdomProductController", mCreate.getDesign().getParams().size()+"");

                        int imageDynamicWidth = ConvertUtils.dp2px(800);
                        int  imageDynamicHeight = ConvertUtils.dp2px(1000);
                        int imageOriginalWidth = ConvertUtils.dp2px(300);
                        int imageOriginalHeight = ConvertUtils.dp2px(1000);
                        //设计区宽
                        int areaDesignWidth = Integer.parseInt(mCreate.getDesign().getFront().get(0).get(1).getWidth().replace("px",""));
                        //设计区高
                        int areaDesignHeight = Integer.parseInt(mCreate.getDesign().getFront().get(0).get(1).getHeight().replace("px",""));
                        Params mParams = new Gson().fromJson(mCreate.getDesign().getParams().get("front-0"), Params.class);
                        int areaWidth = (int)Float.parseFloat(mParams.width);
                        int areaHeight = (int)Float.parseFloat(mParams.height);
                        // Example: areaWidth 8 and areaDesignWidth 400 give 8 / 0.02 = 400, and
                        // 400 divided by 400 is 1.0, so the maximum sizes equal the dp-converted
                        // original sizes.
                        float imageScale = (float)(areaWidth / 0.02 / areaDesignWidth);
                        //最大宽度 px
                        int imageMaxWidthPx = (int)(imageOriginalWidth * imageScale);
                        int imageMaxHeightPx = (int)(imageOriginalHeight * imageScale);
                        Log.i("KusdomProductController", "动态宽度  imageDynamicWidth:" + imageDynamicWidth);
                        Log.i("KusdomProductController", "动态高度  imageDynamicHeight:" + imageDynamicHeight);
                        Log.i("KusdomProductController", "原始宽度  imageOriginalWidth:" + imageOriginalWidth);
                        Log.i("KusdomProductController", "原始高度  imageOriginalHeight:" + imageOriginalHeight);
                        Log.i("KusdomProductController", "设计区宽度areaDesignWidth:" + areaDesignWidth);
                        Log.i("KusdomProductController", "设计区高度areaDesignHeight:" + areaDesignHeight);
                        Log.i("KusdomProductController", "最大宽度  imageMaxWidthPx:" + imageMaxWidthPx);
                        Log.i("KusdomProductController", "最大高度  imageMaxHeightPx:" + imageMaxHeightPx);

                    }
                });
    }

    /**
     * Loads full product data for a SKU. The reply type carries the code itself, and only code 1
     * passes the product to a detail UI.
     */
    private void doRequestProduct(final int callingId, String sku) {
        final String language = AppHelper.getAppLanguage();
        final String token = AppHelper.getAccountToken();

        KusdomProductUi ui = findUi(callingId);
        if (ui instanceof ProductDetailActivityUi) {
            ((ProductDetailActivityUi) ui).onShowLoading();
        }

        mRestApiClient.productService().products(language, token, sku)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<KusdomProductDetailData>() {

                    @Override
                    public void onResponse(KusdomProductDetailData response) {
                        super.onResponse(response);
                        if (response.getCode() == 1) {
                            ProductsBean mProductsBean = response.getData();
                            if (ui instanceof ProductDetailActivityUi) {
                                ((ProductDetailActivityUi) ui).onProductLoaded(mProductsBean);
                            }
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        if (ui instanceof ProductDetailActivityUi) {
                            ui.onResponseError(error);
                        }
                    }
                });
    }

    /**
     * Root type that every product screen implements; the controller holds any of them and
     * branches on the sub-interface to choose requests and callbacks.
     */
    public interface KusdomProductUi extends Ui<KusdomProductUiCallbacks> {

    }


    /**
     * List screen for catepage listings. Path, product id and sort feed doFetchCategoryCatepage,
     * and an empty path means no request is made.
     */
    public interface CategoryCatepageUi extends KusdomProductUi, ListUi<ProductsBean, KusdomProductUiCallbacks> {
        String getRequestParameterPath();

        String getRequestParameterProductId();

        String getRequestParameterSort();

        void onLikeFinish(String message, int result);

        /**
         * Scanned by doFetchCategoryCatepage for Search, MiniMax and Filiter entries, which become
         * request filters; entries of other types are ignored.
         */
        Items  getItems();

        /**
         * Receives the beans forwarded by onProductChanged after any like that carries its
         * product.
         */
        void onProductChangeEvent(ProductsBean mProductsBean);

        void onFilterProductListLoaded(List<FilterProductsBean> filterProducts);
    }


    public interface ProductNewUI extends KusdomProductUi {
        void onLoadProductNews(List<ProductNew> productNews);
    }

    public interface BrandSeriesUI extends KusdomProductUi {
        void onLoadProductBrand(ProductBrand data);
    }

    /**
     * List screen for design listings; getSort supplies the sort sent with each design request.
     */
    public interface CategoryDesignUi extends KusdomProductUi, ListUi<ProductsBean, KusdomProductUiCallbacks> {
        String getRequestParameterPath();

        String getRequestParameterProductId();

        String getSort();

        void onLikeFinish(String message, int result);

        void onFilterProductListLoaded(List<FilterProductsBean> filterProducts);
    }



    /**
     * getSku supplies the SKU for the design-product request through the
     * KusdomDesignProductActivtyUi subtype.
     */
    public interface KusdomProductDetailActivtyUi extends KusdomProductUi {
        void onKusdomProductDetailFinish(ProductsBean mProductsBean);

        void onKusdomCatepageProductFailed(String message);

        String getSku();
        int getSkuType();
    }

    public interface KusdomDesignProductActivtyUi extends KusdomProductDetailActivtyUi {

        void onCreateProductDataLoaded(BlankProductDetail mCreate);
    }

    /**
     * Product detail screen. onShowLoading is called before product-id likes, long-id likes,
     * blank-product requests and product requests. onCancelLoading is called when a login redirect
     * interrupts a cart addition or like, and when the blank-product request fails.
     */
    public interface ProductDetailActivityUi extends KusdomProductUi {
        void onFollowSuccess(String info, int followStatus);

        /**
         * createId receives the Integer data of the like reply, the same value the bean-based
         * paths store in is_like.
         */
        void onLikeFinish(String info, int createId);

        void onLikeFailed(String error);

        void onProductLoaded(ProductsBean mProductsBean);

        void onCreateLoaded(BlankProductDetail create_product);

        void onAddKusdomCartFinish();

        void onAddKusdomCartFailed(String error);

        void onShowLoading();

        void onCancelLoading();
    }

    /**
     * Gift-filter list; getFilterId is read on every fetch, and replies arrive as Product items
     * with the requested page and a next-page flag.
     */
    public interface ProductGiftFilterUI extends KusdomProductUi, ListUi<Product, KusdomProductUiCallbacks> {
        String getFilterId();
    }

    /**
     * Search screen; getNextPage, getPageSize and getKeyWord supply the request directly,
     * independent of mPageIndex.
     */
    public interface SearchUi extends KusdomProductUi {
        void onProductLoad(List<ProductsBean> items);

        void onLikeFinish(String message, int result);

        int getNextPage();

        int getPageSize();

        String getKeyWord();
    }

    /**
     * Thematic screen; its page and page size are strings sent unchanged.
     */
    public interface ProductThematicUi extends KusdomProductUi {
        String getThematicId();

        String getPage();

        String getPageSize();

        void onProductThematicLoad(ProductThematic thematic);
    }

    public interface ByRecipientsUI extends KusdomProductUi {
        void onByRecipientsLoaded(ByRecipients byRecipients);
    }


    /**
     * Actions a screen can ask for; the anonymous class in createUiCallbacks implements them for
     * one UI at a time.
     */
    public interface KusdomProductUiCallbacks {
        /**
         * Restarts catepage, design, new-in and gift-filter UIs at page 1; for any other UI type
         * it does nothing.
         */
        void refresh();

        void nextPage();

        void loadCategoryCatepageList(String product_id);

        void loadCategoryDesignList(String product_id);

        void showDesignActivity();

        void showWebProductDesignActivity(String product_id, boolean isNewProduct);

        void showWebProductDesignActivity(String product_id, boolean isNewProduct, String productColor);

        void showKusdomDesignNowActivty(String maskUrl, String price, String model, BlankProductDetail mCreate, int colorindex, int size, int amount);

        void showKusdomStoreActivity(String Kshop_id);

        void addKusdomCart(String sku, String color, String size, String quantity);

        void showKusdomCartFragment();

        void createLike(ProductsBean productsBean);

        void createLike(String product_id);

        void productLike(ProductsBean productsBean);

        void requestCreate(String sku);

        void requestProduct(String sku);

        void followSet(RecommandStore recommandStore);

        void showKusdomCheckOutActivity(List<KusdomCartProduct> productItems);

        void loadThematic();

        void loadByRecipients();

        void loadBrandSeries();

        void loadProductNews();

        /**
         * Lazy loads reset to page 1 and make the first request for catepage, search or design
         * UIs.
         */
        void LazyCategoryCatepageList();

        void LazyCategoryDesignList();

        //跳转到单品详情页
        void showKusdomCatepageProductActivty(String sku, String sku_type);
    }
}
