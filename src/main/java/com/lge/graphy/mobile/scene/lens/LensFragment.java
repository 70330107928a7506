/*
 * Shows a tabbed list of lens items and a full-screen photo pager that opens from a tapped list
 * image, with a slide-out info panel and a button that hands the selected item's index to a camera
 * activity. The presenter loads tabs and items and calls back into the view methods here, and it
 * stores the scroll offset, selected position, and whether the pager and info panel are showing. A
 * gesture transition animator links each list image to its pager page and reports progress through
 * onPositionUpdate, which toggles the pager UI. goBack closes the pager if one is open and
 * otherwise leaves the screen.
 */
package com.lge.graphy.mobile.scene.lens;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alexvasilkov.gestures.animation.ViewPositionAnimator;
import com.alexvasilkov.gestures.commons.DepthPageTransformer;
import com.alexvasilkov.gestures.commons.RecyclePagerAdapter;
import com.alexvasilkov.gestures.transition.GestureTransitions;
import com.alexvasilkov.gestures.transition.ViewsTransitionAnimator;
import com.alexvasilkov.gestures.transition.tracker.SimpleTracker;
import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.lge.graphy.mobile.R;
import com.lge.graphy.mobile.config.AppConfig;
import com.lge.graphy.mobile.scene.info.InfoActivity;
import com.lge.graphy.mobile.scene.lens.adapter.LensAdapter;
import com.lge.graphy.mobile.scene.lens.adapter.pager.PhotoPagerAdapter;
import com.lge.graphy.mobile.scene.lens.event.LensListEvent;
import com.lge.graphy.mobile.scene.lens.item.LensItem;
import com.lge.graphy.mobile.scene.lens.layout.TabLayout;
import com.lge.graphy.mobile.scene.lens.presenter.LensContract;
import com.lge.graphy.mobile.scene.webview.WebviewActivity;
import com.lge.graphy.mobile.util.Utility;

import java.util.List;

