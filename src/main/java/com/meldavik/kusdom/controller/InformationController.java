/*
 * Sends the contact form to the server and hands the outcome back to the contact screen. A
 * screen's requestContact callback passes its id and form fields to doReqeustContact, which runs
 * the request on an IO thread and receives the reply on the main thread. Only screens of type
 * ContactUsUi get the server's code and info or the error; any other screen type is ignored.
 */
package com.meldavik.kusdom.controller;

import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.Ui;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.model.bean.ResponseKusdom;
import com.meldavik.kusdom.network.RequestCallback;
import com.meldavik.kusdom.network.RestApiClient;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InformationController extends BaseController<InformationController.InformationUi, InformationController.InformationUiCallbacks> {

    public interface InformationUi extends Ui<InformationController.InformationUiCallbacks> {

    }

    public interface ContactUsUi extends InformationUi {
        /**
         * Receives the server's result code and info text exactly as they appear in the response.
         */
        void onContactUs(int code, String info);
    }

    public interface InformationUiCallbacks {
        void requestContact(String name, String email, String subject, String enquiry);
    }

    private final RestApiClient mRestApiClient;

    @Inject
    public InformationController(RestApiClient restApiClient){
        // Fails fast with a NullPointerException when no client is given.
        mRestApiClient = Preconditions.checkNotNull(restApiClient, "restApiClient cannot be null");
    }

    @Override
    protected InformationController.InformationUiCallbacks createUiCallbacks(final InformationUi ui) {
        return new InformationUiCallbacks() {
            @Override
            public void requestContact(String name, String email, String subject, String enquiry) {
                doReqeustContact(getId(ui), name, email, subject, enquiry);
            }
        };
    }

    /**
     * The UI is resolved by its id when the result or the error arrives, so the currently attached
     * instance receives it.
     */
    public void doReqeustContact(final int callingId, String name, String email, String subject, String enquiry){
        final String language = AppHelper.getAppLanguage();
        final String accountToken = AppHelper.getAccountToken();
        // The form fields go to the server as given, with no check here for empty or null values;
        // the work runs on an IO thread and both callbacks run on the main thread.
        mRestApiClient.informationService().contact(language,name,email,subject,enquiry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom>() {
                    @Override
                    public void onResponse(ResponseKusdom response) {
                        super.onResponse(response);
                        final InformationUi ui = findUi(callingId);

                        // A null or different screen fails the instanceof check, so the result is
                        // dropped without notice.
                        if(ui instanceof ContactUsUi)
                            ((ContactUsUi)ui).onContactUs(response.getCode(), response.getInfo());
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        final InformationUi ui = findUi(callingId);

                        if(ui instanceof ContactUsUi)
                            ((ContactUsUi)ui).onResponseError(error);
                    }
                });
    }

}
