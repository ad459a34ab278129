/*
 * Runs the address screens. It fetches the account's address list, creates, edits and deletes
 * addresses, sets a default address, and loads the country and location lists for the address
 * form, all through RestApiClient's services. Each request runs on the io scheduler and delivers
 * its result on the Android main thread. Callbacks hold only the calling UI's id and look the UI
 * up again with findUi when the result arrives. If no UI comes back, or one of another kind, the
 * instanceof checks fail and the result is dropped. KusdomAddressListUi marks the list page and
 * UpdateKusdomAddressUi marks the create/edit form, and each handler branches on these types.
 */
package com.meldavik.kusdom.controller;

import android.text.TextUtils;
import android.util.Log;

import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.Ui;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.model.bean.KusdomAddress;
import com.meldavik.kusdom.model.bean.KusdomAddressPage;
import com.meldavik.kusdom.model.bean.KusdomCountry;
import com.meldavik.kusdom.model.bean.KusdomLocation;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.model.bean.ResponseKusdom;
import com.meldavik.kusdom.model.event.AddressEvent;
import com.meldavik.kusdom.network.RequestCallback;
import com.meldavik.kusdom.network.RestApiClient;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.util.EventUtil;
import com.google.common.base.Preconditions;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * The two type parameters bind this controller to the address UI family and the callbacks it hands
 * to each attached UI.
 */
public class AddressController extends BaseController<AddressController.KusdomAddressUi,AddressController.KusdomAddressUiCallbacks> {


    private final RestApiClient mRestApiClient;

    @Inject
    public AddressController(RestApiClient restApiClient) {
        // A null client fails here with a NullPointerException carrying this message, so no
        // request path needs a null check later.
        mRestApiClient = Preconditions.checkNotNull(restApiClient, "restApiClient cannot be null");
    }

    @Override
    protected void populateUi(KusdomAddressUi ui) {
        // Only the list page gets data when it attaches. A form UI stays empty until it calls the
        // country() or location() callbacks.
        if(ui instanceof KusdomAddressListUi){
            populateKusdomAddressListUi((KusdomAddressListUi)ui);
        }
    }


    /**
     * Request address list from api, deliver address list to address page
     * @see KusdomAddressListUi
     * @param ui address page ui
     */
    private void populateKusdomAddressListUi(final KusdomAddressListUi ui) {
        final String language_id = AppHelper.getAppLanguage();
        final String token = AppHelper.getAccountToken();
        // Only the UI's id is captured, not the UI itself, so the response is delivered to
        // whatever UI findUi returns for that id at that time.
        fetchAddressList(getId(ui),language_id,token);
    }

