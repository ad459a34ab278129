/*
 * Base for the app's fragments that links the fragment lifecycle to a BaseController and to
 * Fragmentation's visibility callbacks. onCreate reads the arguments and adds the fragment to the
 * controller kept in mController. onCreateView inflates the @ContentView layout, and onViewCreated
 * binds views, sets up the title bar, runs initializeViews and populates when the controller is
 * inited. onDestroy detaches from the stored controller and releases the binding. Visibility is
 * split into first-visible, later-visible and first-invisible hooks.
 */
package com.meldavik.kusdom.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.util.ToastUtil;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Fragment基类：按 @ContentView 建立视图并绑定，onCreate 时把自己作为界面 attach 到 getController()，
 * 视图初始化之后加载数据；第一次对用户可见/不可见时回调 onFirstUserVisible/onFirstUserInvisible
 *
 * @param <UC> 界面回调类型
 */
public abstract class BaseFragment<UC> extends SupportFragment implements Ui<UC> {

    protected BGATitleBar mTitlebar;

    protected SVProgressHUD mSVProgressHUD;

    private UC mCallbacks;
    private Unbinder mUnbinder;
    private ProgressDialog mLoadingDialog;
    /**
     * Stays false until the first onSupportVisible, so that first call is not reported as a repeat
     * showing.
     */
    private boolean mVisibleBefore;
    /**
     * Becomes false at the first onSupportInvisible, so onFirstUserInvisible runs once per
     * instance.
     */
    private boolean mFirstInvisible = true;
    /** The controller attached to in onCreate, so onDestroy detaches from that one. */
    private BaseController mController;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSVProgressHUD = new SVProgressHUD(getActivity());
        Bundle arguments = getArguments();
        // Without arguments, handleArguments is skipped rather than called with null.
        if (arguments != null) {
            handleArguments(arguments);
        }
        mController = getController();
        // The fragment is only added here, not populated, because its view doesn't exist yet; data
        // loads in onViewCreated.
        mController.addUi(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getContentViewId();
        if (layoutId == 0) {
            // With no @ContentView anywhere in the class chain, the superclass decides the view.
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return inflater.inflate(layoutId, container, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view can be rebuilt while the fragment lives, as after returning from the back
        // stack, so the old binding is released before the new view is bound.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        mUnbinder = ButterKnife.bind(this, view);
        if (mTitlebar != null) {
            // A null title leaves whatever text the layout already set.
            if (getTitle() != null) {
                mTitlebar.setTitleText(getTitle());
            }
            if (!isShowBack()) {
                // The back button is only ever hidden here, never shown again.
                mTitlebar.getLeftCtv().setVisibility(View.GONE);
            }
        }
        initializeViews(savedInstanceState);
        // This calls getController again instead of reading mController, so both must name the
        // same controller.
        BaseController controller = getController();
        if (controller.isInited()) {
            controller.populateUi(this);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onDestroy() {
        cancelLoading();
        // Membership is checked first because detachUi throws for a UI that is not attached.
        if (mController.getUis().contains(this)) {
            mController.detachUi(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            // Nulled after unbinding, since a second unbind would throw.
            mUnbinder = null;
        }
        super.onDestroy();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Fragmentation's lazy-init callback is the only caller of onFirstUserVisible in this
        // class.
        onFirstUserVisible();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Example: visible, hidden, then visible again calls onUserVisible only on the second
        // showing.
        if (mVisibleBefore) {
            onUserVisible();
        }
        mVisibleBefore = true;
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (mFirstInvisible) {
            mFirstInvisible = false;
            onFirstUserInvisible();
        }
    }

    protected abstract BaseController getController();

    /**
     * 布局取自 @ContentView，子类没有时沿用父类的
     */
    private int getContentViewId() {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            ContentView contentView = c.getAnnotation(ContentView.class);
            if (contentView != null) {
                return contentView.value();
            }
        }
        return 0;
    }

    protected void handleArguments(@NonNull Bundle arguments) {
    }

    /**
     * 标题栏文字，null 时不设置
     */
    protected String getTitle() {
        return null;
    }

    /**
     * 返回 false 时隐藏标题栏的返回键
     */
    protected boolean isShowBack() {
        return true;
    }

    protected void initializeViews(Bundle savedInstanceState) {
    }

    public void onFirstUserVisible() {
    }

    public void onUserVisible() {
    }

    public void onFirstUserInvisible() {
    }

    protected Display getDisplay() {
        // The host activity must be a BaseActivity; any other activity throws ClassCastException
        // here.
        return ((BaseActivity<?>) getActivity()).getDisplay_2();
    }

    public void showAlertDialog(String message) {
        showAlertDialog(null, message);
    }

    public void showAlertDialog(String title, String message) {
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    protected void showLoading(int resId) {
        showLoading(getString(resId));
    }

    protected void showLoading(String message) {
        if (mLoadingDialog == null) {
            // Created lazily with the host activity as context and then reused; back presses
            // cannot cancel it.
            mLoadingDialog = new ProgressDialog(getActivity());
            mLoadingDialog.setCancelable(false);
        }
        mLoadingDialog.setMessage(message);
        mLoadingDialog.show();
    }

    protected void cancelLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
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
        // Ends any loading dialog before toasting the error's message.
        cancelLoading();
        ToastUtil.showToast(error.getMessage());
    }
}
