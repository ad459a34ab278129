/*
 * Connects the account screens to the REST backend and to the cached account that AppHelper holds.
 * When a screen attaches, BaseController calls populateUi. That method picks a populate method by
 * the screen's interface: account screens are shown the cached KusdomUser, and list screens start
 * a page 1 request. Screen actions arrive through the UserUiCallbacks object that
 * createUiCallbacks builds for each screen and run the do* methods. Each do* method runs an Rx
 * request on the io scheduler, delivers the result on the main thread, and looks the screen up
 * again by id before calling it. Page numbers live in the shared mPageIndex and in mPageIndexes,
 * keyed by screen id, and bus events are received only between onInited and onSuspended.
 */
package com.meldavik.kusdom.controller;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.Ui;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.model.bean.AppVersion;
import com.meldavik.kusdom.model.bean.Avatar;
import com.meldavik.kusdom.model.bean.Business;
import com.meldavik.kusdom.model.bean.CheckoutPaymentData;
import com.meldavik.kusdom.model.bean.Favorite;
import com.meldavik.kusdom.model.bean.FootMarkData;
import com.meldavik.kusdom.model.bean.KusdomAlbum;
import com.meldavik.kusdom.model.bean.KusdomAlbumPage;
import com.meldavik.kusdom.model.bean.KusdomCurrency;
import com.meldavik.kusdom.model.bean.KusdomDesign;
import com.meldavik.kusdom.model.bean.KusdomDesignPage;
import com.meldavik.kusdom.model.bean.KusdomLanguage;
import com.meldavik.kusdom.model.bean.KusdomMyWallet;
import com.meldavik.kusdom.model.bean.KusdomOrder;
import com.meldavik.kusdom.model.bean.KusdomOrderPage;
import com.meldavik.kusdom.model.bean.KusdomProduct;
import com.meldavik.kusdom.model.bean.KusdomProductPage;
import com.meldavik.kusdom.model.bean.KusdomStore;
import com.meldavik.kusdom.model.bean.KusdomStorePage;
import com.meldavik.kusdom.model.bean.KusdomTransaction;
import com.meldavik.kusdom.model.bean.KusdomUser;
import com.meldavik.kusdom.model.bean.KusdomWallet;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.model.bean.ResponseKusdom;
import com.meldavik.kusdom.model.bean.ResultsPage;
import com.meldavik.kusdom.model.bean.order.OrderStatus;
import com.meldavik.kusdom.model.bean.voucher.Voucher;
import com.meldavik.kusdom.model.bean.voucher.VoucherToPay;
import com.meldavik.kusdom.model.event.AccountChangedEvent;
import com.meldavik.kusdom.model.event.ProductChangeEvent;
import com.meldavik.kusdom.network.RequestCallback;
import com.meldavik.kusdom.network.RestApiClient;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.util.EventUtil;
import com.meldavik.kusdom.util.ToastUtil;
import com.google.common.base.Preconditions;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Singleton, so every screen using these interfaces shares one controller, one page map and one
 * bus registration. The two type parameters tie each attached UserUi to the UserUiCallbacks object
 * that createUiCallbacks returns for it.
 */
@Singleton
public class UserController extends BaseController<UserController.UserUi, UserController.UserUiCallbacks> {

    /**
     * Page size for list requests and the threshold for the hasMore flag. A page with exactly 10
     * items reports that more can be loaded; 7 items or a null list reports the end. Several
     * populate methods send the literal "10" instead of this constant, so the two must be changed
     * together.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Scratch page counter shared by all screens. Each populate, refresh and nextPage call
     * overwrites it before starting a fetch, so its value only matters within that call. The
     * lasting page for each screen is kept in mPageIndexes.
     */
    private int mPageIndex;
    /**
     * Last page requested through refresh or nextPage, keyed by the screen id from getId.
     * populateUi removes the entry, and nextPage treats a missing entry as page 1, so the first
     * nextPage after a populate asks for page 2.
     */
    private final Map<Integer, Integer> mPageIndexes = new HashMap<>();
    /**
     * Source of the account, order, common and checkout services; every network call in this
     * controller goes through it.
     */
    private final RestApiClient mRestApiClient;

    /**
     * Filled by injection. checkNotNull throws NullPointerException with the given message when no
     * client is supplied, so once the constructor returns the field holds a non-null client.
     */
    @Inject
    public UserController(RestApiClient restApiClient) {
        mRestApiClient = Preconditions.checkNotNull(restApiClient, "restApiClient cannot be null");
    }

    /**
     * Bus handler for AccountChangedEvent, which this file posts after a successful avatar upload.
     * Only UserCenterUi, MainMeFragmentUI and AccountSettingUI receive onAccountChange. Because of
     * the else-if chain, a screen implementing more than one of them is notified only as the first
     * one listed. populateUis afterwards repopulates every attached screen, so list screens
     * restart at page 1 and account screens reread the cached user.
     */
    @Subscribe
    public void onAccountChanged(AccountChangedEvent event) {
        for (UserUi ui : getUis()) {
            if (ui instanceof UserController.UserCenterUi) {
                // The screen is fetched again through findUi with its own id and only then cast to
                // the interface that the instanceof test just matched.
                final UserController.UserCenterUi userUi = (UserController.UserCenterUi) findUi(getId(ui));
                userUi.onAccountChange();
            } else if (ui instanceof UserController.MainMeFragmentUI) {
                final UserController.MainMeFragmentUI userUi = (UserController.MainMeFragmentUI) findUi(getId(ui));
                userUi.onAccountChange();
            } else if (ui instanceof UserController.AccountSettingUI) {
                final UserController.AccountSettingUI userUi = (UserController.AccountSettingUI) findUi(getId(ui));
                userUi.onAccountChange();
            }
        }

        populateUis();
    }

    /**
     * Registers for bus events once the controller is initialised; onAccountChanged is reachable
     * only while this registration is in place.
     */
    @Override
    protected void onInited() {
        super.onInited();
        EventUtil.register(this);
    }

    /**
     * Undoes the registration made in onInited before the base suspend logic runs. The two calls
     * must stay paired so that each init has exactly one matching unregister.
     */
    @Override
    protected void onSuspended() {
        EventUtil.unregister(this);
        super.onSuspended();
    }

    /**
     * Synchronized on the controller, so populate calls run one at a time; refresh and nextPage in
     * createUiCallbacks are not synchronized. The interfaces are tested in a fixed order and only
     * the first match runs. A screen type not listed only has its page entry cleared.
     */
    @Override
    protected synchronized void populateUi(UserUi ui) {
        // Dropping the stored page makes later paging restart: the next nextPage for this screen
        // finds no entry, uses 1, and requests page 2.
        mPageIndexes.remove(getId(ui));

        // The account screens here are filled from the cached account without a network call. The
        // list screens further down start a page 1 request, whose results arrive later through the
        // ListUi callbacks onStartRequest and onFinishRequest.
        if (ui instanceof UserCenterUi) {//登录后的首页
            populateUserCenterUi((UserCenterUi) ui);
        } else if (ui instanceof UserProfileUi) {//个人资料
            populateUserProfileUi((UserProfileUi) ui);
        } else if (ui instanceof UserFavoriteListUi) {//收藏夹
            populateUserFavoriteListUi((UserFavoriteListUi) ui);
        } else if (ui instanceof UserFirstnameUi)   {
            populateUserFirstnameUi((UserFirstnameUi) ui);
        } else if (ui instanceof UserLastnameUi)   {
            populateUserLastnameUi((UserLastnameUi) ui);
        } else if (ui instanceof UserSetTelephoneUi) {
            populateUserSetTelephoneUi((UserSetTelephoneUi) ui);
        } else if(ui instanceof UserOrdersListUi){//我的订单
            populateUserOrderListUi((UserOrdersListUi)ui);
        }else if(ui instanceof UserOrderListFragmentUi ){//我的订单的fragment
            populateUserOrderListUi((UserOrderListFragmentUi)ui);
        } else if (ui instanceof UserFollowStoreListUi)  {//关注的店铺
            populateUserFollowStoreListUi((UserFollowStoreListUi)ui);
        } else if (ui instanceof UserWishListUi) {//商品收藏
            populateUserWishListUi((UserWishListUi)ui);
        } else if (ui instanceof FootmarkListUi) {//我的足迹
            populateUserFootmarkListUi((FootmarkListUi)ui);
        } else if (ui instanceof UserDeignsListUi) {//我的设计
            populateUserDeignsListUi((UserDeignsListUi)ui);
        } else if (ui instanceof UserWalletListUi) {//用户钱包
            populateUserWalletListUi((UserWalletListUi)ui);
        } else if (ui instanceof UserImagesListUi) {//用户图像
            populateUserImagesListUi((UserImagesListUi)ui);
        } else if (ui instanceof UserSetDefLanguageListUi) {
            populateUserSetDefLanguageListUi((UserSetDefLanguageListUi)ui);
        } else if (ui instanceof UserSetDefCurrencyListUi) {
            populateUserSetDefCurrencyListUi((UserSetDefCurrencyListUi)ui);
        }
    }

    /**
     * Shows the account AppHelper holds at the moment of the call. Later edits reach this screen
     * only through onAccountChange or another populate.
     */
    private void populateUserCenterUi(UserCenterUi ui) {//登录后的首页
        ui.showKusdomAccount(AppHelper.getAccount());
    }


    /**
     * The profile, first name, last name and telephone screens get the same cached account. The
     * edit methods below write their new value into that cache after a successful save, so
     * repopulating shows it.
     */
    private void populateUserProfileUi(UserProfileUi ui) {
        ui.showKusdomAccount(AppHelper.getAccount());
    }

    private void populateUserFirstnameUi(UserFirstnameUi ui) {
        ui.showKusdomAccount(AppHelper.getAccount());
    }

    private void populateUserLastnameUi(UserLastnameUi ui) {
        ui.showKusdomAccount(AppHelper.getAccount());
    }

    private void populateUserSetTelephoneUi(UserSetTelephoneUi ui) {
        ui.showKusdomAccount(AppHelper.getAccount());
    }

    /**
     * Favorites use the int page form: mPageIndex is reset to 1 and passed with PAGE_SIZE. Nothing
     * is written to mPageIndexes here, so this screen's paging continues from the entry populateUi
     * has just removed.
     */
    private void populateUserFavoriteListUi(UserFavoriteListUi ui) {//个人中心收藏夹
        mPageIndex = 1;
        doFetchFavorites(getId(ui), mPageIndex, PAGE_SIZE);
    }

    /**
     * The language id and session token are read from AppHelper at call time. Page and limit go
     * out as the strings "1" and "10", and doFetchKudomTransaction parses the page back with
     * Integer.parseInt.
     */
    private void populateUserWalletListUi(UserWalletListUi ui) {//个人中心钱包
        mPageIndex = 1;
        String language_id = AppHelper.getAppLanguage();
        String token = AppHelper.getAccountToken();

        doFetchKudomTransaction(getId(ui), language_id, token, ""+mPageIndex, ""+10);
    }

    //用户图片集的实现
    private void populateUserImagesListUi(UserImagesListUi ui) {
        // Same page 1 setup as the wallet, routed to the album request with the current language
        // and token.
        mPageIndex = 1;
        String language_id = AppHelper.getAppLanguage();
        String token = AppHelper.getAccountToken();

        doFetchKudomAlbum(getId(ui), language_id, token, ""+mPageIndex, ""+10);
    }

    /**
     * The empty order_status_id reaches the server unchanged for this activity-level order list.
     */
    private void populateUserOrderListUi(UserOrdersListUi ui){
        mPageIndex = 1;
        String language_id = AppHelper.getAppLanguage();
        String token = AppHelper.getAccountToken();
        String order_status_id = "";
        doFetchKudomOrders(getId(ui),language_id,token,order_status_id,""+mPageIndex,""+10);
    }

    /**
     * Same arguments as the activity overload. doFetchKudomOrders replaces the empty status with
     * the fragment's getOrderStatus, so each fragment fetches orders for the status it reports.
     */
    private void populateUserOrderListUi(UserOrderListFragmentUi ui) {
        mPageIndex = 1;
        String language_id = AppHelper.getAppLanguage();
        String token = AppHelper.getAccountToken();
        String order_status_id = "";
        doFetchKudomOrders(getId(ui),language_id,token,order_status_id,""+mPageIndex,""+10);
    }

