package com.meldavik.kusdom.base;

import com.meldavik.kusdom.model.bean.ResponseError;

/**
 * @param <UC> The type of UI CallBacks.
 */
public interface Ui<UC> {

    /**
     * Get ui callbacks UC.
     *
     * @return the UC UIcallbacks
     */
    UC getCallbacks();

    /**
     * Sets ui callbacks.
     *
     * @param callbacks the UC
     */
    void setCallbacks(UC callbacks);

    /**
     * Called when a request fails. The list screens show either an error state or a toast.
     */
    void onResponseError(ResponseError exception);
}
