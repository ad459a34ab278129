/*
 * Drives the product-design screens: each attached UI gets a DesignCallback from
 * createUiCallbacks, and that callback or populateUi starts an RxJava request on RestApiClient.
 * The request runs on the io scheduler, and its result is delivered on the Android main thread to
 * the UI found by id. The nested UI interfaces decide, through instanceof checks, which UI
 * receives what, so one controller serves galleries, backgrounds, fonts, albums, cart and design
 * saving. Paged lists share the single mPageIndex counter, which populate and refresh reset to 1
 * and nextPage increments. Response code 1 is handled as success and code 0 as a server-reported
 * error; the controller takes event-bus events only between onInited and onSuspended.
 */
package com.meldavik.kusdom.controller;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.Ui;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.model.bean.KDesignArtData;
import com.meldavik.kusdom.model.bean.KusdomAlbum;
import com.meldavik.kusdom.model.bean.KusdomAlbumPage;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.model.bean.ResponseKusdom;
import com.meldavik.kusdom.model.bean.art.Art;
import com.meldavik.kusdom.model.bean.design.DesignCateFontsData;
import com.meldavik.kusdom.model.bean.design.DesignFontsData;
import com.meldavik.kusdom.model.bean.design.DesignSave;
import com.meldavik.kusdom.model.bean.upload.KusdomUploadAlbum;
import com.meldavik.kusdom.model.event.AccountChangedEvent;
import com.meldavik.kusdom.model.event.ShoppingCartChangeEvent;
import com.meldavik.kusdom.network.RequestCallback;
import com.meldavik.kusdom.network.RestApiClient;
import com.meldavik.kusdom.repository.SettingManager;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.ui.activity.product.design.bean.post.PostDesign;
import com.meldavik.kusdom.ui.activity.product.design.bottomsheet.imagelibrary.fragment.background.Background;
import com.meldavik.kusdom.ui.activity.product.design.bottomsheet.imagelibrary.fragment.background.BackgroundCate;
import com.meldavik.kusdom.ui.activity.product.design.bottomsheet.imagelibrary.fragment.background.BackgroundData;
import com.meldavik.kusdom.ui.activity.product.design.utils.KDesignHelper;
import com.meldavik.kusdom.ui.activity.product.detail.v1.bean.BlankProductDetail;
import com.meldavik.kusdom.ui.activity.product.pick.bean.KGallery;
import com.meldavik.kusdom.ui.activity.product.pick.kgallery.KGalleryContentFragment;
import com.meldavik.kusdom.util.EventUtil;
import com.meldavik.kusdom.util.FileUtil;
import com.meldavik.kusdom.util.MainTab;
import com.google.common.base.Preconditions;
import com.squareup.otto.Subscribe;

import id.zelory.compressor.Compressor;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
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
 * Typed by DesignUi and DesignCallback, so the base class creates one callback object per attached
 * UI and can hand back any of the nested UI types from findUi.
 */
public class DesignController extends BaseController<DesignController.DesignUi, DesignController.DesignCallback> {
    /**
     * Every network call in this class obtains its service object through this client.
     */
    private final RestApiClient mRestApiClient;
    /**
     * Page size sent by the gallery, background and cliparts requests; hasMore divides the
     * reported total by it, so a total of 85 gives ceil(85 / 40) = 3 pages.
     */
    private static final int  PAGE_SIZE = 40;
    /**
     * Shared by every attached list UI rather than kept per UI, 1-based, and read both when a
     * request is built and again when its response arrives.
     */
    private int mPageIndex;

    /**
     * Base type for every UI the controller serves; it adds nothing to Ui, so the sub-interfaces
     * carry the real contract.
     */
    public interface DesignUi extends Ui<DesignCallback> {

    }

    public interface KusdomDesignNowActivtyUi extends DesignUi {

    }

    /**
     * Main design screen: it supplies the product sku for loadDesignProduct and receives the
     * product, the account album pages, uploaded album items and font categories.
     */
    public interface DesignNowUi extends DesignUi {
        void onLoadDesignProduct(BlankProductDetail product);
        void onLoadAccountAlbum(List<KusdomAlbum> albums, int page, int total, boolean more);
        void onLoadAccountAlbumFailed();
        void onAddAlbumFinish(KusdomUploadAlbum album);
        void onFontsCateLoaded(List<DesignCateFontsData.DataBean> list);
        String getSku();
    }

    /**
     * Preview screen: it owns the PostDesign list that uploadPostDesignPhoto walks by position,
     * and it receives cart, upload and save results.
     */
    public interface DesignNowPreviewActivityUi extends DesignUi{
        void onAddKusdomCartFinish();
        void onAddKusdomCartFailed(String errorMsg);
        void onUploadFinish(List<PostDesign> uploadList, String url, int index, int next);
        void onUploadDesignFailed(int index);
        void onDesignSaveSuccess(DesignSave designSave);
        List<PostDesign> getUploadPostDesignPhotoList();
    }

    public interface KGalleryUI extends DesignUi{
        void onKGalleryMenuLoaded(List<Art> arts);
    }

    public interface ClipartsUI extends DesignUi {
        void onClipartsCateLoaded(List<Art> data);
    }

    /**
     * Paged art list: the menu id and keyword it returns become arguments of the arts request, and
     * paging goes through onStartRequest and onFinishRequest from ListUi.
     */
    public interface KGalleryContentList extends DesignUi, BaseController.ListUi<KGallery, DesignCallback> {
        int getMenuID();
        String getKeyWord();
    }

