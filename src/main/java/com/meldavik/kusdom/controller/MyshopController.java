/*
 * Loads data for shop screens from the REST client and sends each reply to the UI that asked for
 * it. populateUi and the per-UI callbacks choose a fetch by the UI's interface type. Each fetch
 * copies the shared mPageIndex, runs the request off the main thread and, in most cases, looks the
 * UI up by id on reply, calling it only if it is still the expected kind. Paging uses two stores:
 * mPageIndex, set just before each fetch, and mPageIndexes, the last page per UI that nextPage
 * resumes from. Follow and like require login and otherwise open the login screen.
 */
package com.meldavik.kusdom.controller;

import android.util.Log;

import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.Ui;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.model.bean.KusdomCategory;
import com.meldavik.kusdom.model.bean.KusdomStore;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.model.bean.ResponseKusdom;
import com.meldavik.kusdom.model.bean.kusdomStorehome.StoreHomeData;
import com.meldavik.kusdom.model.bean.myshop.MyShopCollectionData;
import com.meldavik.kusdom.model.bean.myshop.MyShopProductData;
import com.meldavik.kusdom.model.bean.myshop.ReviewFormData;
import com.meldavik.kusdom.model.event.AccountChangedEvent;
import com.meldavik.kusdom.network.RequestCallback;
import com.meldavik.kusdom.network.RestApiClient;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.ui.activity.main.drawerleftmenu.hotrecommendations.Topcollections;
import com.meldavik.kusdom.util.EventUtil;
import com.google.common.base.Preconditions;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Serves several UI kinds through one controller. Each attached UI keeps its own page in
 * mPageIndexes, so refresh or nextPage on one UI leaves the page of the others alone.
 */
public class MyshopController extends BaseController<MyshopController.MyshopUi,MyshopController.MyshopUiCallbacks> {
    /**
     * Sent as a string in the product, collection and review-form requests. The page-count math in
     * the collection and review-form replies uses the literal 20.0 rather than this constant, so
     * the two must change together.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * 1-based page number of the request being made. Each fetch keeps the page it sent and hands
     * that one to the UI when the reply arrives.
     */
    private int mPageIndex;
    /**
     * Keyed by getId(ui). The value is the page last requested for that UI through refresh,
     * nextPage or loadMyshopProducts. A missing key makes nextPage start from 1 and ask for page
     * 2, and populateUi removes the key so a repopulated UI starts over.
     */
    private final Map<Integer, Integer> mPageIndexes = new HashMap<>();


    @Inject
    public MyshopController(RestApiClient restApiClient)
    {
        // Fails at construction with a NullPointerException carrying this message when no client
        // is given.
        mRestApiClient=Preconditions.checkNotNull(restApiClient,"restApiClient cannot be null");

    }

    @Subscribe
    public void onAccountChanged(AccountChangedEvent event) {
        // Hands account changes to the base class's populateUis. Every fetch reads the token from
        // AppHelper at request time, so any refetch this causes uses the new account.
        populateUis();
    }
    @Override
    protected void onInited() {
        super.onInited();
        // Registering after super.onInited and unregistering before super.onSuspended limits
        // account-event handling to the span between those two calls.
        EventUtil.register(this);
    }
    @Override
    protected void onSuspended() {
        EventUtil.unregister(this);
        super.onSuspended();
    }
    /**
     * Resets both paging stores for this UI before dispatching: mPageIndex becomes 1 and the UI's
     * mPageIndexes entry is removed, so a following nextPage asks for page 2. Branches are tested
     * in order and the first matching interface wins. A UI that matches none, such as
     * KusdomStoreAboutFragmentUi, sends no request. synchronized covers only this method; the
     * callbacks change the same fields without it.
     */
    @Override
    protected synchronized void populateUi(MyshopController.MyshopUi ui) {
        super.populateUi(ui);
        mPageIndex = 1;
        mPageIndexes.remove(getId(ui));
        if (ui instanceof KusdomStoreUi) {
            populateKusdomStoreUi((KusdomStoreUi)ui);
        }
        else if (ui instanceof KusdomStoreHomeFragmentUi) {
            populateKusdomStoreHomeFragmentUi((KusdomStoreHomeFragmentUi)ui);
        }
        else if (ui instanceof KusdomStoreProductFragmentUi) {
            populateKusdomStoreProductFragmentUi((KusdomStoreProductFragmentUi)ui);
        }
        else if(ui instanceof KusdomStoreCollectionFragmentUi)
        {
            populateKusdomStoreCollectionFragmentUi((KusdomStoreCollectionFragmentUi) ui);
        }
        else if (ui instanceof KusdomReviewFormActivityUi) {
            populateKusdomReviewFormActivityUi((KusdomReviewFormActivityUi) ui);
        }
        else if(ui instanceof HotRecommendationsUI)
        {
            populateHotRecommendationsUI((HotRecommendationsUI)ui);
        }
    }

