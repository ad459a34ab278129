/*
 * Loads kusdom categories for attached screens and routes each result back to the screen that
 * asked for it. Every screen gets a CreateUiCallbacks closure whose refresh, nextPage and
 * lazyKusdomCreateList calls set the page index and then start doFetchKusdomCreateFragment. That
 * method runs the request on an IO thread, delivers it on the main thread and looks the screen up
 * again by its id. The page index is one field shared by all screens of this controller. The
 * controller listens on the event bus only between onInited and onSuspended, and it repopulates
 * its screens when the account changes.
 */
package com.meldavik.kusdom.controller;

import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.Ui;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.model.bean.KusdomCategory;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.model.bean.ResponseKusdom;
import com.meldavik.kusdom.model.event.AccountChangedEvent;
import com.meldavik.kusdom.network.RequestCallback;
import com.meldavik.kusdom.network.RestApiClient;
import com.meldavik.kusdom.repository.SettingManager;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.util.EventUtil;
import com.google.common.base.Preconditions;
import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreateController extends BaseController<CreateController.CreateUi, CreateController.CreateUiCallbacks> {

    public interface CreateUi extends Ui<CreateUiCallbacks> {

    }

    /**
     * List screen; results arrive through onFinishRequest together with the page number and a
     * has-more flag.
     */
    public interface KusdomCreateFragmentUi extends CreateUi, BaseController.ListUi<KusdomCategory, CreateUiCallbacks> {

    }

    /**
     * Screen that takes the whole category list in one call, with no paging.
     */
    public interface CustomCrategoriesFragmentUi extends CreateUi {
        void onKusdomCategoryLoaded(List<KusdomCategory> kusdomCategories);
    }

    public interface CreateUiCallbacks {
        void refresh();
        void nextPage();
        void showKusdomSubCategoryDesignActivty(KusdomCategory kusdomCategory);
        void lazyKusdomCreateList();
    }

    /**
     * A response holding exactly this many items is taken to mean another page may follow.
     */
    private static final int PAGE_SIZE = 5;
    private final RestApiClient mRestApiClient;
    /**
     * refresh and lazyKusdomCreateList set this to 1, and nextPage adds 1 before fetching, so
     * starting from the default 0 the first nextPage asks for page 1.
     */
    private int mPageIndex;

    @Inject
    public CreateController(RestApiClient restApiClient, SettingManager settingManager) {
        // Fails fast with a NullPointerException when no client is given.
        mRestApiClient = Preconditions.checkNotNull(restApiClient, "restApiClient cannot be null");
    }

    /**
     * Only reached while the controller is registered on the bus, that is, between onInited and
     * onSuspended.
     */
    @Subscribe
    public void onAccountChanged(AccountChangedEvent event) {
        populateUis();
    }

    @Override
    protected void onInited() {
        super.onInited();
        EventUtil.register(this);
    }

    @Override
    protected void populateUi(CreateUi ui) {
        if(ui instanceof KusdomCreateFragmentUi){
            // Nothing is loaded up front; the list is requested through the callbacks.
        }
    }

    @Override
    protected void onSuspended() {
        // Unregisters before super.onSuspended, which keeps account events away from a suspended
        // controller.
        EventUtil.unregister(this);
        super.onSuspended();
    }


    private void populateKusdomCreateFragmentUi(KusdomCreateFragmentUi ui) {
        mPageIndex = 1;
        doFetchKusdomCreateFragment(getId(ui), mPageIndex, PAGE_SIZE);

    }

    /**
     * page and size are only passed on to onFinishRequest; the request itself sends only the
     * language and the fixed type "1".
     */
    private void doFetchKusdomCreateFragment(final int callingId, final int page, final int size) {

        final String language  = AppHelper.getAppLanguage();
        final String accountToken = AppHelper.getAccountToken();
        final String type = "1";

        // subscribeOn moves the network call to an IO thread, and observeOn brings both callbacks
        // back to the Android main thread, where the UI may be touched.
        mRestApiClient.createService().kusdomCategory(language, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<List<KusdomCategory>>>(){
                    @Override
                    public void onResponse(ResponseKusdom<List<KusdomCategory>> response) {
                        super.onResponse(response);
                        // The screen is looked up by id at delivery time; if the id no longer maps
                        // to either screen type, the response is dropped.
                        CreateUi ui = findUi(callingId);
                        if(ui instanceof KusdomCreateFragmentUi) {
                            // Example: 5 categories give hasMore true, 3 give false, and null data
                            // gives false without calling size.
                            final boolean hasMore = response.getData() != null && response.getData().size()==PAGE_SIZE;
                            ((KusdomCreateFragmentUi) ui).onFinishRequest(response.getData(), page, hasMore);
                        }else if(ui instanceof CustomCrategoriesFragmentUi){
                            ((CustomCrategoriesFragmentUi) ui).onKusdomCategoryLoaded(response.getData());
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        CreateUi ui = findUi(callingId);
                        if(ui instanceof KusdomCreateFragmentUi) {
                            ui.onResponseError(error);
                        }else if(ui instanceof CustomCrategoriesFragmentUi){
                            ui.onResponseError(error);
                        }
                    }
                });
    }

    @Override
    protected CreateUiCallbacks createUiCallbacks(final CreateUi ui) {
        return new CreateUiCallbacks() {
            @Override
            public void refresh() {
                if(ui instanceof KusdomCreateFragmentUi){
                    mPageIndex = 1;
                    doFetchKusdomCreateFragment(getId(ui),mPageIndex, PAGE_SIZE);
                }
            }

            @Override
            public void nextPage() {
                if(ui instanceof KusdomCreateFragmentUi){
                    // Moves to the next page before fetching, for example from 1 to 2; other
                    // screen types leave the index untouched.
                    mPageIndex++;
                    doFetchKusdomCreateFragment(getId(ui),mPageIndex, PAGE_SIZE);
                }
            }

            @Override
            public void showKusdomSubCategoryDesignActivty(KusdomCategory kusdomCategory){
                Display display = getDisplay();

                // With no display attached, the tap does nothing.
                if(display!=null){
                    display.showKusdomSubCategoryDesignActivty(kusdomCategory);
                }
            }

            @Override
            public void lazyKusdomCreateList() {
                // Unlike refresh, this resets the page and fetches for any screen type, including
                // CustomCrategoriesFragmentUi, which then gets the list through
                // onKusdomCategoryLoaded.
                mPageIndex = 1;
                doFetchKusdomCreateFragment(getId(ui),mPageIndex, PAGE_SIZE);
            }
        };
    }
}
