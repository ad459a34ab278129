/*
 * Hosts a product design web page in an AgentWeb view and relays messages between the page and the
 * native toolbar. The page URL is built from the product ID, color and new-product flag that
 * handleIntent stores, plus app-wide language, token and version values. Each toolbar tap calls
 * the page's getDesignInfoFandroid function with a code. The page answers through the object
 * exposed as android, and doCallback parses that JSON to finish with a result, show a dialog or
 * update the tips text. File-chooser requests from the page start a chooser activity, and
 * onActivityResult returns its result to the stored callback.
 */
package com.meldavik.kusdom.ui.activity.product.h5;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.DesignController;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.util.ContentView;
import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;

import java.util.ArrayList;
import java.util.Objects;

@ContentView(R.layout.activity_web_design_now)
public class WebProductDesignActivity extends BaseActivity<DesignController.DesignCallback> implements DesignController.WebDesignNowUI, View.OnClickListener {
    /**
     * Request codes that separate the two file-chooser paths in onActivityResult.
     */
    public final static int FILECHOOSER_RESULTCODE = 5173;
    public final static int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 5174;
    protected AgentWeb mAgentWeb;

    private LinearLayout mLinearLayout;
    /**
     * Pending page callbacks from the openFileChooser path and from onShowFileChooser; each is
     * held until onActivityResult answers it and then cleared.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadMessage5;
    /**
     * Chooses the query key of the design URL; defaults to true when the extra is absent.
     */
    private boolean mExtIsNewProduct;
    private String mProductId;
    private String mProductColor;
    private TextView mTitleTextView;
    private TextView mTitleTips;
    private ImageView mIvToolbarBack;
    private TextView mTvToolbarPreview;
    private TextView mTvToolbarDone;
    /**
     * Never set to true in this class, so the tips text stays hidden even when getUrl or a status
     * 1000 reply writes to it.
     */
    private boolean isDisplayTips = false;


    @Override
    protected void handleIntent(Intent intent, Display display) {
        super.handleIntent(intent, display);
        // Checks the Activity's own intent and throws a NullPointerException with this message
        // when there is none.
        Objects.requireNonNull(getIntent(), "WebProductDesignActivity 缺少必須的參數");
        mExtIsNewProduct = intent.getBooleanExtra("param_enable_edit", true);
        mProductId = intent.getStringExtra("_param_product_id");
        mProductColor = intent.getStringExtra("_param_product_color");
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        // Views must be found first, because the web view attaches to mLinearLayout and getUrl
        // writes to mTitleTips, and both would otherwise be null.
        initontainer();
        initAgenetWeb();
    }

    private void initontainer() {
        mLinearLayout = findViewById(R.id.container);
        mTitleTextView = findViewById(R.id.tv_toolbar_title);
        mTitleTips = findViewById(R.id.tv_tips);
        mTitleTips.setVisibility(isDisplayTips ? View.VISIBLE : View.GONE);
        mTvToolbarPreview = findViewById(R.id.tv_toolbar_preview);
        mTvToolbarDone = findViewById(R.id.tv_toolbar_done);
        mIvToolbarBack = findViewById(R.id.iv_toolbar_back);
        mTvToolbarPreview.setOnClickListener(this);
        mTvToolbarDone.setOnClickListener(this);
        mIvToolbarBack.setOnClickListener(this);
    }



    private void initAgenetWeb() {
        // (-1, -1) is MATCH_PARENT for width and height, so the web view fills the container.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mLinearLayout, new LinearLayout.LayoutParams(-1, -1))//傳入AgentWeb的父控件。
                .useDefaultIndicator(-1, 3)//設置進度條顏色與高度，-1爲默認顏色,3爲進度條高度。
                .setWebChromeClient(new WebChromeClient() {
                    // The one- and two-argument overloads fill in a default accept type and
                    // capture and then call the three-argument version.
                    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                        openFileChooser(uploadMsg, "*/*");
                    }

                    public void openFileChooser( ValueCallback<Uri> uploadMsg, String acceptType ) {
                        openFileChooser(uploadMsg, acceptType, null);
                    }

                    @Override
                    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                        // Keeps the single-Uri callback so onActivityResult can answer it under
                        // FILECHOOSER_RESULTCODE.
                        mUploadMessage = uploadMsg;
                        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        i.setType("*/*");
                        WebProductDesignActivity.this.startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);

                    }

