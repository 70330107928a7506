/*
 * Binds the fragment's annotated fields to views in its inflated layout and wires three click
 * targets to its handler methods through debounced listeners. The constructor throws if a required
 * view is missing or has the wrong type; the description strings name the field or method in that
 * error. unbind undoes all of this: it nulls the fragment's view fields, detaches the listeners
 * and drops its own references. unbind works only once.
 */
package com.lge.graphy.mobile.scene.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lge.graphy.mobile.R;

public class InfoFragment_ViewBinding implements Unbinder {
  private InfoFragment target;

  /**
   * Kept so that unbind can remove the click listeners; they hold the close button, the user-guide
   * header and the license header, in that order.
   */
  private View view2131230751;

  private View view2131230847;

  private View view2131230841;

  @UiThread
  public InfoFragment_ViewBinding(final InfoFragment target, View source) {
    this.target = target;

    View view;
    // The close button is both a bound field and a click target, so one lookup serves both the
    // cast and the listener.
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'btnFloatingBackClicked'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", Button.class);
    view2131230751 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnFloatingBackClicked();
      }
    });
    target.imgUserGuide = Utils.findRequiredViewAsType(source, R.id.imgUserGuide, "field 'imgUserGuide'", ImageView.class);
    target.llayoutUserGuideContents = Utils.findRequiredViewAsType(source, R.id.llayoutUserGuideContents, "field 'llayoutUserGuideContents'", LinearLayout.class);
    target.txtStepSubContents = Utils.findRequiredViewAsType(source, R.id.txtStepSubContents, "field 'txtStepSubContents'", TextView.class);
    target.imgLicense = Utils.findRequiredViewAsType(source, R.id.imgLicense, "field 'imgLicense'", ImageView.class);
    target.txvLicense = Utils.findRequiredViewAsType(source, R.id.txvLicense, "field 'txvLicense'", TextView.class);
    target.llayoutLicenseContents = Utils.findRequiredViewAsType(source, R.id.llayoutLicenseContents, "field 'llayoutLicenseContents'", LinearLayout.class);
    // A plain View needs no typed lookup or cast.
    target.viewTopLine = Utils.findRequiredView(source, R.id.viewTopLine, "field 'viewTopLine'");
    target.svInfoMenu = Utils.findRequiredViewAsType(source, R.id.svInfoMenu, "field 'svInfoMenu'", ScrollView.class);
    target.txvVersion = Utils.findRequiredViewAsType(source, R.id.txvVersion, "field 'txvVersion'", TextView.class);
    // The two section headers are click targets only and have no matching field.
    view = Utils.findRequiredView(source, R.id.llayoutUserGuide, "method 'llayoutUserGuideClicked'");
    view2131230847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.llayoutUserGuideClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.llayoutLicense, "method 'llayoutLisenseClicked'");
    view2131230841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.llayoutLisenseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.imgUserGuide = null;
    target.llayoutUserGuideContents = null;
    target.txtStepSubContents = null;
    target.imgLicense = null;
    target.txvLicense = null;
    target.llayoutLicenseContents = null;
    target.viewTopLine = null;
    target.svInfoMenu = null;
    target.txvVersion = null;

    // Clearing the listeners breaks the views' references to the anonymous listener classes, which
    // capture the fragment.
    view2131230751.setOnClickListener(null);
    view2131230751 = null;
    view2131230847.setOnClickListener(null);
    view2131230847 = null;
    view2131230841.setOnClickListener(null);
    view2131230841 = null;
  }
}
