/*
 * Feeds LensItem rows to a RecyclerView. Each row inflates item_lens into a LensItemHolder, and
 * binding hands the item at that position, the position itself and the adapter's context to the
 * holder's onSetValues. setLensItemList replaces the whole contents and refreshes every row.
 */
package com.lge.graphy.mobile.scene.lens.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lge.graphy.mobile.R;
import com.lge.graphy.mobile.scene.lens.holder.LensItemHolder;
import com.lge.graphy.mobile.scene.lens.item.LensItem;

import java.util.ArrayList;
import java.util.List;

public class LensAdapter extends RecyclerView.Adapter<LensItemHolder> {
    /**
     * The adapter owns this list; setLensItemList copies into it, so later changes to the caller's
     * list show only after the next call.
     */
    private List<LensItem> lensItemList = new ArrayList<>();
    private Context context;

    public LensAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public LensItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false applies the parent's layout params while leaving
        // attachment to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lens, parent, false);

        return new LensItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LensItemHolder holder, int position) {
        LensItem lensItem = lensItemList.get(position);

        // The context given to the constructor is passed on, not the parent view's context.
        holder.onSetValues(context, lensItem, position);
    }

    @Override
    public int getItemCount() {
        if (lensItemList != null) {
            return lensItemList.size();
        }

        return 0;
    }

    public void setLensItemList(@NonNull List<LensItem> list) {
        lensItemList.clear();
        lensItemList.addAll(list);

        // notifyDataSetChanged rebinds all visible rows without per-item change animations.
        notifyDataSetChanged();
    }

    @Nullable
    public static ImageView getImage(RecyclerView.ViewHolder holder) {
        if (holder instanceof LensItemHolder) {
            return ((LensItemHolder) holder).getImgPhoto();
        }

        return null;
    }
}
