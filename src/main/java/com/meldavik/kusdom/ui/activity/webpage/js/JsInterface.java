package com.meldavik.kusdom.ui.activity.webpage.js;

import android.content.Context;

/**
 * Object WebActivity exposes to its pages as "AndroidWebView". The payment pages report their
 * outcome through the URL they load (success / fail / cancel), so nothing is called on it.
 */
public class JsInterface {

    public JsInterface(Context context) {
    }
}