     /**
     * Request address list from api, deliver address list to address page
     * @see KusdomAddressListUi
     * @param language_id language id
     * @param token auth token
     */
    private void fetchAddressList(final int callingUiId, String language_id, String token) {

        // The token and language are read from AppHelper when the call is made, so a later change
        // in account or language applies to the next request.
        mRestApiClient
                .addressService()
                .addresses(language_id,token)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        KusdomAddressUi ui = findUi(callingUiId);
                        if(ui instanceof KusdomAddressListUi){
                            KusdomAddressListUi listUi = (KusdomAddressListUi)ui;
                            // The list is loaded in one request. The same 0 is passed here and to
                            // onFinishRequest, and next() never asks for more.
                            listUi.onStartRequest(0);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<KusdomAddressPage>>() {
                    @Override
                    public void onResponse(ResponseKusdom<KusdomAddressPage> result) {
                        super.onResponse(result);
                        // Only code 1 carries a page, and getData() is read only in that case;
                        // any other code ends the request as an error with the server's info.
                        if (result.getCode() == 1) {
                            // This relies on the server always sending a page with code 1, because
                            // getData() is dereferenced without a check.
                            List<KusdomAddress> addresses = result.getData().getAddresses();
                            KusdomAddressUi ui = findUi(callingUiId);
                            if (ui instanceof KusdomAddressListUi) {
                                KusdomAddressListUi listUi = (KusdomAddressListUi) ui;
                                listUi.onFinishRequest(addresses, 0, false);
                            }

                        } else {
                            onFailure(new ResponseError(result.getCode(), result.getInfo()));
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        // Both transport errors and the non-1 codes rerouted above end here, and
                        // only a list UI is told about them.
                        super.onFailure(error);
                        KusdomAddressUi ui = findUi(callingUiId);
                        if (ui instanceof KusdomAddressListUi) {
                            KusdomAddressListUi listUi = (KusdomAddressListUi) ui;
                            listUi.onResponseError(error);
                        }
                    }
                });
    }

    /**
     * Sends each field of the address as its own parameter. Unlike doChangeAddress, no address id
     * is sent.
     */
    private void doCreateAddress(final int callingUiId,KusdomAddress address){
         final String language_id = AppHelper.getAppLanguage();
        final String token = AppHelper.getAccountToken();

        mRestApiClient.addressService()
                .create(language_id,token,address.getFirstname(),
                        address.getLastname(),
                        address.getPhone(),
                        address.getCompany(),
                        address.getCity(),
                        address.getAddress_1(),
                        address.getAddress_2(),
                        address.getPostcode(),
                        address.getCountry_id(),
                        address.getZone_id(),
                        address.getIs_default())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RequestCallback<ResponseKusdom<KusdomAddress>>() {
                            @Override
                            public void onResponse(ResponseKusdom<KusdomAddress> result) {
                                super.onResponse(result);
                                KusdomAddressUi ui = findUi(callingUiId);
                                // Only the form UI reacts. Code 0 shows the server's info and code
                                // 1 finishes the form. Any other code, or a different UI kind,
                                // produces no visible reaction.
                                if(ui instanceof UpdateKusdomAddressUi){
                                    switch (result.getCode()){
                                        case 0:
                                            ((UpdateKusdomAddressUi)ui).updateFailed(result.getInfo());
                                            break;
                                        case 1:
                                            ((UpdateKusdomAddressUi)ui).updateFinish();
                                            Log.i("print2","發送配送地址事件");
                                            // The event carries result.getData(), the server's
                                            // copy of the saved address, not the object that was
                                            // passed in.
                                            EventUtil.sendEvent(new AddressEvent(result.getData()));
                                            break;
                                    }
                                }
                            }

                            @Override
                            public void onFailure(ResponseError error) {
                                super.onFailure(error);
                                KusdomAddressUi ui = findUi(callingUiId);
                                if(ui instanceof UpdateKusdomAddressUi){
                                    UpdateKusdomAddressUi updateUi = (UpdateKusdomAddressUi)ui;
                                    updateUi.onResponseError(error);
                                }
                            }
                        });
    }