import lib.amoeba.bootstrap.library.app.ui.view.BaseFragment;
import lib.amoeba.bootstrap.library.component.divider.DividerItemDecoration;
import lib.amoeba.bootstrap.library.component.progress.ProgressBarLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class LensFragment extends BaseFragment<LensContract.Presenter> implements LensContract.View, ViewPositionAnimator.PositionUpdateListener {

    /**
     * Divider spacing and the visible strip of the collapsed info panel, all in dp, with separate
     * values for portrait and landscape.
     */
    private static final int LIST_DIVIDER_DP_VALUE_PORTRAIT = 20;
    private static final int LIST_DIVIDER_DP_VALUE_LANDSCAPE = 5;
    private static final int PHOTO_HIDE_CONTENTS_SAVE_DP_VALUE_PORTRAIT = 26;
    private static final int PHOTO_HIDE_CONTENTS_SAVE_DP_VALUE_LANDSCAPE = 36;

    @BindView(R.id.header) RecyclerViewHeader recyclerHeader;
    @BindView(R.id.llayoutSlash) LinearLayout llayoutSlash;
    @BindView(R.id.recyclerLens) RecyclerView recyclerLens;
    @BindView(R.id.pagerPhoto) ViewPager pagerPhoto;
    @BindView(R.id.viewTouch) View viewTouch;
    @BindView(R.id.tabLayout) TabLayout tabLayout;
    @BindView(R.id.layoutEmpty) LinearLayout layoutEmpty;
    @BindView(R.id.clayoutPhotoInfo) ConstraintLayout clayoutPhotoInfo;
    @BindView(R.id.imgSlash) ImageView imgSlash;
    @BindView(R.id.txvTitle) TextView txvTitle;
    @BindView(R.id.txvMaker) TextView txvMaker;
    @BindView(R.id.txvContents) TextView txvContents;
    @BindView(R.id.txvWB) TextView txvWB;
    @BindView(R.id.txvISO) TextView txvISO;
    @BindView(R.id.txvSS) TextView txvSS;
    @BindView(R.id.imgBy) ImageView imgBy;
    @BindView(R.id.imgMoveCamera) ImageView imgMoveCamera;
    @BindView(R.id.btnMoveCamera) GifImageView btnMoveCamera;
    @BindView(R.id.txvLongExposureGuide) TextView txvLongExposureGuide;
    @BindView(R.id.viewPhotoPagerBackground) View viewPhotoPagerBackground;

    private LensAdapter adapterLens;
    private PhotoPagerAdapter pagerPhotoAdapter;
    private ViewsTransitionAnimator<Integer> animator;
    /**
     * Each page change reports the new position to the presenter, so the selection survives
     * recreation.
     */
    private ViewPager.SimpleOnPageChangeListener pagerPhotoListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectedPagerItem(position);
        }
    };
    /**
     * Tracks whether the info panel is expanded, so a tap on the touch overlay toggles it.
     */
    private boolean isShowPhotoInfo;
    /**
     * Action of the launching intent, compared with the lens action to choose between finishing
     * with a result and starting other activities.
     */
    private String intentAction;
    private ProgressBarLayout progressBarLayout;

    public static LensFragment newInstance() {
        return new LensFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.frag_lens;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The intent action is read before initView, so goBack and moveJoanCamera can use it.
        intentAction = getActivity().getIntent().getAction();
        initView();
        loadTabList();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so list events are only delivered
        // while the fragment is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The presenter rebuilds the filter contents on every resume, not just on first creation.
        makeFilterContents();
    }

    @OnClick(R.id.llayoutHome)
    void llayoutHomeClicked() {
        goBack(true, false);
    }

    @OnClick(R.id.llayoutInfo)
    void llayoutInfoClicked() {
        Intent intent = new Intent(getContext(), InfoActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.clayoutPhotoInfo)
    void clayoutPhotoInfoClicked() {
        hidePhotoContents();
    }

    @OnClick(R.id.viewTouch)
    void viewTouchClicked() {
        if (isShowPhotoInfo) {
            hidePhotoContents();
        } else {
            showPhotoContents();
        }
    }

    @OnClick(R.id.llayoutPhotoBack)
    void llayoutPhotoBackClicked() {
        goBack(true, true);
    }

    @OnClick(R.id.btnMoveCamera)
    void btnMoveCameraClicked() {
        // Saves the item, then asks for the current index, which comes back through
        // moveJoanCamera, and resets the saved list offset to 0 so the list returns to the top.
        getPresenter().saveMyLens();
        getPresenter().loadNowIdx();
        getPresenter().saveNowCategoryLensListScrollY(0, getResources().getConfiguration().orientation);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLensListEvent(LensListEvent event) {
        // Only SELECT_ITEM events are handled, and they load that item's category with the tapped
        // position.
        if (event.getType() == LensListEvent.Type.SELECT_ITEM) {
            LensItem item = event.getData();
            getPresenter().loadCategoryLensItemList(item.getCategoryType(), item.getPosition());
        }
    }

    @Override
    public void onPositionUpdate(float state, boolean isLeaving) {

        viewPhotoPagerBackground.setVisibility(state == 0f ? View.INVISIBLE : View.VISIBLE);

        // The backdrop fades in step with the transition, e.g. state 0.5 gives alpha (int) 127.5 =
        // 127.
        viewPhotoPagerBackground.getBackground().setAlpha((int) (255 * state));

        // The pager controls only appear once the transition is complete, and any partial state
        // hides them.
        if (state == 1) {
            showPhotoPagerSceneUI();
        } else {
            hidePhotoPagerSceneUI();
        }

        // When closing reaches the list, the info texts are also cleared so stale details don't
        // flash on the next open.
        if (isLeaving && state == 0) {
            hidePhotoPagerSceneUI();
            initPhotoPagerContents();
        }
    }

    @Override
    public void showLoading() {
        progressBarLayout.show();
    }

    @Override
    public void hideLoading() {
        progressBarLayout.hide();
    }

    @Override
    public void showTab(List<String> tabs) {
        // Only the click listener is set here, and the tabs list is not read, so clicking a tab
        // reloads that tab's items through the presenter.
        tabLayout.setTabLayoutListener(new TabLayout.TabLayoutListener() {
            @Override
            public void onClickedTab(int position) {
                getPresenter().loadTabCategoryLensItemList(position);
            }
        });
    }

    @Override
    public void showCategoryLensItemList(List<LensItem> itemList, int scrollY) {
        // An empty list shows the empty layout, otherwise it is hidden.
        showLensListEmptyView(itemList.size());

        adapterLens.setLensItemList(itemList);

        // A new pager adapter replaces the old one, so pages match the newly loaded list.
        pagerPhotoAdapter = new PhotoPagerAdapter(pagerPhoto);
        pagerPhoto.setAdapter(pagerPhotoAdapter);
        pagerPhotoAdapter.setLensItemList(itemList);

        // An offset of 0 jumps to the top. Any other value is a pixel scroll offset, not an item
        // index.
        if (scrollY == 0) {
            recyclerLens.scrollToPosition(0);
        } else {
            // The first scrollBy moves by the saved offset. The second corrects any shortfall
            // using the offset actually reached, e.g. target 500 with 420 reached scrolls 80 more.
            // The offset is then saved again.
            recyclerLens.scrollBy(0, scrollY);
            recyclerLens.scrollBy(0, scrollY - recyclerLens.computeVerticalScrollOffset());
            getPresenter().saveNowCategoryLensListScrollY(scrollY, getResources().getConfiguration().orientation);
        }

        // Every change in scroll state stores the current pixel offset for this orientation, which
        // is what the scrollY restore above reads back.
        recyclerLens.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                getPresenter().saveNowCategoryLensListScrollY(
                        recyclerLens.computeVerticalScrollOffset(),
                        getResources().getConfiguration().orientation
                );
            }
        });

        // The presenter decides from the saved flag whether to reopen the pager, which leads to
        // showPagerPhotoList.
        getPresenter().loadNowShowPhotoPager();
    }

    @Override
    public void showPagerPhotoList(List<LensItem> lensItemList, int selectedPosition) {
        // Tab clicks are blocked while the pager opens.
        tabLayout.protectTabClick();

        // If the pager was already showing (for example after recreation), it is entered without
        // animation, otherwise it animates out of the list image.
        if (getPresenter().isNowShowPhotoPager()) {
            animator.enter(selectedPosition, false);
        } else {
            animator.enter(selectedPosition, true);
        }
        pagerPhotoAdapter.setActivated(true);
        pagerPhoto.setCurrentItem(selectedPosition);
        setPhotoPagerContents(lensItemList.get(selectedPosition));
        // The info panel starts collapsed. Setting selected on the panel marks it for
        // showPhotoPagerSceneUI to pick its shown or hidden state once the transition finishes.
        initHidePhotoContents();

        clayoutPhotoInfo.setSelected(true);
        viewTouch.setVisibility(View.VISIBLE);
    }

    @Override
    public void goBack(boolean animate, boolean isUpBtn) {
        // All back paths reset the panel flag and hide the tap overlay first.
        isShowPhotoInfo = false;

        viewTouch.setVisibility(View.INVISIBLE);

        // When the animator reports it is leaving, no pager needs closing, so back leaves the
        // screen. Otherwise only the pager closes.
        if (animator.isLeaving()) {
            // When launched with the lens action and not by the up button, back relaunches the
            // app's main entry with the no-intro action, but only if the network is reachable.
            // Otherwise it shows a warning and stays.
            if (LensActivity.INTENT_ACTION_LENS_ACTIVITY.equals(intentAction) && !isUpBtn) {

                if (!Utility.checkNetwork(getContext())) {
                    showWarningDialog(getString(R.string.dialog_popup_network_not_connected));
                } else {
                    Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.lge.graphy.mobile");
                    intent.setAction(WebviewActivity.INTENT_ACTION_NONE_INTRO_ACTIVITY);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);

                    getActivity().finish();
                }

            } else {
                getActivity().finish();
            }
        } else {
            animator.exit(animate);
            hidePhotoPagerSceneUI();
            initPhotoPagerContents();
            initHidePhotoContents();
        }
    }

    @Override
    public void moveJoanCamera(int idx) {
        // Only proceeds when the camera package is installed. Otherwise it closes the pager and
        // warns.
        if (Utility.findPackageList(getContext(), "com.lge.camera")) {
            try {
                // In standalone use, the camera activity is started directly with the index. When
                // launched with the lens action, the index is returned as the activity result and
                // the activity finishes.
                if (!LensActivity.INTENT_ACTION_LENS_ACTIVITY.equals(intentAction)) {

                    closePhotoPager(false);

                    Intent intent = new Intent("com.lge.graphy.action.MYFILTER");
                    intent.setClassName("com.lge.camera", "com.lge.camera.app.CameraActivity");
                    intent.putExtra("graphy_idx", idx);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("graphy_idx", idx);

                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Any failure to start the camera falls back to closing the pager with a warning.
                closePhotoPager(true);
            }
        } else {
            closePhotoPager(true);
        }
    }

    @Override
    public void selectedTab(int categorySize, int tabPosition) {
        tabLayout.selectedTab(tabPosition);
    }

    @Override
    public void changedTab(int position) {
        tabLayout.changedTab(position);
    }

    @Override
    public void setPhotoPagerContents(LensItem item) {
        txvTitle.setText(item.getTitle());
        txvMaker.setText(item.getMaker());
        txvContents.setText(item.getContents());
        txvWB.setText(item.getWb());
        txvISO.setText(item.getIso());
        txvSS.setText(item.getSs());

        // The long exposure hint shows only for items in that plus mode, and GONE collapses its
        // space otherwise.
        if(item.getPlus() == LensItem.PlusModeType.LONG_EXPOSURE_MODE){
            txvLongExposureGuide.setVisibility(View.VISIBLE);
        } else {
            txvLongExposureGuide.setVisibility(View.GONE);
        }
    }

    @Override
    public void dialogWarningStorage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // The dialog cannot be cancelled, and confirming finishes the activity, so the screen
        // cannot be used without the needed storage.
        builder.setMessage(R.string.dialog_popup_as_least_more_storage_message)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        getActivity().finish();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void showDefalutCategoryLensItemList() {
        if (getPresenter() != null) {
            getPresenter().loadDefalutCategoryLensItemList();
        }
    }

    private void initView() {

        ((GifDrawable)btnMoveCamera.getDrawable()).setSpeed(3.5f);
        initRecyclerLens();
        initPagerPhoto();
        initAnimator();
        initSlashTouch();
    }

    private void initRecyclerLens() {
        // The progress bar is found in the activity layout, not in this fragment's view.
        progressBarLayout = getActivity().findViewById(R.id.clayout_progress_bar);

        adapterLens = new LensAdapter(getActivity());

        // The divider is chosen once from the orientation at creation. Other orientation values
        // get no divider.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            recyclerLens.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, LIST_DIVIDER_DP_VALUE_LANDSCAPE));
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            recyclerLens.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, LIST_DIVIDER_DP_VALUE_PORTRAIT));
        }
        recyclerLens.setHasFixedSize(true);
        recyclerLens.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is disabled and the header is attached so that it scrolls with the
        // list.
        recyclerLens.setNestedScrollingEnabled(false);
        recyclerLens.setAdapter(adapterLens);

        recyclerHeader.attachTo(recyclerLens);
    }

    private void initPagerPhoto() {
        pagerPhotoAdapter = new PhotoPagerAdapter(pagerPhoto);
        pagerPhoto.setAdapter(pagerPhotoAdapter);

        pagerPhoto.addOnPageChangeListener(pagerPhotoListener);
        pagerPhoto.setPageTransformer(true, new DepthPageTransformer());

        // The pager backdrop is restored from the presenter's saved flag, so it is visible at once
        // after recreation while the pager is open.
        if (getPresenter().isNowShowPhotoPager()) {
            viewPhotoPagerBackground.setVisibility(View.VISIBLE);
        } else {
            viewPhotoPagerBackground.setVisibility(View.INVISIBLE);
        }
    }

    private void initAnimator() {

        // Each tracker maps an item position to the image view used as a transition endpoint. It
        // returns null when that row or page is not currently laid out.
        SimpleTracker listTracker = new SimpleTracker() {
            @Override
            public View getViewAt(int position) {
                RecyclerView.ViewHolder holder = recyclerLens.findViewHolderForLayoutPosition(position);
                return holder == null ? null : LensAdapter.getImage(holder);
            }
        };

        SimpleTracker pagerTracker = new SimpleTracker() {
            @Override
            public View getViewAt(int position) {
                // Asks the presenter for the current pager list before looking up the page holder.
                getPresenter().loadNowPhotoPagerLensItemList();

                RecyclePagerAdapter.ViewHolder holder = pagerPhotoAdapter.getViewHolder(position);
                return holder == null ? null : PhotoPagerAdapter.getImage(holder);
            }
        };

        animator = GestureTransitions.from(recyclerLens, listTracker).into(pagerPhoto, pagerTracker);
        animator.addPositionUpdateListener(this);
    }

    private void initSlashTouch() {
        llayoutSlash.setClickable(true);
        llayoutSlash.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Drag targets add the touch point, which is relative to the handle, to the
                // panel's current translation.
                float moveX = clayoutPhotoInfo.getTranslationX() + event.getX();
                float moveY = clayoutPhotoInfo.getTranslationY() + event.getY();

                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        if (Utility.isOrientationPortrait(getContext())) {
                            // In portrait, the panel follows upward drags only while more than
                            // 26dp of it would stay visible. For example, with a 300px height and
                            // 78px for 26dp, moveY -200 is applied (222 > 200) but -250 is not.
                            if (moveY < 0 && clayoutPhotoInfo.getHeight() - Utility.convertDpToPixel(PHOTO_HIDE_CONTENTS_SAVE_DP_VALUE_PORTRAIT, getContext()) > -moveY) {
                                clayoutPhotoInfo.setTranslationY(moveY);
                            }
                        } else {
                            if (moveX < 0 && clayoutPhotoInfo.getWidth() - Utility.convertDpToPixel(PHOTO_HIDE_CONTENTS_SAVE_DP_VALUE_LANDSCAPE, getContext()) > -moveX) {
                                clayoutPhotoInfo.setTranslationX(moveX);
                            }
                        }
                        break;
                    // On release, the panel snaps to the state opposite its marker: a selected
                    // marker (shown) hides it, and an unselected one shows it.
                    case MotionEvent.ACTION_UP:
                        if (imgSlash.isSelected()) {
                            hidePhotoContents();
                        } else {
                            showPhotoContents();
                        }
                        break;
                }
                // Returning false lets the clickable layout's own touch handling run, so it keeps
                // receiving the rest of the gesture.
                return false;
            }
        });
    }

    private void initPhotoPagerContents() {
        txvTitle.setText("");
        txvMaker.setText("");
        txvContents.setText("");
        txvWB.setText("");
        txvISO.setText("");
        txvSS.setText("");
    }

    private void loadTabList() {
        if (getPresenter() != null) {
            getPresenter().loadTabList();
        }
    }

    private void selectedPagerItem(int position) {
        // Only positions that have an item are saved.
        if (pagerPhotoAdapter.getLensItem(position) != null) {
            getPresenter().saveNowPosition(position);
        }
    }

    private void selectedCollectionTab(boolean isWarningPopup) {

        // With the warning flag, goBack and the category reload run after 1000ms, otherwise on the
        // next message loop pass. goBack(false, true) closes the pager without animation, and the
        // list then returns to the top.
        int warningPopupDelay = 0;
        if (isWarningPopup) {
            warningPopupDelay = 1000;
        }

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                goBack(false, true);
                if (getPresenter() != null) {
                    getPresenter().loadCategoryList();
                    recyclerLens.scrollToPosition(0);
                }
            }
        }, warningPopupDelay);
    }

    private void initHidePhotoContents() {

        // Places the panel without animation so that only the dp strip stays on screen. It is
        // moved up in portrait or left in landscape, and the other axis is reset to 0.
        if (Utility.isOrientationPortrait(getContext())) {
            clayoutPhotoInfo.setTranslationX(0);
            clayoutPhotoInfo.setTranslationY(-clayoutPhotoInfo.getHeight() + Utility.convertDpToPixel(PHOTO_HIDE_CONTENTS_SAVE_DP_VALUE_PORTRAIT, getContext()));
        } else {
            clayoutPhotoInfo.setTranslationY(0);
            clayoutPhotoInfo.setTranslationX(-clayoutPhotoInfo.getWidth() + Utility.convertDpToPixel(PHOTO_HIDE_CONTENTS_SAVE_DP_VALUE_LANDSCAPE, getContext()));
        }

        imgSlash.setSelected(false);
        isShowPhotoInfo = false;
    }

    private void initShowPhotoContents() {

        if (Utility.isOrientationPortrait(getContext())) {
            clayoutPhotoInfo.setTranslationY(0);
        } else {
            clayoutPhotoInfo.setTranslationX(0);
        }

        imgSlash.setSelected(true);
        isShowPhotoInfo = true;
    }

    private void hidePhotoContents() {

        // Animated counterpart of initHidePhotoContents that also saves the hidden state in the
        // presenter.
        if (Utility.isOrientationPortrait(getContext())) {
            clayoutPhotoInfo.animate()
                    .translationY(-clayoutPhotoInfo.getHeight() + Utility.convertDpToPixel(PHOTO_HIDE_CONTENTS_SAVE_DP_VALUE_PORTRAIT, getContext()))
                    .setInterpolator(new FastOutSlowInInterpolator());
        } else {
            clayoutPhotoInfo.animate()
                    .translationX(-clayoutPhotoInfo.getWidth() + Utility.convertDpToPixel(PHOTO_HIDE_CONTENTS_SAVE_DP_VALUE_LANDSCAPE, getContext()))
                    .setInterpolator(new FastOutSlowInInterpolator());
        }

        imgSlash.setSelected(false);
        getPresenter().saveNowShowPhotoContents(false);
        isShowPhotoInfo = false;
    }

    private void showPhotoContents() {

        if (Utility.isOrientationPortrait(getContext())) {
            // Slides the panel fully back into view with a decelerating motion and saves the shown
            // state.
            clayoutPhotoInfo.animate()
                    .translationY(0)
                    .setInterpolator(new DecelerateInterpolator(2));
        } else {
            clayoutPhotoInfo.animate()
                    .translationX(0)
                    .setInterpolator(new DecelerateInterpolator(2));
        }

        imgSlash.setSelected(true);
        getPresenter().saveNowShowPhotoContents(true);
        isShowPhotoInfo = true;
    }

    private void showPhotoPagerSceneUI() {

        // Panel state is restored only once per pager open, while the selected marker is set. If
        // the pager was already showing, the saved panel state is applied instantly, otherwise the
        // panel animates open.
        if (clayoutPhotoInfo.isSelected()) {
            clayoutPhotoInfo.setSelected(false);

            if (getPresenter().isNowShowPhotoPager()) {

                if(getPresenter().isNowShowPhotoContents()) {
                    initShowPhotoContents();
                } else {
                    initHidePhotoContents();
                }

            } else {
                showPhotoContents();
            }
        }

        // The by-line icon shows only when a maker text is present.
        if (!TextUtils.isEmpty(txvMaker.getText().toString())) {
            imgBy.setVisibility(View.VISIBLE);
        }

        imgMoveCamera.setVisibility(View.VISIBLE);
        btnMoveCamera.setVisibility(View.VISIBLE);

        clayoutPhotoInfo.setVisibility(View.VISIBLE);
        getPresenter().saveNowShowPhotoPager(true);
    }

    /**
     * Also records in the presenter that the pager is no longer showing, so that a restore does
     * not reopen it.
     */
    private void hidePhotoPagerSceneUI() {
        imgBy.setVisibility(View.INVISIBLE);
        imgMoveCamera.setVisibility(View.INVISIBLE);
        btnMoveCamera.setVisibility(View.INVISIBLE);

        clayoutPhotoInfo.setVisibility(View.INVISIBLE);
        getPresenter().saveNowShowPhotoPager(false);
    }

    private void showWarningDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void showLensListEmptyView(int emptyListCount) {
        if (emptyListCount > 0) {
            layoutEmpty.setVisibility(View.GONE);
        } else {
            layoutEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void makeFilterContents() {
        if (getPresenter() != null) {
            getPresenter().makeFilterContents();
        }
    }

    /**
     * With a warning, the collection reload runs at once and the warning dialog is shown. Without
     * one, the reload waits 1000ms.
     */
    private void closePhotoPager(boolean isWarningMessage) {
        if (isWarningMessage) {
            selectedCollectionTab(false);
            showWarningDialog(getString(R.string.lens_warning_move_camera));
        } else {
            selectedCollectionTab(true);
        }
    }

    private boolean isPermissionProductName() {

        // Returns true only if Build.PRODUCT contains every configured name. It returns true for
        // an empty list and false when PRODUCT is null and the list is not empty.
        boolean isTargetVersion = true;
        for(String productName : AppConfig.TARGET_DEVICE_PRODUCT_INCLUDE_NAME) {

            if(!(Build.PRODUCT != null && Build.PRODUCT.indexOf(productName) != -1)) {
                isTargetVersion = false;
                break;
            }
        }

        return isTargetVersion;
    }
}
