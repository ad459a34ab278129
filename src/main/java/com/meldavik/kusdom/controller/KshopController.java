/*
 * Drives the shop store list, the store-type filter, follow toggling and the
 * themes-and-collections screens. Each screen gets a KshopUiCallbacks closure; its calls set or
 * increase the shared page index and start one of the fetch methods. Those methods read the
 * language and token from AppHelper, send the request on an IO thread and handle the reply on the
 * main thread. populateUi loads the first collections page by itself for ThemesAndCollectionsUI
 * screens, while the store list waits for loadKshopstorelist or refresh. Following a shop needs a
 * logged-in user; otherwise the screen's loading state is cancelled and the login screen is shown.
 */
package com.meldavik.kusdom.controller;

import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.Ui;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.model.bean.ResponseKusdom;
import com.meldavik.kusdom.model.bean.Storetype;
import com.meldavik.kusdom.model.bean.kshop.KshopStoreData;
import com.meldavik.kusdom.network.RequestCallback;
import com.meldavik.kusdom.network.RestApiClient;
import com.meldavik.kusdom.repository.SettingManager;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.ui.activity.main.drawerleftmenu.themesandcollections.Collection;
import com.meldavik.kusdom.ui.activity.main.drawerleftmenu.themesandcollections.CollectionData;
import com.meldavik.kusdom.ui.activity.shopstreet.KshopShopsStreetAcivity;
import com.google.common.base.Preconditions;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class KshopController extends BaseController<KshopController.KshopUi, KshopController.KshopUiCallbacks> {

    /**
     * Sent as the page-size parameter of the store and collection requests, and divides the store
     * total when working out whether more pages remain.
     */
    private static final int PAGE_SIZE = 5;
    private final RestApiClient mRestApiClient;
    /**
     * One index for both lists, so a refresh or nextPage on either screen type changes the page
     * the other will ask for next.
     */
    private int mPageIndex;

    public interface KshopUi extends Ui<KshopUiCallbacks> {
        /**
         * doFollowSet sends this value as the shop id.
         */
        String getRequestParameter();
    }

    public interface KshopStoreAcivityUi extends KshopUi, BaseController.ListUi<KshopStoreData.DataBean.StoresBean, KshopUiCallbacks> {
        void onStoreTypeLoaded(List<Storetype> storetypes);
        void onStoreTypeFailed(String info);
        void onFollowSetFinish(String kshopId, String followResult, int status, int position);
        void onCancelLoading();
        String getFilterStoreType();
        String getFilterStoreSort();
    }

    public interface ThemesAndCollectionsUI extends KshopUi, BaseController.ListUi<Collection, KshopUiCallbacks> {
    }

    public interface KshopUiCallbacks {
        void refresh();
        void nextPage();
        void loadKshopstorelist();
        void loadStoretype();
        void showKusdomStore(String kShop_id);
        void followSet(int status, int position);
    }

    @Inject
    public KshopController(RestApiClient restApiClient, SettingManager settingManager) {
        mRestApiClient = Preconditions.checkNotNull(restApiClient, "restApiClient cannot be null");
    }

    /**
     * Lets the base class populate first, then starts the first collections page only for themes
     * screens; store screens are not loaded here.
     */
    @Override
    protected synchronized void populateUi(KshopUi ui) {
        super.populateUi(ui);

        if (ui instanceof ThemesAndCollectionsUI) {
            populateThemesAndCollectionsUI((ThemesAndCollectionsUI) ui);
        }
    }

    private void populateThemesAndCollectionsUI(ThemesAndCollectionsUI ui) {
        mPageIndex = 1;
        doFechThemesAndCollections(getId(ui));
    }

    @Override
    protected KshopUiCallbacks createUiCallbacks(final KshopUi ui) {
        return new KshopUiCallbacks() {
            @Override
            public void refresh() {
                // Both branches restart at page 1; screens of neither type ignore the call.
                if (ui instanceof KshopStoreAcivityUi) {
                    mPageIndex = 1;
                    doFechKshopstore(getId(ui));
                }else if(ui instanceof ThemesAndCollectionsUI){
                    mPageIndex = 1;
                    doFechThemesAndCollections(getId(ui));
                }
            }

            @Override
            public void nextPage() {
                if (ui instanceof KshopStoreAcivityUi) {
                    // Adds 1 before fetching, so page 2 follows page 1.
                    mPageIndex++;
                    doFechKshopstore(getId(ui));
                }else if(ui instanceof ThemesAndCollectionsUI){
                    mPageIndex++;
                    doFechThemesAndCollections(getId(ui));
                }
            }

            @Override
            public void loadKshopstorelist(){
                // Resets to page 1 for any screen, but doFechKshopstore then requires the screen
                // to be a KshopStoreAcivityUi.
                mPageIndex = 1;
                doFechKshopstore(getId(ui));
            }

            @Override
            public void showKusdomStore(String kShop_id){
                Display display = getDisplay();

                if(display!=null){
                    display.showKusdomStoreActivity(kShop_id);
                }
            }

            @Override
            public void loadStoretype(){
                doLoadStoretype(getId(ui));
            }

            @Override
            public void followSet(int status, int position){
                // Nothing happens, not even the login prompt, when no display is attached.
                Display display = getDisplay();

                if(display!=null){
                    // Logged-in users send the follow request; for others, a store screen has its
                    // loading state cancelled and the user is sent to login.
                    if(AppHelper.isLoggin()) {
                        doFollowSet(getId(ui), status, position);
                    }else {
                        if (ui instanceof KshopStoreAcivityUi)
                        ((KshopStoreAcivityUi) findUi(getId(ui))).onCancelLoading();
                        display.showLogin();
                    }
                }
            }
        };
    }

    /**
     * The screen is found once when the request starts, and both callbacks use that instance
     * rather than looking it up again on delivery.
     */
    private void doFechThemesAndCollections(final int callingId) {

        final String language  = AppHelper.getAppLanguage();
        final String accountToken = AppHelper.getAccountToken();

        final KshopUi ui = findUi(callingId);

        // The page is read from mPageIndex when the request is built and sent as a string.
        mRestApiClient.kshopService().collection(language, String.valueOf(PAGE_SIZE), String.valueOf(mPageIndex))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<CollectionData>>(){
                    @Override
                    public void onResponse(ResponseKusdom<CollectionData> response) {
                        super.onResponse(response);

                        // Assumes the response carries data; a null data object throws here,
                        // before the screen check.
                        final List<Collection> collections = response.getData().getCollections();

                        if(ui instanceof ThemesAndCollectionsUI) {
                            Float currentPage = Float.parseFloat(response.getData().getPage());
                            // Example: total 12 and limit 5 give ceil(2.4) = 3 pages, so page "2"
                            // has more and page "3" does not; the float cast keeps the division
                            // from truncating, and a non-numeric page makes parseFloat throw
                            // NumberFormatException.
                            Float ceilPage = (float)Math.ceil((float)response.getData().getTotal()/response.getData().getLimit());
                            // mPageIndex is read again here, so the page passed on is the index at
                            // the moment the reply arrives.
                            final boolean hasMore = currentPage < ceilPage;
                            ((ThemesAndCollectionsUI) ui).onFinishRequest(collections, mPageIndex, hasMore);
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        if (ui instanceof ThemesAndCollectionsUI) {
                            ui.onResponseError(error);
                        }
                    }
                });

    }

    private void doFollowSet(final int callingId, final int status, final int position){
        final String language  = AppHelper.getAppLanguage();
        final String accountToken = AppHelper.getAccountToken();

        // The screen must still be attached when this runs, because its getRequestParameter value
        // becomes the shop id.
        final String kshop_id = findUi(callingId).getRequestParameter();

        // The status goes out as its decimal string; for example, 1 becomes "1".
        mRestApiClient.myshopService().followSet(language,accountToken,kshop_id,""+status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<Integer>>() {
                    @Override
                    public void onResponse(ResponseKusdom<Integer> response) {
                        super.onResponse(response);

                        // Looks the screen up again on delivery and reports the shop id, the
                        // server's integer as a string ("null" when data is absent), and the
                        // original status and list position.
                        KshopUi ui = findUi(callingId);
                        if (ui instanceof KshopStoreAcivityUi) {
                            ((KshopStoreAcivityUi) ui).onFollowSetFinish(kshop_id,""+String.valueOf(response.getData()),status, position);
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        KshopUi ui = findUi(callingId);
                        if (ui instanceof KshopStoreAcivityUi) {
                            ui.onResponseError(error);
                        }
                    }
                });
    }

    private void doLoadStoretype(final int callingId){

        // The instanceof checks in both callbacks test the screen found here, when the request
        // starts.
        final KshopUi ui = findUi(callingId);

        final String language  = AppHelper.getAppLanguage();
        final String accountToken = AppHelper.getAccountToken();

        mRestApiClient.kshopService().storetype(language, accountToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<List<Storetype>>>() {
                    @Override
                    public void onResponse(ResponseKusdom<List<Storetype>> response) {
                        super.onResponse(response);
                        int code = response.getCode();
                        // 0: request failed, 1: store types returned
                        switch (code){
                            case 0:
                                if(ui instanceof KshopStoreAcivityUi)
                                    ((KshopStoreAcivityUi) ui).onStoreTypeFailed(response.getInfo());
                                break;
                            case 1:
                                if(ui instanceof KshopStoreAcivityUi)
                                    ((KshopStoreAcivityUi) findUi(callingId)).onStoreTypeLoaded(response.getData());
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        if(ui instanceof KshopStoreAcivityUi) {
                            ui.onResponseError(error);
                        }
                    }
                });
    }

    /**
     * Starts the store list from page 1 for the given screen.
     */
    private void populateKshopstoreListUi(KshopUi ui){
        mPageIndex = 1;
        doFechKshopstore(getId(ui));
    }

    /**
     * Precondition: callingId must belong to an attached KshopStoreAcivityUi; the cast below
     * throws ClassCastException for any other screen, and its filter getters run before the
     * request is sent.
     */
    private void doFechKshopstore(final int callingId) {

        final KshopUi ui = findUi(callingId);
        final String language = AppHelper.getAppLanguage();
        final String accountToken = AppHelper.getAccountToken();
        final KshopStoreAcivityUi kshopStoreAcivityUi = (KshopStoreAcivityUi) ui;
        final String storeType = kshopStoreAcivityUi.getFilterStoreType();
        final String storeOrder  = kshopStoreAcivityUi.getFilterStoreSort();

        // Sends the page size and the current mPageIndex as strings, along with the screen's
        // chosen store type and sort order.
        mRestApiClient.kshopService().store(language, accountToken, String.valueOf(PAGE_SIZE), String.valueOf(mPageIndex), storeType,storeOrder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<KshopStoreData>() {
                               @Override
                               public void onResponse(KshopStoreData response) {
                                   super.onResponse(response);
                                   int code = response.getCode();

                                   // only code 1 carries a store list
                                   switch (code) {
                                       // Code 0 is ignored, so the screen stays as it was.
                                       case 0:
                                           break;
                                       case 1:
                                           if (ui instanceof KshopStoreAcivityUi) {
                                               // Example: total 12 with pages of 5 gives ceil(2.4)
                                               // = 3, so page 2 has more and page 3 does not;
                                               // multiplying by 1.0 forces double division, and
                                               // mPageIndex is read at delivery time.
                                               final boolean hasMore = (1.0 * mPageIndex) < Math.ceil(1.0 * response.getData().getTotal() / PAGE_SIZE);
                                               ((KshopStoreAcivityUi) ui).onFinishRequest(response.getData().getStores(), mPageIndex, hasMore);
                                           }
                                           break;
                                       default:
                                           break;
                                   }
                               }

                               @Override
                               public void onFailure(ResponseError error) {
                                   super.onFailure(error);
                                   // The error reaches the screen only when it is an instance of
                                   // KshopShopsStreetAcivity.
                                   if (ui instanceof KshopShopsStreetAcivity) {
                                       ui.onResponseError(error);
                                   }
                               }
                           }
                );
    }
}