    //用户的设计实现
    private void populateUserDeignsListUi(UserDeignsListUi ui) {
        // Page 1 request for the designs list, with limit "10" and the current language and token.
        mPageIndex = 1;
        String language_id = AppHelper.getAppLanguage();
        String token = AppHelper.getAccountToken();

        doFetchMyDesign(getId(ui), language_id, token, ""+mPageIndex, ""+10);
    }

    /**
     * Page 1 request for the wish list; hasMore for it follows the full-page rule on PAGE_SIZE.
     */
    private void populateUserWishListUi(UserWishListUi ui)
    {
        mPageIndex = 1;
        String language_id = AppHelper.getAppLanguage();
        String token = AppHelper.getAccountToken();
        doFetchWishList(getId(ui),language_id,token,""+mPageIndex,""+10);
    }

    //我的足迹
    private void populateUserFootmarkListUi(FootmarkListUi ui)
    {
        // Page 1 request for the footmark list. For this list hasMore is decided by the server's
        // paging fields, not by PAGE_SIZE.
        mPageIndex = 1;
        String language_id = AppHelper.getAppLanguage();
        String token = AppHelper.getAccountToken();
        doFetchFootmarkList(getId(ui),language_id,token,""+mPageIndex,""+10);
    }

    /**
     * Page 1 request for followed stores, with the same language, token, page and limit strings as
     * the other lists.
     */
    private void populateUserFollowStoreListUi(UserFollowStoreListUi ui){
        mPageIndex = 1;
        String language_id = AppHelper.getAppLanguage();
        String token = AppHelper.getAccountToken();

        doFetchKudomStores(getId(ui),language_id,token,""+mPageIndex,""+10);
    }

    /**
     * mPageIndex is not reset here, so it carries whatever the last operation left.
     * doFetchKusdomLanguage ignores page and limit and reports page 1, so the value does not
     * change the result.
     */
    private void populateUserSetDefLanguageListUi(UserSetDefLanguageListUi ui) {
        doFetchKusdomLanguage(getId(ui),""+mPageIndex,""+10);
    }
    /**
     * The currency list works like the language list: page and limit are passed in, but no request
     * sends them.
     */
    private void populateUserSetDefCurrencyListUi(UserSetDefCurrencyListUi ui) {
        doFetchKusdomCurrency(getId(ui),""+mPageIndex,""+10);
    }