    /**
     * The request carries no page number; the page reported back is whatever mPageIndex holds when
     * the fetch starts, and it is set to 1 just before.
     */
    private void populateHotRecommendationsUI(HotRecommendationsUI ui) {
        mPageIndex=1;
        doFetchHotRecommendationsUI(getId(ui));
    }

    /**
     * No page reset here. This relies on populateUi having set mPageIndex to 1 before dispatching,
     * and on refresh and nextPage setting it before their calls.
     */
    private void populateKusdomReviewFormActivityUi(KusdomReviewFormActivityUi ui) {
        String kshopId = ui.getKshopId();
        String pkId = ui.getPkId();
        doFetchKusdomReviewFormActivity(getId(ui),kshopId,pkId);
    }

    private void populateKusdomStoreCollectionFragmentUi(KusdomStoreCollectionFragmentUi ui) {
        mPageIndex=1;
        String requestParameter = ui.getRequestParameter();
        // The UI's request parameter serves as the shop id for the collection request.
        doFetchKusdomStoreCollectionFragment(getId(ui),requestParameter);
    }

    private void populateKusdomStoreProductFragmentUi(KusdomStoreProductFragmentUi ui) {
        mPageIndex=1;
        String kShopIdParameter = ui.getKShopIdParameter();
        String kPathParameter = ui.getKPathParameter();
        doFetchKusdomStoreProductFragment(getId(ui),kShopIdParameter,kPathParameter);
    }

    private void populateKusdomStoreUi(KusdomStoreUi ui) {
        doFetchKusdomStore(getId(ui),ui.getRequestParameter());
    }

    private void populateKusdomStoreHomeFragmentUi(KusdomStoreHomeFragmentUi ui) {
        doFetchKusdomStoreHome(getId(ui),ui.getRequestParameter());
    }


