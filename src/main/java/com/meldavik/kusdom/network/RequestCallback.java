/*
 * Adapts an RxJava Subscriber into two hooks for subclasses: onResponse and onFailure. onStart and
 * onCompleted do nothing, and both hooks default to no-ops, so a subclass overrides only the ones
 * it needs.
 */
package com.meldavik.kusdom.network;

import android.util.Log;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.util.StringFetcher;

import rx.Subscriber;

/**
 * 请求回调：onNext 交给 onResponse，onError 转成 ResponseError 交给 onFailure
 */
public class RequestCallback<T> extends Subscriber<T> {

    private static final String TAG = RequestCallback.class.getSimpleName();

    @Override
    public void onStart() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(T t) {
        onResponse(t);
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "request failed", e);
        if (e instanceof ResponseError) {
            onFailure((ResponseError) e);
        } else {
            // Any other throwable loses its type here: it becomes status 800 with the generic
            // unknown-error string. The original throwable survives only in the log line above.
            onFailure(new ResponseError(800, StringFetcher.getString(R.string.toast_error_unknown)));
        }
    }

    public void onResponse(T response) {
    }

    public void onFailure(ResponseError error) {
    }
}
