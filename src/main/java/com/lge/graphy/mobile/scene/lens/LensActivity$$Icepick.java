/*
 * Saves and restores the target activity's presentation bundle in an Android Bundle under the key
 * "bundle", converting it through the BaseBundler that the static block registers for that key;
 * the helper looks up bundlers by key in the shared map.
 */
package com.lge.graphy.mobile.scene.lens;

import android.os.Bundle;

import com.lge.graphy.mobile.scene.lens.presenter.bundle.LensPresentationBundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

import lib.amoeba.bootstrap.library.app.ui.bundler.BaseBundler;

public class LensActivity$$Icepick<T extends LensActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H;

  @Override public void restore(T target, Bundle state) {
    // A null state means a fresh start, so the field keeps whatever value it already has.
    if (state == null) {
      return;
    }
    target.bundle = (LensPresentationBundle) H.getWithBundler(state, "bundle");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putWithBundler(state, "bundle", target.bundle);
  }

  static {
    BUNDLERS.put("bundle", new BaseBundler());
    H = new Injector.Helper("com.lge.graphy.mobile.scene.lens.LensActivity$$Icepick.", BUNDLERS);
  }
}