    /**
     * Receives a whole art list in one call with no paging callbacks; loadCliparts reads only its
     * menu id and keyword.
     */
    public interface ClipartsContentUi extends DesignUi {
        void onKGalleryLoaded(List<KGallery> arts);
        String getPageSize();
        String getPage();
        String getKeyWord();
        String getCategoryId();
        int getMenuID();
    }
    public interface KTypeFacePickerListUi  extends DesignUi, BaseController.ListUi<DesignFontsData.DataBean.FontsBean, DesignCallback> {

    }

    /**
     * Receives the background category list loaded by loadDesignDataBackgroundCate.
     */
    public interface backgroundUI   extends DesignUi {
        void onBackgroundCateLoaded(List<BackgroundCate> backgroundCate);
    }
    /**
     * Paged background list; the frame flag and category id it returns are sent as filters with
     * each page request.
     */
    public interface backgroundContentUI   extends DesignUi, BaseController.ListUi<Background, DesignCallback> {
        String getIfFrame();
        String getCategoryId();
    }

    /**
     * Receives the font list loaded by loadTypeFaces.
     */
    public interface DesignTypeface extends DesignUi{
        void onDesignTypeFaceLoaded(List<DesignFontsData.DataBean.FontsBean> typeface);
    }

    public interface WebDesignNowUI extends DesignUi{

    }

    /**
     * When the account changes, every attached UI is populated again, which sends paged lists back
     * to page 1 through populateUi; the event arrives only while the controller is registered on
     * the bus.
     */
    @Subscribe
    public void onAccountChanged(AccountChangedEvent event){
        populateUis();
    }

    /**
     * Guava checkNotNull throws NullPointerException with this message when restApiClient is null;
     * settingManager is accepted but not kept.
     */
    @Inject
    public DesignController(RestApiClient restApiClient, SettingManager settingManager) {
        mRestApiClient = Preconditions.checkNotNull(restApiClient, "restApiClient cannot be null");
    }

    /**
     * Runs the base population first, then starts the first page for list UIs; a UI that
     * implements both list interfaces would start both fetches, and each resets the shared page
     * counter.
     */
    @Override
    protected synchronized void populateUi(DesignUi ui) {
        super.populateUi(ui);
        if(ui instanceof KGalleryContentList)
            populateKGalleryContentList((KGalleryContentList)ui);
        if(ui instanceof backgroundContentUI)
            populateBackgroundContentList((backgroundContentUI)ui);
    }



