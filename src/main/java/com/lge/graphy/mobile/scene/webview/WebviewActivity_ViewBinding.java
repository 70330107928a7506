/*
 * View binding for WebviewActivity. It finds the required viewBackground and btnQuickLens views in
 * the window's decor view and routes long presses on the button to btnQuickLensClicked. unbind
 * clears these references once. A second call throws, because the target has already been set to
 * null.
 */
package com.lge.graphy.mobile.scene.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lge.graphy.mobile.R;

public class WebviewActivity_ViewBinding implements Unbinder {
  private WebviewActivity target;

  private View view7f080026;

  @UiThread
  public WebviewActivity_ViewBinding(WebviewActivity target) {
    // Binds against the decor view, so the activity's content must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebviewActivity_ViewBinding(final WebviewActivity target, View source) {
    this.target = target;

    View view;
    target.viewBackground = Utils.findRequiredView(source, R.id.viewBackground, "field 'viewBackground'");
    view = Utils.findRequiredView(source, R.id.btnQuickLens, "method 'btnQuickLensClicked'");
    this.view7f080026 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // Whatever btnQuickLensClicked returns is passed back as this listener's result, which
        // says whether the long press was consumed.
        return target.btnQuickLensClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    WebviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBackground = null;

    this.view7f080026.setOnLongClickListener(null);
    this.view7f080026 = null;
  }
}