    /**
     * Unlike most fetches here, the UI is looked up once when the request starts, and that object
     * gets the reply. A null ui matches no instanceof test, so the reply is dropped. The last flag
     * passed to onFinishRequest is always false.
     */
    private void doFetchHotRecommendationsUI(final int callingId) {
        String language = AppHelper.getAppLanguage();
        String token=AppHelper.getAccountToken();
        final int page = mPageIndex;
        final MyshopUi ui=findUi(callingId);
        // Requests are subscribed on the io scheduler and observed on the Android main thread, so
        // every UI method below runs on the main thread.
        mRestApiClient.myshopService().myShopTopcollections(language,token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<List<Topcollections>>>() {
                    @Override
                    public void onResponse(ResponseKusdom<List<Topcollections>> response) {
                        super.onResponse(response);
                        List<Topcollections> data = response.getData();
                        if(ui instanceof HotRecommendationsUI)
                        {
                            ((HotRecommendationsUI) ui).onFinishRequest(data,page,false);
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        if(ui instanceof HotRecommendationsUI)
                        {
                            ui.onResponseError(error);
                        }
                    }
                });


    }

    private void doFetchKusdomReviewFormActivity(final int callingId, String kshop_id, String pk_id) {
        String language = AppHelper.getAppLanguage();
        String token=AppHelper.getAccountToken();
        final int page = mPageIndex;
        // The size comes before the page in this call, the reverse of the storeproducts call.
        mRestApiClient.myshopService().reviewForm(language,kshop_id, pk_id,PAGE_SIZE+"",mPageIndex+"").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ReviewFormData>() {
                    @Override
                    public void onResponse(ReviewFormData response) {
                        super.onResponse(response);
                        // findUi runs at reply time, so the reply goes to whatever UI holds
                        // callingId then. Anything that is not a KusdomReviewFormActivityUi is
                        // ignored.
                        MyshopUi ui=findUi(callingId);
                        if(ui instanceof KusdomReviewFormActivityUi)
                        {
                            // The flag is true while page is below ceil(total / 20). For example,
                            // total "45" gives 3 pages, so pages 1 and 2 report true and page 3
                            // reports false. total must be a numeric string: parseDouble throws
                            // NumberFormatException on text and NullPointerException on null.
                            boolean isLastPage = page < Math.ceil(Double.parseDouble(response.getData().getTotal())/20.0d);
                            ((KusdomReviewFormActivityUi) ui).onFinishRequest(response.getData().getProducts(),page,isLastPage);
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        MyshopUi ui = findUi(callingId);
                        if(ui instanceof KusdomReviewFormActivityUi)
                        {
                            ui.onResponseError(error);
                        }
                    }
                });
    }

    private void doFetchKusdomStoreProductFragment(final int callingId, String kshop_id, String path) {
        String language = AppHelper.getAppLanguage();
        String token=AppHelper.getAccountToken();
        final int page = mPageIndex;
        // The page comes before the size here.
        mRestApiClient.myshopService().storeproducts(language,token, kshop_id,path,mPageIndex+"",PAGE_SIZE+"").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<MyShopProductData>() {
                    @Override
                    public void onResponse(MyShopProductData  response) {
                        super.onResponse(response);
                        MyshopUi ui = findUi(callingId);
                        if (ui instanceof KusdomStoreProductFragmentUi) {
                            // Uses the server's page count directly, with the same meaning as the
                            // ceil-based fetches. For example, totalPage 3 gives true for pages 1
                            // and 2 and false for page 3.
                            boolean isLastPage = page < response.getData().getTotalPage();
                            // Logs the shared field at reply time, which a later nextPage may
                            // already have moved past the captured page.
                            Log.i("sams",">>>>mPageIndex"+mPageIndex);
                            ((KusdomStoreProductFragmentUi) ui).onFinishRequest(response.getData().getProducts(),page,isLastPage);
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        MyshopUi ui = findUi(callingId);
                        if (ui instanceof KusdomStoreProductFragmentUi) {
                            ui.onResponseError(error);
                        }
                    }
                });
    }

    private void doFetchKusdomStoreCollectionFragment(final int callingId, String kshop_id) {
        String language = AppHelper.getAppLanguage();
        String token=AppHelper.getAccountToken();
        final int page = mPageIndex;
        // The size precedes the page, as in the reviewForm call.
        mRestApiClient.myshopService().collection(language,kshop_id, PAGE_SIZE+"",mPageIndex+"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<MyShopCollectionData>() {
                    @Override
                    public void onResponse(MyShopCollectionData response) {
                        super.onResponse(response);
                        MyshopController.MyshopUi ui = findUi(callingId);
                        if (ui instanceof KusdomStoreCollectionFragmentUi) {
                            // For example, total "20" gives ceil(1.0) = 1 page, so page 1 reports
                            // false, while total "21" gives 2 pages, so page 1 reports true.
                            boolean isLastPage = page < Math.ceil(Double.parseDouble(response.getData().getTotal())/20.0d);
                            Log.i("sams",">>>>??????"+mPageIndex);
                            ((KusdomStoreCollectionFragmentUi) ui).onFinishRequest(response.getData().getDatalist(),page,isLastPage);
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        MyshopUi ui = findUi(callingId);
                        if (ui instanceof KusdomStoreCollectionFragmentUi) {
                            ui.onResponseError(error);
                        }
                    }
                });
    }

    private void doFetchKusdomStoreHome(final int callingId, String kShopId) {
        String language = AppHelper.getAppLanguage();
        String token=AppHelper.getAccountToken();
        // No page argument is sent, so nextPage on the home fragment changes only its own page
        // number.
        mRestApiClient.myshopService().storehome(language,kShopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<StoreHomeData>() {
                    @Override
                    public void onResponse(StoreHomeData response) {
                        super.onResponse(response);
                        MyshopUi ui = findUi(callingId);
                        if(ui instanceof KusdomStoreHomeFragmentUi)
                        {
                            ((KusdomStoreHomeFragmentUi) ui).onHotProductLoaded(response.getData().getHot(),response.getData().getTheme());
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        MyshopUi ui = findUi(callingId);
                        if (ui instanceof KusdomStoreHomeFragmentUi)
                        {
                             ui.onResponseError(error);
                        }
                    }
                });
    }

    private void doFetchKusdomStore(final int callingId, String k_shop_id) {
        String language = AppHelper.getAppLanguage();
        String token=AppHelper.getAccountToken();
        // This call takes the token first and the language second, unlike the other requests,
        // which start with the language.
        mRestApiClient.myshopService().storehometop(token,language,k_shop_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<KusdomStore>>() {
                    @Override
                    public void onResponse(ResponseKusdom<KusdomStore> response) {
                        super.onResponse(response);
                        MyshopUi ui = findUi(callingId);
                        if (ui instanceof KusdomStoreUi) {
                            KusdomStore data = response.getData();
                            ((KusdomStoreUi) ui).onLoadKusdomStoreFinish(data);
                        }

                    }
                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        MyshopUi ui = findUi(callingId);
                        if (ui instanceof KusdomStoreUi) {
                            ui.onResponseError(error);
                        }
                    }
                });
    }

    /**
     * The shop id is read from the calling UI's request parameter when the call starts. status is
     * echoed to onFollowSetFinish as it was sent, not taken from the reply, and only a
     * KusdomStoreUi is notified.
     */
    private void doFollowSet(final int callingId, final int status) {
        String language = AppHelper.getAppLanguage();
        String token=AppHelper.getAccountToken();
        String k_shop_id = findUi(callingId).getRequestParameter();
        mRestApiClient.myshopService().followSet(language,token,k_shop_id,status+"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<Integer>>() {
                    @Override
                    public void onResponse(ResponseKusdom<Integer> response) {
                        super.onResponse(response);
                        MyshopUi ui = findUi(callingId);
                        if (ui instanceof KusdomStoreUi) {
                            ((KusdomStoreUi) ui).onFollowSetFinish(""+String.valueOf(response.getData()),status);
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        MyshopUi ui = findUi(callingId);
                        if (ui instanceof KusdomStoreUi) {
                            ui.onResponseError(error);
                        }
                        }
                });
    }
    private void doMarketCategory(final int callingId) {
        String language = AppHelper.getAppLanguage();
        String token=AppHelper.getAccountToken();
        String k_shop_id = findUi(callingId).getRequestParameter();
        mRestApiClient.myshopService().category(language,token,k_shop_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<List<KusdomCategory>>>() {
                    @Override
                    public void onResponse(ResponseKusdom<List<KusdomCategory>> response) {
                        super.onResponse(response);
                        MyshopUi ui = findUi(callingId);
                        if (ui instanceof KusdomStoreProductFragmentUi) {
                            ((KusdomStoreProductFragmentUi) ui).onMarketCategoryLoaded(response.getData());
                        }
                    }
                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        MyshopUi ui = findUi(callingId);
                        // Any attached MyshopUi passes this test, so errors reach every UI kind,
                        // while a successful category list reaches only a product fragment.
                        if (ui instanceof MyshopUi) {
                            ui.onResponseError(error);
                        }
                    }
                });
    }
    /**
     * Assigned only in the constructor. Every request in this class goes through its myshopService
     * or productService.
     */
    private final RestApiClient mRestApiClient;
    /**
     * Each UI gets its own callbacks object that closes over that UI, so getId(ui) inside it
     * always names the caller. The handlers set the shared mPageIndex just before calling a fetch,
     * which copies it synchronously, and that order is what makes the request use the intended
     * page.
     */
    @Override
    protected MyshopUiCallbacks createUiCallbacks(final MyshopUi ui) {
        return new MyshopUiCallbacks()
        {

            // Sets page 1 and fetches again for the list kinds and the home fragment, then records
            // the page for this UI so the next nextPage asks for page 2. A KusdomStoreUi gets no
            // refetch, though its entry is still written with the current mPageIndex.
            @Override
            public void refresh() {
                if(ui instanceof  KusdomStoreHomeFragmentUi)
                {
                    mPageIndex=1;
                    // The home path never reads mPageIndex. The reset only keeps the value stored
                    // below at 1.
                    populateKusdomStoreHomeFragmentUi((KusdomStoreHomeFragmentUi)ui);
                }
                else if(ui instanceof KusdomStoreProductFragmentUi)
                {
                    mPageIndex=1;
                    String kShopIdParameter = ((KusdomStoreProductFragmentUi) ui).getKShopIdParameter();
                    String kPathParameter = ((KusdomStoreProductFragmentUi) ui).getKPathParameter();
                    doFetchKusdomStoreProductFragment(getId(ui),kShopIdParameter,kPathParameter);
                }
                else if(ui instanceof KusdomStoreCollectionFragmentUi)
                {
                    mPageIndex=1;
                    String requestParameter = ui.getRequestParameter();
                    doFetchKusdomStoreCollectionFragment(getId(ui),requestParameter);
                }
                else if (ui instanceof KusdomReviewFormActivityUi) {
                    mPageIndex=1;
                    String kshop_id=((KusdomReviewFormActivityUi) ui).getKshopId();
                    String theme_topic = ((KusdomReviewFormActivityUi) ui).getPkId();
                    doFetchKusdomReviewFormActivity(getId(ui),kshop_id,theme_topic);
                }
                else if(ui instanceof HotRecommendationsUI)
                {
                    mPageIndex=1;
                    populateHotRecommendationsUI((HotRecommendationsUI)ui);
                }
                mPageIndexes.put(getId(ui), mPageIndex);
            }

            // Worked case: right after populateUi the entry is absent, so mPageIndex becomes 1,
            // then 2 after the increment. Page 2 is requested and 2 is stored, and the next call
            // requests 3. For a KusdomStoreUi nothing is fetched and the loaded value is stored
            // back unchanged.
            @Override
            public void nextPage() {
                Integer storedPage = mPageIndexes.get(getId(ui));
                // Restores this UI's own page into the shared field before incrementing, since
                // another UI's refresh or nextPage may have changed mPageIndex in between.
                mPageIndex = storedPage != null ? storedPage : 1;
                if(ui instanceof  KusdomStoreHomeFragmentUi)
                {
                    mPageIndex++;
                    doFetchKusdomStoreHome(getId(ui),ui.getRequestParameter());
                }
                else if(ui instanceof KusdomStoreProductFragmentUi)
                {
                    mPageIndex++;
                    Log.i("sams","++mPageIndex:"+mPageIndex);
                    String kShopIdParameter = ((KusdomStoreProductFragmentUi) ui).getKShopIdParameter();
                    String kPathParameter = ((KusdomStoreProductFragmentUi) ui).getKPathParameter();
                    doFetchKusdomStoreProductFragment(getId(ui),kShopIdParameter,kPathParameter);
                }
                else if(ui instanceof KusdomStoreCollectionFragmentUi)
                {
                    mPageIndex++;
                    String requestParameter = ui.getRequestParameter();
                    doFetchKusdomStoreCollectionFragment(getId(ui),requestParameter);
                }
                else if (ui instanceof KusdomReviewFormActivityUi) {
                    mPageIndex++;
                    String kshop_id=((KusdomReviewFormActivityUi) ui).getKshopId();
                    String theme_topic = ((KusdomReviewFormActivityUi) ui).getPkId();
                    doFetchKusdomReviewFormActivity(getId(ui),kshop_id,theme_topic);
                }
                else if(ui instanceof HotRecommendationsUI)
                {
                    mPageIndex++;
                    // populateHotRecommendationsUI sets mPageIndex back to 1, so the increment
                    // above does not reach the request or the value stored in mPageIndexes.
                    populateHotRecommendationsUI((HotRecommendationsUI)ui);
                }
                mPageIndexes.put(getId(ui), mPageIndex);
            }

            @Override
            public void showKusdomCatepageProductActivty(String sku,String sku_type) {
                Display display = getDisplay();
                // Navigation does nothing while no Display is attached.
                if (display != null)
                {
                    display.showProductDetailActivity(sku,sku_type);
                }
            }

            @Override
            public void showKusdomReviewFormActivity(String theme_topic,String kshop_id,String pk_id) {
                Display display = getDisplay();
                if (display != null) {
                    display.showKusdomReviewFormActivity(theme_topic,kshop_id,pk_id);
                }
            }

            // Nothing happens without a Display, even when logged in. A logged-out user is sent to
            // the login screen and no request is made.
            @Override
            public void followSet(int status) {
                Display display = getDisplay();
                if (display != null) {
                    if (AppHelper.isLoggin())
                    {
                        doFollowSet(getId(ui), status);
                    }
                    else
                    {
                        display.showLogin();
                    }
                }
            }

            @Override
            public void loadMarketCategory() {
                // Any UI may ask, but only a KusdomStoreProductFragmentUi receives the category
                // list.
                doMarketCategory(getId(ui));
            }

            @Override
            public void loadMyshopProducts() {
                 // Restarts the product list at page 1 and records that before fetching, so a
                 // following nextPage asks for page 2. Other UI kinds ignore the call.
                 if(ui instanceof KusdomStoreProductFragmentUi)
                 {
                     mPageIndex=1;
                     mPageIndexes.put(getId(ui), mPageIndex);
                     String kShopIdParameter = ((KusdomStoreProductFragmentUi) ui).getKShopIdParameter();
                     String kPathParameter = ((KusdomStoreProductFragmentUi) ui).getKPathParameter();
                     doFetchKusdomStoreProductFragment(getId(ui),kShopIdParameter,kPathParameter);
                 }
            }

            @Override
            public void productLike(MyShopProductData.DataBean.ProductsBean kusdomProduct) {
                // Uses the same Display and login gate as followSet.
                Display display = getDisplay();
                if (display != null) {
                    if (AppHelper.isLoggin())
                    {
                        doProductLike(getId(ui),kusdomProduct);
                    }
                    else
                    {
                        display.showLogin();
                    }
                }
            }
        };
    }

