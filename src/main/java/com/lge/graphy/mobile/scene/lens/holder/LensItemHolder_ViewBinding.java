/*
 * Connects a LensItemHolder to its layout: the constructor finds each required child of the source
 * view by id, casts it and stores it in the holder's field, and sends taps on the photo to
 * imageResourceClicked. unbind undoes this once, clearing the fields and the click listener.
 */
package com.lge.graphy.mobile.scene.lens.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lge.graphy.mobile.R;

/**
 * The type Lens item holder view binding.
 */
public class LensItemHolder_ViewBinding implements Unbinder {
    private LensItemHolder target;

    /**
     * Kept only so unbind can remove the click listener from the photo view.
     */
    private View imgPhotoView;

    /**
     * Binds the views of the target holder.
     */
    @UiThread
    public LensItemHolder_ViewBinding(final LensItemHolder target, View source) {
        this.target = target;

        View view;

        // Each lookup fails with the given description if the id is missing from source or the
        // view has the wrong type, so construction stops at the first bad id.
        view = Utils.findRequiredView(source, R.id.imgPhoto, "field 'imgPhoto' and method 'imageResourceClicked'");
        target.imgPhoto = Utils.castView(view, R.id.imgPhoto, "field 'imgPhoto'", ImageView.class);
        imgPhotoView = view;
        // The debouncing listener ignores rapid repeat taps, so a quick double tap posts one
        // selection event.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.imageResourceClicked();
            }
        });
        target.imgCategory = Utils.findRequiredViewAsType(source, R.id.imgCategory, "field 'imgCategory'", ImageView.class);
        target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txvTitle, "field 'txvTitle'", TextView.class);
        target.txvContents = Utils.findRequiredViewAsType(source, R.id.txvContents, "field 'txvContents'", TextView.class);
        target.txvPhotoInfo = Utils.findRequiredViewAsType(source, R.id.txvPhotoInfo, "field 'txvPhotoInfo'", TextView.class);
        target.llPlus = Utils.findRequiredViewAsType(source, R.id.llPlus, "field 'llPlus'", LinearLayout.class);
        target.imgPlus = Utils.findRequiredViewAsType(source, R.id.imgPlus, "field 'imgPlus'", ImageView.class);
        target.txvPlus = Utils.findRequiredViewAsType(source, R.id.txvPlus, "field 'txvPlus'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LensItemHolder target = this.target;
        // Clearing target first makes a second unbind throw IllegalStateException instead of
        // nulling the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgPhoto = null;
        target.imgCategory = null;
        target.txvTitle = null;
        target.txvContents = null;
        target.txvPhotoInfo = null;
        target.llPlus = null;
        target.imgPlus = null;
        target.txvPlus = null;

        imgPhotoView.setOnClickListener(null);
        imgPhotoView = null;
    }
}
