/*
 * Controller for the shop-management screens. It tells each attached UI apart by the sub-interface
 * it implements and issues the matching REST call through RestApiClient, running it on the Rx io
 * scheduler and delivering the result on the Android main thread. populateUi loads the first page
 * for the four list UIs. The callbacks from createUiCallbacks let a UI refresh, page forward or
 * start single requests such as index, store, revenue, social links, store edit, product edit and
 * avatar upload. Many handlers treat code 1 as success and turn code 0 into a ResponseError sent
 * to the UI's onResponseError. One mPageIndex field holds the page for every list UI: refresh sets
 * it to 1 and nextPage increments it before requesting.
 */
package com.meldavik.kusdom.controller;

import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.Ui;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.model.bean.Avatar;
import com.meldavik.kusdom.model.bean.KusdomCountry;
import com.meldavik.kusdom.model.bean.KusdomUser;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.model.bean.ResponseKusdom;
import com.meldavik.kusdom.model.bean.Storetype;
import com.meldavik.kusdom.model.event.AccountChangedEvent;
import com.meldavik.kusdom.network.RequestCallback;
import com.meldavik.kusdom.network.RestApiClient;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.collection.model.CollectionDataModel;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.collection.model.CollectionModel;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.product.model.ProductDataModel;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.product.model.ProductModel;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.transaction.model.SalesRecordsDataModel;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.transaction.model.SalesRecordsModel;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.transaction.model.TransctionDataModel;
import com.meldavik.kusdom.ui.activity.kshopmanger.model.FollowDataModel;
import com.meldavik.kusdom.ui.activity.kshopmanger.model.FollowModel;
import com.meldavik.kusdom.ui.activity.kshopmanger.model.KShopMangerIndexModel;
import com.meldavik.kusdom.ui.activity.kshopmanger.model.StoreModel;
import com.meldavik.kusdom.util.EventUtil;
import com.google.common.base.Preconditions;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * The type parameters tie the base controller to the shop UI hierarchy and its callback interface
 * declared at the end of this class.
 */
public class KShopMangerController extends BaseController<KShopMangerController.KShopMangerUi, KShopMangerController.KShopMangerUiCallbacks> {
    /**
     * Set once in the constructor and used by every request method; its service accessors return
     * the Rx observables subscribed to below.
     */
    private final RestApiClient mRestApiClient;

    /**
     * Page size sent, as the string "10", with the follow, sales-history and product list
     * requests.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Single page counter shared by all list UIs of this controller, not one per UI. Populate and
     * refresh set it to 1, and nextPage increments it before requesting.
     */
    private int mPageIndex;

    @Inject
    public KShopMangerController(RestApiClient restApiClient) {
        // Guava's checkNotNull throws a NullPointerException with this message if null is
        // supplied, so the field is never null afterwards.
        this.mRestApiClient = Preconditions.checkNotNull(restApiClient, "restApiClient cannot be null");
    }

    /**
     * The base controller calls this when a UI is attached. It checks follow, sales history,
     * product and collection in that order, so a UI implementing several of them gets only the
     * first match. Other UI types, such as IndexUi or KShopStoreActivityUi, get no automatic load
     * and must call their callbacks instead.
     */
    @Override protected synchronized void populateUi(KShopMangerUi ui) {
        if (ui instanceof KShopFollowActivityListUi) {
            populateKShopFollowActivityListUi((KShopFollowActivityListUi) ui);
        } else if (ui instanceof KShopTransactionSalesHistoryActivityListUi) {
            populateKShopTransactionSalesHistoryActivityListUi((KShopTransactionSalesHistoryActivityListUi) ui);
        } else if (ui instanceof KShopProductActivityListUi) {
            populateKShopProductActivityListUi((KShopProductActivityListUi) ui);
        } else if (ui instanceof KShopCollectionActivityListUi) {
            populateKShopCollectionActivityListUi((KShopCollectionActivityListUi) ui);
        }
    }

    /**
     * 加载商店收藏列表
     *
     * @param ui
     */
    private void populateKShopCollectionActivityListUi(KShopCollectionActivityListUi ui) {
        // Each populate method restarts at page 1, and the numbers become strings because the
        // request methods take page and size as strings, e.g. "1" and "10".
        mPageIndex = 1;
        // The UI's id is passed rather than the UI itself, and the request method resolves it
        // again with findUi.
        doKShopCollectionActivityListUi(getId(ui), AppHelper.getAppLanguage(), AppHelper.getAccountToken(), mPageIndex + "", PAGE_SIZE + "");
    }

    /**
     * 加载关注列表
     *
     * @param ui
     */
    private void populateKShopFollowActivityListUi(KShopFollowActivityListUi ui) {
        // Same first-page start as the collection list, for followers.
        mPageIndex = 1;
        doKShopFollowActivityListUi(getId(ui), AppHelper.getAppLanguage(), AppHelper.getAccountToken(), mPageIndex + "", PAGE_SIZE + "");
    }


