/*
 * Frame layout base for load-more footers; subclasses react to loading starting and finishing.
 */
package com.meldavik.kusdom.widget.refresh;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseRefreshFooterView extends FrameLayout {

    public BaseRefreshFooterView(Context context) {
        super(context);
    }

    public abstract void onLoadMore();

    public abstract void onComplete();
}