                    @Override
                    public boolean onShowFileChooser( WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                        // Answers any earlier pending request with null before storing the new
                        // one, so no earlier chooser callback is left unanswered.
                        if (mUploadMessage5 != null) {
                            mUploadMessage5.onReceiveValue(null);
                            mUploadMessage5 = null;
                        }
                        mUploadMessage5 = filePathCallback;
                        Intent intent = fileChooserParams.createIntent();
                        // If no activity can handle the chooser intent, the callback is dropped
                        // and false tells the WebView that no chooser was shown.
                        try {
                            WebProductDesignActivity.this.startActivityForResult(intent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
                        } catch (ActivityNotFoundException e) {
                            mUploadMessage5 = null;
                            return false;
                        }
                        return true;

                    }



                })

                .createAgentWeb()
                .ready()
                .go(getUrl());

        // The bridge passes page data to this listener, which hands it to doCallback.
        AndroidInterfaceForJS js = new AndroidInterfaceForJS(mAgentWeb, this);
        js.setOnAndroidInterfaceForJSListener(new OnAndroidInterfaceForJSListener() {
            @Override
            public void getDesignInfoFandroid(String data) {
                doCallback(data);

            }
        });


        // Exposes the bridge to page scripts under the name android, the route by which the page
        // replies to getDesignInfoFandroid calls.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", js);
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);

        // Scripts must be enabled for quickCallJs and the android bridge to work.
        mAgentWeb.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);

    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The request code alone decides which stored callback gets the result; a null callback
        // means nothing is waiting.
        if (requestCode == FILECHOOSER_RESULTCODE)
        {
            if (null == this.mUploadMessage) {
                return;
            }
            // A cancelled pick or a missing result intent delivers null, so the pending request
            // still completes.
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();
            mUploadMessage.onReceiveValue(result);
            // Cleared after answering so the same callback is never answered twice.
            mUploadMessage = null;

        }
        else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            if (null == mUploadMessage5) {
                return;
            }
            // parseResult turns the result code and intent into the Uri array that the
            // onShowFileChooser callback takes.
            Uri[] result = WebChromeClient.FileChooserParams.parseResult(resultCode, intent);
            mUploadMessage5.onReceiveValue(result);
            mUploadMessage5 = null;
        }
    }



    /**
     * Builds the design URL and, as a side effect, writes it into the tips view.
     */
    public String getUrl() {
        mTitleTips.setText(getBlankDesignLink());
        return getBlankDesignLink();
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext()
                .getMainController()
                .getDesignController();
    }

	/************設計接口網址************/

    private String getBlankDesignLink() {
        // Fills the seven %s slots in order: the key and value chosen by the new-product flag,
        // then device type, token, color, language and version code. For example, a new product
        // with ID 42 gives parent=42 as the first pair, while an existing product gives
        // oc_customer_product_id=42.
        return String.format("https://design.example/designkit/mobile/index.php?%s=%s&device_type=%s&token=%s&color=%s&language_id=%s&&version=%s",getKeyForOcCustomerProductIdOrProduct(), getValueForOcCustomerProductIdOrProduct(),getParamDeviceType(), getParamToken(), getParamColor(), getParamLanguageId(),getParamVersion());
    }

    /*
        作用參數: parent,oc_customer_product_id
        如果是新產品(定製中的第一個產品) 則使用parent
        如果是多個產品之一,則使用 oc_customer_product_id
     */
    private String getKeyForOcCustomerProductIdOrProduct() {
        return mExtIsNewProduct ? "parent" : "oc_customer_product_id";
    }
    private String getValueForOcCustomerProductIdOrProduct() {
        // Null when the extra was not passed; String.format then writes the text null.
        return mProductId;
    }
    private String getParamDeviceType() {
        // 1: Android
        return "1";
    }
    /****選擇語言****/
    private String getParamLanguageId() {
        return AppHelper.getAppLanguage();
    }
    /****默認顏色****/
    private String getParamColor() {
        return  mProductColor;
    }
    /****用戶登錄未登錄狀態****/
    private String getParamToken() {
        return AppHelper.getAccountToken();
    }

    private String getParamVersion() {
        return String.valueOf(AppUtils.getAppVersionCode());
    }

	/*****************************/

    @Override
    public void onClick(View v) {
        // Each toolbar button only sends a code to the page; whether the screen closes is decided
        // by the reply that doCallback handles.
        switch (v.getId()) {
            case R.id.iv_toolbar_back:
                clickBack();
                break;
            case R.id.tv_toolbar_done:
                clickDone();
                break;
            case R.id.tv_toolbar_preview:
                clickPreview();
                break;
        }
    }
    private void clickDone() {
        // Sends code 1; the page's reply arrives later through the android bridge, not as a return
        // value.
        mAgentWeb.getJsAccessEntrace().quickCallJs("getDesignInfoFandroid","1");
    }

    private void clickPreview() {
        // Sends code 2 to the same page function.
        mAgentWeb.getJsAccessEntrace().quickCallJs("getDesignInfoFandroid","2");
    }

    private void clickBack() {
        // Sends code 3, so back does not close the screen by itself; closing depends on the page's
        // reply.
        mAgentWeb.getJsAccessEntrace().quickCallJs("getDesignInfoFandroid","3");
    }



    private void doCallback(String data) {
        if (TextUtils.isEmpty(data)) {
            return ;
        }
        WebProductCallbackBean callback = new Gson().fromJson(data, WebProductCallbackBean.class);
        Log.i("print", "返回的結果 =" + callback.getInfo());
        // A switch on a String uses equals, so the status must match a case label exactly; any
        // other status does nothing.
        switch (callback.getStatus()) {
            case "1":
                Intent intent = new Intent();
                // Returns the cover images and the customer product ID to the caller and closes;
                // this status needs product_info to be present.
                intent.putStringArrayListExtra("images", (ArrayList<String>) callback.getProduct_info().getImage_cover());
                intent.putExtra("customer_product_id", callback.getProduct_info().getOc_customer_product_id());
                setResult(RESULT_OK, intent);
                finish();
                break;
            case "6":

                showOKCancelDialog(callback.getInfo(), new DialogButtonListener() {
                    @Override
                    public void ok() {
                        // OK asks getDisplay_2() to show login; cancel only closes the dialog.
                        getDisplay_2().showLogin();
                    }

                    @Override
                    public void cancel() {
                    }
                });

                break;

            case "5":

                new AlertDialog.Builder(this)
                        .setMessage(callback.getInfo())
                        .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Confirming replies to the page with code 5; cancelling sends
                                // nothing back.
                                mAgentWeb.getJsAccessEntrace().quickCallJs("getDesignInfoFandroid", "5");
                            }

                        })
                        .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        })
                        .show();
                break;

            case "2":
            case "4":

                showOKCancelDialog(callback.getInfo(), new DialogButtonListener() {
                    @Override
                    public void ok() {
                        // Statuses 2 and 4 close the screen on OK without setting a result.
                        WebProductDesignActivity.this.finish();

                    }

                    @Override
                    public void cancel() {
                    }
                });

                break;

            case "1000":

                // Writes the message into the tips view, which stays hidden while isDisplayTips is
                // false.
                mTitleTips.setText(callback.getInfo());

                break;
        }


    }


    /**
     * Single-button dialog that dismisses first and then calls ok if a listener was given; cancel
     * is never called.
     */
    public void showConfirmDialog(String msg, final DialogButtonListener dialogButtonListener) {
        new AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick( DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (dialogButtonListener != null) {
                            dialogButtonListener.ok();
                        }
                    }
                })
                .show();
    }


    /**
     * Two-button dialog; unlike showConfirmDialog, the listener runs before the dialog is
     * dismissed, and a null listener just closes it.
     */
    public void showOKCancelDialog(String msg, final DialogButtonListener dialogButtonListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setPositiveButton(R.string.lb_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if(dialogButtonListener != null){
                    dialogButtonListener.ok();
                }
                dialog.dismiss();

            }
        });
        builder.setNegativeButton(R.string.lb_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(dialogButtonListener != null){
                    dialogButtonListener.cancel();
                }

                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    public void isFacebookLogin() {

    }
}