    /**
     * As in doFetchHotRecommendationsUI, the UI is captured when the request starts rather than
     * looked up on reply.
     */
    private void doProductLike(final int callingId, final MyShopProductData.DataBean.ProductsBean kusdomProduct) {
        String lng = AppHelper.getAppLanguage();
        String token=AppHelper.getAccountToken();
        final MyshopUi ui=findUi(callingId);
        mRestApiClient.productService().like(lng,token,kusdomProduct.getLong_id(),"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<Integer>>() {
                    @Override
                    public void onResponse(ResponseKusdom<Integer> response) {
                        super.onResponse(response);
                        // Only code 1 counts as success. Other codes are reported to the UI as a
                        // failed like.
                        if (response.getCode()==1)
                        {
                            // The product bean is updated from the reply whether or not a product
                            // fragment is there to be told.
                            kusdomProduct.setIs_like(response.getData().intValue());
                            if(ui instanceof KusdomStoreProductFragmentUi)
                                ((KusdomStoreProductFragmentUi) ui).onLikeFinish(response.getInfo(),response.getData().intValue());
                        }
                        else if(ui instanceof KusdomStoreProductFragmentUi)
                        {
                            ((KusdomStoreProductFragmentUi) ui).onLikeFailed(response.getInfo());
                        }

                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        if(ui instanceof KusdomStoreProductFragmentUi)
                        {
                            // A failed request triggers both the generic error path and
                            // onLikeFailed with the error's message.
                            ui.onResponseError(error);
                            ((KusdomStoreProductFragmentUi)ui).onLikeFailed(error.getMessage());
                        }
                    }
                });
    }

    /**
     * getRequestParameter serves as the shop id for the store, home, collection, follow and
     * category requests.
     */
    public interface MyshopUi extends Ui<MyshopUiCallbacks>
    {
         String getRequestParameter();
    }
    /**
     * Actions a UI may invoke. createUiCallbacks builds one implementation per attached UI.
     */
    public interface MyshopUiCallbacks
    {
        void refresh();
        void nextPage();
        void showKusdomCatepageProductActivty(String sku,String sku_type);
        void showKusdomReviewFormActivity(String theme_topic, String kshop_id,String pk_id);
        void followSet(int status);
        void loadMarketCategory();
        void loadMyshopProducts();
        void productLike(MyShopProductData.DataBean.ProductsBean kusdomProduct);
    }
    /**
     * Receives the store record from populateUi and follow results from followSet. refresh and
     * nextPage send no request for it.
     */
    public interface KusdomStoreUi extends MyshopUi{

        void onLoadKusdomStoreFinish(KusdomStore kusdomStore);
        void onLoadKusdomStoreFailed(String msg);
        void onFollowSetFinish(String msg,int status);
    }

    /**
     * Filled by populateUi or refresh with the hot products and themes from a single reply. Paging
     * changes only its stored page number.
     */
    public  interface KusdomStoreHomeFragmentUi extends MyshopUi{
        void onHotProductLoaded(List<StoreHomeData.DataBean.HotBean> data, List<StoreHomeData.DataBean.ThemeBean> themeBeans);
    }
    /**
     * A paged product list. Its shop id and path feed the storeproducts request, and it also
     * receives category lists and like results. Items arrive through onFinishRequest with the page
     * and the flag computed from totalPage.
     */
    public interface KusdomStoreProductFragmentUi extends MyshopUi, ListUi<MyShopProductData.DataBean.ProductsBean,MyshopUiCallbacks>
    {
        String getKShopIdParameter();
        String getKPathParameter();
        void onMarketCategoryLoaded(List<KusdomCategory> data);
        void onLikeFinish(String msg, int data);
        void onLikeFailed(String message);
    }
    /**
     * A paged list fed by the collection request, with the shop id taken from getRequestParameter.
     */
    public interface KusdomStoreCollectionFragmentUi extends MyshopUi,ListUi<MyShopCollectionData.DataBean.DatalistBean,MyshopUiCallbacks>
    {

    }
    /**
     * No branch in this controller handles this type, so attaching it sends no request.
     */
    public interface KusdomStoreAboutFragmentUi extends MyshopUi
    {

    }
    /**
     * A paged list whose two ids drive the reviewForm request. getRequestParameter is not read for
     * it.
     */
    public interface KusdomReviewFormActivityUi extends MyshopUi,ListUi<ReviewFormData.DataBean.ProductsBean,MyshopUiCallbacks>
    {
        String getKshopId();
        String getPkId();
    }
    /**
     * Receives the top-collections list. The page it is told is always 1 and the flag is always
     * false.
     */
    public interface HotRecommendationsUI extends MyshopUi,ListUi<Topcollections,MyshopUiCallbacks>{

    }
}
