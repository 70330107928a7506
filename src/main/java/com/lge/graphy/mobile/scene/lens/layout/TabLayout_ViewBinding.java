/*
 * Butter Knife binding that fills TabLayout's package-visible view fields. The constructor finds
 * each required view under a source view by resource id and casts it to the field's type. unbind
 * clears the stored target first, then nulls every field, and a second call throws.
 */
package com.lge.graphy.mobile.scene.lens.layout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lge.graphy.mobile.R;

public class TabLayout_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. Null after unbind, which is how a repeated unbind is detected.
     */
    private TabLayout target;

    /**
     * Uses the layout itself as the root to search for views.
     */
    @UiThread
    public TabLayout_ViewBinding(TabLayout target) {
        this(target, target);
    }

    @UiThread
    public TabLayout_ViewBinding(TabLayout target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in the message. Lookups use resource ids, so they must run before
        // TabLayout.initTab renumbers the buttons to 0 to 7.
        target.svTab = Utils.findRequiredViewAsType(source, R.id.svTab, "field 'svTab'", HorizontalScrollView.class);
        target.llTooltipAll = Utils.findRequiredViewAsType(source, R.id.llTooltipAll, "field 'llTooltipAll'", LinearLayout.class);
        target.llTooltipBest = Utils.findRequiredViewAsType(source, R.id.llTooltipBest, "field 'llTooltipBest'", LinearLayout.class);
        target.llTooltipSunny = Utils.findRequiredViewAsType(source, R.id.llTooltipSunny, "field 'llTooltipSunny'", LinearLayout.class);
        target.llTooltipCloudy = Utils.findRequiredViewAsType(source, R.id.llTooltipCloudy, "field 'llTooltipCloudy'", LinearLayout.class);
        target.llTooltipNightView = Utils.findRequiredViewAsType(source, R.id.llTooltipNightView, "field 'llTooltipNightView'", LinearLayout.class);
        target.llTooltipBrightRoom = Utils.findRequiredViewAsType(source, R.id.llTooltipBrightRoom, "field 'llTooltipBrightRoom'", LinearLayout.class);
        target.llTooltipDuskyRoom = Utils.findRequiredViewAsType(source, R.id.llTooltipDuskyRoom, "field 'llTooltipDuskyRoom'", LinearLayout.class);
        target.llTooltipMy = Utils.findRequiredViewAsType(source, R.id.llTooltipMy, "field 'llTooltipMy'", LinearLayout.class);
        target.txvTooltipAll = Utils.findRequiredViewAsType(source, R.id.txvTooltipAll, "field 'txvTooltipAll'", TextView.class);
        target.txvTooltipBest = Utils.findRequiredViewAsType(source, R.id.txvTooltipBest, "field 'txvTooltipBest'", TextView.class);
        target.txvTooltipSunny = Utils.findRequiredViewAsType(source, R.id.txvTooltipSunny, "field 'txvTooltipSunny'", TextView.class);
        target.txvTooltipCloudy = Utils.findRequiredViewAsType(source, R.id.txvTooltipCloudy, "field 'txvTooltipCloudy'", TextView.class);
        target.txvTooltipNightView = Utils.findRequiredViewAsType(source, R.id.txvTooltipNightView, "field 'txvTooltipNightView'", TextView.class);
        target.txvTooltipBrightRoom = Utils.findRequiredViewAsType(source, R.id.txvTooltipBrightRoom, "field 'txvTooltipBrightRoom'", TextView.class);
        target.txvTooltipDuskyRoom = Utils.findRequiredViewAsType(source, R.id.txvTooltipDuskyRoom, "field 'txvTooltipDuskyRoom'", TextView.class);
        target.txvTooltipMy = Utils.findRequiredViewAsType(source, R.id.txvTooltipMy, "field 'txvTooltipMy'", TextView.class);
        // These eight buttons are the ones TabLayout.initTab later adds to tabList.
        target.btnAll = Utils.findRequiredViewAsType(source, R.id.btnAll, "field 'btnAll'", Button.class);
        target.btnBest = Utils.findRequiredViewAsType(source, R.id.btnBest, "field 'btnBest'", Button.class);
        target.btnSunny = Utils.findRequiredViewAsType(source, R.id.btnSunny, "field 'btnSunny'", Button.class);
        target.btnCloudy = Utils.findRequiredViewAsType(source, R.id.btnCloudy, "field 'btnCloudy'", Button.class);
        target.btnNightView = Utils.findRequiredViewAsType(source, R.id.btnNightView, "field 'btnNightView'", Button.class);
        target.btnBrightRoom = Utils.findRequiredViewAsType(source, R.id.btnBrightRoom, "field 'btnBrightRoom'", Button.class);
        target.btnDuskyRoom = Utils.findRequiredViewAsType(source, R.id.btnDuskyRoom, "field 'btnDuskyRoom'", Button.class);
        target.btnMy = Utils.findRequiredViewAsType(source, R.id.btnMy, "field 'btnMy'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TabLayout target = this.target;
        // Unbinding twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the bound fields are nulled. TabLayout's tabList and tooltipList keep their own
        // references to the same views.
        target.svTab = null;
        target.llTooltipAll = null;
        target.llTooltipBest = null;
        target.llTooltipSunny = null;
        target.llTooltipCloudy = null;
        target.llTooltipNightView = null;
        target.llTooltipBrightRoom = null;
        target.llTooltipDuskyRoom = null;
        target.llTooltipMy = null;
        target.txvTooltipAll = null;
        target.txvTooltipBest = null;
        target.txvTooltipSunny = null;
        target.txvTooltipCloudy = null;
        target.txvTooltipNightView = null;
        target.txvTooltipBrightRoom = null;
        target.txvTooltipDuskyRoom = null;
        target.txvTooltipMy = null;
        target.btnAll = null;
        target.btnBest = null;
        target.btnSunny = null;
        target.btnCloudy = null;
        target.btnNightView = null;
        target.btnBrightRoom = null;
        target.btnDuskyRoom = null;
        target.btnMy = null;
    }
}
