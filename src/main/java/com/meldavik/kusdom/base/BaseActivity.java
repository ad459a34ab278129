/*
 * Base for the app's activities that ties the Android lifecycle to a BaseController and to the
 * app's MainController. onCreate registers the activity in ActivityStack, builds its Display, sets
 * and binds the layout, adds itself to getController() and then populates. onResume and onPause
 * hand the Display to MainController and take it back, and onDestroy undoes the registration,
 * attachment and binding. A reused, non-cancelable progress dialog and error toasts give
 * subclasses one way to report work and failures.
 */
package com.meldavik.kusdom.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.MainController;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.util.ActivityStack;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.util.ToastUtil;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Activity基类：按 @ContentView 设置布局并绑定视图，把自己作为界面 attach 到 getController()，
 * 在前台时把自己的 Display 交给 MainController
 *
 * @param <UC> 界面回调类型
 */
public abstract class BaseActivity<UC> extends SupportActivity implements Ui<UC> {

    /**
     * Set by BaseActivity_ViewBinding; it stays null when there is no layout or the layout has no
     * titlebar view.
     */
    protected BGATitleBar mTitlebar;

    protected SVProgressHUD mSVProgressHUD;

    /**
     * Created by the controller in addUi and set back to null in detachUi, so it is null outside
     * the attached period.
     */
    private UC mCallbacks;
    private Display mDisplay;
    private Unbinder mUnbinder;
    private ProgressDialog mLoadingDialog;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.create().addActivity(this);
        mDisplay = new Display(this);

        // A value of 0 means no @ContentView anywhere in the class chain, so no layout is set,
        // nothing is bound and mUnbinder stays null.
        int layoutId = getContentViewId();
        if (layoutId != 0) {
            setContentView(layoutId);
            mUnbinder = ButterKnife.bind(this);
        }
        mSVProgressHUD = new SVProgressHUD(this);

        // 先读取Intent，界面的回调在 initializeViews 之前就绪，数据在视图初始化之后加载
        handleIntent(getIntent(), mDisplay);
        // getController must return this same controller again in onDestroy, because detachUi
        // fails its state check for a UI it does not hold.
        BaseController controller = getController();
        controller.addUi(this);
        initializeViews(savedInstanceState);
        // While the controller is not inited, the activity stays attached with callbacks but no
        // data is loaded here.
        if (controller.isInited()) {
            controller.populateUi(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent, mDisplay);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MainController only holds the Display of a resumed activity; attach here pairs with
        // detach in onPause.
        getMainController().attachDisplay(mDisplay);
    }

    @Override
    protected void onPause() {
        // Detach comes before super.onPause, mirroring onResume, where attach comes after super.
        getMainController().detachDisplay(mDisplay);
        super.onPause();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onDestroy() {
        // Dismissing first keeps the progress dialog from outliving this activity's window.
        cancelLoading();
        getController().detachUi(this);
        // mUnbinder is null when no layout was bound.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        ActivityStack.create().removeActivity(this);
        super.onDestroy();
    }

    protected abstract BaseController getController();

    /**
     * 布局取自 @ContentView，子类没有时沿用父类的
     */
    private int getContentViewId() {
        // The walk goes from the runtime class up to Object, and the nearest annotated class wins,
        // so a subclass's @ContentView overrides its parent's.
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            ContentView contentView = c.getAnnotation(ContentView.class);
            if (contentView != null) {
                return contentView.value();
            }
        }
        return 0;
    }

    protected void initializeViews(Bundle savedInstanceState) {
    }

    protected void handleIntent(Intent intent, Display display) {
    }

    protected MainController getMainController() {
        // The controller is fetched from AppApplication on every call rather than cached in a
        // field.
        return AppApplication.getContext().getMainController();
    }

    /**
     * 本Activity的 Display（Context.getDisplay() 已被系统占用，故用此名）
     */
    protected Display getDisplay_2() {
        return mDisplay;
    }

    public void showAlertDialog(String message) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    protected void showLoading(int resId) {
        showLoading(getString(resId));
    }

    protected void showLoading(String message) {
        // One dialog per activity is created lazily and reused, and later calls only change its
        // message. setCancelable(false) stops back presses from closing it, so callers must end it
        // with cancelLoading.
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setCancelable(false);
        }
        mLoadingDialog.setMessage(message);
        mLoadingDialog.show();
    }

    protected void cancelLoading() {
        // Does nothing when no dialog was ever created or it is already hidden.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 记录一组要一起关闭的Activity（如绑定手机的几步）
     */
    public static void addActivity(Activity activity) {
        // Lets any Activity, not only a BaseActivity subclass, be tracked by ActivityStack.
        ActivityStack.create().addActivity(activity);
    }

    public static void finishSingleActivity(Activity activity) {
        ActivityStack.create().finishActivity(activity);
    }

    public static void finishSingleActivityByClass(Class<?> cls) {
        ActivityStack.create().finishActivity(cls);
    }

    @Override
    public UC getCallbacks() {
        return mCallbacks;
    }

    @Override
    public void setCallbacks(UC callbacks) {
        mCallbacks = callbacks;
    }

    @Override
    public void onResponseError(ResponseError error) {
        // Ends a pending progress dialog before toasting the error's message; BaseList2Activity
        // replaces this handler.
        cancelLoading();
        ToastUtil.showToast(error.getMessage());
    }
}
