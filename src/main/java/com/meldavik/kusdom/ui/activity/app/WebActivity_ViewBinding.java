/*
 * Butter Knife view binding for the web screen. Construction assigns the webView view to the
 * activity's mWebView after the base binding runs, and unbind clears it again before the base
 * class releases its own bindings.
 */
package com.meldavik.kusdom.ui.activity.app;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity_ViewBinding;

public class WebActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target) {
    // The default source is the activity's window decor view, which contains the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(WebActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the view with this id is missing or is not a WebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // Stops a second unbind, since the target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    super.unbind();
  }
}
