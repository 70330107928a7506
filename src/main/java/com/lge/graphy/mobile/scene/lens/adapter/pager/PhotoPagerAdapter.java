/*
 * Pages zoomable full-screen photos of LensItems in a ViewPager, recycling page holders that each
 * pair a GestureImageView with a progress view. Pages exist only while activated: getCount is zero
 * otherwise, so setActivated and setLensItemList together decide what the pager shows. Binding
 * resets gesture and zoom settings, fades the progress view out and loads the item's image through
 * GlideHelper. Recycling cancels the Glide request and animation and clears the drawable, so a
 * reused page starts blank.
 */
package com.lge.graphy.mobile.scene.lens.adapter.pager;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.alexvasilkov.android.commons.utils.Views;
import com.alexvasilkov.gestures.animation.ViewPositionAnimator;
import com.alexvasilkov.gestures.commons.RecyclePagerAdapter;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.Glide;
import com.lge.graphy.mobile.R;
import com.lge.graphy.mobile.scene.lens.item.LensItem;

import java.util.ArrayList;
import java.util.List;

import lib.amoeba.bootstrap.library.component.gesture.gilde.GlideHelper;

public class PhotoPagerAdapter extends RecyclePagerAdapter<PhotoPagerAdapter.ViewHolder> {
    /**
     * Start delay, in milliseconds, for the progress fade-in queued in onBindViewHolder.
     */
    private static final long PROGRESS_DELAY = 300L;

    /**
     * Handed to each image controller so that horizontal drags on an image can still scroll the
     * pager.
     */
    private final ViewPager viewPager;
    /**
     * Starts false, so the pager shows no pages until setActivated(true).
     */
    private boolean activated;
    private List<LensItem> lensItemList = new ArrayList<>();

    static class ViewHolder extends RecyclePagerAdapter.ViewHolder {

        final GestureImageView imgPhoto;
        final View progress;

        /**
         * Records whether gestures are currently off on imgPhoto, so bind and recycle toggle the
         * settings only when needed.
         */
        boolean gesturesDisabled;

        ViewHolder(ViewGroup container) {
            super(Views.inflate(container, R.layout.item_photo));
            imgPhoto = Views.find(itemView, R.id.imgPhoto);
            progress = Views.find(itemView, R.id.photo_full_progress);
        }

    }

    public PhotoPagerAdapter(ViewPager pager) {
        viewPager = pager;
    }

    @Override
    public int getCount() {
        // Example: with 5 items and activated false the count is 0; after setActivated(true) it
        // becomes 5.
        if (activated && lensItemList != null) {
            return lensItemList.size();
        }
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup container) {
        final ViewHolder holder = new ViewHolder(container);

        // Allows zoom up to 10x, with a double tap zooming to 3x.
        holder.imgPhoto.getController().getSettings().setMaxZoom(10f).setDoubleTapZoom(3f);
        holder.imgPhoto.getController().enableScrollInViewPager(viewPager);

        holder.imgPhoto.getPositionAnimator().addPositionUpdateListener(new ViewPositionAnimator.PositionUpdateListener() {
            @Override
            public void onPositionUpdate(float position, boolean isLeaving) {
                // The progress view is visible only at animator position 1f, the fully opened
                // state, and hidden while the image is entering or leaving.
                holder.progress.setVisibility(position == 1f ? View.VISIBLE : View.INVISIBLE);
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (!holder.gesturesDisabled) {
            holder.imgPhoto.getController().getSettings().disableGestures();
            holder.gesturesDisabled = true;
        }

        holder.progress.animate().setStartDelay(PROGRESS_DELAY).alpha(1f);
        holder.progress.animate().cancel();
        holder.progress.animate().alpha(0f);

        // Re-enabling gestures
        holder.imgPhoto.getController().getSettings().enableGestures();
        holder.gesturesDisabled = false;

        // Reset to apply default zoom settings
        holder.imgPhoto.getController().getSettings().setMaxZoom(10f);

        // Loading the item's image
        GlideHelper.loadResource(lensItemList.get(position).getImageFileName(), holder.imgPhoto);
    }

    @Override
    public void onRecycleViewHolder(@NonNull ViewHolder holder) {
        // The superclass handles its own recycling first; the gesture state is then restored so
        // the next bind sees gesturesDisabled false.
        super.onRecycleViewHolder(holder);
        if (holder.gesturesDisabled) {
            holder.imgPhoto.getController().getSettings().enableGestures();
            holder.gesturesDisabled = false;
        }

        // Cleaning images
        Glide.clear(holder.imgPhoto);
        holder.progress.animate().cancel();

        // Alpha is reset to 0 so a reused page starts with its progress view hidden.
        holder.progress.setAlpha(0f);

        // Clearing the displayed image
        holder.imgPhoto.setImageDrawable(null);
    }

    /**
     * Copies the caller's items into the adapter's own list; pages appear only if the adapter is
     * also activated.
     */
    public void setLensItemList(@NonNull List<LensItem> list) {
        lensItemList.clear();
        lensItemList.addAll(list);

        notifyDataSetChanged();
    }

    public LensItem getLensItem(int position) {
        // Out-of-range positions such as -1 or size() give null; the check ignores activated, so
        // items are readable even while getCount is 0.
        if (lensItemList != null && (0 <= position && position < lensItemList.size())) {
            return lensItemList.get(position);
        }
        return null;
    }

    public void setActivated(boolean activated) {
        // Notifies only on an actual change, so repeated calls with the same value do not refresh
        // the pager.
        if (this.activated != activated) {
            this.activated = activated;
            notifyDataSetChanged();
        }
    }

    public static GestureImageView getImage(RecyclePagerAdapter.ViewHolder holder) {
        // The cast throws ClassCastException for a holder that did not come from this adapter.
        return ((PhotoPagerAdapter.ViewHolder) holder).imgPhoto;
    }
}
