/*
 * Horizontal strip of eight tab buttons, each with a tooltip that fades in and out. After
 * inflation the buttons are renumbered to their list index 0 to 7, so one number serves as view
 * id, tab position and tooltip index. A click selects and scrolls to the tab, notifies the
 * listener, and shows that tab's tooltip while hiding the rest. It also restarts a two-second
 * timer that hides all tooltips. tabList and tooltipList must be filled in matching order before
 * any click or selection call, since both are indexed by the same number.
 */
package com.lge.graphy.mobile.scene.lens.layout;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lge.graphy.mobile.R;
import com.lge.graphy.mobile.util.Utility;

import java.util.ArrayList;

import lib.amoeba.bootstrap.library.app.ui.view.BaseConstraintLayout;

public class TabLayout extends BaseConstraintLayout implements TabInterface, View.OnClickListener {
    /**
     * Each tab takes 75dp plus a 13dp margin, giving an 88dp step for scrolling.
     */
    private static final int TAB_WIDTH_SIZE_DP = 75;
    private static final int TAB_RIGHT_MARGIN_DP = 13;
    /**
     * Matches no list index, so hideTooltip fades out every tooltip.
     */
    private static final int NONE_EXCLUDETAB_POSITION = -1;

    @BindView(R.id.svTab)
    HorizontalScrollView svTab;

    @BindView(R.id.llTooltipAll)
    LinearLayout llTooltipAll;
    @BindView(R.id.llTooltipBest)
    LinearLayout llTooltipBest;
    @BindView(R.id.llTooltipSunny)
    LinearLayout llTooltipSunny;
    @BindView(R.id.llTooltipCloudy)
    LinearLayout llTooltipCloudy;
    @BindView(R.id.llTooltipNightView)
    LinearLayout llTooltipNightView;
    @BindView(R.id.llTooltipBrightRoom)
    LinearLayout llTooltipBrightRoom;
    @BindView(R.id.llTooltipDuskyRoom)
    LinearLayout llTooltipDuskyRoom;
    @BindView(R.id.llTooltipMy)
    LinearLayout llTooltipMy;

    @BindView(R.id.txvTooltipAll)
    TextView txvTooltipAll;
    @BindView(R.id.txvTooltipBest)
    TextView txvTooltipBest;
    @BindView(R.id.txvTooltipSunny)
    TextView txvTooltipSunny;
    @BindView(R.id.txvTooltipCloudy)
    TextView txvTooltipCloudy;
    @BindView(R.id.txvTooltipNightView)
    TextView txvTooltipNightView;
    @BindView(R.id.txvTooltipBrightRoom)
    TextView txvTooltipBrightRoom;
    @BindView(R.id.txvTooltipDuskyRoom)
    TextView txvTooltipDuskyRoom;
    @BindView(R.id.txvTooltipMy)
    TextView txvTooltipMy;

    @BindView(R.id.btnAll)
    Button btnAll;
    @BindView(R.id.btnBest)
    Button btnBest;
    @BindView(R.id.btnSunny)
    Button btnSunny;
    @BindView(R.id.btnCloudy)
    Button btnCloudy;
    @BindView(R.id.btnNightView)
    Button btnNightView;
    @BindView(R.id.btnBrightRoom)
    Button btnBrightRoom;
    @BindView(R.id.btnDuskyRoom)
    Button btnDuskyRoom;
    @BindView(R.id.btnMy)
    Button btnMy;

    private static final long RUNNING_HIDE_TOOLTIP_MILLISECOND = 2000;
    private Handler handler = new Handler();
    private ArrayList<LinearLayout> tooltipList = new ArrayList<>();
    private ArrayList<Button> tabList = new ArrayList<>();
    private TabLayoutListener listener;

    /**
     * Posted after a click to fade out all tooltips once the delay passes.
     */
    private Runnable hideTooltipRunable = new Runnable() {
        @Override
        public void run() {
            hideTooltip(NONE_EXCLUDETAB_POSITION);
        }
    };

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_tab;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    @Override
    public void onClick(View v) {

        // The id equals the tab's index because initTab overwrote it.
        int id = v.getId();
        // tabclick
        selectedTab(id);

        hideTooltip(id);
        showTooltip(id);

        // Dropping the pending hide before reposting restarts the two-second countdown, so a quick
        // second click is not cut short by the first click's timer.
        handler.removeCallbacks(hideTooltipRunable);
        handler.postDelayed(hideTooltipRunable, RUNNING_HIDE_TOOLTIP_MILLISECOND);
    }

