/*
 * Binds a LensFragment's view fields and click handlers to views found under a root view, and
 * later releases them. The constructor looks up each required view by id, casts it to the field's
 * type and assigns it to the fragment. For each clickable view it also keeps the view in a field
 * and attaches a debouncing listener that calls the matching fragment method. unbind must follow
 * construction exactly once: it nulls the fragment's fields, detaches every stored listener, and
 * throws if the bindings were already cleared.
 */
package com.lge.graphy.mobile.scene.lens;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.lge.graphy.mobile.R;
import com.lge.graphy.mobile.scene.lens.layout.TabLayout;

import pl.droidsonroids.gif.GifImageView;

public class LensFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the bindings; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private LensFragment target;

  /**
   * This field and the five below hold the views that got click listeners so unbind can detach
   * them; for llayoutHome, llayoutInfo and llayoutPhotoBack these fields are the only reference,
   * since the fragment has no field for them.
   */
  private View view2131230755;

  private View view2131230960;

  private View view2131230770;

  private View view2131230839;

  private View view2131230840;

  private View view2131230843;

  /**
   * Runs on the UI thread; a missing id or a view of the wrong type makes its lookup fail here,
   * with the quoted description in the error, before any later binding is made.
   */
  @UiThread
  public LensFragment_ViewBinding(final LensFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'recyclerHeader'", RecyclerViewHeader.class);
    target.recyclerLens = Utils.findRequiredViewAsType(source, R.id.recyclerLens, "field 'recyclerLens'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layoutEmpty, "field 'layoutEmpty'", LinearLayout.class);
    // viewPhotoPagerBackground is looked up without a cast because the fragment field is a plain
    // View.
    target.viewPhotoPagerBackground = Utils.findRequiredView(source, R.id.viewPhotoPagerBackground, "field 'viewPhotoPagerBackground'");
    target.pagerPhoto = Utils.findRequiredViewAsType(source, R.id.pagerPhoto, "field 'pagerPhoto'", ViewPager.class);
    target.imgMoveCamera = Utils.findRequiredViewAsType(source, R.id.imgMoveCamera, "field 'imgMoveCamera'", ImageView.class);
    // The description names both the field and the handler, so a failed lookup reports both uses;
    // the one view found is then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btnMoveCamera, "field 'btnMoveCamera' and method 'btnMoveCameraClicked'");
    target.btnMoveCamera = Utils.castView(view, R.id.btnMoveCamera, "field 'btnMoveCamera'", GifImageView.class);
    view2131230755 = view;
    // The debouncing listener filters out rapid repeated clicks before it calls doClick, so the
    // fragment handler is not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This uses the constructor's final parameter, not this.target, so the listener would keep
        // calling the fragment after unbind nulls the field; unbind detaches the listener to stop
        // that.
        target.btnMoveCameraClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewTouch, "field 'viewTouch' and method 'viewTouchClicked'");
    target.viewTouch = view;
    view2131230960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewTouchClicked();
      }
    });
    target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txvTitle, "field 'txvTitle'", TextView.class);
    target.imgBy = Utils.findRequiredViewAsType(source, R.id.imgBy, "field 'imgBy'", ImageView.class);
    target.txvMaker = Utils.findRequiredViewAsType(source, R.id.txvMaker, "field 'txvMaker'", TextView.class);
    target.txvContents = Utils.findRequiredViewAsType(source, R.id.txvContents, "field 'txvContents'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.clayoutPhotoInfo, "field 'clayoutPhotoInfo' and method 'clayoutPhotoInfoClicked'");
    target.clayoutPhotoInfo = Utils.castView(view, R.id.clayoutPhotoInfo, "field 'clayoutPhotoInfo'", ConstraintLayout.class);
    view2131230770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clayoutPhotoInfoClicked();
      }
    });
    target.txvWB = Utils.findRequiredViewAsType(source, R.id.txvWB, "field 'txvWB'", TextView.class);
    target.txvISO = Utils.findRequiredViewAsType(source, R.id.txvISO, "field 'txvISO'", TextView.class);
    target.txvSS = Utils.findRequiredViewAsType(source, R.id.txvSS, "field 'txvSS'", TextView.class);
    target.txvLongExposureGuide = Utils.findRequiredViewAsType(source, R.id.txvLongExposureGuide, "field 'txvLongExposureGuide'", TextView.class);
    target.imgSlash = Utils.findRequiredViewAsType(source, R.id.imgSlash, "field 'imgSlash'", ImageView.class);
    target.llayoutSlash = Utils.findRequiredViewAsType(source, R.id.llayoutSlash, "field 'llayoutSlash'", LinearLayout.class);
    // llayoutHome is bound only for its click handler; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.llayoutHome, "method 'llayoutHomeClicked'");
    view2131230839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llayoutHomeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.llayoutInfo, "method 'llayoutInfoClicked'");
    view2131230840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llayoutInfoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.llayoutPhotoBack, "method 'llayoutPhotoBackClicked'");
    view2131230843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llayoutPhotoBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LensFragment target = this.target;
    // A second call finds target already null and throws, so unbind cannot be repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's references lets the view hierarchy be released while the fragment
    // object lives on.
    target.recyclerHeader = null;
    target.recyclerLens = null;
    target.layoutEmpty = null;
    target.viewPhotoPagerBackground = null;
    target.pagerPhoto = null;
    target.imgMoveCamera = null;
    target.btnMoveCamera = null;
    target.viewTouch = null;
    target.txvTitle = null;
    target.imgBy = null;
    target.txvMaker = null;
    target.txvContents = null;
    target.tabLayout = null;
    target.clayoutPhotoInfo = null;
    target.txvWB = null;
    target.txvISO = null;
    target.txvSS = null;
    target.txvLongExposureGuide = null;
    target.imgSlash = null;
    target.llayoutSlash = null;

    // Each listener is removed before its view reference is dropped; otherwise the view would keep
    // an anonymous listener that still points at the fragment.
    view2131230755.setOnClickListener(null);
    view2131230755 = null;
    view2131230960.setOnClickListener(null);
    view2131230960 = null;
    view2131230770.setOnClickListener(null);
    view2131230770 = null;
    view2131230839.setOnClickListener(null);
    view2131230839 = null;
    view2131230840.setOnClickListener(null);
    view2131230840 = null;
    view2131230843.setOnClickListener(null);
    view2131230843 = null;
  }
}
