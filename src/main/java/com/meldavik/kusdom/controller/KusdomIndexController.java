/*
 * Drives the home and index screens: each UI gets an IndexCallbacks from createUiCallbacks, and
 * every callback either navigates through the Display or sends a REST request on the io scheduler
 * whose result is handled on the Android main thread. A response is routed back by looking the UI
 * up again through the integer id captured when the request was made, and it is delivered only if
 * that UI is still returned and implements the matching sub-interface. mPageIndex is shared state
 * that the home and product callbacks reset before fetching. The controller is on the event bus
 * between onInited and onSuspended, and an account change during that window reloads the home UI.
 */
package com.meldavik.kusdom.controller;

import android.view.View;

import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.Ui;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.config.AppPersistence;
import com.meldavik.kusdom.model.bean.IndexProductData;
import com.meldavik.kusdom.model.bean.KusdomProductPage;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.model.bean.ResponseKusdom;
import com.meldavik.kusdom.model.event.AccountChangedEvent;
import com.meldavik.kusdom.model.event.ProductChangeEvent;
import com.meldavik.kusdom.network.RequestCallback;
import com.meldavik.kusdom.network.RestApiClient;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.ui.fragment.main.home.home_v2.bean.NewIndexBean;
import com.meldavik.kusdom.ui.fragment.main.home.home_v2.bean.SliderBean;
import com.meldavik.kusdom.ui.fragment.main.home.v2.bean.IndexBean;
import com.meldavik.kusdom.ui.fragment.main.home.v2.bean.RecommandShopBean;
import com.meldavik.kusdom.util.EventUtil;
import com.meldavik.kusdom.util.MainTab;
import com.google.common.base.Preconditions;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The generic arguments bind the base controller to the nested IndexUi and IndexCallbacks
 * interfaces, so findUi, getUis and createUiCallbacks all work in those types.
 */
