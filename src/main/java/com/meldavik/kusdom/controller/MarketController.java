/*
 * Drives the market screens: each attached UI gets its own MarketUiCallbacks from
 * createUiCallbacks and calls it to refresh, page, load categories or the cart count, or switch
 * the main tab through the Display. Network calls go through RestApiClient on an IO thread and
 * report back on the Android main thread. Results are routed to the UI found by a stored id, and
 * only if it implements the expected sub-interface. Cart and account events arrive over the event
 * bus between onInited and onSuspended. The page counter is one field shared by all attached UIs.
 */
package com.meldavik.kusdom.controller;

import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.Ui;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.model.bean.KusdomCategory;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.model.bean.ResponseKusdom;
import com.meldavik.kusdom.model.bean.checkout.CartQuantity;
import com.meldavik.kusdom.model.event.AccountChangedEvent;
import com.meldavik.kusdom.model.event.ShoppingCartChangeEvent;
import com.meldavik.kusdom.network.RequestCallback;
import com.meldavik.kusdom.network.RestApiClient;
import com.meldavik.kusdom.repository.SettingManager;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.util.EventUtil;
import com.meldavik.kusdom.util.MainTab;
import com.google.common.base.Preconditions;
import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MarketController extends BaseController<MarketController.MarketUi, MarketController.MarketUiCallbacks> {

    /**
     * Base UI type the controller is parameterised on; the sub-interfaces below decide which
     * results a UI receives.
     */
    public interface MarketUi extends Ui<MarketUiCallbacks> {
    }

    /**
     * Actions a UI calls into the controller; each UI gets its own instance bound to that UI.
     */
    public interface MarketUiCallbacks {

        void refresh();
        void nextPage();

        void showKusdomSubCategoryCatepageActivty(KusdomCategory category);

        void populateKusdomMarketFragmentUi();

        // 切换底部tab
        void showKusdomHomeFragment();

        void showKusdomMarketFragment();

        void showKusdomCreateFragment();

        void showKusdomCartFragment();

        void showKusdomAccountCenterFragment();

        void loadCart();
        void loadCategory();
    }

    /**
     * UI that receives the market category list from doFetchKusdomMarketFragment.
     */
    public interface KusdomMarketFragmentUi extends MarketUi {
        void onKusdomCategoryLoad(List<KusdomCategory> kusdomCategories);
    }

    /**
     * UI that receives cart totals from doLoadCartQuantity and categories from doLoadCategory.
     */
    public interface KusdomSubCategoryUi extends MarketUi {
        void onCartQuantityLoaded(int Quantity);
        void onCategoryLoaded(List<KusdomCategory> categories);
    }

    /**
     * Passed as the size argument on every market fetch.
     */
    private static final int PAGE_SIZE = 5;
    private final RestApiClient mRestApiClient;
    private final SettingManager mSettingManager;
    private int mPageIndex; // Current page, starting from 1.


    /**
     * Both dependencies are checked eagerly, so a missing binding fails at construction with a
     * NullPointerException rather than at the first request.
     */
    @Inject
    public MarketController(RestApiClient restApiClient, SettingManager settingManager) {
        mRestApiClient = Preconditions.checkNotNull(restApiClient, "restApiClient cannot be null");
        mSettingManager = Preconditions.checkNotNull(settingManager, "settingManager cannot be null");
    }

    /**
     * Runs only while registered on the bus, and hands repopulation to the base class's
     * populateUis.
     */
    @Subscribe
    public void onAccountChanged(AccountChangedEvent event) {
        populateUis();
    }

    @Override
    protected void onInited() {
        super.onInited();

        // Registration follows the base initialisation and is undone in onSuspended, so the
        // @Subscribe methods receive events only between the two calls.
        EventUtil.register(this);
    }

    @Override
    protected void onSuspended() {
        // Unregisters before the base suspension runs, mirroring the order used in onInited.
        EventUtil.unregister(this);

        super.onSuspended();
    }

    /**
     * Only KusdomSubCategoryUi instances are updated. With one market fragment and one subcategory
     * UI attached, a logged-in user triggers one request.
     */
    @Subscribe
    public void onShoppingCartChangeEvent(ShoppingCartChangeEvent event) {
        if (AppHelper.isLoggin()) {
            for (MarketUi shoppingCartUi : getUis()) {
                if (shoppingCartUi instanceof KusdomSubCategoryUi) {
                    doLoadCartQuantity(getId(shoppingCartUi));
                }
            }
        } else {
            // A logged-out user gets a count of 0 on each subcategory UI with no network request.
            for (MarketUi shoppingCartUi : getUis()) {
                if (shoppingCartUi instanceof KusdomSubCategoryUi) {
                    ((KusdomSubCategoryUi) shoppingCartUi).onCartQuantityLoaded(0);
                }
            }
        }
    }

    /**
     * Fetches the cart total for the UI with the given id and passes it to onCartQuantityLoaded on
     * the main thread.
     */
    private void doLoadCartQuantity(final int callingId) {
        String language = AppHelper.getAppLanguage();
        String accountToken = AppHelper.getAccountToken();

        // The UI is looked up once, before the request, and that reference is used when the
        // response arrives.
        final MarketUi ui = findUi(callingId);
        mRestApiClient.checkoutService().total(language, accountToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<CartQuantity>>() {
                    @Override
                    public void onResponse(ResponseKusdom<CartQuantity> response) {
                        // The base callback runs first on both success and failure, before the UI
                        // is updated.
                        super.onResponse(response);
                        // If findUi returned null or a UI of another type, instanceof is false and
                        // the result is dropped.
                        if (ui instanceof KusdomSubCategoryUi) {
                            ((KusdomSubCategoryUi) ui).onCartQuantityLoaded(response.getData().getTotal());
                        } else if (ui instanceof KusdomSubCategoryUi) {
                            ((KusdomSubCategoryUi) ui).onCartQuantityLoaded(response.getData().getTotal());
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        if (ui instanceof KusdomSubCategoryUi || ui instanceof KusdomSubCategoryUi) {
                            ui.onResponseError(error);
                        }
                    }
                })
        ;
    }

    /**
     * Every callback closes over its own ui, so getId(ui) sends each result back to the UI that
     * asked for it.
     */
    @Override
    protected MarketUiCallbacks createUiCallbacks(final MarketUi ui) {
        return new MarketUiCallbacks() {
            @Override
            public void refresh() {
                if (ui instanceof KusdomMarketFragmentUi) {
                    // Refresh restarts paging at 1. After refresh then two nextPage calls,
                    // mPageIndex is 3.
                    mPageIndex = 1;
                    doFetchKusdomMarketFragment(getId(ui), mPageIndex, PAGE_SIZE);
                }
            }

            @Override
            public void nextPage() {
                if (ui instanceof KusdomMarketFragmentUi) {
                    // The increment acts on the field shared by all UIs of this controller, not on
                    // a per-UI counter.
                    mPageIndex++;
                    doFetchKusdomMarketFragment(getId(ui), mPageIndex, PAGE_SIZE);
                }
            }

            @Override
            public void showKusdomSubCategoryCatepageActivty(KusdomCategory category) {
                // getDisplay can return null, so navigation is skipped rather than throwing.
                Display display = getDisplay();
                if (display != null) {
                    display.showKusdomSubCategoryCatepageActivty(category);
                }
            }

            @Override
            public void populateKusdomMarketFragmentUi() {
                if (ui instanceof KusdomMarketFragmentUi) {
                    mPageIndex = 1;
                  doFetchKusdomMarketFragment(getId(ui), mPageIndex, PAGE_SIZE);
                }
            }

            @Override
            public void showKusdomHomeFragment() {
                Display display = getDisplay();
                if (display != null) {
                    // Each tab method differs only in the MainTab value it passes to showMain.
                    display.showMain(MainTab.HOME);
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
            public void showKusdomCartFragment() {
                Display display = getDisplay();
                if (display != null) {
                    display.showMain(MainTab.CART);
                }
            }

            @Override
            public void showKusdomAccountCenterFragment() {
                Display display = getDisplay();
                if (display != null) {
                    display.showMain(MainTab.ACCOUNTCENTER);
                }
            }

            @Override
            public void loadCart() {
                // No type check is made here; doLoadCartQuantity only delivers the result to a
                // KusdomSubCategoryUi.
                doLoadCartQuantity(getId(ui));
            }

            @Override
            public void loadCategory() {
                if (ui instanceof KusdomSubCategoryUi) {
                    // Resets the shared page counter, which also affects the next market fragment
                    // nextPage.
                    mPageIndex = 1;
                    doLoadCategory(getId(ui));
                }
            }
        };
    }
    /**
     * Loads categories for a KusdomSubCategoryUi, with the same threading and
     * lookup-before-request pattern as doLoadCartQuantity.
     */
    private void doLoadCategory(final int callingId) {
        String language = AppHelper.getAppLanguage();
        String accountToken = AppHelper.getAccountToken();

        final MarketUi ui = findUi(callingId);
        mRestApiClient.createService().kusdomCategory(language, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<List<KusdomCategory>>>() {
                    @Override
                    public void onResponse(ResponseKusdom<List<KusdomCategory>> response) {
                        super.onResponse(response);
                       if (ui instanceof KusdomSubCategoryUi) {
                            ((KusdomSubCategoryUi) ui).onCategoryLoaded(response.getData());
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        if (ui instanceof KusdomSubCategoryUi ) {
                            ui.onResponseError(error);
                        }
                    }
                })
        ;
    }

    @Override
    protected void populateUi(MarketUi ui) {
        final boolean isMarketFragment = ui instanceof KusdomMarketFragmentUi ;
    }

    /**
     * Starts the market fragment at page 1, the same as the populate callback.
     */
    private void populateKusdomMarketFragmentUi(KusdomMarketFragmentUi ui) {
        mPageIndex = 1;
        doFetchKusdomMarketFragment(getId(ui), mPageIndex, PAGE_SIZE);
    }

    /**
     * Requests the market categories and delivers them to the KusdomMarketFragmentUi registered
     * under callingId.
     */
    private void doFetchKusdomMarketFragment(final int callingId, final int page, int size) {
        String language = AppHelper.getAppLanguage();
        String accountToken = AppHelper.getAccountToken();
        mRestApiClient.marketService().kusdomCategory(language, accountToken, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<List<KusdomCategory>>>() {
                    @Override
                    public void onResponse(ResponseKusdom<List<KusdomCategory>> response) {
                        super.onResponse(response);
                        // Unlike the other loaders, the UI is looked up when the response arrives.
                        // A UI that has since detached or changed type gets nothing.
                        MarketUi ui = findUi(callingId);
                        if (ui instanceof KusdomMarketFragmentUi) {
                            if (response.getData() != null ) {
                                int i = response.getData().size();
                            }
                            ((KusdomMarketFragmentUi) ui).onKusdomCategoryLoad(response.getData());
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        MarketUi ui = findUi(callingId);
                        // Errors reach only a KusdomMarketFragmentUi; for any other UI the error
                        // is handled by the base callback alone.
                        if (ui instanceof KusdomMarketFragmentUi) {
                            ui.onResponseError(error);
                        }
                    }


                })
        ;
    }

}
