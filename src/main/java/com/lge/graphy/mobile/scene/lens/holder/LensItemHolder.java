/*
 * Fills one row of the lens list from a LensItem and turns taps on its photo into selection
 * events. The view fields must already be filled by the binding class in this package before
 * onSetValues runs. onSetValues stores the item, writes the position into it, and sets the icon,
 * texts, photo info line and extra-mode badge. imageResourceClicked later posts that stored item
 * on the default EventBus, so the event carries whatever was last bound here.
 */
package com.lge.graphy.mobile.scene.lens.holder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lge.graphy.mobile.R;
import com.lge.graphy.mobile.scene.lens.event.LensListEvent;
import com.lge.graphy.mobile.scene.lens.item.LensItem;

import lib.amoeba.bootstrap.library.app.ui.view.BaseViewHolder;
import lib.amoeba.bootstrap.library.component.gesture.gilde.GlideHelper;

import lombok.Data;

import org.greenrobot.eventbus.EventBus;

/**
 * The type Lens item holder.
 */
@Data
public class LensItemHolder extends BaseViewHolder {

    /**
     * The lens item.
     */
    private LensItem item;
    /**
     * The Img photo.
     */
    @BindView(R.id.imgPhoto)
    ImageView imgPhoto;
    /**
     * The Img category.
     */
    @BindView(R.id.imgCategory)
    ImageView imgCategory;

    /**
     * The Txv title.
     */
    @BindView(R.id.txvTitle)
    TextView txvTitle;
    /**
     * The Txv contents.
     */
    @BindView(R.id.txvContents)
    TextView txvContents;

    /**
     * The Txv photo info.
     */
    @BindView(R.id.txvPhotoInfo)
    TextView txvPhotoInfo;

    /**
     * The Ll plus.
     */
    @BindView(R.id.llPlus)
    LinearLayout llPlus;
    /**
     * The Img plus.
     */
    @BindView(R.id.imgPlus)
    ImageView imgPlus;
    /**
     * The Txv plus.
     */
    @BindView(R.id.txvPlus)
    TextView txvPlus;

    /**
     * Instantiates a new Lens item holder.
     *
     * @param view the view
     */
    public LensItemHolder(View view) {
        super(view);
    }

    /**
     * Binds the item values to the views.
     */
    public void onSetValues(Context context, LensItem item, int position) {
        // The item is kept and stamped with the adapter position so a later click can report both;
        // setPosition changes the passed object itself.
        this.item = item;
        this.item.setPosition(position);
        imgCategory.setImageResource(item.getCategoryResource());

        txvTitle.setText(item.getTitle());

        txvContents.setText(item.getContents());
        String photoinfo = String.format(context.getString(R.string.lens_item_holder_photo_info),
                item.getWb(), item.getIso(), item.getSs());
        // NONE_MODE shows plain info and hides the badge row, while the two other modes show the
        // row with their own icon and label and color the info's tail. A null mode throws
        // NullPointerException, as any enum switch does.
        switch (item.getPlus()) {
            case NONE_MODE:
                txvPhotoInfo.setText(photoinfo);
                llPlus.setVisibility(View.GONE);
                break;
            case MOVING_OBJECT_MODE:

                llPlus.setVisibility(View.VISIBLE);
                txvPhotoInfo.setText(getTextColorSP(context, photoinfo));
                imgPlus.setBackgroundResource(R.drawable.ic_lens_list_moving);
                txvPlus.setText(context.getString(R.string.lens_item_holder_moving_object));
                break;
            case LONG_EXPOSURE_MODE:
                llPlus.setVisibility(View.VISIBLE);
                txvPhotoInfo.setText(getTextColorSP(context, photoinfo));
                imgPlus.setBackgroundResource(R.drawable.ic_lens_list_long);
                txvPlus.setText(context.getString(R.string.lens_item_holder_long_exposure));
                break;
        }
        GlideHelper.loadResource(item.getImageFileName(), imgPhoto);
    }

    /**
     * Clicked, representative photo.
     */
    @OnClick(R.id.imgPhoto)
    void imageResourceClicked() {
        //select Item
        EventBus.getDefault().post(new LensListEvent(LensListEvent.Type.SELECT_ITEM, item));
    }


    /**
     * Colors the part of the text from the shutter speed ("· S") to the end.
     */
    private SpannableStringBuilder getTextColorSP(Context context, String text) {
        if (null == text) {
            text = "";
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        int startindex = text.indexOf("· S");
        // The span starts one past the match, so the "·" keeps its color and coloring begins at
        // the space before "S": for "A · S1" the match is at 2 and characters 3 to 6 (" S1") are
        // colored. If "· S" is absent, indexOf gives -1 and the whole text is colored.
        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.color_text_dc7d43)), startindex + 1,
                text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ssb;

    }

}
