/*
 * Base for controllers serving a set of attached UIs: each UI gets its own callbacks object on
 * attach and loses it on detach, and data reaches UIs through populateUi. init and suspend toggle
 * an inited flag around the onInited and onSuspended hooks, and attachUi populates at once only
 * while inited. The set is copy-on-write, so iteration in populateUis and findUi works on a
 * snapshot even if UIs attach or detach meanwhile.
 */
package com.meldavik.kusdom.base;

import androidx.fragment.app.Fragment;

import com.meldavik.kusdom.ui.Display;
import com.google.common.base.Preconditions;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 控制器基类：管理已 attach 的界面和它们的回调，以及当前的 Display
 *
 * @param <U>  界面类型
 * @param <UC> 界面回调类型
 */
public abstract class BaseController<U extends Ui<UC>, UC> {

    /**
     * 分页列表界面
     */
    public interface ListUi<T, UC> extends Ui<UC> {

        void onStartRequest(int page);

        void onFinishRequest(List<T> items, int page, boolean haveNextPage);
    }

    private final Set<U> mUis = new CopyOnWriteArraySet<>();
    /**
     * This is a read-only live view of mUis, not a copy, so callers of getUis see later attaches
     * and detaches.
     */
    private final Set<U> mUnmodifiableUis = Collections.unmodifiableSet(mUis);

    /**
     * Starts false, so a new controller neither populates on attach nor allows suspend until init
     * runs.
     */
    private boolean mInited;
    private Display mDisplay;

    public final void init() {
        // Calling init twice without a suspend between throws IllegalStateException; suspend
        // likewise requires a prior init.
        Preconditions.checkState(!mInited, "Already inited");
        mInited = true;
        onInited();
    }

    public final void suspend() {
        Preconditions.checkState(mInited, "Not inited");
        // onSuspended runs while mInited is still true, so code inside it still sees the
        // controller as inited.
        onSuspended();
        mInited = false;
    }

    protected void onInited() {
    }

    protected void onSuspended() {
    }

    final boolean isInited() {
        return mInited;
    }

    /**
     * 加入界面并交给它回调；已初始化时立即加载界面数据
     */
    public synchronized final void attachUi(U ui) {
        addUi(ui);
        if (mInited) {
            populateUi(ui);
        }
    }

    /**
     * 只加入界面和设置回调，数据稍后由 populateUi 加载（界面的视图尚未建立时）
     */
    synchronized final void addUi(U ui) {
        Preconditions.checkNotNull(ui, "ui cannot be null");
        // A UI that is already in the set throws instead of receiving a second callbacks object.
        Preconditions.checkState(!mUis.contains(ui), "UI is already attached");
        mUis.add(ui);
        ui.setCallbacks(createUiCallbacks(ui));
    }

    public synchronized final void detachUi(U ui) {
        Preconditions.checkNotNull(ui, "ui cannot be null");
        Preconditions.checkState(mUis.contains(ui), "ui is not attached");
        mUis.remove(ui);
        // Clearing the callbacks leaves the detached UI with nothing to reach this controller
        // through getCallbacks.
        ui.setCallbacks(null);
    }

    protected final void populateUis() {
        for (U ui : mUis) {
            // 还没有视图（或视图已销毁）的 Fragment 等 onViewCreated 时再加载
            if (ui instanceof Fragment && ((Fragment) ui).getView() == null) {
                continue;
            }
            populateUi(ui);
        }
    }

    protected void populateUi(U ui) {
    }

    protected abstract UC createUiCallbacks(U ui);

    protected final Set<U> getUis() {
        return mUnmodifiableUis;
    }

    protected int getId(U ui) {
        // The default id is the UI's hashCode; findUi matches against whatever this method
        // returns, including overrides.
        return ui.hashCode();
    }

    protected U findUi(final int id) {
        // A linear scan returns the first match, or null when no attached UI has that id.
        for (U ui : mUis) {
            if (getId(ui) == id) {
                return ui;
            }
        }
        return null;
    }

    protected Display getDisplay() {
        return mDisplay;
    }

    public void setDisplay(Display display) {
        mDisplay = display;
    }
}