public class KusdomIndexController
        extends BaseController<KusdomIndexController.IndexUi, KusdomIndexController.IndexCallbacks> {
    /**
     * Sent as the page-size string with each product request, so "20" for every page.
     */
    private static final int PAGE_SIZE = 20;
    private final RestApiClient mRestApiClient;
    /**
     * Page number sent by doFetchIndexProduct; both shown callbacks that lead to a fetch set it to
     * 1 first, so those requests ask for page "1".
     */
    private int mPageIndex;

    @Inject
    public KusdomIndexController(RestApiClient restApiClient) {
        // checkNotNull returns its argument, or throws NullPointerException with this message if
        // the injector passes null.
        mRestApiClient = Preconditions.checkNotNull(restApiClient, "restApiClient cannot be null");
    }

    @Override
    protected void onInited() {
        super.onInited();
        // Registers the @Subscribe methods below with the event bus; onSuspended undoes it, so the
        // two must stay paired or the bus keeps calling a suspended controller.
        EventUtil.register(this);
    }

    @Override
    protected void onSuspended() {
        // Unregistering before the base teardown mirrors onInited in reverse, so no event is
        // handled while the base is suspending.
        EventUtil.unregister(this);
        super.onSuspended();
    }

    @Override
    protected synchronized void populateUi(IndexUi ui) {
        // No data is loaded here; loading starts only when the UI calls one of its callbacks.
        super.populateUi(ui);
    }


    private void populateKusdomHomeFragmenUi(KusdomHomeFragmenUi ui) {
        mPageIndex = 1;
    }


    private void doFetchIndexProduct(final int callingId) {
        String language = AppHelper.getAppLanguage();
        String accountToken = AppHelper.getAccountToken();
        // The page and size are made into strings by concatenation, e.g. page 1 and size 20 become
        // "1" and "20". Work runs on the io scheduler and results arrive on the main thread, so
        // the listeners may touch views.
        mRestApiClient.kusdomIndexService().indexProduct(language, "" + mPageIndex, "" + PAGE_SIZE)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<IndexProductData>() {
                    @Override
                    public void onResponse(IndexProductData response) {
                        super.onResponse(response);
                        // The UI is found by id when the response arrives, not held from the call,
                        // so a UI that is gone or replaced meanwhile is not given stale data.
                        IndexUi ui = findUi(callingId);
                        // Only the home UI takes product data, and it gets the inner DataBean from
                        // response.getData(), not the wrapper.
                        if (ui instanceof KusdomHomeFragmenUi) {
                            ((KusdomHomeFragmenUi) ui).onLoadedIndexProduct(response.getData());
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        IndexUi ui = findUi(callingId);
                        // Errors follow the same rule: only a home UI still found by id is told.
                        if (ui instanceof KusdomHomeFragmenUi) {
                            ((KusdomHomeFragmenUi) ui).onResponseError(error);
                        }
                    }
                });
    }

    private void doFetchKusdomHomeFragmen(final int callingId) {
        String language = AppHelper.getAppLanguage();
        String accountToken = AppHelper.getAccountToken();
        // This home request passes token then language, while followSet on myshopService takes
        // language first; argument order differs per service method.
        mRestApiClient.kusdomIndexService().indexHome(accountToken, language)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<IndexBean>>() {
                    @Override
                    public void onResponse(ResponseKusdom<IndexBean> response) {
                        super.onResponse(response);
                        IndexUi ui = findUi(callingId);
                        if (ui instanceof KusdomHomeFragmenUi) {
                            ((KusdomHomeFragmenUi) ui).onIndexLoaded(response.getData());
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        IndexUi ui = findUi(callingId);
                        if (ui instanceof KusdomHomeFragmenUi) {
                            ((KusdomHomeFragmenUi) ui).onResponseError(error);
                        }
                    }
                });

    }

    @Override
    protected IndexCallbacks createUiCallbacks(final IndexUi ui) {
        // Each UI gets its own callbacks object that closes over that ui, so every action below
        // acts for, and routes its results back to, the UI that asked.
        return new IndexCallbacks() {
            @Override
            public void loadNewIndex() {
                // Like the fetch helpers, the listener below looks the UI up by id when the
                // response arrives.
                final int callingId = getId(ui);
                String language = AppHelper.getAppLanguage();
                String accountToken = AppHelper.getAccountToken();
                mRestApiClient.kusdomIndexService().newIndex(accountToken, language)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RequestCallback<ResponseKusdom<NewIndexBean>>() {
                            @Override
                            public void onResponse(ResponseKusdom<NewIndexBean> response) {
                                super.onResponse(response);
                                IndexUi currentUi = findUi(callingId);
                                if (currentUi instanceof NewIndexFragmentUI) {
                                    // The home token is stored only when the response arrives and
                                    // the new-index UI is still present, and before that UI is
                                    // notified.
                                    AppHelper.setIndexHomeToken(response.getData().getToken());
                                    ((NewIndexFragmentUI) currentUi).onNewIndexLoaded(response.getData());
                                }
                            }

                            @Override
                            public void onFailure(ResponseError error) {
                                super.onFailure(error);
                            }
                        });
                // This runs straight after subscribe returns, while the request is still pending
                // on the io thread, so the cache time is recorded when the request is sent,
                // whatever its outcome.
                AppPersistence.setCacheMainIndexHomeTime(System.currentTimeMillis());
            }

            @Override
            public void showKusdomCatepageProductActivty(String sku,
                                                         String skuType) {
                Display display = getDisplay();
                // With no Display the navigation is skipped silently; the other navigation
                // callbacks below follow the same rule.
                if (display != null) {
                    display.showProductDetailActivity(sku, skuType);
                }
            }

            @Override
            public void showKusdomStore(String kShopId) {

                Display display = getDisplay();
                if (display != null) {
                    display.showKusdomStoreActivity(kShopId);
                }
            }

            @Override
            public void populateKusdomHomeFragmenUi() {
                // Only a home UI triggers the home fetch; the same callback on any other UI kind
                // does nothing.
                if (ui instanceof KusdomHomeFragmenUi) {
                    mPageIndex = 1;
                    doFetchKusdomHomeFragmen(getId(ui));
                }
            }

            @Override
            public void indexProduct() {
                if (ui instanceof KusdomHomeFragmenUi) {
                    // The page resets to 1 before the fetch reads mPageIndex, so this always loads
                    // the first product page.
                    mPageIndex = 1;
                    doFetchIndexProduct(getId(ui));
                }
            }

            @Override
            public void showKusdomMarketFragment() {
                Display display = getDisplay();
                if (display != null) {
                    display.showMain(MainTab.SHOP);
                }

            }

            @Override
            public void showKusdomCreateFragment() {
                Display display = getDisplay();
                if (display != null) {
                    display.showMain(MainTab.CREATE);
                }

            }

            @Override
            public void followSet(RecommandShopBean recommandShopBean) {
                Display display = getDisplay();
                if (display != null) {
                    // The login check happens only when a Display exists; logged out, the login
                    // screen is shown instead of sending the follow request.
                    if (AppHelper.isLoggin()) {
                        doFollowSet(recommandShopBean, getId(ui));
                    } else {
                        display.showLogin();

                    }
                }

            }

            @Override
            public void showUserWishList() {
                Display display = getDisplay();
                if (display != null) {
                    if (AppHelper.isLoggin()) {
                        display.showUserWishListActivity();
                    } else {
                        display.showLogin();

                    }

                }
            }

            @Override
            public void showSearch() {
                Display display = getDisplay();
                if (display != null) {
                    display.showSearchActivity();
                }
            }

            @Override
            public void showNewIndexProductActivity(SliderBean sliderBean, View wishListView) {
                Display display = getDisplay();
                if (display != null) {
                    display.showNewIndexProductActivity(sliderBean, wishListView);
                }
            }

            @Override
            public void followSet(String kshopId, int isFollow, int position) {
                String language = AppHelper.getAppLanguage();
                String accountToken = AppHelper.getAccountToken();
                final int callingId = getId(ui);
                // Here the caller supplies the follow status to send, unlike doFollowSet, which
                // flips the bean's current value.
                mRestApiClient.myshopService().followSet(language, accountToken,
                        kshopId, "" + isFollow).subscribeOn(Schedulers.io()).observeOn(
                        AndroidSchedulers.mainThread())
                        .subscribe(new RequestCallback<ResponseKusdom<Integer>>() {
                            @Override
                            public void onResponse(ResponseKusdom<Integer> response) {
                                super.onResponse(response);
                                IndexUi currentUi = findUi(callingId);
                                // The Integer result is turned into text with String.valueOf, e.g.
                                // 1 becomes "1" and a null result becomes "null"; the kshopId,
                                // isFollow and position from the call are passed back unchanged.
                                if (currentUi instanceof NewIndexProductUI) {
                                    ((NewIndexProductUI) currentUi).onFollowSetFinish(kshopId,
                                            "" + String.valueOf(response.getData()), isFollow,
                                            position);
                                }
                            }

                            @Override
                            public void onFailure(ResponseError error) {
                                super.onFailure(error);
                                IndexUi currentUi = findUi(callingId);
                                if (currentUi instanceof NewIndexProductUI) {
                                    // onResponseError comes from the base Ui, so no cast is needed
                                    // here.
                                    currentUi.onResponseError(error);
                                }
                            }
                        });
            }
        };
    }


    private void doLoadWishList(final int callingId) {
        // The UI is looked up once here, at request time, and the failure listener uses that
        // reference.
        IndexUi ui = findUi(callingId);
        String language = AppHelper.getAppLanguage();
        String accountToken = AppHelper.getAccountToken();

        // The last two request parameters are sent as empty strings.
        mRestApiClient.accountService().wishlist(language, accountToken, "", "")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<KusdomProductPage>>() {
                    @Override
                    public void onResponse(ResponseKusdom<KusdomProductPage> response) {
                        super.onResponse(response);

                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        // Only a home UI found at request time is told of a failure; a success
                        // does nothing beyond the base callback.
                        if (ui instanceof KusdomHomeFragmenUi) {
                            ui.onResponseError(error);
                        }
                    }
                });
    }

    //关注店铺
    private void doFollowSet(final RecommandShopBean recommandShopBean, final int callingId) {
        String language = AppHelper.getAppLanguage();
        String accountToken = AppHelper.getAccountToken();
        // As in doLoadWishList, the UI is resolved once here and both listeners use that reference
        // rather than looking it up again by id.
        IndexUi ui = findUi(callingId);

        // Toggles the follow state: is_follow 0 sends status 1, and any other value, e.g. 1, sends
        // 0.
        final int status = recommandShopBean.getIs_follow() == 0 ? 1 : 0;
        mRestApiClient.myshopService().followSet(language, accountToken, recommandShopBean.getKshop_id(),
                String.valueOf(status)).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<Integer>>() {
                    @Override
                    public void onResponse(ResponseKusdom<Integer> response) {
                        super.onResponse(response);
                        if (ui instanceof KusdomHomeFragmenUi) {
                            // The bean takes the new status only after a successful response and
                            // only for a home UI, so a failed request leaves it showing the old
                            // state.
                            recommandShopBean.setIs_follow(status);
                            ((KusdomHomeFragmenUi) ui).onFollowSuccess(response.getInfo());
                        }

                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        if (ui instanceof KusdomHomeFragmenUi) {
                            ui.onResponseError(error);
                        }
                    }
                });
    }

    @Subscribe
    public void onAccountChanged(AccountChangedEvent e) {
        // Only the first home UI found is refreshed; the break skips any later ones.
        for (IndexUi ui : getUis()) {
            if (ui instanceof KusdomHomeFragmenUi) {
                ((KusdomHomeFragmenUi) ui).getCallbacks().populateKusdomHomeFragmenUi();
                break;
            }
        }
    }

    @Subscribe
    public void onProductChanged(ProductChangeEvent e) {
    }

    /**
     * Home UI variant with a single data-loaded notification.
     */
    public interface KusdomHomeFragmentUI2 extends IndexUi {

        void onHomeDataLoaded();
    }

    /**
     * Receives the new-index payload after its token has been stored.
     */
    public interface NewIndexFragmentUI extends IndexUi {
        void onNewIndexLoaded(NewIndexBean dataBean);
    }

    /**
     * Told of a follow change with the shop id, the server's result as text, the status sent and
     * the list position from the caller.
     */
    public interface NewIndexProductUI extends IndexUi {
        void onFollowSetFinish(String kshopId, String info, int status, int position);
    }

    /**
     * Home screen contract: home data, a product page and follow results arrive through these
     * methods, and errors arrive through the inherited onResponseError.
     */
    public interface KusdomHomeFragmenUi extends IndexUi {
        void onIndexLoaded(IndexBean indexBean);

        void onFollowSuccess(String info);

        void onLoadedIndexProduct(IndexProductData.DataBean data);
    }

    /**
     * Actions a UI may ask for. The two followSet overloads differ: one sends a given status and
     * echoes a list position to NewIndexProductUI, the other flips a RecommandShopBean's state for
     * the home UI.
     */
    public interface IndexCallbacks {
        void followSet(String kshopId, int isFollow, int position);

        void loadNewIndex();

        void showKusdomCatepageProductActivty(String sku, String skuType);

        void showKusdomStore(String kShopId);

        void populateKusdomHomeFragmenUi();

        void indexProduct();

        void showKusdomMarketFragment();

        void showKusdomCreateFragment();

        void followSet(RecommandShopBean recommandShopBean);

        void showUserWishList();

        void showSearch();

        void showNewIndexProductActivity(SliderBean sliderBean, View wishListView);
    }

    /**
     * Common base of every UI kind above, so findUi results can be tested with instanceof and any
     * of them can receive onResponseError.
     */
    public interface IndexUi extends Ui<IndexCallbacks> {
    }

}