    /**
     * Serves both the form's edit and the list page's set-default action with the same edit
     * request. The UI kind found on response decides which outcome is reported. address is final
     * because the list branch changes it after the response.
     */
    private void doChangeAddress(final int callingUiId,final KusdomAddress address){
         final String language_id = AppHelper.getAppLanguage();
        final String token = AppHelper.getAccountToken();

        mRestApiClient.addressService()
                .edit(language_id,token,address.getAddress_id(),
                        address.getFirstname(),
                        address.getLastname(),
                        address.getPhone(),
                        address.getCompany(),
                        address.getCity(),
                        address.getAddress_1(),
                        address.getAddress_2(),
                        address.getPostcode(),
                        address.getCountry_id(),
                        address.getZone_id(),
                        address.getIs_default())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RequestCallback<ResponseKusdom<KusdomAddress>>() {
                            @Override
                            public void onResponse(ResponseKusdom<KusdomAddress> result) {
                                super.onResponse(result);
                                KusdomAddressUi ui = findUi(callingUiId);
                                // Branches on the server code first, then on the UI kind within
                                // each case.
                                switch (result.getCode()){
                                    case 0:
                                        if(ui instanceof UpdateKusdomAddressUi) {
                                            ((UpdateKusdomAddressUi) ui).updateFailed(result.getInfo());
                                            // This break leaves the switch early, so a form UI
                                            // never reaches the list-page branch below.
                                            break;
                                        }
                                        if(ui instanceof KusdomAddressListUi){
                                            // Example: a list page calls setDefaultAddress(a) with
                                            // is_default "1". On code 1, a keeps "1" and goes to
                                            // setDefaultFinish. On code 0, a is reset to "0"
                                            // locally before updateFailed, so the list shows the
                                            // old state.
                                            address.setIs_default("0");
                                            ((KusdomAddressListUi)ui).updateFailed(result.getInfo());
                                        }
                                        break;
                                    case 1:
                                        if(ui instanceof UpdateKusdomAddressUi){
                                            ((UpdateKusdomAddressUi)ui).updateFinish();
                                        }else if(ui instanceof KusdomAddressListUi){
                                            address.setIs_default("1");
                                            ((KusdomAddressListUi)ui).setDefaultFinish(address);
                                        }
                                        break;
                                }
                            }

                            @Override
                            public void onFailure(ResponseError error) {
                                super.onFailure(error);
                                KusdomAddressUi ui = findUi(callingUiId);
                                // Transport errors reach only a form UI. A list page that asked to
                                // set a default gets no call on this path.
                                if(ui instanceof UpdateKusdomAddressUi){
                                    UpdateKusdomAddressUi updateUi = (UpdateKusdomAddressUi)ui;
                                    updateUi.onResponseError(error);
                                }
                            }
                        });
    }

    /**
     * Unlike the other requests, the caller passes in the language and token.
     */
    private void doDeleteAddress(final int callingUiId,String language_id,String token,final KusdomAddress address){
        mRestApiClient.addressService()
                .delete(language_id,token,address.getAddress_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<KusdomAddress>>() {
                    @Override
                    public void onResponse(ResponseKusdom result) {
                        super.onResponse(result);
                        KusdomAddressUi ui = findUi(callingUiId);
                        if(ui instanceof KusdomAddressListUi){
                            switch (result.getCode()){
                                case 0:
                                    ((KusdomAddressListUi)ui).deleteFailed(result.getInfo());
                                    break;
                                case 1:
                                    ((KusdomAddressListUi)ui).deleteFinish(address);
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        KusdomAddressUi ui = findUi(callingUiId);
                        if(ui instanceof KusdomAddressListUi){
                            KusdomAddressListUi listUi = (KusdomAddressListUi)ui;
                            listUi.onResponseError(error);
                        }
                    }
                });
    }

    /**
     * Loads the country list for the form. Code 0 reports the server's info through updateFailed,
     * and code 1 hands the list to onLoadCountry.
     */
    private void doGetCountry(final int callingUiId){
        final String language_id = AppHelper.getAppLanguage();
        final String token = AppHelper.getAccountToken();

        mRestApiClient
        .commonService()
        .country(language_id,token)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new RequestCallback<ResponseKusdom<List<KusdomCountry>>>() {
            @Override
            public void onResponse(ResponseKusdom<List<KusdomCountry>> result) {
                super.onResponse(result);
                KusdomAddressUi ui = findUi(callingUiId);
                if(ui instanceof UpdateKusdomAddressUi){
                    switch (result.getCode()){
                        case 0:
                            ((UpdateKusdomAddressUi)ui).updateFailed(result.getInfo());
                            break;
                        case 1:
                            List<KusdomCountry> countries = result.getData();
                            ((UpdateKusdomAddressUi)ui).onLoadCountry(countries);
                            break;
                    }
                }
            }

            @Override
            public void onFailure(ResponseError error) {
                // Failures stop at the base callback, and no UI method is called.
                super.onFailure(error);
            }
        });
    }

    /**
     * The location request sends only the country id, with no language or token.
     */
    private void doGetLocation(final int callingUiId,String country_id){
       

        mRestApiClient
        .commonService()
        .location(country_id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new RequestCallback<ResponseKusdom<List<KusdomLocation>>>() {
            @Override
            public void onResponse(ResponseKusdom<List<KusdomLocation>> result) {
                super.onResponse(result);
                KusdomAddressUi ui = findUi(callingUiId);
                switch (result.getCode()){
                    case 0:
                        // Both cases check the UI kind, so a list page or a missing UI gets
                        // nothing.
                        if(ui instanceof UpdateKusdomAddressUi)
                            ((UpdateKusdomAddressUi)ui).updateFailed(result.getInfo());
                        break;
                    case 1:
                        if(ui instanceof UpdateKusdomAddressUi){
                            List<KusdomLocation> locations = result.getData();
                            ((UpdateKusdomAddressUi)ui).onLoadLocation(locations);
                        }
                        break;
                }
            }

            @Override
            public void onFailure(ResponseError error) {
                super.onFailure(error);
            }
        });
    }

    /**
     * Each attached UI gets its own callbacks object, which closes over that UI. getId(ui) is
     * evaluated anew on each callback call.
     */
    @Override
    protected KusdomAddressUiCallbacks createUiCallbacks(final KusdomAddressUi ui) {
        return new KusdomAddressUiCallbacks() {

            @Override
            public void refresh() {
                // Only a list page can refresh. A form UI calling refresh() triggers nothing.
                if(ui instanceof KusdomAddressListUi){
                    final String language_id = AppHelper.getAppLanguage();
                    final String token = AppHelper.getAccountToken();
                    fetchAddressList(getId(ui),language_id,token);
                }
            }

            @Override
            public void next() {

            }

            @Override
            public boolean isNameValid(String name) {
                // TextUtils.isEmpty is true for null and for a zero-length string, so a name of
                // just spaces still counts as valid.
                return !TextUtils.isEmpty(name);
            }

            @Override
            public boolean isMobileValid(String mobile) {
                return  !TextUtils.isEmpty(mobile);
            }

            @Override
            public boolean isSummaryValid(String summary) {
                return  !TextUtils.isEmpty(summary);
            }

            @Override
            public boolean isDetailValid(String detail) {
                return !TextUtils.isEmpty(detail);
            }

            // create and change run no validation. The is*Valid checks are separate calls.
            @Override
            public void create(KusdomAddress address) {
                doCreateAddress(getId(ui),address);
            }

            @Override
            public void change(KusdomAddress address) {
                doChangeAddress(getId(ui),address);
            }

            @Override
            public void delete(KusdomAddress address) {
                final String language_id = AppHelper.getAppLanguage();
                final String token = AppHelper.getAccountToken();
                doDeleteAddress(getId(ui),language_id,token,address);
            }

            @Override
            public void setDefaultAddress(KusdomAddress address) {
                // Goes through the same edit path as change(). doChangeAddress tells the two apart
                // only by the kind of UI found when the response arrives.
                doChangeAddress(getId(ui),address);
            }

            @Override
            public void showChangeAddress(KusdomAddress address) {
                // When no Display is available, the navigation is skipped silently.
                Display display = getDisplay();
                if(display != null){
                    display.showChangeAddress(address);
                }
            }

            @Override
            public void showAddressCreateOrUpdateActivity() {
                Display display = getDisplay();
                if(display != null){
                    display.showAddressCreateOrUpdateActivity();
                }
            }

            @Override
            public void country() {
                doGetCountry(getId(ui));
            }

            @Override
            public void location(String country_id) {
                doGetLocation(getId(ui),country_id);
            }
        };
    }

    /**
     * The common parent type that findUi returns. The handlers narrow it with instanceof to decide
     * what a UI can receive.
     */
    public interface KusdomAddressUi extends Ui<KusdomAddressUiCallbacks>{

    }

    /**
     * The list page type. It receives the list load, delete results, and set-default results
     * through setDefaultFinish and updateFailed.
     */
    public interface KusdomAddressListUi extends KusdomAddressUi,ListUi<KusdomAddress,KusdomAddressUiCallbacks>{

        void deleteFinish(KusdomAddress address);
        void deleteFailed(String info);
        void updateFailed(String info);  
        void setDefaultFinish(KusdomAddress address);      
    }

    /**
     * The create/edit form type. It receives save results and the country and location lists for
     * its pickers.
     */
    public interface UpdateKusdomAddressUi extends KusdomAddressUi{
        void updateFinish();
        void updateFailed(String info);
        void onLoadCountry(List<KusdomCountry> data);
        void onLoadLocation(List<KusdomLocation> data);
    }

    /**
     * The actions a UI can ask for. Each one maps to a request or a Display call in
     * createUiCallbacks.
     */
    public interface KusdomAddressUiCallbacks {

        void refresh();

        void next();

        boolean isNameValid(String name);

        boolean isMobileValid(String  mobile);

        boolean isSummaryValid(String summary);

        boolean isDetailValid(String detail);

        void create(KusdomAddress address);

        void change(KusdomAddress address);

        void  delete(KusdomAddress address);
        void setDefaultAddress(KusdomAddress address);

        void showChangeAddress(KusdomAddress address);

        void showAddressCreateOrUpdateActivity();

        void country();

        void location(String country_id);

    }
}
