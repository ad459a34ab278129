/*
 * Refresh callback; refreshing is allowed unless overridden, and the finish hook does nothing by
 * default.
 */
package com.meldavik.kusdom.widget.refresh;

public abstract class OnRefreshListener {
    public abstract void onRefresh();

    public boolean enableRefresh() {
        return true;
    }

    public void onFinish() {

    }

}