    /**
     * Resets the shared counter before fetching, so a repopulated gallery always starts from page
     * 1.
     */
    private void populateKGalleryContentList(KGalleryContentList ui){
        mPageIndex = 1;
        doFetchKGalleryContentList(getId(ui));
    }
    private void populateBackgroundContentList(backgroundContentUI ui){
        mPageIndex = 1;
        doFetchBackgrounContentList(getId(ui));
    }
    /**
     * Fetches one page of backgrounds for the UI with this id, using the current mPageIndex and
     * PAGE_SIZE as strings, and reports start, finish or error only when that UI is a
     * backgroundContentUI.
     */
    private void doFetchBackgrounContentList(final int callingId) {
        AppHelper.getAppLanguage();
        AppHelper.getAccountToken();
        final DesignUi ui = findUi(callingId);
        // Both filters stay empty strings when the UI is missing or of another type, and the
        // request is still sent with them.
        String ifFrame="",categoryId = "";
        if (ui instanceof backgroundContentUI) {

            ifFrame = ((backgroundContentUI)ui).getIfFrame();
            categoryId = ((backgroundContentUI)ui).getCategoryId();
        }

        mRestApiClient.designService()
                .designDataBackground(String.valueOf(mPageIndex), String.valueOf(PAGE_SIZE),ifFrame,categoryId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (ui instanceof backgroundContentUI) {
                            ((backgroundContentUI)ui).onStartRequest(mPageIndex);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<BackgroundData>>() {
                    @Override
                    public void onResponse(ResponseKusdom<BackgroundData> result) {
                        super.onResponse(result);


                        if (ui instanceof backgroundContentUI) {
                            // The total arrives as a string and is parsed as a double, e.g. total
                            // "85" at page 2 gives 2 < ceil(2.125) = 3, so there is more, while
                            // page 3 gives false; a total of "0" always gives false.
                            boolean hasMore = mPageIndex < Math.ceil(Double.parseDouble(result.getData().getTotal()) / PAGE_SIZE);
                            ((backgroundContentUI) ui).onFinishRequest(result.getData().getImages(), Integer.parseInt("" + mPageIndex), hasMore);
                        }

                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        // Failures are passed to the UI only when it is a background content list.
                        super.onFailure(error);
                        if (ui instanceof backgroundContentUI) {
                            ui.onResponseError(error);
                        }
                    }
                });
    }
    /**
     * Fetches one page of gallery art; the variable token holds the app language from
     * getAppLanguage and is the first argument of arts.
     */
    private void doFetchKGalleryContentList(final int callingId) {
        final String token = AppHelper.getAppLanguage();
        AppHelper.getAccountToken();
        final DesignUi ui = findUi(callingId);

        // The arguments are language, menu id, page size, page index and keyword; both casts run
        // before any type check, so the UI registered under callingId must be a
        // KGalleryContentList.
        mRestApiClient.designService()
                .arts(token,"" + ((KGalleryContentList)findUi(callingId)).getMenuID(), "" + PAGE_SIZE, "" + mPageIndex,((KGalleryContentList)ui).getKeyWord())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Marks the start of the page being requested.
                        if (ui instanceof KGalleryContentList) {
                            ((KGalleryContentList)ui).onStartRequest(mPageIndex);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<KDesignArtData>() {
                    @Override
                    public void onResponse(KDesignArtData result) {
                        super.onResponse(result);
                        if (ui instanceof KGalleryContentList) {
                            // Here the total is numeric, e.g. a total of 40 at page 1 gives 1 <
                            // ceil(1.0) = 1, which is false, so a single full page ends the list.
                            boolean hasMore = mPageIndex < Math.ceil((double) result.getData().getToal() / PAGE_SIZE);
                            ((KGalleryContentList)ui).onFinishRequest(result.getData().getArts(), Integer.parseInt("" + mPageIndex), hasMore);
                        }
                        else if (ui instanceof ClipartsContentUi) {
                            ((ClipartsContentUi)ui).onKGalleryLoaded(result.getData().getArts());
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        if (ui instanceof KGalleryContentList) {
                            ui.onResponseError(error);
                        }
                    }
                });
    }

    /**
     * Registers on the event bus after base initialisation, so onAccountChanged receives events
     * only from this point.
     */
    @Override
    protected void onInited(){
        super.onInited();
        EventUtil.register(this);
    }

    /**
     * Unregisters before the base suspend runs, so no account event reaches a suspended
     * controller.
     */
    @Override
    protected void onSuspended(){
        EventUtil.unregister(this);
        super.onSuspended();
    }

    /**
     * Builds the callback for one UI; each method closes over that UI and uses getId(ui) to look
     * it up again, so work is routed by id rather than by the captured object.
     */
    @Override
    protected DesignCallback createUiCallbacks(final DesignUi ui) {
        return new DesignCallback(){

            // Only the two paged list types react; for them the counter goes back to 1 and the
            // first page is fetched again.
            @Override
            public void refresh() {
                if(ui instanceof KGalleryContentList){
                    mPageIndex = 1;
                    doFetchKGalleryContentList(getId(ui));
                }
                else if (ui instanceof backgroundContentUI) {
                    mPageIndex = 1;
                    doFetchBackgrounContentList(getId(ui));
                }
            }

            // Increments the shared counter first, because the fetch reads mPageIndex to choose
            // the page; a refresh from another list in between would reset it.
            @Override
            public void nextPage() {
                if(ui instanceof KGalleryContentList){
                    mPageIndex ++;
                    doFetchKGalleryContentList(getId(ui));
                }
                else if (ui instanceof backgroundContentUI) {
                    mPageIndex ++;
                    doFetchBackgrounContentList(getId(ui));
                }
            }

            // Only the main design screen can load a product, using the sku it reports.
            @Override
            public void loadDesignProduct() {
                if (ui instanceof DesignNowUi) {
                    String sku = ((DesignNowUi)ui).getSku();
                    doLoadDesignProduct(getId(ui),sku);
                }
            }

            @Override
            public void loadKDesignDataCateArtList() {
                doLoadKDesignDataCateArtList(getId(ui));
            }
            @Override
            public void loadFontsCate() {
                doLoadFontsCate(getId(ui));
            }
            // Fonts always start at page 1 and category "0".
            @Override
            public void loadTypeFaces() {
                mPageIndex = 1;
                doLoadFonts(getId(ui),"0");
            }

            @Override
            public void designSave(File thumbfile, String product_id, List<PostDesign> mPostDesignList, String product_color, String color_price, String bgcolor) {
                doDesignSave(getId(ui),thumbfile,product_id,mPostDesignList,product_color,color_price,bgcolor);
            }

            // Nothing happens without a display; a signed-out user is sent to login instead of
            // adding to the cart.
            @Override
            public void addKusdomCart(String sku, String color, String size, String quantity) {

                Display display = getDisplay();
                if(display == null)
                    return;

                if(AppHelper.isLoggin()){
                    doAddKusdomCart(getId(ui), sku, color, size,quantity);
                }else{
                    display.showLogin();
                }
            }

            // Passes every preview argument unchanged to the display, and does nothing when there
            // is no display.
            @Override
            public void showDesignPreview(Double mSurcharge, String previewPath,String json,String designs_json,String backendJson,int colorIndex,int Size,int amount,int frameIndex) {
                Display display = getDisplay();
                if(display == null)
                    return;

                display.showDesignPreview(mSurcharge, previewPath,json,designs_json,backendJson,colorIndex, Size,amount,frameIndex);
            }

            // Language and account token are read at call time and passed to the upload.
            @Override
            public void addKusdomAlbum(File file) {
                final String language_id = AppHelper.getAppLanguage();
                final String token = AppHelper.getAccountToken();
                doAddKusdomAlbum(getId(ui), language_id, token, file);
            }

            // Opens the main screen on its cart tab.
            @Override
            public void showKusdomCartFragment() {
                Display display = getDisplay();
                if(display == null)
                    return;

                display.showMain(MainTab.CART);
            }

            // Compresses the photo at this position, uploads it, stores the returned URL in that
            // PostDesign and reports the next position, so the UI can drive a chain of uploads by
            // calling again with next.
            @Override
            public void uploadPostDesignPhoto( final int position) {
                // Re-resolves the UI by id, and only a preview UI goes on to upload.
                Object ui2 = findUi(getId(ui));
                if(ui2 instanceof DesignNowPreviewActivityUi) {
                    final List<PostDesign> uploadList = ((DesignNowPreviewActivityUi)ui2).getUploadPostDesignPhotoList();
                    final String language_id = AppHelper.getAppLanguage();
                    final String token = AppHelper.getAccountToken();
                    // The position must index the UI's list, or get throws
                    // IndexOutOfBoundsException before anything is sent.
                    final File file = new File(((DesignNowPreviewActivityUi)ui2).getUploadPostDesignPhotoList().get(position).getImageLocalUrl());
                    Log.i("print"," uploadList \u5927\u5c0f = "+uploadList.size());
                    for (PostDesign postDesign : uploadList) {
                        Log.i("print"," postDesign =  "+postDesign.toString());
                    }
                    Compressor c =   new Compressor(AppApplication.getAppContext());
                    // The format follows the detected image type: png gives PNG and jpeg gives
                    // JPEG, while any other type keeps the compressor's default format.
                    if (FileUtil.getImageType(file.getPath()).equals("png")){
                        c.setCompressFormat(Bitmap.CompressFormat.PNG);
                    }else if(FileUtil.getImageType(file.getPath()).equals("jpeg")) {
                        c.setCompressFormat(Bitmap.CompressFormat.JPEG);
                    }


                    // Compression at quality 75 runs on the RxJava 2 io scheduler, and the
                    // compressed file arrives on the main thread, where the upload request is
                    // built.
                    c
                            .setQuality(75)
                            .compressToFileAsFlowable(file)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<File>() {
                                @Override
                                public void accept(File file) {
                                    // Language and account token travel as text parts next to the
                                    // image part.
                                    RequestBody token_body = RequestBody.create(MediaType.parse("multipart/form-data"), token);
                                    RequestBody language_id_body = RequestBody.create(MediaType.parse("multipart/form-data"), language_id);
                                    RequestBody fbody = null;
                                    // The content type is taken from the compressed file's
                                    // detected type, not from the original's.
                                    if (FileUtil.getImageType(file.getPath()).equals("png")){
                                        fbody = RequestBody.create(MediaType.parse("image/png"), file);
                                    }else if(FileUtil.getImageType(file.getPath()).equals("jpeg")) {
                                        fbody = RequestBody.create(MediaType.parse("image/jpeg"), file);
                                    }
                                    // The image goes out under the form field input_image_cover
                                    // with the compressed file's name.
                                    MultipartBody.Part sbody = MultipartBody.Part.createFormData("input_image_cover", file.getName(), fbody);
                                    Map<String, RequestBody> params = new HashMap<>();
                                    params.put("language_id", language_id_body);
                                    params.put("token", token_body);
                                    mRestApiClient.accountService().albumUpload(params,sbody) .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new RequestCallback<ResponseKusdom<KusdomUploadAlbum>>() {
                                                @Override
                                                public void onResponse(ResponseKusdom<KusdomUploadAlbum> result) {
                                                    super.onResponse(result);
                                                    if (ui instanceof DesignNowPreviewActivityUi) {
                                                        // Code 0 marks this position as failed and reports
                                                        // the server message; code 1 records the upload;
                                                        // other codes are ignored.
                                                        switch (result.getCode()) {
                                                            case 0:
                                                                ((DesignNowPreviewActivityUi)ui).onUploadDesignFailed(position);
                                                                ((DesignNowPreviewActivityUi)ui).onResponseError(new ResponseError(result.getCode(), result.getInfo()));
                                                                break;
                                                            case 1:
                                                                // The returned source URL becomes both the remote
                                                                // URL and the thumb, and the SVG is built from the
                                                                // entry only after both are set.
                                                                uploadList.get(position).setImageRemoteUrl(result.getData().getSoucre());
                                                                uploadList.get(position).setJsonThumb(result.getData().getSoucre());
                                                                uploadList.get(position).setJsonSvg(KDesignHelper.getSvgByPostDesign(uploadList.get(position)));
                                                                // -1 marks the last item, e.g. with 3 items position
                                                                // 1 gives next 2 and position 2 gives -1.
                                                                int next = -1;
                                                                if(position < uploadList.size() - 1)
                                                                    next = position + 1;
                                                                ((DesignNowPreviewActivityUi)ui).onUploadFinish(uploadList, result.getData().getSoucre(),position,next);
                                                                break;
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onFailure(ResponseError error) {
                                                    super.onFailure(error);
                                                    if (ui instanceof DesignNowPreviewActivityUi) {
                                                        ui.onResponseError(error);
                                                    }
                                                }
                                            });

                                }

                            }, new Consumer<Throwable>() {
                                // A compression error skips the upload entirely and marks this
                                // position as failed.
                                @Override
                                public void accept(Throwable throwable) {
                                    throwable.printStackTrace();
                                    if (ui instanceof DesignNowPreviewActivityUi) {
                                        ((DesignNowPreviewActivityUi)ui).onUploadDesignFailed(position);
                                    }
                                }
                            });


                }

            }

            // Nothing happens without a display; when signed out, the design screen is told the
            // load failed before the login screen opens.
            @Override
            public void loadAccountAlbum(String nextPage) {
                Display display = getDisplay();
                if(display == null)
                    return;

                if(AppHelper.isLoggin()){
                    doLoadAccountAlbum(getId(ui), nextPage);
                }
                else{
                    if (ui instanceof DesignNowUi) {
                        ((DesignNowUi)ui).onLoadAccountAlbumFailed();
                    }
                    display.showLogin();
                }
            }

            // The user's image screen opens only when signed in; otherwise login is shown.
            @Override
            public void showUserImages() {
                Display display = getDisplay();
                if(display == null)
                    return;

                if(AppHelper.isLoggin())
                    display.showUserImagesActivity();
                else
                    display.showLogin();
            }

            // Loads the cliparts list with the shared page counter and PAGE_SIZE and delivers it
            // whole; the casts require the UI to be a ClipartsContentUi, and failures stop at the
            // base callback.
            @Override
            public void loadCliparts() {
                final String token = AppHelper.getAppLanguage();
                AppHelper.getAccountToken();
                final DesignUi ui1 = findUi(getId(ui));

                mRestApiClient.designService()
                        .arts(token,"" + ((ClipartsContentUi)ui1).getMenuID(), "" + PAGE_SIZE, "" + mPageIndex,((ClipartsContentUi)ui1).getKeyWord())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RequestCallback<KDesignArtData>() {
                            @Override
                            public void onResponse(KDesignArtData result) {
                                super.onResponse(result);
                                if (ui1 instanceof ClipartsContentUi) {
                                    ((ClipartsContentUi)ui1).onKGalleryLoaded(result.getData().getArts());
                                }
                            }

                            @Override
                            public void onFailure(ResponseError error) {
                                super.onFailure(error);
                            }
                        });
            }

            // Loads background categories for the language; results go only to a backgroundUI, and
            // failures are not passed to the UI.
            @Override
            public void loadDesignDataBackgroundCate() {
                final int callingId = getId(ui);
                final DesignUi ui2 = findUi(callingId);
                final String token = AppHelper.getAppLanguage();
                mRestApiClient.designService().designDataBackgroundCate(token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RequestCallback<ResponseKusdom<List<BackgroundCate>>>() {
                            @Override
                            public void onResponse(ResponseKusdom<List<BackgroundCate>> result) {
                                super.onResponse(result);
                                if (ui2 instanceof backgroundUI) {
                                    ((backgroundUI)ui2).onBackgroundCateLoaded(result.getData());
                                }
                            }


                            @Override
                            public void onFailure(ResponseError error) {
                                super.onFailure(error);
                            }
                        });
            }


            // Loads clipart categories; the id is captured so that the UI can be looked up again
            // when the response arrives.
            @Override
            public void loadClipartsCate() {
                final String token = AppHelper.getAppLanguage();
                AppHelper.getAccountToken();
                final int callingId = getId(ui);
                final DesignUi ui1 = findUi(callingId);

                mRestApiClient.designService()
                        .cateArts(token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RequestCallback<ResponseKusdom<List<Art>>>() {
                            @Override
                            public void onResponse(ResponseKusdom<List<Art>> result) {
                                super.onResponse(result);
                                // The lookup happens at response time, so the result goes to
                                // whatever UI holds this id at that moment, or nowhere if it has
                                // gone.
                                Object ui = findUi(callingId);
                                if (ui instanceof ClipartsUI) {
                                    ((ClipartsUI)ui).onClipartsCateLoaded(result.getData());
                                }
                            }


                            @Override
                            public void onFailure(ResponseError error) {
                                super.onFailure(error);
                                Object ui = findUi(callingId);
                                if (ui instanceof ClipartsUI) {
                                    ((ClipartsUI)ui).onResponseError(error);
                                }
                            }
                        });

            }
        };
    }

    /**
     * Loads one page of the account album with a fixed page size of "20" and the page number the
     * caller passes.
     */
    private void doLoadAccountAlbum(final int callingId, String page) {
        final DesignUi ui = findUi(callingId);
        final String token = AppHelper.getAppLanguage();
        final String accountToken = AppHelper.getAccountToken();
        mRestApiClient.accountService()
                .album(token, accountToken, "20", page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<KusdomAlbumPage>>() {
                    @Override
                    public void onResponse(ResponseKusdom<KusdomAlbumPage> result) {
                        super.onResponse(result);
                        if (ui instanceof DesignNowUi) {
                            switch (result.getCode()) {
                                case 0:
                                    ((DesignNowUi)ui).onResponseError(new ResponseError(result.getCode(), result.getInfo()));
                                    break;
                                case 1:
                                {
                                    List<KusdomAlbum> albums = new ArrayList<>();
                                    // A null result list becomes an empty list, so the UI never
                                    // receives null.
                                    if (result.getData().getResults() != null)
                                        albums.addAll(result.getData().getResults());

                                    // More pages exist while the page number is below total, e.g.
                                    // page 2 of total 5 gives true and page 5 of total 5 gives
                                    // false.
                                    boolean has_more = result.getData().getPage() < result.getData().getTotal();

                                    ((DesignNowUi)ui).onLoadAccountAlbum(albums, result.getData().getPage(), result.getData().getTotal(), has_more);
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        if (ui instanceof DesignNowUi) {
                            ui.onResponseError(error);
                        }
                    }
                });
    }

    /**
     * Uploads the file as image/jpeg whatever its real type, with the same field names as the
     * preview upload, and reports to the main design screen.
     */
    private void doAddKusdomAlbum(final int callingId, String language_id, String token, File file) {
        RequestBody fbody = RequestBody.create(MediaType.parse("image/jpeg"), file);

        MultipartBody.Part sbody = MultipartBody.Part.createFormData("input_image_cover", file.getName(), fbody);
        RequestBody token_body = RequestBody.create(MediaType.parse("multipart/form-data"), token);
        RequestBody language_id_body = RequestBody.create(MediaType.parse("multipart/form-data"), language_id);
        Map<String, RequestBody> params = new HashMap<>();
        params.put("language_id", language_id_body);
        params.put("token", token_body);


        // The UI is resolved once before sending, and the callbacks use that captured object.
        final DesignUi ui = findUi(callingId);
        mRestApiClient.accountService().albumUpload(params, sbody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<KusdomUploadAlbum>>() {
                    @Override
                    public void onResponse(ResponseKusdom<KusdomUploadAlbum> result) {
                        super.onResponse(result);

                        if (ui instanceof DesignNowUi) {
                            switch (result.getCode()) {
                                case 0:
                                    ((DesignNowUi)ui).onResponseError(new ResponseError(result.getCode(), result.getInfo()));
                                    break;
                                case 1:
                                    ((DesignNowUi)ui).onAddAlbumFinish(result.getData());
                                    break;
                            }
                        }

                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        if (ui instanceof DesignNowUi) {
                            ui.onResponseError(error);
                        }
                    }
                });

    }

    /**
     * Adds the product to the cart with the language, account token, sku, colour, size and
     * quantity, and reports to the preview UI.
     */
    private void doAddKusdomCart(final int callingId, String mProductSku, String mColor, String mSize, String mNum) {
        final String token = AppHelper.getAppLanguage();
        final String accountToken = AppHelper.getAccountToken();
        final DesignUi ui = findUi(callingId);

        mRestApiClient.checkoutService()
                .addKusdomCart(token, accountToken, mProductSku, mColor, mSize, mNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom>() {
                    @Override
                    public void onResponse(ResponseKusdom result) {
                        super.onResponse(result);
                        switch (result.getCode()) {
                            case 0:
                                if(ui instanceof DesignNowPreviewActivityUi){
                                    ((DesignNowPreviewActivityUi)ui).onResponseError(new ResponseError(result.getCode(), result.getInfo()));

                                }
                                break;
                            case 1:
                                if (ui instanceof DesignNowPreviewActivityUi) {
                                    // The cart-change event is posted on the bus before the UI is
                                    // told, and only when the UI is a preview UI.
                                    EventUtil.sendEvent(new ShoppingCartChangeEvent());
                                    ((DesignNowPreviewActivityUi)ui).onAddKusdomCartFinish();
                                }
                                break;
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        if (ui instanceof DesignNowPreviewActivityUi) {
                            // Both the generic error and the cart-specific failure with its
                            // message reach the preview UI.
                            ui.onResponseError(error);
                            ((DesignNowPreviewActivityUi)ui).onAddKusdomCartFailed(error.getMessage());
                        }
                    }
                });
    }

    /**
     * Saves a design as one multipart map: base fields and the thumb file first, then a group of
     * text fields for each layer in the list.
     */
    private void doDesignSave(final int callingId,final File thumbfile,final String product_id,final List<PostDesign> mPostDesignList,
                             final String product_color,final String color_price,final String bgcolor) {
        final DesignUi ui = findUi(callingId);


        final String token = AppHelper.getAppLanguage();
        final String accountToken = AppHelper.getAccountToken();


        Map<String, RequestBody> params = new HashMap<>();
        RequestBody token_body = RequestBody.create(MediaType.parse("multipart/form-data"), token);
        RequestBody accountToken_body = RequestBody.create(MediaType.parse("multipart/form-data"), accountToken);
        RequestBody product_id_body = RequestBody.create(MediaType.parse("multipart/form-data"), product_id);
        RequestBody product_color_body = RequestBody.create(MediaType.parse("multipart/form-data"), product_color);
        RequestBody color_price_body = RequestBody.create(MediaType.parse("multipart/form-data"), color_price);
        RequestBody bgcolor_body = RequestBody.create(MediaType.parse("multipart/form-data"), bgcolor);
        // The thumb is sent with the wildcard image type whatever its format.
        RequestBody fbody = RequestBody.create(MediaType.parse("image/*"), thumbfile);

        // The language value is stored under language_id and the account token under token.
        params.put("language_id", token_body);
        params.put("token", accountToken_body);
        params.put("product_id", product_id_body);
        params.put("product_color", product_color_body);
        params.put("color_price", color_price_body);
        params.put("bgcolor", bgcolor_body);
        // the filename in the part key makes the thumb go out as a file part
        params.put("thumb\"; filename=\"" + thumbfile.getName() + "\"", fbody);


        // The index comes from indexOf, which matches by equals, so two equal layers share the
        // first index and the second overwrites the first's keys.
        for (PostDesign postDesign : mPostDesignList) {
            int index = mPostDesignList.indexOf(postDesign);
            Log.i("print","Type = " + postDesign.getJsonType());
            Log.i("print","Zindex = "+postDesign.getJsonZindex());
            Log.i("print","width = "+postDesign.getJsonWidth());
            Log.i("print","height = "+postDesign.getJsonHeight());
            Log.i("print","ImageWidth = "+postDesign.getImageWidth());
            Log.i("print","ImageHeight = "+postDesign.getImageHeight());
            Log.i("print","Url = "+postDesign.getImageRemoteUrl());
            Log.i("print","svg = "+postDesign.getJsonSvg());
            Log.i("print","Thumb = "+postDesign.getJsonThumb());
            // TextUtils.isEmpty is true for null and "", so a missing field is sent as an empty
            // string rather than being left out.
            RequestBody z_index = RequestBody.create(MediaType.parse("multipart/form-data"), TextUtils.isEmpty(postDesign.getJsonZindex()) ? "" : postDesign.getJsonZindex());
            RequestBody rotate = RequestBody.create(MediaType.parse("multipart/form-data"), TextUtils.isEmpty(postDesign.getJsonRotate()) ? "" : postDesign.getJsonRotate());
            RequestBody width = RequestBody.create(MediaType.parse("multipart/form-data"), TextUtils.isEmpty(postDesign.getJsonWidth()) ? "" : postDesign.getJsonWidth());
            RequestBody height = RequestBody.create(MediaType.parse("multipart/form-data"),TextUtils.isEmpty(postDesign.getJsonHeight()) ? "" : postDesign.getJsonHeight());
            RequestBody left = RequestBody.create(MediaType.parse("multipart/form-data"), TextUtils.isEmpty(postDesign.getJsonLeft()) ? "" : postDesign.getJsonLeft());
            RequestBody top = RequestBody.create(MediaType.parse("multipart/form-data"), TextUtils.isEmpty(postDesign.getJsonTop()) ? "" : postDesign.getJsonTop());
            RequestBody type = RequestBody.create(MediaType.parse("multipart/form-data"), TextUtils.isEmpty(postDesign.getJsonType()) ? "" : postDesign.getJsonType());
            RequestBody thumb = RequestBody.create(MediaType.parse("multipart/form-data"),TextUtils.isEmpty(postDesign.getJsonThumb()) ? "" : postDesign.getJsonThumb());
            RequestBody svg = RequestBody.create(MediaType.parse("multipart/form-data"), TextUtils.isEmpty(postDesign.getJsonSvg()) ? "" : postDesign.getJsonSvg());
            RequestBody text = RequestBody.create(MediaType.parse("multipart/form-data"), TextUtils.isEmpty(postDesign.getJsonText()) ? "" : postDesign.getJsonText());
            RequestBody font_color = RequestBody.create(MediaType.parse("multipart/form-data"),TextUtils.isEmpty(postDesign.getJsonColor()) ? "" : postDesign.getJsonColor());
            RequestBody align = RequestBody.create(MediaType.parse("multipart/form-data"), TextUtils.isEmpty(postDesign.getJsonAlign()) ? "" : postDesign.getJsonAlign());
            RequestBody fontFamily = RequestBody.create(MediaType.parse("multipart/form-data"), TextUtils.isEmpty(postDesign.getJsonFontFamily()) ? "" : postDesign.getJsonFontFamily());
            RequestBody outlineC = RequestBody.create(MediaType.parse("multipart/form-data"), TextUtils.isEmpty(postDesign.getJsonOutlineC()) ? "" : postDesign.getJsonOutlineC());
            RequestBody outlineW = RequestBody.create(MediaType.parse("multipart/form-data"), TextUtils.isEmpty(postDesign.getJsonOutlineW()) ? "" : postDesign.getJsonOutlineW());



            // Keys take the form design[index][field], e.g. the first layer's z-order goes under
            // design[0][zIndex].
            params.put(String.format("design[%s][%s]",index,"zIndex"), z_index);
            params.put(String.format("design[%s][%s]",index,"rotate"), rotate);
            params.put(String.format("design[%s][%s]",index,"width"), width);
            params.put(String.format("design[%s][%s]",index,"height"), height);
            params.put(String.format("design[%s][%s]",index,"left"), left);
            params.put(String.format("design[%s][%s]",index,"top"), top);
            params.put(String.format("design[%s][%s]",index,"type"), type);
            params.put(String.format("design[%s][%s]",index,"thumb"), thumb);

            params.put(String.format("design[%s][%s]",index,"svg"), svg);
            params.put(String.format("design[%s][%s]",index,"text"), text);
            params.put(String.format("design[%s][%s]",index,"color"), font_color);
            params.put(String.format("design[%s][%s]",index,"align"), align);
            params.put(String.format("design[%s][%s]",index,"fontFamily"), fontFamily);
            params.put(String.format("design[%s][%s]",index,"outlineC"), outlineC);
            params.put(String.format("design[%s][%s]",index,"outlineW"), outlineW);

        }



        mRestApiClient.designService()
                .designSave(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<DesignSave>>() {
                    @Override
                    public void onResponse(ResponseKusdom<DesignSave> result) {
                        super.onResponse(result);
                        // Code 0 reports the server message, code 1 hands the saved design to the
                        // preview UI, and other codes are ignored.
                        switch (result.getCode()) {
                            case 0:
                                if(ui instanceof DesignNowPreviewActivityUi){
                                    ((DesignNowPreviewActivityUi)ui).onResponseError(new ResponseError(result.getCode(), result.getInfo()));
                                }
                                break;
                            case 1:
                                if (ui instanceof DesignNowPreviewActivityUi) {
                                    DesignSave  designSave =  result.getData();
                                    ((DesignNowPreviewActivityUi)ui).onDesignSaveSuccess(designSave);
                                }
                                break;
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        // The failure is passed to the UI captured at the start of the save.
                        super.onFailure(error);


                        ((DesignNowPreviewActivityUi)ui).onResponseError(error);
                    }
                });
    }


    /**
     * Serialises obj with Java object serialization and returns the bytes; any exception is
     * printed and null is returned, and the streams are closed only when writing succeeds.
     */
    private byte[] ObjectToByte(Object obj)
    {
        byte[] bytes =null;
        ByteArrayOutputStream bo=null;
        ObjectOutputStream oo=null;
        try {
            bo=new ByteArrayOutputStream();
            oo=new ObjectOutputStream(bo);
            oo.writeObject(obj);

            bytes=bo.toByteArray();

            bo.close();
            oo.close();
        } catch (Exception e) {
            System.out.println("translation"+e.getMessage());
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * Loads one page of art for a KGalleryContentFragment, with the same arguments and hasMore
     * rule as doFetchKGalleryContentList; the casts run before the type check, so the UI must be
     * that fragment.
     */
    private void doLoadKDesignDataArtList(final int callingId) {
        final String token = AppHelper.getAppLanguage();
        AppHelper.getAccountToken();
        final DesignUi ui = findUi(callingId);

        mRestApiClient.designService()
                .arts(token,"" + ((KGalleryContentFragment)findUi(callingId)).getMenuID(), "" + PAGE_SIZE, "" + mPageIndex,((KGalleryContentFragment)ui).getKeyWord())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<KDesignArtData>() {
                    @Override
                    public void onResponse(KDesignArtData result) {
                        super.onResponse(result);
                        if (ui instanceof KGalleryContentFragment) {
                            boolean hasMore = mPageIndex < Math.ceil((double) result.getData().getToal() / PAGE_SIZE);
                            ((KGalleryContentFragment)ui).onFinishRequest(result.getData().getArts(), Integer.parseInt("" + mPageIndex), hasMore);
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        if (ui instanceof KGalleryContentFragment) {
                            ui.onResponseError(error);
                        }
                    }
                });
    }

    /**
     * Loads the gallery menu categories for the language; the UI is looked up by id when the
     * response arrives, and only a KGalleryUI is notified.
     */
    private void doLoadKDesignDataCateArtList(final int callingId) {
        final String token = AppHelper.getAppLanguage();
        AppHelper.getAccountToken();


        mRestApiClient.designService()
                .cateArts(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<List<Art>>>() {
                    @Override
                    public void onResponse(ResponseKusdom<List<Art>> result) {
                        super.onResponse(result);
                        DesignUi ui = findUi(callingId);
                        if (ui instanceof KGalleryUI) {
                            ((KGalleryUI)ui).onKGalleryMenuLoaded(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                        DesignUi ui = findUi(callingId);
                        if (ui instanceof KGalleryUI) {
                            ((KGalleryUI)ui).onResponseError(error);
                        }
                    }
                });
    }

    /**
     * Loads the blank product for a sku with language and account token, and looks up the UI by id
     * again in both callbacks.
     */
    private void doLoadDesignProduct(final int callingId,String sku) {
        final String token = AppHelper.getAppLanguage();
        final String accountToken = AppHelper.getAccountToken();


        mRestApiClient.createService()
                .createProduct(token, accountToken,sku)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<BlankProductDetail>>() {
                    @Override
                    public void onResponse(ResponseKusdom<BlankProductDetail> result) {
                        super.onResponse(result);
                        DesignUi ui = findUi(callingId);

                        if (ui instanceof DesignNowUi) {
                            ((DesignNowUi)ui).onLoadDesignProduct(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);


                        DesignUi ui = findUi(callingId);

                        if (ui instanceof DesignNowUi) {
                            ui.onResponseError(error);
                        }
                    }
                });
    }
    /**
     * Loads one page of fonts for a category with a fixed page size of "300" and the shared page
     * counter; failures reach both font and main design UIs.
     */
    private void doLoadFonts(final int callingId,String cat_id) {
        final String token = AppHelper.getAppLanguage();
        AppHelper.getAccountToken();


        mRestApiClient.designService()
                .fonts(token,cat_id,"300",""+mPageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<DesignFontsData>() {
                    @Override
                    public void onResponse(DesignFontsData result) {
                        super.onResponse(result);
                        DesignUi ui = findUi(callingId);

                        if (ui instanceof DesignTypeface) {
                            ((DesignTypeface)ui).onDesignTypeFaceLoaded(result.getData().getFonts());
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);


                        DesignUi ui = findUi(callingId);

                        if (ui instanceof DesignTypeface || ui instanceof DesignNowUi) {
                            ui.onResponseError(error);
                        }
                    }
                });

    }
    /**
     * Loads font categories for the language and delivers them only to the main design screen.
     */
    private void doLoadFontsCate(final int callingId) {
        final String token = AppHelper.getAppLanguage();
        AppHelper.getAccountToken();


        mRestApiClient.designService()
                .catefonts(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<DesignCateFontsData>() {
                    @Override
                    public void onResponse(DesignCateFontsData result) {
                        super.onResponse(result);
                        DesignUi ui = findUi(callingId);

                        if (ui instanceof DesignNowUi) {
                            ((DesignNowUi)ui).onFontsCateLoaded(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);


                        DesignUi ui = findUi(callingId);

                        if (ui instanceof DesignNowUi) {
                            ui.onResponseError(error);
                        }
                    }
                });
    }
    /**
     * Actions a UI invokes on the controller; createUiCallbacks implements each one per UI, and an
     * action whose UI is of the wrong type does nothing.
     */
    public interface DesignCallback {
        void refresh();
        void nextPage();
        void loadDesignProduct();
        void addKusdomCart(String sku, String color, String size, String quantity);
        void addKusdomAlbum(File file);
        void showKusdomCartFragment();
        void loadAccountAlbum(String page);
        void showDesignPreview(Double mSurcharge, String previewPath,String json,String designs_json,String backendJson,int colorIndex,int Size,int amount,int frameIndex);
        void showUserImages();
        void loadClipartsCate();
        void loadCliparts();
        void loadDesignDataBackgroundCate();
        void uploadPostDesignPhoto(int position);
        void designSave(File thumbfile,String product_id,List<PostDesign> mPostDesignList,String product_color,String color_price,String bgcolor);
        void loadKDesignDataCateArtList();
        void loadFontsCate();
        void loadTypeFaces();

    }
}
