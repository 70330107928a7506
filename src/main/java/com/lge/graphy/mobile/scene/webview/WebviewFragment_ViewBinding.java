/*
 * Connects WebviewFragment's web view field to the CustomWebView with the matching id under
 * source, and clears it on unbind. The lookup is the required kind, so a layout without that view
 * fails when the binding is built.
 */
package com.lge.graphy.mobile.scene.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lge.graphy.mobile.R;

import lib.amoeba.bootstrap.library.component.webkit.CustomWebView;

/**
 * Binds WebviewFragment's webView to the view found under source.
 */
public class WebviewFragment_ViewBinding implements Unbinder {
  private WebviewFragment target;

  @UiThread
  public WebviewFragment_ViewBinding(WebviewFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", CustomWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebviewFragment target = this.target;
    // A null target means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