    /**
     * 加载销售记录列表
     *
     * @param ui
     */
    private void populateKShopTransactionSalesHistoryActivityListUi(KShopTransactionSalesHistoryActivityListUi ui) {
        // This method is also reached from refresh, so a sales-history refresh runs through here.
        mPageIndex = 1;
        doKShopTransactionSalesHistoryActivityListUi(getId(ui), AppHelper.getAppLanguage(), AppHelper.getAccountToken(), mPageIndex + "", PAGE_SIZE + "");
    }

    /**
     * 加载商店产品列表
     *
     * @param ui
     */
    private void populateKShopProductActivityListUi(KShopProductActivityListUi ui) {
        mPageIndex = 1;
        doKShopProductActivityListUi(getId(ui), AppHelper.getAppLanguage(), AppHelper.getAccountToken(), mPageIndex + "", PAGE_SIZE + "");
    }

    /**
     * Sends the account token, app language and the UI's keyword. The results are always handed to
     * the UI as page 1 with hasMore false, so the list is shown as one complete page.
     */
    private void doKShopCollectionActivityListUi(final int callingId, String language, String token, String page, String page_size) {
        // The UI is looked up once, when the request is built, and the callbacks below capture
        // that reference.
        final KShopMangerUi ui = findUi(callingId);
        // Precondition: callingId must belong to a KShopCollectionActivityListUi, because
        // getKeyWord is read through this cast before any type check.
        mRestApiClient.kShopManageService().collection(AppHelper.getAccountToken(), AppHelper.getAppLanguage(), ((KShopCollectionActivityListUi) ui).getKeyWord())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<CollectionDataModel>>() {
                    @Override public void onResponse(ResponseKusdom<CollectionDataModel> response) {
                        super.onResponse(response);
                        // Code 1 is success. Code 0 becomes a ResponseError built from the code
                        // and info text and goes through onFailure, so the UI gets it through the
                        // same onResponseError path. Any other code ends here with no UI callback.
                        if (response.getCode() == 1) {
                            if (ui instanceof KShopCollectionActivityListUi) {
                                ((KShopCollectionActivityListUi) ui).onFinishRequest(response.getData().getCollections(), 1, false);
                            }

                        } else if (response.getCode() == 0) {
                            if (ui instanceof KShopCollectionActivityListUi) {
                                onFailure(new ResponseError(response.getCode(), response.getInfo()));
                            }
                        }
                    }

                    // Reached both from the subscription's own error path and from code 0 above;
                    // the error is forwarded only to a collection list UI.
                    @Override public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        if (ui instanceof KShopCollectionActivityListUi) {
                            ((KShopCollectionActivityListUi) ui).onResponseError(error);
                        }
                    }
                });
    }

    /**
     * Fetches one page of followers using the given page and size. page is final so the callbacks
     * can parse it back into the page number they report to the UI.
     */
    private void doKShopFollowActivityListUi(final int callingId, String language, String token, final String page, String page_size) {
        final KShopMangerUi ui = findUi(callingId);
        mRestApiClient.kShopManageService().follow(token, language, page, page_size)

                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override public void call() {
                        if (ui instanceof KShopFollowActivityListUi) {
                            ((KShopFollowActivityListUi) ui).onStartRequest(Integer.parseInt(page));
                        }
                    }
                })

                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<FollowDataModel>>() {
                    // Same code-1 and code-0 split as the collection list; only the hasMore
                    // calculation and the reported page differ.
                    @Override public void onResponse(ResponseKusdom<FollowDataModel> response) {
                        super.onResponse(response);
                        if (response.getCode() == 1) {
                            List<FollowModel> models = response.getData().getFollows();
                            if (ui instanceof KShopFollowActivityListUi) {
                                // hasMore stays true while the returned page is below the page
                                // count ceil(total / pageSize). The float cast keeps the fraction:
                                // total 25 and pageSize 10 give ceil(2.5) = 3, so page 2 has more
                                // and page 3 does not. With integer division, 25/10 would be 2 and
                                // the list would stop a page early.
                                boolean hasMore = true;
                                if (!(response.getData().getPage() < Math.ceil((float) response.getData().getTotal() / response.getData().getPageSize()))) {
                                    hasMore = false;
                                }
                                ((KShopFollowActivityListUi) ui).onFinishRequest(models, Integer.parseInt(page), hasMore);
                            }

                        } else if (response.getCode() == 0) {
                            // Code 0 is routed to onFailure below instead of calling
                            // onResponseError directly, keeping one place that forwards errors.
                            if (ui instanceof KShopFollowActivityListUi) {
                                onFailure(new ResponseError(response.getCode(), response.getInfo()));
                            }
                        }
                    }

                    @Override public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        if (ui instanceof KShopFollowActivityListUi) {
                            ((KShopFollowActivityListUi) ui).onResponseError(error);
                        }
                    }
                });
    }


    /**
     * Public request method that follows the same flow as the follow list for sales records. The
     * start callback runs on the main thread, the request runs on io, and hasMore comes from the
     * page count. nextPage calls it directly.
     */
    public void doKShopTransactionSalesHistoryActivityListUi(final int callingId, String language_id, String token, final String page, String page_size) {
        final KShopMangerUi ui = findUi(callingId);
        mRestApiClient.kShopManageService().transactionSaleshistory(AppHelper.getAccountToken(), AppHelper.getAppLanguage(), page, page_size)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override public void call() {
                        if (ui instanceof KShopTransactionSalesHistoryActivityListUi) {
                            ((KShopTransactionSalesHistoryActivityListUi) ui).onStartRequest(Integer.parseInt(page));
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<SalesRecordsDataModel>>() {
                    // Code 1 delivers the sales list with its page flag; code 0 goes through
                    // onFailure; other codes produce no UI call.
                    @Override public void onResponse(ResponseKusdom<SalesRecordsDataModel> response) {
                        super.onResponse(response);
                        if (response.getCode() == 1) {
                            List<SalesRecordsModel> models = response.getData().getSales();
                            if (ui instanceof KShopTransactionSalesHistoryActivityListUi) {
                                boolean hasMore = true;
                                // Same page-count test as the follow list: total 10, pageSize 10
                                // and page 1 give ceil(1.0) = 1, so page 1 is not below 1 and
                                // hasMore is false.
                                if (!(response.getData().getPage() < Math.ceil((float) response.getData().getTotal() / response.getData().getPageSize()))) {
                                    hasMore = false;
                                }
                                ((KShopTransactionSalesHistoryActivityListUi) ui).onFinishRequest(models, Integer.parseInt(page), hasMore);
                            }

                        } else if (response.getCode() == 0) {
                            if (ui instanceof KShopTransactionSalesHistoryActivityListUi) {
                                onFailure(new ResponseError(response.getCode(), response.getInfo()));
                            }
                        }
                    }

                    @Override public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        if (ui instanceof KShopTransactionSalesHistoryActivityListUi) {
                            ((KShopTransactionSalesHistoryActivityListUi) ui).onResponseError(error);
                        }
                    }
                });
    }


    /**
     * Product list request that also sends the UI's sort order and keyword. Both default to empty
     * strings when the UI is not a product list, so the call still has values for every argument.
     */
    public void doKShopProductActivityListUi(final int callingId, String language, String token, final String page, String page_size) {
        final KShopMangerUi ui = findUi(callingId);
        String keyword = "", order = "";
        // The filters are read each time a request is built, so refresh and nextPage use whatever
        // order and keyword the UI holds at that moment.
        if (ui instanceof KShopProductActivityListUi) {
            order = ((KShopProductActivityListUi) ui).getParamOrder();
            keyword = ((KShopProductActivityListUi) ui).getKeyWord();
        }
        mRestApiClient.kShopManageService().product(AppHelper.getAccountToken(), AppHelper.getAppLanguage(), keyword, order, page, page_size)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override public void call() {
                        if (ui instanceof KShopProductActivityListUi) {
                            ((KShopProductActivityListUi) ui).onStartRequest(Integer.parseInt(page));
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<ProductDataModel>>() {
                    @Override public void onResponse(ResponseKusdom<ProductDataModel> response) {
                        super.onResponse(response);
                        if (response.getCode() == 1) {

                            if (ui instanceof KShopProductActivityListUi) {
                                List<ProductModel> models = response.getData().getProducts();
                                boolean hasMore = true;
                                // An empty shop gives total 0 and ceil(0) = 0; page 1 is not below
                                // 0, so hasMore is false.
                                if (!(response.getData().getPage() < Math.ceil((float) response.getData().getTotal() / response.getData().getPageSize()))) {
                                    hasMore = false;
                                }
                                ((KShopProductActivityListUi) ui).onFinishRequest(models, Integer.parseInt(page), hasMore);
                            }

                        } else if (response.getCode() == 0) {
                            // Failures reach the product list only, through the onFailure override
                            // below.
                            if (ui instanceof KShopProductActivityListUi) {
                                onFailure(new ResponseError(response.getCode(), response.getInfo()));
                            }
                        }
                    }

                    @Override public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        if (ui instanceof KShopProductActivityListUi) {
                            ((KShopProductActivityListUi) ui).onResponseError(error);
                        }
                    }
                });
    }

    /**
     * Builds the callbacks for one UI. Each method closes over that ui, so its instanceof checks
     * choose the behaviour for the screen that owns these callbacks.
     */
    @Override protected KShopMangerUiCallbacks createUiCallbacks(final KShopMangerUi ui) {
        return new KShopMangerUiCallbacks() {
            // Sets the shared page back to 1 and reloads the first page for the four list UI
            // types; for any other UI type it does nothing.
            @Override public void refresh() {
                if (ui instanceof KShopFollowActivityListUi) {

                    mPageIndex = 1;
                    doKShopFollowActivityListUi(getId(ui), AppHelper.getAppLanguage(), AppHelper.getAccountToken(), mPageIndex + "", PAGE_SIZE + "");
                } else if (ui instanceof KShopTransactionSalesHistoryActivityListUi) {
                    mPageIndex = 1;
                    // Sales history goes through its populate method, which sets mPageIndex to 1
                    // again and requests page 1, the same request the other branches make
                    // directly.
                    populateKShopTransactionSalesHistoryActivityListUi((KShopTransactionSalesHistoryActivityListUi) ui);

                } else if (ui instanceof KShopProductActivityListUi) {

                    mPageIndex = 1;
                    doKShopProductActivityListUi(getId(ui), AppHelper.getAppLanguage(), AppHelper.getAccountToken(), mPageIndex + "", PAGE_SIZE + "");
                } else if (ui instanceof KShopCollectionActivityListUi) {
                    mPageIndex = 1;
                    doKShopCollectionActivityListUi(getId(ui), AppHelper.getAppLanguage(), AppHelper.getAccountToken(), mPageIndex + "", PAGE_SIZE + "");

                }
            }

            // Increments the shared page before requesting, so after populate or refresh (page 1)
            // the first nextPage asks for page 2. For any UI type other than the four lists it
            // does nothing.
            @Override public void nextPage() {
                if (ui instanceof KShopFollowActivityListUi) {
                    mPageIndex++;
                    doKShopFollowActivityListUi(getId(ui), AppHelper.getAppLanguage(), AppHelper.getAccountToken(), mPageIndex + "", PAGE_SIZE + "");
                } else if (ui instanceof KShopTransactionSalesHistoryActivityListUi) {
                    mPageIndex++;
                    doKShopTransactionSalesHistoryActivityListUi(getId(ui), AppHelper.getAppLanguage(), AppHelper.getAccountToken(), mPageIndex + "", PAGE_SIZE + "");
                } else if (ui instanceof KShopProductActivityListUi) {
                    mPageIndex++;
                    doKShopProductActivityListUi(getId(ui), AppHelper.getAppLanguage(), AppHelper.getAccountToken(), mPageIndex + "", PAGE_SIZE + "");
                } else if (ui instanceof KShopCollectionActivityListUi) {
                    mPageIndex++;
                    doKShopCollectionActivityListUi(getId(ui), AppHelper.getAppLanguage(), AppHelper.getAccountToken(), mPageIndex + "", PAGE_SIZE + "");
                }
            }

            /**
             * K店铺首页信息
             */
            @Override public void loadKShopMangerIndex() {
                // Loads the shop dashboard data. The request is sent for any UI, but only an
                // IndexUi receives the model or the error.
                mRestApiClient.kShopManageService().index(AppHelper.getAccountToken(), AppHelper.getAppLanguage())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RequestCallback<ResponseKusdom<KShopMangerIndexModel>>() {
                            @Override public void onResponse(ResponseKusdom<KShopMangerIndexModel> response) {
                                super.onResponse(response);
                                if (response.getCode() == 1) {
                                    final KShopMangerIndexModel model = response.getData();
                                    if (ui instanceof IndexUi) {
                                        ((IndexUi) ui).onKShopMangerIndexLoaded(model);
                                    }
                                } else if (response.getCode() == 0) {
                                    if (ui instanceof IndexUi) {
                                        onFailure(new ResponseError(response.getCode(), response.getInfo()));
                                    }
                                }
                            }

                            @Override public void onFailure(ResponseError error) {
                                super.onFailure(error);
                                if (ui instanceof IndexUi) {
                                    ((IndexUi) ui).onResponseError(error);
                                }
                            }
                        });
            }

            /**
             * 加载K店铺Store
             */
            @Override public void loadKShopMangerStore() {
                // Loads the store details; only a KShopStoreActivityUi gets the result.
                // doEditStore reuses the same onKShopMangerStoreLoaded callback after a successful
                // edit.
                mRestApiClient.kShopManageService().store(AppHelper.getAccountToken(), AppHelper.getAppLanguage())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RequestCallback<ResponseKusdom<StoreModel>>() {
                            @Override public void onResponse(ResponseKusdom<StoreModel> response) {
                                super.onResponse(response);
                                if (response.getCode() == 1) {
                                    final StoreModel model = response.getData();
                                    if (ui instanceof KShopStoreActivityUi) {
                                        ((KShopStoreActivityUi) ui).onKShopMangerStoreLoaded(model);
                                    }
                                } else if (response.getCode() == 0) {
                                    if (ui instanceof KShopStoreActivityUi) {
                                        onFailure(new ResponseError(response.getCode(), response.getInfo()));
                                    }
                                }
                            }

                            @Override public void onFailure(ResponseError error) {
                                super.onFailure(error);
                                if (ui instanceof KShopStoreActivityUi) {
                                    ((KShopStoreActivityUi) ui).onResponseError(error);
                                }
                            }
                        });
            }

            // Precondition: only a KShopTransactionIndexActivityUi may call this, because the cast
            // comes before any type check.
            @Override public void loadKShopMangerYourRevenue() {
                final KShopTransactionIndexActivityUi myui = (KShopTransactionIndexActivityUi) ui;
                int page = myui.getPage();
                int size = myui.getPageSize();

                // Paging for this screen comes from the UI's own getPage and getPageSize, not from
                // mPageIndex. Page 1 and size 10 would be sent as "1" and "10".
                mRestApiClient.kShopManageService().transaction(AppHelper.getAccountToken(), AppHelper.getAppLanguage(), String.valueOf(page), String.valueOf(size))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RequestCallback<ResponseKusdom<TransctionDataModel>>() {
                            @Override public void onResponse(ResponseKusdom<TransctionDataModel> response) {
                                super.onResponse(response);
                                if (response.getCode() == 1) {
                                    if (ui instanceof KShopTransactionIndexActivityUi) {
                                        ((KShopTransactionIndexActivityUi) ui).onTransctionDataModelLoaded(response.getData());
                                    }
                                } else if (response.getCode() == 0) {
                                    if (ui instanceof KShopTransactionIndexActivityUi) {
                                        onFailure(new ResponseError(response.getCode(), response.getInfo()));
                                    }
                                }
                            }

                            @Override public void onFailure(ResponseError error) {
                                super.onFailure(error);
                                if (ui instanceof KShopTransactionIndexActivityUi) {
                                    ((KShopTransactionIndexActivityUi) ui).onResponseError(error);
                                }
                            }
                        });
            }

            // Sends the PayPal address from the UI to update the payout account. Codes 1 and 0
            // both report to onTransactionEdit, with true or false and the server's info text, and
            // other codes report nothing. Errors that reach onFailure go to onResponseError.
            @Override public void postTransactionEdit() {
                if (ui instanceof KShopTransactionIndexActivityUi) {
                    final KShopTransactionIndexActivityUi myui = (KShopTransactionIndexActivityUi) ui;
                    String paypal_mail = myui.getPayPalAccount();
                    mRestApiClient.kShopManageService().transactionEdit(AppHelper.getAccountToken(), AppHelper.getAppLanguage(), paypal_mail)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new RequestCallback<ResponseKusdom<TransctionDataModel>>() {
                                @Override public void onResponse(ResponseKusdom<TransctionDataModel> response) {
                                    super.onResponse(response);
                                    // Code 0 is not routed to onFailure here, so the UI gets only
                                    // onTransactionEdit(false, info) and no onResponseError.
                                    switch (response.getCode()) {
                                        case 1:
                                            myui.onTransactionEdit(true, response.getInfo());
                                            break;
                                        case 0:
                                            myui.onTransactionEdit(false, response.getInfo());
                                            break;
                                    }
                                }

                                @Override public void onFailure(ResponseError error) {
                                    super.onFailure(error);
                                    myui.onResponseError(error);
                                }
                            });
                }
            }

            // Submits a payout request with the UI's transaction type. The request is sent only
            // when the UI is a revenue screen.
            @Override public void postTransactionApplyProcess() {
                if (ui instanceof KShopTransactionIndexActivityUi) {
                    final KShopTransactionIndexActivityUi myui = (KShopTransactionIndexActivityUi) ui;
                    mRestApiClient.kShopManageService().transactionApplyProcess(AppHelper.getAccountToken(), AppHelper.getAppLanguage(), myui.getTransactionType())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new RequestCallback<ResponseKusdom<TransctionDataModel>>() {
                                @Override public void onResponse(ResponseKusdom<TransctionDataModel> response) {
                                    super.onResponse(response);
                                    if (response.getCode() == 1) {
                                        if (ui instanceof KShopTransactionIndexActivityUi) {
                                            myui.onApplyProcess(true, response.getInfo());
                                        }
                                    } else if (response.getCode() == 0) {
                                        // Code 0 calls onApplyProcess(false, info) and then
                                        // onFailure, so the UI receives onApplyProcess followed by
                                        // onResponseError for the same response.
                                        if (ui instanceof KShopTransactionIndexActivityUi) {
                                            myui.onApplyProcess(false, response.getInfo());
                                            onFailure(new ResponseError(response.getCode(), response.getInfo()));
                                        }
                                    }
                                }

                                @Override public void onFailure(ResponseError error) {
                                    super.onFailure(error);
                                    myui.onResponseError(error);
                                }
                            });
                }
            }

            /**
             * 上传头像
             *
             * @param file
             */
            @Override public void uploadAvatar(File file) {
                // Token and language are read when the call is made, so the upload uses the
                // account signed in at that moment.
                final String language_id = AppHelper.getAppLanguage();
                final String token = AppHelper.getAccountToken();
                doUploadAvatar(getId(ui), language_id, token, file);
            }


            /*
              * 店铺修改
              *
              * @param id
              * @param mStoreModel
              * @param fileStoreLogo
              * @param fileStoreBanner
              */
            @Override public void editStore(int id, StoreModel mStoreModel, File fileStoreLogo, File fileStoreBanner) {
                doEditStore(getId(ui), id, mStoreModel, fileStoreLogo, fileStoreBanner);
            }

            /**
             * 加载店铺类型
             */
            @Override public void loadStoreType() {
                // Only a KShopStoreActivityUi receives the list, and only when the response
                // succeeds.
                doLoadStoreType(getId(ui));
            }

            /**
             * 加载店铺国家列表
             */
            @Override public void loadStoreCountry() {
                doLoadStoreCountry(getId(ui));
            }

            /**
             * 产品修改
             */
            @Override public void productEdit(ProductModel item) {
                // Only the item's id, status and recommend flag are used by doProductEdit.
                doProductEdit(getId(ui), item);
            }

            /**
             * 社交网络
             */
            @Override public void loadKShopMangerSocialNetworks() {
                // Loads the store's social links as a string map; a KShopSocialActivityUi receives
                // the map as returned.
                mRestApiClient.kShopManageService().social(AppHelper.getAccountToken(), AppHelper.getAppLanguage())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RequestCallback<ResponseKusdom<HashMap<String, String>>>() {
                            @Override public void onResponse(ResponseKusdom<HashMap<String, String>> response) {
                                super.onResponse(response);
                                if (response.getCode() == 1) {
                                    final HashMap<String, String> model = response.getData();
                                    if (ui instanceof KShopSocialActivityUi) {
                                        ((KShopSocialActivityUi) ui).onKShopMangerSocialLoaded(model);
                                    }
                                } else if (response.getCode() == 0) {
                                    if (ui instanceof KShopSocialActivityUi) {
                                        // Code 0 becomes a ResponseError through onFailure, as in
                                        // the other load methods.
                                        onFailure(new ResponseError(response.getCode(), response.getInfo()));
                                    }
                                }
                            }

                            @Override public void onFailure(ResponseError error) {
                                super.onFailure(error);
                                if (ui instanceof KShopSocialActivityUi) {
                                    ((KShopSocialActivityUi) ui).onResponseError(error);
                                }
                            }
                        });
            }
        };
    }

    /**
     * 产品修改接口
     *
     * @param item
     */
    private void doProductEdit(final int callingId, final ProductModel item) {
        // Only product_id, status and is_recommend are taken from item. Every other product field
        // is passed to productEdit as null.
        String token = AppHelper.getAccountToken();
        String language_id = AppHelper.getAppLanguage();

        final String product_id = item.getProduct_id();
        String product_name = null;
        String sku = null;
        String keyword = null;
        String warranty = null;
        String weight = null;
        String volume = null;
        String short_description = null;
        String description = null;
        String price = null;
        String purchase_price = null;
        final String status = item.getStatus();
        final String is_recommend = item.getIs_recommend();
        final KShopMangerUi ui = findUi(callingId);
        mRestApiClient.kShopManageService()
                .productEdit(token, language_id,
                        product_id,
                        product_name,
                        sku,
                        keyword,
                        warranty,
                        weight,
                        volume,
                        short_description,
                        description,
                        price, purchase_price,
                        status, is_recommend)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<ProductDataModel>>() {
                    @Override public void onResponse(ResponseKusdom<ProductDataModel> response) {
                        super.onResponse(response);
                        // On success the same item object passed in is handed back to a product
                        // list UI, not data from the response. Unsuccessful responses and failures
                        // produce no UI callback.
                        if (response.isSuccess()) {
                            if (ui instanceof KShopProductActivityListUi) {
                                ((KShopProductActivityListUi) ui).onProductEditSuccess(item);
                            }
                        }
                    }

                    @Override public void onFailure(ResponseError error) {
                        super.onFailure(error);
                    }
                });
    }

    /**
     * 加载店铺国家列表
     */
    private void doLoadStoreCountry(final int callingId) {
        String token = AppHelper.getAccountToken();
        String language_id = AppHelper.getAppLanguage();
        final KShopMangerUi ui = findUi(callingId);
        // The country list comes from the common service, which takes language before token.
        mRestApiClient.commonService().country(language_id, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<List<KusdomCountry>>>() {
                    @Override public void onResponse(ResponseKusdom<List<KusdomCountry>> response) {
                        super.onResponse(response);
                        // The list reaches the store UI only on isSuccess; on failure only the
                        // base RequestCallback handling runs.
                        if (ui instanceof KShopStoreActivityUi && response.isSuccess()) {
                            ((KShopStoreActivityUi) ui).onLoadStoreCountry(response.getData());
                        }
                    }

                    @Override public void onFailure(ResponseError error) {
                        super.onFailure(error);
                    }
                });
    }


    /**
     * 加载店铺类型
     */
    private void doLoadStoreType(final int callingId) {
        String token = AppHelper.getAccountToken();
        String language_id = AppHelper.getAppLanguage();
        final KShopMangerUi ui = findUi(callingId);
        // Store types come from the kshop service, not the shop-manage service used by the other
        // store calls.
        mRestApiClient.kshopService().storetype(language_id, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<List<Storetype>>>() {
                    @Override public void onResponse(ResponseKusdom<List<Storetype>> response) {
                        super.onResponse(response);
                        if (ui instanceof KShopStoreActivityUi && response.isSuccess()) {
                            ((KShopStoreActivityUi) ui).onLoadStoreType(response.getData());
                        }
                    }

                    @Override public void onFailure(ResponseError error) {
                        super.onFailure(error);
                    }
                });
    }

    /**
     * 店铺修改
     *
     * @param id
     * @param mStoreModel
     * @param fileStoreLogo
     * @param fileStoreBanner
     */
    private void doEditStore(final int callingId, int id, final StoreModel mStoreModel, File fileStoreLogo, File fileStoreBanner) {
        // Builds a multipart map in which each text value is a form-data part. Fields whose model
        // value is null are left out, so only values the model holds are sent.
        final KShopMangerUi ui = findUi(callingId);
        Map<String, RequestBody> fields = new HashMap<>();
        fields.put("token", RequestBody.create(MediaType.parse("multipart/form-data"), AppHelper.getAccountToken()));
        fields.put("language_id", RequestBody.create(MediaType.parse("multipart/form-data"), AppHelper.getAppLanguage()));
        if (mStoreModel.getKshop_id() != null) {
            // The model's kshop_id is sent under the store_name_code key.
            fields.put("store_name_code", RequestBody.create(MediaType.parse("multipart/form-data"), mStoreModel.getKshop_id()));
        }

        if (mStoreModel.getStore_type() != null) {
            fields.put("store_type", RequestBody.create(MediaType.parse("multipart/form-data"), mStoreModel.getStore_type()));
        }

        if (mStoreModel.getCountry_type() != null) {
            // The model's country_type value is sent as country_id.
            fields.put("country_id", RequestBody.create(MediaType.parse("multipart/form-data"), mStoreModel.getCountry_type()));
        }

        if (mStoreModel.getStore_name() != null) {
            fields.put("store_name", RequestBody.create(MediaType.parse("multipart/form-data"), mStoreModel.getStore_name()));
        }

        if (mStoreModel.getIntro() != null) {
            fields.put("intro", RequestBody.create(MediaType.parse("multipart/form-data"), mStoreModel.getIntro()));
        }

        if (mStoreModel.getAbout() != null) {
            fields.put("about", RequestBody.create(MediaType.parse("multipart/form-data"), mStoreModel.getAbout()));
        }

        // status_publish is sent as "1" on every edit.
        fields.put("status_publish", RequestBody.create(MediaType.parse("multipart/form-data"), "1"));

        // The filename is embedded in the part name so the map entry is sent as a file part
        if (fileStoreLogo != null) {
            // The model's logo URL is set to the local file path, so the model handed to the UI on
            // success points at the chosen file.
            mStoreModel.setLogo_url(fileStoreLogo.getPath());
            RequestBody requestDescription = RequestBody.create(MediaType.parse("image/*"), fileStoreLogo);
            // For a file named logo.png the key becomes input_logo"; filename="logo.png", so the
            // file name travels inside the part's name.
            fields.put("input_logo" + "\"; filename=\"" + fileStoreLogo.getName() + "\"", requestDescription);
        }

        if (fileStoreBanner != null) {
            mStoreModel.setBanner_url(fileStoreBanner.getPath());
            RequestBody requestDescription = RequestBody.create(MediaType.parse("image/*"), fileStoreBanner);
            fields.put("input_banner" + "\"; filename=\"" + fileStoreBanner.getName() + "\"", requestDescription);
        }

        // On success the same mStoreModel, now holding any local image paths, is passed to
        // onKShopMangerStoreLoaded, so the screen updates without fetching the store again.
        // Failures reach only the base RequestCallback.
        mRestApiClient.kShopManageService().edit(fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom>() {
                    @Override public void onResponse(ResponseKusdom response) {
                        super.onResponse(response);
                        if (ui instanceof KShopStoreActivityUi && response.isSuccess()) {
                            ((KShopStoreActivityUi) ui).onKShopMangerStoreLoaded(mStoreModel);
                        }
                    }

                    @Override public void onFailure(ResponseError error) {
                        super.onFailure(error);
                    }
                });
    }

    /**
     * 上传头像
     *
     * @param language_id
     * @param token
     * @param avatarUrl
     */
    private void doUploadAvatar(final int callingId, String language_id, String token, File avatarUrl) {
        // The image is sent as a separate file part named image_face, with content type image/jpeg
        // whatever the file's real format; token and language go in the part map.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), avatarUrl);
        MultipartBody.Part body = MultipartBody.Part.createFormData("image_face", avatarUrl.getName(), requestFile);
        RequestBody mToken = RequestBody.create(MediaType.parse("multipart/form-data"), token);
        RequestBody mLanguageID = RequestBody.create(MediaType.parse("multipart/form-data"), language_id);

        Map<String, RequestBody> fields = new HashMap<String, RequestBody>();
        fields.put("language_id", mLanguageID);
        fields.put("token", mToken);
        mRestApiClient.commonService().avatarFileUpload(fields, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<Avatar>>() {
                    @Override public void onResponse(ResponseKusdom<Avatar> response) {
                        super.onResponse(response);
                        // The UI is looked up only when the response arrives, unlike the other
                        // requests, which capture it when the request is built.
                        KShopMangerUi ui = findUi(callingId);
                        if (response.getCode() == 1) {
                            // On code 1 the stored account gets the new avatar and is saved before
                            // anyone is told. The AccountChangedEvent is sent whether or not the
                            // calling UI is an IndexUi; other codes change nothing.
                            KusdomUser account = AppHelper.getAccount();
                            account.setAvatar(response.getData().getAvatar());
                            AppHelper.savelogIn(account);
                            if (ui instanceof IndexUi)
                                ((IndexUi) ui).onUploadAvatarFinish();
                            EventUtil.sendEvent(new AccountChangedEvent(account));
                        }
                    }

                    @Override public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        // The error reaches the UI only if the id still resolves to an IndexUi
                        // when the failure arrives.
                        KShopMangerUi ui = findUi(callingId);
                        if (ui instanceof IndexUi)
                            ((IndexUi) ui).onResponseError(error);
                    }
                });
    }


    /**
     * Base type for every shop-management screen; the sub-interfaces below decide which requests
     * and results a screen takes part in.
     */
    public interface KShopMangerUi extends Ui<KShopMangerUiCallbacks> {

    }

    /**
     * Actions a screen can trigger. Several of them send their request for any UI and deliver the
     * result only when the UI has the matching type.
     */
    public interface KShopMangerUiCallbacks {
        void refresh();

        void nextPage();

        void loadKShopMangerIndex();

        void loadKShopMangerStore();

        void loadKShopMangerYourRevenue();

        void postTransactionEdit();

        void postTransactionApplyProcess();

        void uploadAvatar(File file);

        void editStore(int id, StoreModel mStoreModel, File fileStoreLogo, File fileStoreBanner);

        void loadStoreType();

        void loadStoreCountry();

        void productEdit(ProductModel item);

        void loadKShopMangerSocialNetworks();
    }

    public interface NoStoreUI extends KShopMangerUi {
    }

    public interface StoreCenterUI extends KShopMangerUi {
    }


    /**
     * Dashboard screen: receives the index data and the signal that an avatar upload finished.
     */
    public interface IndexUi extends KShopMangerUi {
        void onKShopMangerIndexLoaded(KShopMangerIndexModel KShopMangerIndexModel);

        void onUploadAvatarFinish();
    }

    /**
     * Store editing screen: receives the store details (also after an edit), the store type list
     * and the country list.
     */
    public interface KShopStoreActivityUi extends KShopMangerUi {
        void onKShopMangerStoreLoaded(StoreModel KShopMangerIndexModel);

        void onLoadStoreType(List<Storetype> model);

        void onLoadStoreCountry(List<KusdomCountry> model);
    }


    /**
     * Follower list. The ListUi methods used here, onStartRequest, onFinishRequest and
     * onResponseError, carry the paging state.
     */
    public interface KShopFollowActivityListUi extends KShopMangerUi, ListUi<FollowModel, KShopMangerUiCallbacks> {


    }

    /**
     * getKeyWord is read each time the collection request is built.
     */
    public interface KShopCollectionActivityListUi extends KShopMangerUi, ListUi<CollectionModel, KShopMangerUiCallbacks> {
        String getKeyWord();
    }



    public interface KShopTransactionSalesHistoryActivityListUi extends KShopMangerUi, ListUi<SalesRecordsModel, KShopMangerUiCallbacks> {

    }


    /**
     * Product list: order and keyword are read for each request, and onProductEditSuccess gets
     * back the item that was passed to productEdit.
     */
    public interface KShopProductActivityListUi extends KShopMangerUi, ListUi<ProductModel, KShopMangerUiCallbacks> {
        String getParamOrder();

        String getKeyWord();

        void onProductEditSuccess(ProductModel item);
    }

    /**
     * Revenue screen: it keeps its own page and size for loadKShopMangerYourRevenue and supplies
     * the PayPal address and transaction type for the two post actions.
     */
    public interface KShopTransactionIndexActivityUi extends KShopMangerUi {
        int getPage();

        int getPageSize();

        void setPage(int nextPage);

        void onTransctionDataModelLoaded(TransctionDataModel data);

        String getPayPalAccount();

        String getTransactionType();


        void onTransactionEdit(boolean isSuccess, String info);

        void onApplyProcess(boolean isSuccess, String info);
    }

    /**
     * Receives the social links map as the server returned it.
     */
    public interface KShopSocialActivityUi extends KShopMangerUi {

        void onKShopMangerSocialLoaded(HashMap<String, String> data);

    }

}