    /**
     * Asks the server to send a code to the phone. The Boolean body is not inspected; any
     * successful response counts. RegisterSecondStepUi extends RegisterFirstStepUi, so a
     * second-step screen also receives sendCodeFinish and errors from this call.
     */
    private void doSendCode(final int callingId, String phone) {
        mRestApiClient.accountService().sendCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<Boolean>() {
                    @Override
                    public void onResponse(Boolean sessionTV) {
                        // findUi runs when the response arrives, so the result reaches whichever
                        // screen is registered under callingId at that time. If that screen is not
                        // a RegisterFirstStepUi, the result is dropped.
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof RegisterFirstStepUi) {
                            ((RegisterFirstStepUi) userUi).sendCodeFinish();//发送验证码完成。
                        }
                    }

                    // Errors go to the same screen type. onResponseError is inherited from the Ui
                    // base interface, so it can be called on a UserUi without a cast.
                    @Override
                    public void onFailure(ResponseError error) {
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof RegisterFirstStepUi) {
                            userUi.onResponseError(error);
                        }
                    }
                });
    }

    /**
     * Verifies the code for the phone. Only a RegisterSecondStepUi hears the result, so a screen
     * that is only a first step is not told about verification.
     */
    private void doCheckCode(final int callingId, String phone, String code) {
        mRestApiClient.accountService().verifyCode(phone, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<Boolean>() {
                    @Override
                    public void onResponse(Boolean sessionTV) {
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof RegisterSecondStepUi) {
                            ((RegisterSecondStepUi) userUi).verifyMobileFinish();
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof RegisterSecondStepUi) {
                            userUi.onResponseError(error);
                        }
                    }
                });
    }

    /**
     * Registers a new account with the current app language and the fixed status value "3". The
     * whole ResponseKusdom goes to RegisterOneUi without its code being checked, so that screen
     * must read the code itself to tell success from a refusal by the server.
     */
    private void doCreateUser(final int callingId, String email, String password, String firstname,String lastname) {

        String language_id = AppHelper.getAppLanguage();
        AppHelper.getAccountToken();
        String status = "3";

        mRestApiClient.accountService().register(language_id, email, password, firstname, lastname, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom>() {
                    @Override
                    public void onResponse(ResponseKusdom res) {
                        // The RequestCallback base handling runs before the screen is looked up
                        // and told of the result. The same super-first order is used in most
                        // callbacks below.
                        super.onResponse(res);
                        final UserUi userUi = findUi(callingId);

                        if(userUi instanceof RegisterOneUi) {
                            ((RegisterOneUi) userUi).userCreateFinish(res);
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        final UserUi userUi = findUi(callingId);

                        if(userUi instanceof RegisterOneUi) {
                            userUi.onResponseError(error);
                        }
                    }
                });
    }

    /**
     * Password login. Code 0 reports the server's info text through userLoginFailed. Code 1 stores
     * the returned user and the password in AppHelper, then calls userLoginFinish. Any other code
     * produces no callback because the switch has no default. The data is stored first, so
     * AppHelper already holds the user when the screen reacts.
     */
    private void doLogin(final int callingId, String email, final String password) {
        String language_id = AppHelper.getAppLanguage();
        AppHelper.getAccountToken();

        mRestApiClient.accountService().login(language_id, email,password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<KusdomUser>>() {
                    @Override
                    public void onResponse(ResponseKusdom<KusdomUser> res) {
                        super.onResponse(res);
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof UserLoginUi) {
                            switch (res.getCode())
                            {
                                case 0://登录失败
                                    ((UserLoginUi) userUi).userLoginFailed(res.getInfo());
                                    break;
                                case 1://登录成功
                                    // savelogIn keeps the returned KusdomUser as the logged-in
                                    // account. saveAccountPwd keeps the password string given to
                                    // login, which is why that parameter is final.
                                    AppHelper.savelogIn(res.getData());//登录成功
                                    AppHelper.saveAccountPwd(password);
                                    ((UserLoginUi) userUi).userLoginFinish();//登录完成。
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof UserLoginUi) {
                            userUi.onResponseError(error);
                        }
                    }
                });
    }


    /**
     * Login with an external account id, sending the fixed platform string "android". UserLoginUi
     * and RegisterOneUi both handle codes 0 and 1 as in doLogin, except that no password is
     * stored. Transport failures in onFailure reach only a UserLoginUi.
     */
    private void doLoginFacebook(final int callingId, String language_id, String email, String facebookid,
                                 String first_name, String last_name) {

        mRestApiClient.accountService().loginFacebook(language_id, email,facebookid,first_name,last_name,"android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<KusdomUser>>() {
                    @Override
                    public void onResponse(ResponseKusdom<KusdomUser> res) {
                        super.onResponse(res);
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof UserLoginUi) {
                            switch (res.getCode())
                            {
                                case 0://登录失败
                                    ((UserLoginUi) userUi).userLoginFailed(res.getInfo());
                                    break;
                                case 1://登录成功
                                    AppHelper.savelogIn(res.getData());//登录成功
                                    ((UserLoginUi) userUi).userLoginFinish();//登录完成。
                                    break;
                            }
                        }
                        else if (userUi instanceof RegisterOneUi)
                        {
                            // The RegisterOneUi branch mirrors the login branch, so a registration
                            // screen can finish with a logged-in account without going through the
                            // login screen.
                            switch (res.getCode())
                            {
                                case 0://登录失败
                                    ((RegisterOneUi) userUi).userLoginFailed(res.getInfo());
                                    break;
                                case 1://登录成功
                                    AppHelper.savelogIn(res.getData());//登录成功
                                    ((RegisterOneUi) userUi).userLoginFinish();//登录完成。
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof UserLoginUi) {
                            userUi.onResponseError(error);
                        }
                    }
                });
    }

    /**
     * Switches the app-wide Resources locale. "zh-TW" and the string "5" select
     * Locale.TRADITIONAL_CHINESE, and "zh-CN" selects Locale.CHINESE. Everything else falls back
     * to Locale.ENGLISH, for example "fr". A null code also falls back, because equals is called
     * on the literals rather than on the argument.
     */
    private void switchLanguage(String language_code) {
        Resources resources = AppApplication.getContext().getResources();//获得res资源对象
        Configuration config = resources.getConfiguration();//获得设置对象
        DisplayMetrics dm = resources.getDisplayMetrics();//获得屏幕参数：主要是分辨率，像素等。

        if ("zh-TW".equals(language_code) || "5".equals(language_code)) {
            config.locale = Locale.TRADITIONAL_CHINESE;
        } else if ("zh-CN".equals(language_code)) {
            config.locale = Locale.CHINESE;
        } else {
            config.locale = Locale.ENGLISH;
        }

        // updateConfiguration applies the changed locale to the application resources. Views that
        // already show text keep it until they load their strings again.
        resources.updateConfiguration(config, dm);
    }

    /**
     * Redeems a voucher code as wallet credit. Code 0 passes the server's message to
     * onAddVoucherCodeFailed. Code 1 tells the screen first, then reloads page 1 of transactions
     * together with the wallet balance, so the new credit appears.
     */
    private void doAddCreadit(final int callingId, String language_id, String token, String voucher_code) {

        mRestApiClient.accountService().vouchers_credit(language_id, token, voucher_code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom>() {
                    @Override
                    public void onResponse(ResponseKusdom res) {
                        super.onResponse(res);
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof UserWalletListUi) {
                            switch (res.getCode())
                            {
                                case 0:
                                    ((UserWalletListUi) userUi).onAddVoucherCodeFailed(res.getInfo());
                                    break;
                                case 1:
                                    UserWalletListUi ui = (UserWalletListUi)userUi;
                                    ui.onAddVoucherCodeFinish();
                                    // populateUserWalletListUi resets mPageIndex to 1 but leaves
                                    // mPageIndexes untouched, so a later nextPage continues from
                                    // the page stored before the reload.
                                    populateUserWalletListUi(ui);
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof UserWalletListUi) {
                            userUi.onResponseError(error);
                        }
                    }
                });
    }

    /**
     * Pays an order through the coinpay service. The screen is resolved before the request and
     * kept for the callbacks, while most methods here look it up again on response. The raw code
     * and info go to onPayed, leaving their meaning to the fragment.
     */
    private void doCoinpay(final int callingId,String order_id)
    {
        String language_id = AppHelper.getAppLanguage();
        String token = AppHelper.getAccountToken();
        final UserUi uiFragment = findUi(callingId);
        mRestApiClient.orderService().coinpay(language_id,token,order_id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom>() {
                    @Override
                    public void onResponse(ResponseKusdom response) {
                        super.onResponse(response);

                        if (uiFragment instanceof UserOrderListFragmentUi)
                        {
                            ((UserOrderListFragmentUi) uiFragment).onPayed(response.getCode(),response.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        if (uiFragment instanceof UserOrderListFragmentUi)
                        {
                            uiFragment.onResponseError(error);
                        }
                    }
                });
    }


    /**
     * Changes the password using the current token. Codes 0 and 1 both pass the server's info text
     * on, and only to a UserPasswordUi. Unlike doLogin, this method does not rewrite the password
     * kept in AppHelper.
     */
    private void doSetPassword(final int callingId, String password, String new_password ) {
        String language_id = AppHelper.getAppLanguage();
        String token = AppHelper.getAccountToken();


        mRestApiClient.accountService().password(language_id, token, password, new_password )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom>() {
                    @Override
                    public void onResponse(ResponseKusdom res) {
                        super.onResponse(res);
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof UserPasswordUi) {
                            switch (res.getCode())
                            {
                                case 0:
                                    ((UserPasswordUi) userUi).onSetPasswordFailed(res.getInfo());
                                    break;
                                case 1:
                                    ((UserPasswordUi) userUi).onSetPasswordFinish(res.getInfo());
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof UserPasswordUi) {
                            userUi.onResponseError(error);
                        }
                    }
                });
    }

    /**
     * Saves a new first name. On code 1 the screen is notified before the cached KusdomUser is
     * changed and saved, so AppHelper.getAccount inside onSetFirstnameFinish still gives the old
     * name. No AccountChangedEvent is posted, so other screens see the new name only when they are
     * populated again.
     */
    private void doSetFirstName(final int callingId, final String firstname) {
        String language_id = AppHelper.getAppLanguage();
        String token = AppHelper.getAccountToken();

        mRestApiClient.accountService().editFirstName(language_id,token,firstname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom>() {
                    @Override
                    public void onResponse(ResponseKusdom res) {
                        super.onResponse(res);
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof UserFirstnameUi) {
                            switch (res.getCode())
                            {
                                case 0:
                                    ((UserFirstnameUi) userUi).onSetFirstnameFailed(res.getInfo());
                                    break;
                                case 1:
                                    ((UserFirstnameUi) userUi).onSetFirstnameFinish(res.getInfo());
                                    // firstname is final so this callback can copy it into the
                                    // cached account. The account object is changed in place and
                                    // then stored again through savelogIn.
                                    KusdomUser kusdomUser =  AppHelper.getAccount();
                                    kusdomUser.setFirstname(firstname);
                                    AppHelper.savelogIn(kusdomUser);
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        final UserUi userUi = findUi(callingId);
                        // Transport errors go to either a UserPasswordUi or a UserFirstnameUi,
                        // while codes returned by the server reach only a UserFirstnameUi.
                        if (userUi instanceof UserPasswordUi || userUi instanceof UserFirstnameUi) {
                            userUi.onResponseError(error);
                        }
                    }
                });
    }

    private void doSetLastName(final int callingId, final String lastname) {
        String language_id = AppHelper.getAppLanguage();
        String token = AppHelper.getAccountToken();

        mRestApiClient.accountService().editLastName(language_id,token,lastname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom>() {
                    @Override
                    public void onResponse(ResponseKusdom response) {
                        super.onResponse(response);
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof UserLastnameUi) {

                            switch (response.getCode())
                            {
                                case 0:
                                    ((UserLastnameUi) userUi).onSetLastnameFailed(response.getInfo());
                                    break;
                                case 1:
                                    ((UserLastnameUi) userUi).onSetLastnameFinish(response.getInfo());
                                    // Same order as the first name: the screen is told first, then
                                    // the cached account's last name is replaced and saved.
                                    KusdomUser kusdomUser =  AppHelper.getAccount();
                                    kusdomUser.setLastname(lastname);
                                    AppHelper.savelogIn(kusdomUser);
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof UserPasswordUi || userUi instanceof UserLastnameUi) {
                            userUi.onResponseError(error);
                        }
                    }
                });
    }

    /**
     * Sets the account's default language on the server. Here the cache is updated and saved
     * before onSetDefLanguageFinish, the reverse of the name edits, so the screen can read the new
     * default from AppHelper. The Log.i calls under the tag "print" trace which branch ran.
     */
    private void doSetDefLanguage(final int callingId,String language_id, String token, final String default_language) {
        mRestApiClient.accountService().editDefaultLanguage(language_id,token,default_language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom>() {
                    @Override
                    public void onResponse(ResponseKusdom res) {
                        super.onResponse(res);
                        Log.i("print","doSetDefLanguage - onResponse");

                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof UserSetDefLanguageListUi) {
                            switch (res.getCode())
                            {
                                case 0:
                                    ((UserSetDefLanguageListUi) userUi).onSetDefLanguageFailed(res.getInfo());
                                    break;
                                case 1:

                                    KusdomUser kusdomUser =  AppHelper.getAccount();
                                    kusdomUser.setDefaultlanguage(default_language);
                                    AppHelper.savelogIn(kusdomUser);

                                    ((UserSetDefLanguageListUi) userUi).onSetDefLanguageFinish(res.getInfo());
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        Log.i("print","doSetDefLanguage - onFailure1");
                        super.onFailure(error);
                        Log.i("print","doSetDefLanguage - onFailure2");
                        final UserUi userUi = findUi(callingId);
                        // A UserPasswordUi is tested first, then the language list screen; both
                        // receive the same error object.
                        if (userUi instanceof UserPasswordUi) {
                            Log.i("print","doSetDefLanguage - onFailure3");
                            userUi.onResponseError(error);
                        }else if  (userUi instanceof UserSetDefLanguageListUi) {
                            Log.i("print","doSetDefLanguage - onFailure4");
                            userUi.onResponseError(error);
                        }
                    }
                });
    }

    /**
     * Default currency: code 1 notifies the screen, then stores the new currency in the cached
     * account. Code 0 passes the server's info text to onSetDefCurrencyFailed.
     */
    private void doSetDefCurrency(final int callingId,String language_id, String token, final String default_currency) {
        mRestApiClient.accountService().editDefaultCurrency(language_id,token,default_currency)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom>() {
                    @Override
                    public void onResponse(ResponseKusdom res) {
                        super.onResponse(res);
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof UserSetDefCurrencyListUi) {
                            switch (res.getCode())
                            {
                                case 0:
                                    ((UserSetDefCurrencyListUi) userUi).onSetDefCurrencyFailed(res.getInfo());
                                    break;
                                case 1:
                                    ((UserSetDefCurrencyListUi) userUi).onSetDefCurrencyFinish(res.getInfo());
                                    KusdomUser kusdomUser =  AppHelper.getAccount();
                                    kusdomUser.setDefaultcurrency(default_currency);
                                    AppHelper.savelogIn(kusdomUser);
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof UserPasswordUi || userUi instanceof UserSetDefCurrencyListUi) {
                            userUi.onResponseError(error);
                        }
                    }
                });
    }


    /**
     * Binds a telephone number together with its ISO and phone code. The screen is captured before
     * the request and reused in both callbacks. String.valueOf on a null telephone stores the text
     * "null" in the cached account.
     */
    private void doBindphone(final int callingId,String language_id,String token,final String telephone,String iso,String phone_code){
        final UserUi uiFragment = findUi(callingId);
        mRestApiClient.accountService().bindphone(language_id,token,telephone,iso,phone_code)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<String>>() {
                    @Override
                    public void onResponse(ResponseKusdom<String> response) {
                        super.onResponse(response);

                        if (uiFragment instanceof UserVerificationCodeUi)
                        {
                            // Code 1 is the only code that changes the cached account, and it does
                            // so before onBindPhone runs. onBindPhone receives every code with its
                            // info, so the screen decides what failure codes mean.
                            int status = response.getCode();
                            if (status == 1)
                            {
                                KusdomUser kusdomUser =  AppHelper.getAccount();
                                kusdomUser.setTelephone(String.valueOf(telephone));
                                AppHelper.savelogIn(kusdomUser);
                            }
                            ((UserVerificationCodeUi)uiFragment).onBindPhone(response.getCode(),response.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);

                        if (uiFragment instanceof UserVerificationCodeUi)
                        {
                            uiFragment.onResponseError(error);
                        }
                    }
                });
    }



    /**
     * Edits the telephone directly, without the bind step. Code 1 reports success, then writes the
     * number into the cached account. Code 0 passes the server's text on.
     */
    private void doSetTelphoneName(final int callingId, String language_id, String token, final String telephone) {
        mRestApiClient.accountService().editTelephone(language_id,token, telephone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom>() {
                    @Override
                    public void onResponse(ResponseKusdom res) {
                        super.onResponse(res);
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof UserSetTelephoneUi) {
                            switch (res.getCode())
                            {
                                case 0:
                                    ((UserSetTelephoneUi) userUi).onSetTelephoneFailed(res.getInfo());
                                    break;
                                case 1:
                                    ((UserSetTelephoneUi) userUi).onSetTelephoneFinish(res.getInfo());
                                    KusdomUser kusdomUser =  AppHelper.getAccount();
                                    kusdomUser.setTelephone(telephone);
                                    AppHelper.savelogIn(kusdomUser);
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof UserPasswordUi || userUi instanceof UserSetTelephoneUi) {
                            userUi.onResponseError(error);
                        }
                    }
                });
    }

    /**
     * Requests a password reset for the email. Codes 0 and 1 carry the server's info text to a
     * UserForgottenUi. The language id comes from the caller rather than from AppHelper.
     */
    private void doForgotten(final int callingId, String language_id, String email) {

        mRestApiClient.accountService().forgotten(language_id,email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom>() {
                    @Override
                    public void onResponse(ResponseKusdom res) {
                        super.onResponse(res);
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof UserForgottenUi) {
                            switch (res.getCode())
                            {
                                case 0://忘记密码发送邮箱失败
                                    ((UserForgottenUi) userUi).onForgottenFailed(res.getInfo());
                                    break;
                                case 1:
                                    ((UserForgottenUi) userUi).onForgottenFinish(res.getInfo());
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof UserPasswordUi || userUi instanceof UserForgottenUi) {
                            userUi.onResponseError(error);
                        }
                    }
                });
    }

    /**
     * Only clears the stored login through AppHelper.logOut. No server call is made, no screen is
     * notified and no AccountChangedEvent is posted, so the calling screen must update itself
     * afterwards.
     */
    private void doLogout(final int callingId)
    {
        AppHelper.logOut();//清除数据。
    }

    private void doUploadAvatar(final int callingId,String language_id, String token, File file) {

        // The file is sent with type image/jpeg under the part name "image_face", keeping its own
        // file name on disk.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("image_face", file.getName(), requestFile);
        // The token and language id travel as separate text parts collected in the map; the
        // service receives the map and the image part as two arguments.
        RequestBody requestToken = RequestBody.create(MediaType.parse("multipart/form-data"), token);
        RequestBody requestLanguageId = RequestBody.create(MediaType.parse("multipart/form-data"), language_id);

        Map<String, RequestBody> map = new HashMap<>();
        map.put("language_id", requestLanguageId);
        map.put("token", requestToken);

        mRestApiClient.commonService().avatarFileUpload(map,body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<Avatar>>() {
                    @Override
                    public void onResponse(ResponseKusdom<Avatar> response) {
                        super.onResponse(response);
                        final UserUi userUi = findUi(callingId);

                        // Code 0 passes the server's text to a profile or center screen. Code 1
                        // stores the returned avatar in the cached account, tells whichever of the
                        // three screen types called, and posts AccountChangedEvent. Other codes
                        // are ignored.
                        switch (response.getCode())
                        {
                            case 0://头像上传失败
                                if (userUi instanceof UserProfileUi) {
                                    ((UserProfileUi) userUi).onUploadAvatarFailed(response.getInfo());
                                } else if (userUi instanceof UserCenterUi) {
                                    ((UserCenterUi) userUi).onUploadAvatarFailed(response.getInfo());
                                }

                                break;
                            case 1://  上传成功
                                KusdomUser kusdomUser =  AppHelper.getAccount();
                                // When the code is 1, response.getData() must be non-null; the
                                // avatar it holds replaces the cached one before the account is
                                // saved.
                                kusdomUser.setAvatar(response.getData().getAvatar());
                                AppHelper.savelogIn(kusdomUser);
                                if (userUi instanceof UserProfileUi) {
                                    ((UserProfileUi) userUi).onUploadAvatarFinish();
                                } else if (userUi instanceof UserCenterUi) {
                                    ((UserCenterUi) userUi).onUploadAvatarFinish();
                                } else if (userUi instanceof MyAccountUI) {
                                    ((MyAccountUI) userUi).onUploadAvatarFinish();
                                }
                                // Posting the event makes onAccountChanged notify the account
                                // screens and repopulate every attached screen, including the
                                // caller, so any open list restarts at page 1.
                                EventUtil.sendEvent(new AccountChangedEvent(kusdomUser));
                                break;
                        }

                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof UserProfileUi) {
                            userUi.onResponseError(error);
                        }
                    }
                });
    }

    /**
     * Fetches favorites, passing the page number in the parameter named offset. map unwraps
     * ResultsPage to its results list before delivery. doOnSubscribe sits below subscribeOn, so
     * onStartRequest runs on the thread that subscribes rather than on io.
     */
    private void doFetchFavorites(final int callingId, final int offset, int limit) {
        mRestApiClient.accountService().favorites(offset, limit)
          .map(new Func1<ResultsPage<Favorite>, List<Favorite>>() {
              @Override
              public List<Favorite> call(ResultsPage<Favorite> favoritePage) {
                  return favoritePage.results;
              }
          })
          .subscribeOn(Schedulers.io())
          .doOnSubscribe(new Action0() {
              @Override
              public void call() {
                  final UserUi userUi = findUi(callingId);
                  if (userUi instanceof UserFavoriteListUi) {
                      ((UserFavoriteListUi) userUi).onStartRequest(offset);
                  }
              }
          })
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new RequestCallback<List<Favorite>>() {
              @Override
              public void onResponse(List<Favorite> favorites) {
                  final UserUi userUi = findUi(callingId);
                  if (userUi instanceof UserFavoriteListUi) {
                      // hasMore is true only for a full page: 10 favorites give true, and 4 or a
                      // null list give false. A final page of exactly 10 items leads to one more
                      // nextPage, which returns fewer items or none.
                      boolean hasMore = favorites != null && favorites.size() == PAGE_SIZE ;
                      ((UserFavoriteListUi) userUi).onFinishRequest(favorites, offset, hasMore);
                  }
              }

              @Override
              public void onFailure(ResponseError error) {
                  final UserUi userUi = findUi(callingId);
                  if (userUi instanceof UserFavoriteListUi) {
                      userUi.onResponseError(error);
                  }
              }
          });
    }

    /**
     * 查询用户钱包的交易记录。
     */
    private void doFetchKudomTransaction(final int callingId, String language_id, String token, final String offset, String limit) {
        // Wallet transactions. The service takes limit before page, the reverse of this method's
        // parameters; swapping them would request page 10 with one item per page.
        mRestApiClient.accountService().transactions(language_id, token, limit, offset)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof UserWalletListUi) {
                            ((UserWalletListUi) userUi).onStartRequest(Integer.parseInt(offset));
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<KusdomMyWallet>>() {
                    @Override
                    public void onResponse(ResponseKusdom<KusdomMyWallet> response) {
                        super.onResponse(response);
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof UserWalletListUi) {
                            // Transactions sit two levels down, under getRecord().getData().
                            // getData() and getRecord() must both be non-null here; a null list is
                            // passed on with hasMore false.
                            List<KusdomTransaction> results = response.getData().getRecord().getData();
                            if (results != null) {
                                int page = response.getData().getRecord().getPage();
                                int total = Integer.parseInt(response.getData().getRecord().getTotal());
                            }
                            UserWalletListUi ui = (UserWalletListUi) userUi;
                            // Integer.parseInt turns the page string back into a number; a string
                            // that is not numeric throws NumberFormatException inside the
                            // callback.
                            ui.onFinishRequest(results, Integer.parseInt(offset), results != null && results.size() == PAGE_SIZE);
                            // The wallet from the same response is delivered after the list as a
                            // separate call, even when the transaction list is null.
                            ui.onWalletRequest(response.getData().getWallet());
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof UserWalletListUi) {
                            userUi.onResponseError(error);
                        }
                    }
                });
    }

    //查询用户相册
    private void doFetchKudomAlbum(final int callingId, String language_id, String token, final String page, String limit) {
        // Album list. As with transactions, the service takes limit before page.
        mRestApiClient.accountService().album(language_id, token, limit, page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof UserImagesListUi) {
                            ((UserImagesListUi) userUi).onStartRequest(Integer.parseInt(page));
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<KusdomAlbumPage>>() {
                    @Override
                    public void onResponse(ResponseKusdom<KusdomAlbumPage> response) {
                        super.onResponse(response);
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof UserImagesListUi) {
                            // A null results list is passed through to onFinishRequest with
                            // hasMore false, so the screen must accept null.
                            List<KusdomAlbum> results = response.getData().getResults();
                            if (results != null) {
                                int page = response.getData().getPage();
                                int total = response.getData().getTotal();
                            }
                            UserImagesListUi ui = (UserImagesListUi) userUi;
                            ui.onFinishRequest(results, Integer.parseInt(page), results != null && results.size() == PAGE_SIZE);
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof UserImagesListUi) {
                            userUi.onResponseError(error);
                        }
                    }
                });
    }

    /**
     * 添加我的相册
     */
    private void doAddKusdomAlbum(final int callingId, String language_id, String token, File file) {

        // Same multipart layout as the avatar upload, but the image part is named
        // "input_image_cover".
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("input_image_cover", file.getName(), requestFile);
        RequestBody requestToken = RequestBody.create(MediaType.parse("multipart/form-data"), token);
        RequestBody requestLanguageId = RequestBody.create(MediaType.parse("multipart/form-data"), language_id);

        Map<String, RequestBody> map = new HashMap<>();
        map.put("language_id", requestLanguageId);
        map.put("token", requestToken);

        mRestApiClient.accountService().albumUpload(map, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom>() {
                    @Override
                    public void onResponse(ResponseKusdom response) {
                        super.onResponse(response);
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof UserImagesListUi) {

                            // Code 0 becomes a ResponseError carrying the server's code and info,
                            // so the screen handles it through the same onResponseError path as
                            // transport failures. Code 1 calls onAddAlbumFinish without reloading
                            // the list here.
                            switch (response.getCode())
                            {
                                case 0:
                                    userUi.onResponseError(new ResponseError(response.getCode(), response.getInfo()));
                                    break;
                                case 1:
                                    ((UserImagesListUi) userUi).onAddAlbumFinish();
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        super.onFailure(error);
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof UserImagesListUi) {
                            userUi.onResponseError(error);
                        }
                    }
                });
    }

    /**
     * 删除用户相册
     */
    private void doDeleteKusdomAlbum(final int callingId, final KusdomAlbum kusdomAlbum) {

        // Deletes the album by its id, using the language and token current at call time.
        // kusdomAlbum is final so the callback can return it.
        String language_id = AppHelper.getAppLanguage();
        String token = AppHelper.getAccountToken();


        mRestApiClient.accountService().delete(language_id, token, kusdomAlbum.getAlbum_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom>() {
                    @Override
                    public void onResponse(ResponseKusdom response) {
                        super.onResponse(response);
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof UserImagesListUi) {

                            switch (response.getCode())
                            {
                                case 0:
                                    ((UserImagesListUi) userUi).onDeleteAlbumFailed(response.getInfo());
                                    break;
                                // The same KusdomAlbum instance that was passed in is handed back,
                                // so the screen can remove exactly that item from its list.
                                case 1:
                                    ((UserImagesListUi) userUi).onDeleteAlbumFinish(kusdomAlbum);
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof UserImagesListUi) {
                            userUi.onResponseError(error);
                        }
                    }
                });
    }


    //编辑相册主题名字
    private void doEditKusdomAlbum(final int callingId, String language_id, String token, String album_id, String topic, String status) {


        // Saves an album's id, topic and status. The response is typed as an album page, but only
        // its code and info are read.
        mRestApiClient.accountService().editAlbum(language_id, token, album_id, topic, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<KusdomAlbumPage>>() {
                    @Override
                    public void onResponse(ResponseKusdom<KusdomAlbumPage> response) {
                        super.onResponse(response);
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof UpdateKusdomAlbumUi) {

                            switch (response.getCode())
                            {
                                case 0:
                                    ((UpdateKusdomAlbumUi) userUi).onSaveKusdomAlbumFailed(response.getInfo());
                                    break;
                                case 1:
                                    ((UpdateKusdomAlbumUi) userUi).onSaveKusdomAlbumFinish();
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof UpdateKusdomAlbumUi) {
                            userUi.onResponseError(error);
                        }
                    }
                });
    }

    //我的订单数据
    private void doFetchKudomOrders(final int callingId, String language_id, String token, String order_status_id, final String page, String limit) {

        // The screen is looked up once here so its order status can be read before the request;
        // onResponse and onFailure look it up again by id.
        final UserUi userOrdersUi = findUi(callingId);

        if (userOrdersUi instanceof UserOrderListFragmentUi)//fragment 按自己的订单状态查询
        {
            // For a fragment, the caller's order_status_id is replaced with getOrderStatus.
            // refresh and nextPage pass an empty id, and the fragment still pages through its own
            // status.
            order_status_id = ((UserOrderListFragmentUi) userOrdersUi).getOrderStatus();
        }

        // The service arguments are, in order: language, token, status, limit, then page.
        mRestApiClient.accountService().order(language_id, token, order_status_id, limit, page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (userOrdersUi instanceof UserOrdersListUi) {
                            ((UserOrdersListUi) userOrdersUi).onStartRequest(Integer.parseInt(page));
                        } else if (userOrdersUi instanceof UserOrderListFragmentUi) {
                            ((UserOrderListFragmentUi) userOrdersUi).onStartRequest(Integer.parseInt(page));
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<KusdomOrderPage>>() {
                    @Override
                    public void onResponse(ResponseKusdom<KusdomOrderPage> response) {
                        super.onResponse(response);
                        final UserUi userUi = findUi(callingId);

                        if (userUi instanceof UserOrdersListUi) {

                            boolean hasMore = false;
                            UserOrdersListUi ui = (UserOrdersListUi) userUi;

                            List<KusdomOrder> results = response.getData().getOrders();
                            if (results != null) {
                                // Once results is known to be non-null, this equals results.size()
                                // == PAGE_SIZE: 10 orders give true and 9 give false. A null list
                                // keeps the initial false.
                                hasMore = results == null || results.size() != PAGE_SIZE ? false : true;
                            }

                            ui.onFinishRequest(results, Integer.parseInt(page), hasMore);
                        } else if (userUi instanceof UserOrderListFragmentUi) {
                            boolean hasMore = false;
                            UserOrderListFragmentUi ui = (UserOrderListFragmentUi) userUi;
                            List<KusdomOrder> results = response.getData().getOrders();
                            if (results != null) {
                                hasMore = results == null || results.size() != PAGE_SIZE ? false : true;
                            }
                            ui.onFinishRequest(results, Integer.parseInt(page), hasMore);
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        Log.i("sams", "onFailure");
                        final UserUi userUi = findUi(callingId);

                        if (userUi instanceof UserOrdersListUi) {
                            ((UserOrdersListUi) userUi).onResponseError(error);
                        } else if (userUi instanceof UserOrderListFragmentUi) {
                            ((UserOrderListFragmentUi) userUi).onResponseError(error);
                        }


                    }
                });
    }

    //我的设计
    private void doFetchMyDesign(final int callingId, String language_id, String token, final String page, String limit) {
        // Designs come from getProducts of the design page. hasMore follows the same full-page
        // rule as the other lists, and limit precedes page in the service call.
        mRestApiClient.accountService().mydesign(language_id, token, limit, page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof UserDeignsListUi) {
                            ((UserDeignsListUi) userUi).onStartRequest(Integer.parseInt(page));
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<KusdomDesignPage>>() {
                    @Override
                    public void onResponse(ResponseKusdom<KusdomDesignPage> response) {
                        super.onResponse(response);
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof UserDeignsListUi) {
                            List<KusdomDesign> results = response.getData().getProducts();

                            boolean hasMore = false;
                            hasMore = results != null && results.size() == PAGE_SIZE;
                            UserDeignsListUi ui = (UserDeignsListUi) userUi;
                            ui.onFinishRequest(results, Integer.parseInt(page), hasMore);
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof UserDeignsListUi) {
                            userUi.onResponseError(error);
                        }
                    }
                });
    }

    /**
     * 商品收藏
     */
    private void doFetchWishList(final int callingId, String langauge_id, String token, final String page, String limit) {
        // Wish list request. limit precedes page in the service call, and the screen gets
        // onStartRequest with the parsed page before the request runs.
        mRestApiClient.accountService().wishlist(langauge_id, token, limit, page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof UserWishListUi) {
                            ((UserWishListUi) userUi).onStartRequest(Integer.parseInt(page));
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<KusdomProductPage>>() {
                    @Override
                    public void onResponse(ResponseKusdom<KusdomProductPage> response) {
                        super.onResponse(response);
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof UserWishListUi) {
                            List<KusdomProduct> results = response.getData().getProducts();
                            boolean hasMore = false;
                            hasMore = results != null && results.size() == PAGE_SIZE;//有更多，就可以加载。
                            UserWishListUi ui = (UserWishListUi) userUi;
                            ui.onFinishRequest(results, Integer.parseInt(page), hasMore);
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof UserWishListUi) {
                            userUi.onResponseError(error);
                        }
                    }
                });
    }

    /**
     * 我的足迹
     */
    private void doFetchFootmarkList(final int callingId, String langauge_id, String token, final String page, String limit) {
        // Footmarks. Unlike the other lists, the service takes page before limit. The screen is
        // resolved once before the request for onStartRequest and looked up again on response.
        final UserUi userUi = findUi(callingId);
        mRestApiClient.accountService().footmark(langauge_id, token, page, limit)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                        if (userUi instanceof FootmarkListUi) {
                            ((FootmarkListUi) userUi).onStartRequest(Integer.parseInt(page));
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<FootMarkData>() {
                    @Override
                    public void onResponse(FootMarkData response) {
                        super.onResponse(response);
                        final UserUi userUi = findUi(callingId);

                        if (userUi instanceof FootmarkListUi) {

                            List<KusdomProduct> results = response.getData().getProducts();
                            boolean hasMore = false;
                            // hasMore uses the server's paging rather than PAGE_SIZE: more pages
                            // exist while page < ceil(total / pageSize). With total 25 and
                            // pageSize 10, ceil(2.5) is 3, so page 2 gives true and page 3 gives
                            // false. Float division keeps the fraction that integer division would
                            // drop. A pageSize of 0 with a positive total makes the quotient
                            // infinite, and hasMore is then true.
                            hasMore = response.getData().getPage() < Math.ceil((float) response.getData().getTotal() / (float) (response.getData().getPageSize()));//有更多，就可以加载。
                            FootmarkListUi ui = (FootmarkListUi) userUi;
                            ui.onFinishRequest(results, Integer.parseInt(page), hasMore);
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        final UserUi userUi = findUi(callingId);

                        if (userUi instanceof FootmarkListUi) {
                            FootmarkListUi ui = (FootmarkListUi) userUi;
                            ui.onResponseError(error);
                        }
                    }
                });
    }

    //删除收藏的商品
    private void doDeleteKusdomProduct(final int callingId, String language_id, String token, String wish_id) {
        // Removes a product from the wish list by its wish id. On code 1 the screen is told first,
        // then a ProductChangeEvent is posted on the bus so other subscribers can react to the
        // change.
        mRestApiClient.accountService().kusdomProductDelete(language_id, token, wish_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom>() {
                    @Override
                    public void onResponse(ResponseKusdom response) {
                        super.onResponse(response);
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof UserWishListUi) {
                            switch (response.getCode())
                            {
                                case 0:
                                    ((UserWishListUi) userUi).onDeleteKusdomProductFailed(response.getInfo());
                                    break;
                                case 1:
                                    ((UserWishListUi) userUi).onDeleteKusdomProductFinish();
                                    EventUtil.sendEvent(new ProductChangeEvent());
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof UserWishListUi) {
                            userUi.onResponseError(error);
                        }
                    }
                });
    }

    //删除我的设计
    private void doAccountDesignDelete(final int callingId, String long_id) {
        String language_id = AppHelper.getAppLanguage();
        String token = AppHelper.getAccountToken();
        // Deletes a design by its long_id. Nothing is fetched again here, so the screen decides
        // how to update its list after onAccountDesignDeleteFinish.
        mRestApiClient.accountService().accountDesignDelete(language_id, token, long_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<KusdomDesignPage>>() {
                    @Override
                    public void onResponse(ResponseKusdom<KusdomDesignPage> response) {
                        super.onResponse(response);
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof UserDeignsListUi)
                        {
                            switch (response.getCode())
                            {
                                case 0:
                                    ((UserDeignsListUi) userUi).onAccountDesignDeleteFailed(response.getInfo());
                                    break;
                                case 1:
                                    ((UserDeignsListUi) userUi).onAccountDesignDeleteFinish();
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof UserDeignsListUi) {
                            userUi.onResponseError(error);
                        }
                    }
                });
    }

    //获取语言列表
    private void doFetchKusdomLanguage(final int callingId, final String page, String limit) {

        // The language list is not paged: page and limit are ignored, and the whole list comes in
        // one response. It is always reported as page 1 with hasMore false, so nextPage on this
        // screen fetches the same full list again.
        mRestApiClient.commonService().language()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<List<KusdomLanguage>>>() {
                    @Override
                    public void onResponse(ResponseKusdom<List<KusdomLanguage>> response) {
                        super.onResponse(response);
                        final UserUi userUi = findUi(callingId);
                        if(userUi instanceof UserSetDefLanguageListUi) {
                            List<KusdomLanguage> languages = response.getData();
                            boolean hasMore = false;
                            UserSetDefLanguageListUi ui = (UserSetDefLanguageListUi) userUi;
                            ui.onFinishRequest(languages, 1, hasMore);

                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);

                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof UserSetDefLanguageListUi) {
                            userUi.onResponseError(error);
                        }
                    }
                });
    }


    //获取货币列表
    private void doFetchKusdomCurrency(final int callingId, final String page, String limit) {

        String language_id = AppHelper.getAppLanguage();

        // Currency list, requested for the current app language and delivered whole like the
        // language list, as page 1 with hasMore false.
        mRestApiClient.commonService().currency(language_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<List<KusdomCurrency>>>() {
                    @Override
                    public void onResponse(ResponseKusdom<List<KusdomCurrency>> response) {
                        super.onResponse(response);
                        final UserUi userUi = findUi(callingId);
                        if(userUi instanceof UserSetDefCurrencyListUi) {
                            List<KusdomCurrency> languages = response.getData();
                            boolean hasMore = false;
                            UserSetDefCurrencyListUi ui = (UserSetDefCurrencyListUi) userUi;
                            ui.onFinishRequest(languages, 1, hasMore);
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);

                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof UserSetDefCurrencyListUi) {
                            userUi.onResponseError(error);
                        }
                    }
                });
    }


    private void doFetchKudomStores(final int callingId, String language_id, String token, final String page, String limit) {
        // Followed stores. limit precedes page in the service call, and hasMore follows the
        // full-page rule.
        mRestApiClient.accountService().follow(language_id, token, limit, page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof UserFollowStoreListUi) {
                            ((UserFollowStoreListUi) userUi).onStartRequest(Integer.parseInt(page));
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<KusdomStorePage>>() {
                    @Override
                    public void onResponse(ResponseKusdom<KusdomStorePage> response) {
                        // This onResponse and its onFailure do not call the RequestCallback super
                        // methods, so any shared handling in that base class does not run for this
                        // request.
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof UserFollowStoreListUi) {
                            boolean hasMore = false;
                            List<KusdomStore> results = response.getData().getStore();
                            if (results != null) {
                                hasMore = results == null || results.size() != PAGE_SIZE ? false : true;
                            }
                            UserFollowStoreListUi ui = (UserFollowStoreListUi) userUi;
                            ui.onFinishRequest(results, Integer.parseInt(page), hasMore);
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof UserFollowStoreListUi) {
                            userUi.onResponseError(error);
                        }
                    }
                });
    }

    //删除关注店铺
    private void doDeleteKusdomStore(final int callingId, String token, String follow_id) {
        // Unfollows a store. Only the token and the follow id are sent, without a language id.
        mRestApiClient.accountService().kusdomStoreDelete(token, follow_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom>() {
                    @Override
                    public void onResponse(ResponseKusdom response) {
                        super.onResponse(response);
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof UserFollowStoreListUi) {
                            switch (response.getCode())
                            {
                                case 0:
                                    ((UserFollowStoreListUi) userUi).onDeleteKusdomStoreFailed(response.getInfo());
                                    break;
                                case 1:
                                    ((UserFollowStoreListUi) userUi).onDeleteKusdomStoreFinish();
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        final UserUi userUi = findUi(callingId);
                        if (userUi instanceof UserFollowStoreListUi) {
                            userUi.onResponseError(error);
                        }
                    }
                });
    }



    /**
     * Builds one callbacks object per screen. Each method closes over that ui and uses getId(ui)
     * as callingId, which is how responses find their way back to the same screen.
     */
    @Override
    protected UserUiCallbacks createUiCallbacks(final UserUi ui) {
        return new UserUiCallbacks() {

            // Reloads page 1 for whichever list interface the screen implements and records 1 in
            // mPageIndexes. The record is written as soon as the request starts, not when it
            // succeeds. For a screen matching none of the branches, the current value of
            // mPageIndex is stored and no request is made.
            @Override
            public void refresh() {
                String language_id = AppHelper.getAppLanguage();
                String token = AppHelper.getAccountToken();

                if (ui instanceof UserFavoriteListUi) {
                    mPageIndex = 1;
                    doFetchFavorites(getId(ui), mPageIndex, PAGE_SIZE);
                } else if (ui instanceof UserOrdersListUi) {
                    mPageIndex = 1;
                    String order_status_id = "";
                    doFetchKudomOrders(getId(ui), language_id, token, order_status_id, "" + mPageIndex, PAGE_SIZE + "");
                } else if (ui instanceof UserOrderListFragmentUi) {
                    mPageIndex = 1;
                    String order_status_id = "";
                    doFetchKudomOrders(getId(ui), language_id, token, order_status_id, "" + mPageIndex, PAGE_SIZE + "");
                } else if (ui instanceof UserFollowStoreListUi) {
                    mPageIndex = 1;
                    doFetchKudomStores(getId(ui), language_id, token, "" + mPageIndex, PAGE_SIZE + "");
                } else if (ui instanceof UserWishListUi) {
                    mPageIndex = 1;
                    doFetchWishList(getId(ui), language_id, token, "" + mPageIndex, PAGE_SIZE + "");
                } else if (ui instanceof UserDeignsListUi) {
                    mPageIndex = 1;
                    doFetchMyDesign(getId(ui), language_id, token, "" + mPageIndex, PAGE_SIZE + "");
                } else if (ui instanceof UserWalletListUi) {
                    mPageIndex = 1;
                    doFetchKudomTransaction(getId(ui), language_id, token, "" + mPageIndex, PAGE_SIZE + "");
                } else if (ui instanceof FootmarkListUi) {
                    mPageIndex = 1;
                    doFetchFootmarkList(getId(ui), language_id, token, "" + mPageIndex, PAGE_SIZE + "");
                } else if (ui instanceof UserImagesListUi) {
                    mPageIndex = 1;
                    doFetchKudomAlbum(getId(ui), language_id, token, "" + mPageIndex, PAGE_SIZE + "");
                } else if (ui instanceof UserSetDefLanguageListUi) {
                    mPageIndex = 1;
                    doFetchKusdomLanguage(getId(ui), "" + mPageIndex, PAGE_SIZE + "");
                } else if (ui instanceof UserSetDefCurrencyListUi) {
                    mPageIndex = 1;
                    doFetchKusdomCurrency(getId(ui), "" + mPageIndex, PAGE_SIZE + "");
                }
                mPageIndexes.put(getId(ui), mPageIndex);
            }

            // Loads the page after the one stored for this screen. For example, refresh stores 1;
            // nextPage reads 1, requests 2 and stores 2; the next call requests 3. The new page is
            // stored before the response, so after a failed page 3 the next call asks for page 4.
            @Override
            public void nextPage() {
                Integer storedPage = mPageIndexes.get(getId(ui));
                // A missing entry, as right after populateUi removes it, counts as page 1.
                mPageIndex = storedPage != null ? storedPage : 1;
                String language_id = AppHelper.getAppLanguage();
                String token = AppHelper.getAccountToken();
                if (ui instanceof UserFavoriteListUi) {
                    mPageIndex = mPageIndex + 1;
                    doFetchFavorites(getId(ui), mPageIndex, PAGE_SIZE);
                } else if (ui instanceof UserOrdersListUi) {
                    mPageIndex = mPageIndex + 1;
                    String order_status_id = "";

                    doFetchKudomOrders(getId(ui), language_id, token, order_status_id, "" + mPageIndex, PAGE_SIZE + "");
                } else if (ui instanceof UserOrderListFragmentUi) {
                    mPageIndex = mPageIndex + 1;
                    String order_status_id = "";
                    doFetchKudomOrders(getId(ui), language_id, token, order_status_id, "" + mPageIndex, PAGE_SIZE + "");
                } else if (ui instanceof UserFollowStoreListUi) {
                    mPageIndex = mPageIndex + 1;
                    doFetchKudomStores(getId(ui), language_id, token, "" + mPageIndex, PAGE_SIZE + "");
                } else if (ui instanceof UserWishListUi) {
                    mPageIndex = mPageIndex + 1;
                    doFetchWishList(getId(ui), language_id, token, "" + mPageIndex, PAGE_SIZE + "");
                } else if (ui instanceof UserDeignsListUi) {
                    mPageIndex = mPageIndex + 1;
                    doFetchMyDesign(getId(ui), language_id, token, "" + mPageIndex, PAGE_SIZE + "");
                } else if (ui instanceof UserWalletListUi) {
                    mPageIndex = mPageIndex + 1;
                    doFetchKudomTransaction(getId(ui), language_id, token, "" + mPageIndex, PAGE_SIZE + "");
                } else if (ui instanceof FootmarkListUi) {
                    mPageIndex = mPageIndex + 1;
                    doFetchFootmarkList(getId(ui), language_id, token, "" + mPageIndex, PAGE_SIZE + "");
                } else if (ui instanceof UserImagesListUi) {
                    mPageIndex = mPageIndex + 1;
                    doFetchKudomAlbum(getId(ui), language_id, token, "" + mPageIndex, PAGE_SIZE + "");
                } else if (ui instanceof UserSetDefLanguageListUi) {
                    mPageIndex = mPageIndex + 1;
                    doFetchKusdomLanguage(getId(ui), "" + mPageIndex, PAGE_SIZE + "");
                } else if (ui instanceof UserSetDefCurrencyListUi) {
                    mPageIndex = mPageIndex + 1;
                    doFetchKusdomCurrency(getId(ui), "" + mPageIndex, PAGE_SIZE + "");
                }
                mPageIndexes.put(getId(ui), mPageIndex);

            }

            // getDisplay can return null when no display is attached. Navigation is then skipped
            // without any message, here and in the other show methods below.
            @Override
            public void showRegister() {
                final Display display = getDisplay();
                if (display != null) {
                    display.showRegister();//注册
                }
            }

            @Override
            public void showForgotten() {
                final Display display = getDisplay();
                if(display != null) {
                    display.showFogotten();
                }
            }

            @Override
            public void showLogin() {
                final Display display = getDisplay();
                if (display != null) {
                    display.showLogin();
                }
            }

            // Login gate shared by many show methods: AppHelper.isLoggin decides at call time
            // whether the user goes to the target screen or to the login screen.
            @Override
            public void showKShopMangerIndex() {
                final Display display = getDisplay();
                if (display != null) {
                    if (AppHelper.isLoggin()) {
                        display.KShopMangerIndexActivity();
                    } else {
                        display.showLogin();
                    }
                }
            }

            @Override
            public void showAccountProfileActivity() {
                final Display display = getDisplay();
                if (display != null) {
                    if (AppHelper.isLoggin()) {
                        display.AccountProfileActivity();
                    } else {
                        display.showLogin();
                    }
                }
            }

            @Override
            public void showAccountCenterFootMarkActivity() {
                final Display display = getDisplay();
                if (display != null) {
                    if (AppHelper.isLoggin()) {
                        display.AccountCenterFootMarkActivity();
                    } else {
                        display.showLogin();
                    }
                }
            }

            // Returns false for every username, without any check.
            @Override
            public boolean validateUsername(String username) {
                return false;
            }

            @Override
            public void showAddressList() {
                final Display display = getDisplay();
                if (display != null) {
                    if (AppHelper.isLoggin()) {
                        display.showAddresses();
                    } else {
                        display.showLogin();
                    }
                }
            }

            @Override
            public void showFavoriteList() {
                final Display display = getDisplay();
                if (display != null) {
                    if (AppHelper.isLoggin()) {
                        display.showFavorites();
                    } else {
                        display.showLogin();
                    }
                }
            }

            @Override
            public void showPrivacyPolicy() {
                final Display display = getDisplay();
                if (display != null) {
                    display.showPrivacyPolicy();
                }
            }

            @Override
            public void showFeedback() {
                final Display display = getDisplay();
                if (display != null) {
                    display.showFeedback();//个人反馈
                }
            }

            @Override
            public void showBusiness(Business business) {
                // A null business throws NullPointerException before the display is checked, even
                // when no navigation would follow.
                Preconditions.checkNotNull(business, "business cannot be null");

                final Display display = getDisplay();
                if (display != null) {
                    display.showBusiness(business);
                }
            }

            @Override
            public void sendCode(String phone) {
                doSendCode(getId(ui), phone);
            }

            @Override
            public void checkCode(String phone, String code) {
                doCheckCode(getId(ui), phone, code);
            }

            @Override
            public void createKusdomAccount(String email, String password, String firstname,String lastname) {
                doCreateUser(getId(ui), email, password, firstname,lastname);
            }

            // The language and token are read when the call is made and passed to doUploadAvatar;
            // no login check is made here.
            @Override
            public void uploadAvatar(File file) {
                String language_id = AppHelper.getAppLanguage();
                String token = AppHelper.getAccountToken();
                doUploadAvatar(getId(ui), language_id, token, file);
            }

            @Override
            public void checkUpdate() {

            }

            // Voucher redemption with the current language and token; results come back only to a
            // UserWalletListUi.
            @Override
            public void addCreadit(String voucher_code) {
                String language_id = AppHelper.getAppLanguage();
                String token = AppHelper.getAccountToken();
                doAddCreadit(getId(ui), language_id, token, voucher_code);
            }

            @Override
            public void showKusdomOrderDetail(KusdomOrder kusdomOrder) {

                final Display display = getDisplay();
                if (display != null) {
                    if (AppHelper.isLoggin()) {
                        // Only the order id is forwarded. A null kusdomOrder throws here when a
                        // display exists and the user is logged in.
                        display.showKusdomOrderDetail(kusdomOrder.getOrder_id());
                    } else {
                        display.showLogin();
                    }
                }
            }

            @Override
            public void deleteKusdomAlbum(KusdomAlbum kusdomAlbum)
            {
                // The delete request is made only when a display exists, because the login check
                // is nested inside the display check.
                final Display display = getDisplay();
                if (display != null) {

                    if (AppHelper.isLoggin()) {
                        doDeleteKusdomAlbum(getId(ui),kusdomAlbum);
                    } else {
                        display.showLogin();
                    }
                }
            }

            @Override
            public void setPassword(String password,String new_password)
            {
                // No login check here; the request carries whatever token AppHelper returns.
                doSetPassword(getId(ui),password,new_password);
            }

            // As with deleting an album, the request needs a non-null display and a logged-in
            // user. Otherwise either nothing happens or the login screen opens.
            @Override
            public void setFirstName(String firstName) {
                final Display display = getDisplay();
                if (display != null) {
                    if (AppHelper.isLoggin()) {
                        doSetFirstName(getId(ui),firstName);
                    } else {
                        display.showLogin();
                    }
                }
            }

            @Override
            public void setLastName(String lastName) {

                final Display display = getDisplay();
                if (display != null) {
                    if (AppHelper.isLoggin()) {
                        doSetLastName(getId(ui),lastName);
                    } else {
                        display.showLogin();
                    }
                }
            }

            // lg is the current app language sent with the request, and default_language is the
            // new value to store on the account.
            @Override
            public void setDefaultLanguage(String default_language) {
                String lg = AppHelper.getAppLanguage();
                String token = AppHelper.getAccountToken();
                doSetDefLanguage(getId(ui),lg, token, default_language);
            }

            @Override
            public void setDefaultCurrency(String default_currency) {
                String lg = AppHelper.getAppLanguage();
                String token = AppHelper.getAccountToken();
                doSetDefCurrency(getId(ui),lg,token,default_currency);
            }

            @Override
            public void setTelephone(String telephone)
            {
                String lg = AppHelper.getAppLanguage();
                String token = AppHelper.getAccountToken();
                doSetTelphoneName(getId(ui),lg,token, telephone);
            }

            // Forwards the phone number with its ISO and phone code; results reach only a
            // UserVerificationCodeUi.
            @Override
            public void bindphone(String telephone, String iso, String phone_code)
            {
                String lg = AppHelper.getAppLanguage();
                String token = AppHelper.getAccountToken();
                doBindphone(getId(ui),lg,token,telephone,iso,phone_code);
            }

            // Opens a product by sku and sku type, with no login check.
            @Override
            public void showKusdomCatepageProductActivty(String sku, String sku_type) {

                final Display display = getDisplay();
                if (display != null) {

                    display.showProductDetailActivity(sku, sku_type);
                }
            }

            // Must be called from a UserProfileUi screen, because doCheckAppUpdate casts the
            // caller to that type before the request.
            @Override
            public void checkAppUpdate() {
                doCheckAppUpdate(getId(ui));
            }

            // Shows a toast telling whether getDisplay() returned null; no navigation or request
            // follows.
            @Override
            public void test(File files) {
                Display display = getDisplay();
                if(display == null) {
                    ToastUtil.showToast("getDisplay() 为空");
                } else {
                    ToastUtil.showToast("不为空");
                }
            }

            // Used by the return policy, delivery, about and conditions methods below. They build
            // a URL and rely on the null check here.
            @Override
            public void showWebActivityWithTitle(String url, String toolbarTitle) {
                Display display = getDisplay();
                if(display != null){
                    display.showWebActivityWithTitle(url,toolbarTitle);
                }
            }

            // Fetches the server's language list and stores it; see doLoadServiceLanguages for
            // which screen is told.
            @Override
            public void loadServiceLanguages() {
                doLoadServiceLanguages(getId(ui));
            }

            @Override
            public void showAccountVoucher() {
                Display display = getDisplay();
                if(display != null){
                    if(AppHelper.isLoggin()){
                        display.showAccountVoucher();
                    } else {
                        display.showLogin();
                    }
                }
            }

            @Override
            public void showVoucherToPay(Voucher voucher) {
                Display display = getDisplay();
                if(display != null) {
                    if(AppHelper.isLoggin()){
                        display.showVoucherToPay(voucher);
                    } else {
                        display.showLogin();
                    }
                }
            }

            // Delegates to a helper defined inside this anonymous class, which can reach both the
            // controller's client and this screen.
            @Override
            public void kusdomPayment(final String paypal_accept_no) {
                dokusdomPayment(getId(ui), paypal_accept_no);
            }

            // Confirms a payment by its accept number through the checkout service. The screen is
            // captured now and reused in the callbacks.
            private void dokusdomPayment(final int callingId, final String paypal_accept_no) {

                final UserUi userUi = findUi(callingId);

                String language_id = AppHelper.getAppLanguage();
                String accessToken = AppHelper.getAccountToken();

                mRestApiClient.checkoutService().paymentKusdomCart(language_id,accessToken,paypal_accept_no)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RequestCallback<CheckoutPaymentData>() {
                        @Override
                        public void onResponse(CheckoutPaymentData response) {
                            super.onResponse(response);

                            // Code 1 calls onPayPalSuccess, code 0 becomes a ResponseError with
                            // the server's info, and other codes are ignored; the screen must be a
                            // VoucherToPayUi for either callback.
                            int statu = response.getCode();//1 - 成功
                            switch (statu) {
                                case 1:
                                    if (userUi instanceof VoucherToPayUi) {
                                        VoucherToPayUi ui = (VoucherToPayUi) userUi;
                                        ui.onPayPalSuccess();
                                        //通知界面支付结果
                                    }
                                    break;
                                case 0:
                                    if (userUi instanceof VoucherToPayUi) {
                                        ((VoucherToPayUi) userUi).onResponseError(new ResponseError(response.getCode(),response.getInfo()));
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onFailure(ResponseError error) {
                            super.onFailure(error);
                            if(userUi instanceof VoucherToPayUi) {
                                userUi.onResponseError(error);
                            }
                        }
                    });
            }

            @Override
            public void login(String email, String password) {
                doLogin(getId(ui), email, password);
            }

            @Override
            public void loginFacebook(String language_id, String email, String facebookid, String first_name, String last_name) {
                doLoginFacebook(getId(ui), language_id, email, facebookid, first_name, last_name);
            }

            @Override
            public void forgotten(String language_id, String email) {
                doForgotten(getId(ui), language_id, email);
            }

            @Override
            public void logout() {
                doLogout(getId(ui));
            }

            @Override
            public void showUserWallet() {
                Display display = getDisplay();
                if(display != null){

                    if(AppHelper.isLoggin()){
                        display.showUserWalletActivity();
                    }else {
                        display.showLogin();
                    }
                }
            }

            @Override
            public void accountVoucher() {
                // The screen is captured here, before the request, and reused in the callbacks
                // instead of being looked up again by id.
                final UserUi userUi = findUi(getId(ui));
                mRestApiClient.accountService().accountVoucher(AppHelper.getAppLanguage(),AppHelper.getAccountToken())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RequestCallback<ResponseKusdom<List<Voucher>>>() {
                            @Override
                            public void onStart() {
                                super.onStart();
                            }

                            @Override
                            public void onResponse(ResponseKusdom<List<Voucher>> response) {
                                super.onResponse(response);
                                if(userUi instanceof VoucherUi) {
                                    VoucherUi ui = (VoucherUi) userUi;
                                    ui.onAccountVoucher(response.getData());
                                }
                            }

                            // The onStart, onFailure and onCompleted overrides only call their
                            // super methods, so a failure is not passed on to the VoucherUi.
                            @Override
                            public void onFailure(ResponseError error) {
                                super.onFailure(error);
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }
                        });

            }

            @Override
            public void accountVoucherToPay(String type,
                                            String amount,
                                            String to_name,
                                            String to_email,
                                            String from_name,
                                            String from_email,
                                            String message) {
                // Creates a voucher purchase from the given details, with the current language and
                // token. The screen is captured before the request.
                final UserUi userUi = findUi(getId(ui));
                mRestApiClient.accountService()
                    .accountVoucherToPay(AppHelper.getAppLanguage(),
                        AppHelper.getAccountToken(),
                        type,
                        amount,
                        to_name,
                        to_email,
                        from_name,
                        from_email,
                        message)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RequestCallback<ResponseKusdom<VoucherToPay>>() {
                        @Override
                        public void onResponse(ResponseKusdom<VoucherToPay> response) {
                            super.onResponse(response);
                            if(userUi instanceof VoucherToPayUi) {
                                VoucherToPayUi ui = (VoucherToPayUi) userUi;
                                if(response.isSuccess()) {
                                    ui.onVoucherToPay(response.getData());
                                } else {
                                    // A response that is not a success is routed through this
                                    // callback's own onFailure as a ResponseError. Refusals by the
                                    // server and transport errors therefore both run
                                    // super.onFailure and reach onResponseError.
                                    onFailure(new ResponseError(response.getCode(), response.getInfo()));
                                }
                            }
                        }

                        @Override
                        public void onFailure(ResponseError error) {
                            super.onFailure(error);
                            if(userUi instanceof VoucherToPayUi) {
                                ((VoucherToPayUi)userUi).onResponseError(error);
                            }
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }
                    });
            }

            @Override
            public void showUserOrders() {
                Display display = getDisplay();
                if(display != null){

                    if(AppHelper.isLoggin()){
                        display.showUserOrdersActivity();
                    }else {
                        display.showLogin();
                    }

                }
            }

            // Loads the list of order statuses for a UserOrderListActivityUi, using the current
            // language and token.
            @Override
            public void loadAccountOrderStatusList() {
                final UserUi userUi = findUi(getId(ui));
                String language_id = AppHelper.getAppLanguage();
                String token = AppHelper.getAccountToken();
                mRestApiClient.accountService().accountOrderStatusList(language_id,token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RequestCallback<ResponseKusdom<HashMap<String,List<OrderStatus>>>>() {
                            @Override
                            public void onResponse(ResponseKusdom<HashMap<String, List<OrderStatus>>> response) {
                                super.onResponse(response);
                                if(userUi instanceof UserOrderListActivityUi){
                                    int code = response.getCode();
                                    if(code == 1) {
                                        // The statuses sit under the key "statuses" in the
                                        // returned map; if that key is absent, the screen receives
                                        // null. Codes other than 1 produce no callback.
                                        List<OrderStatus> orderStatuses = response.getData().get("statuses");
                                        ((UserOrderListActivityUi) userUi).onOrderStatusLoaded(orderStatuses);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(ResponseError error) {
                                super.onFailure(error);
                                if(userUi instanceof UserOrderListActivityUi) {
                                    ((UserOrderListActivityUi) userUi).onResponseError(error);
                                }
                            }
                        });
            }


            @Override
            public void coinpay(String order_id) {
                doCoinpay(getId(ui), order_id);
            }

            @Override
            public void showUserImages() {
                Display display = getDisplay();
                if(display != null){

                    if(AppHelper.isLoggin()){
                        display.showUserImagesActivity();
                    }else {
                        display.showLogin();
                    }
                }
            }

            @Override
            public void showChangeKusdomAlbum(KusdomAlbum kusdomAlbum) {
                Display display = getDisplay();
                if(display != null){
                    if(AppHelper.isLoggin()){
                        display.showChangeKusdomAlbum(kusdomAlbum);
                    }else {
                        display.showLogin();
                    }
                }
            }

            //添加用户的相册
            @Override
            public void addKusdomAlbum(File file) {
                // Uploads an image to the user's album with the current language and token; the
                // result goes to a UserImagesListUi.
                String language_id = AppHelper.getAppLanguage();
                String token = AppHelper.getAccountToken();
                doAddKusdomAlbum(getId(ui), language_id, token, file);
            }


            @Override
            public void editKusdomAlbum(KusdomAlbum kusdomAlbum)
            {
                String language_id = AppHelper.getAppLanguage();
                String token = AppHelper.getAccountToken();
                // The album's id, topic and status are read from the object as the caller has
                // edited it, and all three are sent together.
                doEditKusdomAlbum(getId(ui), language_id, token, kusdomAlbum.getAlbum_id(),kusdomAlbum.getTopic(),kusdomAlbum.getStatus());
            }

            @Override
            public void showUserDesigns() {
                Display display = getDisplay();
                if(display != null)
                {
                    if (AppHelper.isLoggin())
                    {
                        display.showUserDesignsActivity();
                    } else {
                        display.showLogin();
                    }
                }
            }

            @Override
            public void accountDesignDelete(String long_id) {
                doAccountDesignDelete(getId(ui),long_id);
            }

            @Override
            public void showUserWishList() {

                final Display display = getDisplay();
                if (display != null) {
                    if (AppHelper.isLoggin()) {
                        display.showUserWishListActivity();
                    } else {
                        display.showLogin();
                    }
                }
            }

            @Override
            public void deleteKusdomProduct(KusdomProduct kusdomProduct) {
                String language_id = AppHelper.getAppLanguage();
                String token = AppHelper.getAccountToken();
                doDeleteKusdomProduct(getId(ui), language_id, token, kusdomProduct.getWish_id());
            }

            @Override
            public void showUserFollowStrore() {
                final Display display = getDisplay();
                if (display != null) {
                    if (AppHelper.isLoggin()) {
                        display.showUserFollowStoreActivity();
                    } else {
                        display.showLogin();
                    }
                }
            }

            @Override
            public void deleteKusdomStore(KusdomStore kusdomStore) {
                AppHelper.getAppLanguage();
                String token = AppHelper.getAccountToken();
                // Unfollowing uses the follow id of the store entry, not a store id.
                doDeleteKusdomStore(getId(ui), token, kusdomStore.getFollow_id());
            }

            @Override
            public void showUserFootmark() {

                final Display display = getDisplay();
                if (display != null) {
                    if (AppHelper.isLoggin()) {
                        display.AccountCenterFootMarkActivity();
                    } else {
                        display.showLogin();
                    }
                }
            }

            @Override
            public void showOtherInformation() {
                final Display display = getDisplay();
                if (display != null) {
                    if (AppHelper.isLoggin()) {
                        display.showOtherImformationActivity();
                    } else {
                        display.showLogin();
                    }
                }
            }

            @Override
            public void showKusdomStore(String KShop_id) {
                final Display display = getDisplay();
                if(display != null) {
                    display.showKusdomStoreActivity(KShop_id);
                }
            }

            @Override
            public void showHelpCenter() {

                final Display display = getDisplay();
                if (display != null) {
                    display.showKHelpCenterActivity();
                }
            }

            // Opens a server information page in the web screen. The URL carries a fixed
            // information id and the current app language id.
            @Override
            public void showReturnPolicy(String toolbarTitle) {

                String language_id = AppHelper.getAppLanguage();
                AppHelper.getAccountToken();
                showWebActivityWithTitle(String.format("https://store.example/api.php?route=information/information&information_id=%s&language_id=%s","9",language_id),toolbarTitle);
            }

            // Same web route for the shipping information page; only the language id varies.
            @Override
            public void showDeliveryMethod(String toolbarTitle) {

                String language_id = AppHelper.getAppLanguage();
                AppHelper.getAccountToken();
                showWebActivityWithTitle(String.format("https://store.example/api.php?route=information/shipping&language_id=%s",language_id),toolbarTitle);
            }

            @Override
            public void showContactUs() {

                final Display display = getDisplay();
                if (display != null) {
                        display.showKContactUsActivity();
                }
            }

            // About page, built like the return policy page with its own fixed information id and
            // the current language.
            @Override
            public void showAboutUs(String toolbarTitle) {

                String language_id = AppHelper.getAppLanguage();
                AppHelper.getAccountToken();
                showWebActivityWithTitle(String.format("https://store.example/api.php?route=information/information&information_id=%s&language_id=%s","4",language_id),toolbarTitle);
            }

            // Conditions page, built the same way with a different fixed information id.
            @Override
            public void showConditions(String toolbarTitle) {

                String language_id = AppHelper.getAppLanguage();
                AppHelper.getAccountToken();
                showWebActivityWithTitle(String.format("https://store.example/api.php?route=information/information&information_id=%s&language_id=%s","5",language_id),toolbarTitle);
            }
        };
    }

    /**
     * Fetches the server's language list. On code 1 the list is saved in AppHelper whichever
     * screen asked, then passed to a UserProfileUi if that screen made the call. Failures only run
     * the base handling.
     */
    private void doLoadServiceLanguages(final int callingId) {
        final UserUi userUi = findUi(callingId);

        AppHelper.getAppLanguage();
        AppHelper.getAccountToken();

        mRestApiClient.commonService().language()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<List<KusdomLanguage>>>() {
                    @Override
                    public void onResponse(ResponseKusdom<List<KusdomLanguage>> response) {
                        super.onResponse(response);
                        if(response.getCode() == 1) {
                            AppHelper.saveServiceLanguages(response.getData());
                            if (userUi instanceof UserProfileUi) {
                                ((UserProfileUi) userUi).onServiceLanguage(response.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                    }
                });
    }

    /**
     * Queries the latest app version. The caller is cast to UserProfileUi before the request,
     * which throws ClassCastException for any other screen type. Code 0 and transport failures
     * both call onCheckoutVersionFailed, code 1 passes the AppVersion on, and other codes produce
     * no callback.
     */
    private void doCheckAppUpdate(final int callingId) {
        final UserProfileUi userUi = (UserProfileUi) findUi(callingId);
        mRestApiClient.commonService().version()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<AppVersion>>() {
                    @Override
                    public void onResponse(ResponseKusdom<AppVersion> response) {
                        super.onResponse(response);

                        switch (response.getCode()) {
                            case 0:
                                userUi.onCheckoutVersionFailed();
                                break;
                            case 1:
                                AppVersion version = response.getData();
                                userUi.onCheckoutVersion(version);
                                break;
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        userUi.onCheckoutVersionFailed();
                    }
                });
    }


    /**
     * Actions a screen can ask of the controller. createUiCallbacks implements all of them in one
     * object per screen, and most request methods report back through the screen's own Ui
     * interface, matched by instanceof.
     */
    public interface UserUiCallbacks {
        void showForgotten();

        void showRegister();
        void showLogin();

        void showKShopMangerIndex();
        void showAccountProfileActivity();
        void showAccountCenterFootMarkActivity();

        boolean validateUsername(String username);

        void showAddressList();

        void showFavoriteList();

        void showPrivacyPolicy();

        void showFeedback();

        void showBusiness(Business business);

        void sendCode(String phone);

        void checkCode(String phone, String code);

        void createKusdomAccount(String email, String password, String firstname, String lastname);

        void uploadAvatar(File file);

        void checkUpdate();

        void addCreadit(String voucher_code);

        void showKusdomOrderDetail(KusdomOrder kusdomOrder);

        void deleteKusdomAlbum(KusdomAlbum kusdomAlbum);//删除用户相册

        void setPassword(String password,String new_password);

        void setFirstName(String firstName);

        void setLastName(String lastName);

        void setDefaultLanguage(String default_language);

        void setDefaultCurrency(String default_currency);

        void setTelephone(String telephone);

        void bindphone(String telephone,String iso,String phone_code);

        void login(String username, String password);

        void loginFacebook(String language_id, String email, String facebookid, String first_name, String last_name);

        void forgotten(String language_id,String email);

        void logout();

        void showKusdomCatepageProductActivty(String sku, String sku_type);

        void checkAppUpdate();

        void test(File files);

        void showWebActivityWithTitle(String url, String title);

        void loadServiceLanguages();

        void showAccountVoucher();

        void showVoucherToPay(Voucher voucher);

        void kusdomPayment(String paypal_accept_no);
        void showUserWallet();
        void accountVoucher();

        void accountVoucherToPay(String type,
                                 String amount,
                                 String to_name,
                                 String to_email,
                                 String from_name,
                                 String from_email,
                                 String message);

        void showUserOrders();
        void loadAccountOrderStatusList();
        void coinpay(String order_id);//调用coinpay api接口

        void showUserImages();


        void showChangeKusdomAlbum(KusdomAlbum kusdomAlbum);
        void addKusdomAlbum(File file);
        void editKusdomAlbum(KusdomAlbum kusdomAlbum);


        void showUserDesigns();//我的设计
        void accountDesignDelete(String long_id);

        void showUserWishList();
        void deleteKusdomProduct(KusdomProduct kusdomProduct);

        void showUserFollowStrore();
        void deleteKusdomStore(KusdomStore kusdomStore);

        void showUserFootmark();//我的足迹

        void showOtherInformation();//用户的其他页面

        void showKusdomStore(String KShop_id);

        void showHelpCenter();//帮助中心
        void showReturnPolicy(String toolbarTitle);
        void showDeliveryMethod(String toolbarTitle);
        void showContactUs();//联系我们。

        void showAboutUs(String toolbarTitle);//关于我们。
        void showConditions(String toolbarTitle);

        /**
         * Restarts the screen's list at page 1 and stores 1 for it.
         */
        void refresh();

        /**
         * Loads the page after the one stored for this screen in mPageIndexes.
         */
        void nextPage();
    }

    /**
     * Common base for every screen this controller serves; the interfaces below decide which
     * results a screen receives.
     */
    public interface UserUi extends Ui<UserController.UserUiCallbacks> {
    }

    /**
     * Receives onAccountChange from onAccountChanged.
     */
    public interface MainMeFragmentUI extends UserController.UserUi {
        void onAccountChange();
    }

    /**
     * onUploadAvatarFinish is called after a successful avatar upload. onAccountChanged does not
     * notify this interface.
     */
    public interface MyAccountUI extends UserController.UserUi {
        void onAccountChange();

        void onUploadAvatarFinish();
    }

    /**
     * One of the three types that onAccountChanged notifies.
     */
    public interface AccountSettingUI extends UserController.UserUi {
        void onAccountChange();
    }

    /**
     * Populated with the cached account. Also receives avatar upload results and onAccountChange.
     */
    public interface UserCenterUi extends UserController.UserUi {

        void onAccountChange();
        void showKusdomAccount(KusdomUser account);
        void logoutFinish();
        void onUploadAvatarFinish();
        void onUploadAvatarFailed(String info);
    }

    public interface OtherInformation extends  UserController.UserUi{

    }

    /**
     * Receives the cached account on populate, and the results of the avatar upload, the version
     * check and the server language loading.
     */
    public interface UserProfileUi extends UserController.UserUi {
        void showKusdomAccount(KusdomUser account);

        void onCheckoutVersion(AppVersion version);

        void onCheckoutVersionFailed();

        void onServiceLanguage(List<KusdomLanguage> languages);

        void onUploadAvatarFinish();
        void onUploadAvatarFailed(String info);

        void logoutFinish();
    }

    /**
     * Populated with the cached account; receives the results of the direct telephone edit.
     */
    public interface UserSetTelephoneUi extends UserController.UserUi{
        void showKusdomAccount(KusdomUser account);
        void onSetTelephoneFinish(String msg);

        void onSetTelephoneFailed(String msg);
    }

    /**
     * Besides its own password results, this type also receives transport errors from the name,
     * telephone, currency, language and password reset requests.
     */
    public interface UserPasswordUi extends UserController.UserUi{

        void onSetPasswordFinish(String msg);

        void onSetPasswordFailed(String msg);
    }

    /**
     * Populated with the cached account; its success callback runs before the cache holds the new
     * first name.
     */
    public interface UserFirstnameUi extends UserController.UserUi{
        void showKusdomAccount(KusdomUser account);

        void onSetFirstnameFinish(String msg);

        void onSetFirstnameFailed(String msg);
    }

    public interface UserLastnameUi extends UserController.UserUi{
        void showKusdomAccount(KusdomUser account);

        void onSetLastnameFinish(String info);

        void onSetLastnameFailed(String info);
    }

    public interface UserRegisterUi extends UserController.UserUi
    {
    }

    public interface UserNameUi extends UserController.UserUi {
        void onSetUsernameFinish();
    }


    /**
     * Handles both the account creation result and the external-account login results.
     */
    public interface RegisterOneUi extends UserController.UserUi {
        void userCreateFinish(ResponseKusdom res);
        void userLoginFinish();

        void userLoginFailed(String info);
    }

    /**
     * sendCodeFinish arrives after doSendCode succeeds.
     */
    public interface RegisterFirstStepUi extends UserController.UserRegisterUi {

        void sendCodeFinish();
    }


    /**
     * Inherits sendCodeFinish, so this step also passes the first-step checks in doSendCode.
     */
    public interface RegisterSecondStepUi extends RegisterFirstStepUi {

        void verifyMobileFinish();
    }

    public interface RegisterThirdStepUi extends UserRegisterUi {
        void userCreateFinish();
    }

    /**
     * Both callbacks carry the server's info text from the password reset request.
     */
    public interface UserForgottenUi extends UserUi
    {
        void onForgottenFinish(String info);
        void onForgottenFailed(String info);
    }

    /**
     * Receives results from the password login and the external-account login.
     */
    public interface UserLoginUi extends UserUi
    {
        void userLoginFinish();
        void userLoginFailed(String info);
    }

    public interface SettingUi extends UserUi
    {
        void logoutFinish();
    }

    public interface UserNicknameUi extends UserUi {
        void onSetNicknameFinish();
    }


    //以下是登录成功后 个人中心 界面实现。
    public interface UserFavoriteListUi extends UserUi, BaseController.ListUi<Favorite, UserUiCallbacks> {
    }


    public interface UserBindingPhoneUi extends UserUi
    {
    }//绑定手机。
    /**
     * Receives bind results from doBindphone with the raw code, after the cache has been updated
     * on code 1.
     */
    public interface UserVerificationCodeUi extends UserUi
    {
        void onBindPhone(int code,String info);
    }//输入验证码。

    /**
     * After each transaction page, onWalletRequest delivers the wallet from the same response;
     * voucher redemption results arrive here too.
     */
    public interface UserWalletListUi extends  UserUi,BaseController.ListUi<KusdomTransaction,UserUiCallbacks>{
        void onAddVoucherCodeFinish();
        void onAddVoucherCodeFailed(String info);
        void onWalletRequest(KusdomWallet wallet);
    }

    public interface VoucherUi extends UserUi {
        void onAccountVoucher(List<Voucher> vouchers);
    }

    /**
     * onVoucherToPay receives the created purchase, and onPayPalSuccess follows a code 1 from the
     * payment confirmation.
     */
    public interface VoucherToPayUi extends UserUi {
        void onVoucherToPay(VoucherToPay voucherToPay);
        String getPayPalID();
        void onPayPalSuccess();
    }

    /**
     * Receives the status list loaded by loadAccountOrderStatusList; it may be null when the map
     * lacks the expected key.
     */
    public interface UserOrderListActivityUi extends UserUi{
        void onOrderStatusLoaded(List<OrderStatus> orderStatuses);
    }

    public interface UserOrdersListUi extends UserUi, BaseController.ListUi<KusdomOrder, UserUiCallbacks> {

    }

    /**
     * getOrderStatus is read before every order request for this screen and replaces the status
     * passed in; onPayed receives coinpay results.
     */
    public interface UserOrderListFragmentUi extends UserUi, BaseController.ListUi<KusdomOrder, UserUiCallbacks> {

        String getOrderStatus();

        void onPayed(int code,String info);
    }

    /**
     * Deleting an album hands back the same object; adding one only signals completion.
     */
    public interface UserImagesListUi extends  UserUi,BaseController.ListUi<KusdomAlbum,UserUiCallbacks>{
        void onDeleteAlbumFinish(KusdomAlbum kusdomAlbum);

        void onDeleteAlbumFailed(String info);
        void onAddAlbumFinish();
    }

    /**
     * Receives the result of saving an album's topic and status.
     */
    public interface UpdateKusdomAlbumUi extends UserUi{
        void onSaveKusdomAlbumFinish();
        void onSaveKusdomAlbumFailed(String msg);
    }


    /**
     * The list arrives whole as page 1; the finish callback runs after the new default is cached.
     */
    public interface UserSetDefLanguageListUi extends UserUi, BaseController.ListUi<KusdomLanguage, UserUiCallbacks> {
        void onSetDefLanguageFinish(String info);

        void onSetDefLanguageFailed(String info);
    }

    /**
     * The list arrives whole as page 1; the finish callback runs before the new currency is
     * cached.
     */
    public interface UserSetDefCurrencyListUi extends UserUi, BaseController.ListUi<KusdomCurrency, UserUiCallbacks> {
        void onSetDefCurrencyFinish(String info);

        void onSetDefCurrencyFailed(String info);
    }

    public interface UserFollowStoreListUi extends UserUi, BaseController.ListUi<KusdomStore,UserUiCallbacks>{
        void onDeleteKusdomStoreFinish();
        void onDeleteKusdomStoreFailed(String info)   ;
    }

    public interface UserDeignsListUi extends UserUi,  BaseController.ListUi<KusdomDesign, UserUiCallbacks> {
        void onAccountDesignDeleteFinish();
        void onAccountDesignDeleteFailed(String info);
    }


    public interface UserWishListUi extends UserUi,  BaseController.ListUi<KusdomProduct, UserUiCallbacks> {
        void onDeleteKusdomProductFinish();
        void onDeleteKusdomProductFailed(String info);
    }

    /**
     * hasMore for this list comes from the server's page count, not from PAGE_SIZE.
     */
    public interface FootmarkListUi extends UserUi, BaseController.ListUi<KusdomProduct, UserUiCallbacks>{

    }

    public interface MyStoreUI extends UserUi{

    }

    public interface SearchCallbacks extends  UserController.UserUiCallbacks{

    }

    public interface KusdomStoreDetailUi extends UserUi{
        void onLoadKusdomStoreFinish();
        void onLoadKusdomStoreFailed(String info);
    }

}