    public interface TabLayoutListener {
        void onClickedTab(int position);
    }

    @Override
    public void setTabLayoutListener(TabLayoutListener listener) {
        this.listener = listener;
    }


    /**
     * Updates visuals through changedTab, then notifies the listener. changedTab alone never
     * notifies.
     */
    @Override
    public void selectedTab(int position) {
        changedTab(position);
        if (null != this.listener) {
            this.listener.onClickedTab(position);
        }
    }

    @Override
    public void changedTab(int position) {
        cancelSelectAllTab();

        // A position at or past the size leaves every tab unselected and does not scroll. Negative
        // positions are not guarded.
        if (position < tabList.size()) {
            tabList.get(position).setSelected(true);
            moveScrollTab(position);
        }
    }

    /**
     * Detaches every tab's click listener and reattaches this layout after 1000 ms on a fresh
     * Handler, so tabs ignore clicks for about a second.
     */
    public void protectTabClick() {
        for (int i = 0; i < tabList.size(); i++) {
            tabList.get(i).setOnClickListener(null);
        }

        Handler postHandler = new Handler();
        postHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                for (int j = 0; j < tabList.size(); j++) {
                    tabList.get(j).setOnClickListener(TabLayout.this);
                }
            }
        }, 1000);
    }

    private void initView() {
        initTooltip();
        initTab();
    }

    /**
     * Insertion order defines the index each tooltip answers to and must mirror initTab's order.
     */
    private void initTooltip() {
        tooltipList.clear();

        tooltipList.add(llTooltipAll);
        tooltipList.add(llTooltipBest);

        tooltipList.add(llTooltipSunny);
        tooltipList.add(llTooltipCloudy);
        tooltipList.add(llTooltipNightView);
        tooltipList.add(llTooltipBrightRoom);
        tooltipList.add(llTooltipDuskyRoom);
        tooltipList.add(llTooltipMy);

    }


    /**
     * The order here fixes each button's position, from All at 0 to My at 7.
     */
    private void initTab() {
        tabList.clear();

        tabList.add(btnAll);
        tabList.add(btnBest);

        tabList.add(btnSunny);
        tabList.add(btnCloudy);
        tabList.add(btnNightView);
        tabList.add(btnBrightRoom);
        tabList.add(btnDuskyRoom);
        tabList.add(btnMy);

        // Ids are replaced with indices, so btnAll.getId() is 0 and the initial selection is the
        // All tab. That call reaches the listener only if one is already set.
        for (int i = 0; i < tabList.size(); i++) {
            tabList.get(i).setId(i);
            tabList.get(i).setOnClickListener(this);
        }
        // tab 초기화
        selectedTab(btnAll.getId());
    }


    /**
     * Fades the tooltip at that index to full opacity over 1000 ms. The index must be within
     * tooltipList.
     */
    private void showTooltip(int viewId) {
        // select
        tooltipList.get(viewId).animate()
                .alpha(1f)
                .setDuration(1000)
                .setInterpolator(new DecelerateInterpolator(2));
    }

    /**
     * onClick calls this before showTooltip so that only the clicked tab's tooltip stays visible.
     */
    private void hideTooltip(int excludeTabPosition) {

        for (int i = 0; i < tooltipList.size(); i++) {
            if (i != excludeTabPosition) {
                // none select
                tooltipList.get(i).animate()
                        .alpha(0f)
                        .setDuration(500)
                        .setInterpolator(new DecelerateInterpolator(2));
            }
        }
    }

    /**
     * Tabs 0 and 1 scroll to the start. Otherwise the scroll x is (position - 1) steps of 88dp
     * converted to pixels. For example, position 3 gives 176dp, so the tab before the chosen one
     * sits at the left edge.
     */
    private void moveScrollTab(int position) {

        if (0 == position || 1 == position) {
            svTab.smoothScrollTo((int) Utility.convertDpToPixel(0, getContext()), 0);
        } else {
            svTab.smoothScrollTo((int) Utility.convertDpToPixel((position - 1) * (TAB_WIDTH_SIZE_DP + TAB_RIGHT_MARGIN_DP), getContext()), 0);
        }

    }

    private void cancelSelectAllTab() {
        for (int i = 0; i < tabList.size(); i++) {
            tabList.get(i).setSelected(false);
        }
    }
}
