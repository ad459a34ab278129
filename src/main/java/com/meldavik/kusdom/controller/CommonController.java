/*
 * Serves the shared UIs, loading the country list for a country picker and opening a product's
 * detail page through Display. Only the queryCountry callback sends a request. It runs on the io
 * scheduler, delivers on the main thread, and reaches the UI by looking up its captured id with
 * findUi, so a UI that is missing or not a CountryPickerUi gets nothing.
 */
package com.meldavik.kusdom.controller;

import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.Ui;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.model.bean.KusdomCountry;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.model.bean.ResponseKusdom;
import com.meldavik.kusdom.network.RequestCallback;
import com.meldavik.kusdom.network.RestApiClient;
import com.meldavik.kusdom.ui.Display;
import com.google.common.base.Preconditions;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommonController extends BaseController<CommonController.CommonUi,CommonController.CommonCallbacks> {

    private static final int PAGE_SIZE = 20;

    private int mPageIndex;

    private final RestApiClient mRestApiClient;

    @Inject
    public CommonController(RestApiClient restApiClient){
        // A null client fails here with a NullPointerException carrying this message.
        mRestApiClient = Preconditions.checkNotNull(restApiClient, "restApiClient cannot be null");
    }

    @Override
    protected synchronized void populateUi(final CommonUi ui) {
        super.populateUi(ui);
       
    }

    @Override
    protected CommonCallbacks createUiCallbacks(final CommonUi ui) {
        return new CommonCallbacks() {

            @Override
            public void nextPage() {
            }

            @Override
            public void refresh() {
            }

            @Override
            public void queryCountry(){
                // Passes the UI's id rather than the UI itself, so the answer goes to whatever UI
                // holds that id when it arrives.
                doQueryCountry(getId(ui));
            }

            @Override
            public void showKusdomCatepageProductActivty(String sku,String sku_type){
                // The sku and its type go unchanged to the product detail screen, and nothing
                // happens when no Display is available.
                Display display = getDisplay();
                if(display != null){
                    display.showProductDetailActivity(sku,sku_type);
                }
            }
        };
    }

    /**
     * The language and token are read from AppHelper at request time.
     */
    private void doQueryCountry(int callingUiId){
         final String language_id = AppHelper.getAppLanguage();
        final String token = AppHelper.getAccountToken();

         mRestApiClient.commonService()
         .country(language_id,token)
         .subscribeOn(Schedulers.io())
         .observeOn(AndroidSchedulers.mainThread())
         .subscribe(new RequestCallback<ResponseKusdom<List<KusdomCountry>>>() {
             @Override
             public void onResponse(ResponseKusdom<List<KusdomCountry>> result) {
                 super.onResponse(result);
                 // Only code 1 reaches the UI. Any other code gets no UI call at all, while
                 // transport failures do reach onResponseError below.
                 if (result.getCode() == 1) {
                     CommonUi ui = findUi(callingUiId);
                     if(ui instanceof CountryPickerUi){
                         CountryPickerUi countryUi = (CountryPickerUi)ui;
                         countryUi.onCountryLoaded(result.getData());
                     }
                 }
             }

             @Override
             public void onFailure(ResponseError error) {
                 super.onFailure(error);
                 CommonUi ui = findUi(callingUiId);
                if(ui instanceof CountryPickerUi){
                    CountryPickerUi countryPickerUi = (CountryPickerUi)ui;
                    countryPickerUi.onResponseError(error);
                }
             }
         });

    }

    public interface CommonUi extends Ui<CommonCallbacks>{
    }

    /**
     * The only UI kind that receives country results. Other CommonUi types attach but get none.
     */
    public interface CountryPickerUi extends CommonUi{

        void onCountryLoaded(List<KusdomCountry> data);
    }

    public interface ProductVideoPlayUi extends CommonController.CommonUi{

    }

    /**
     * The actions a common UI can request. Each is implemented in createUiCallbacks.
     */
    public interface CommonCallbacks{
        void refresh();
        void nextPage();
        void queryCountry();
        void showKusdomCatepageProductActivty(String sku,String sku_type);
    }

}
