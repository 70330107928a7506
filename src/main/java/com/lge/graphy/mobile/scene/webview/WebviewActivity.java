/*
 * Hosts the web view fragment and decides at startup whether to open the lens screen for a
 * matching deep link or to show the splash activity. While the splash runs, a background view
 * covers the screen and the orientation is locked to portrait. The background is hidden after the
 * intro delay, and sensor orientation returns only once the splash reports RESULT_OK. A version
 * check runs on every creation, and its result is passed to the app update check. A back press
 * first goes back in the web history and leaves only when there is none left.
 */
package com.lge.graphy.mobile.scene.webview;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnLongClick;

import com.lge.graphy.mobile.R;
import com.lge.graphy.mobile.config.AppConfig;
import com.lge.graphy.mobile.repository.Repository;
import com.lge.graphy.mobile.repository.local.LocalDataSource;
import com.lge.graphy.mobile.scene.lens.LensActivity;
import com.lge.graphy.mobile.scene.splash.SplashActivity;
import com.lge.graphy.mobile.scene.webview.presenter.WebviewPresenter;
import com.lge.graphy.mobile.util.LogWrapper;
import com.lge.graphy.mobile.util.UpdateApp;
import com.lge.graphy.mobile.util.Utility;
import com.lge.graphy.mobile.util.VersionManager;

import lib.amoeba.bootstrap.library.app.ui.proc.usecase.UseCaseHandler;
import lib.amoeba.bootstrap.library.app.ui.view.BaseActivity;
import lib.amoeba.bootstrap.library.util.UtilActivity;

public class WebviewActivity extends BaseActivity implements VersionManager.ITaskComplete {
    public static final String INTENT_ACTION_NONE_INTRO_ACTIVITY = "com.lge.graphy.mobile.action.NONE_INTRO";
    public static final String INTENT_BUNDLE_WEBVIEW = "INTENT_BUNDLE_WEBVIEW";
    public static final String INTENT_BUNDLE_IS_SHOW_UPDATE_DIALOG_CANCEL = "INTENT_BUNDLE_IS_SHOW_UPDATE_DIALOG_CANCEL";

    /**
     * Ties the splash activity's result to the orientation restore in onActivityResult.
     */
    private static final int INTRO_ACT_REQUEST_CODE = 1001;

    private VersionManager versionmanager;

    private WebviewFragment fragment;
    private Handler handler = new Handler();
    /**
     * Hides the cover view. It is posted with the same intro delay that the splash fragment waits
     * before finishing.
     */
    private Runnable backgroundRunable = new Runnable() {
        @Override
        public void run() {
            viewBackground.setVisibility(View.GONE);
        }
    };

    @BindView(R.id.viewBackground)
    View viewBackground;

    @SuppressWarnings({"ConstantConditions", "RedundantSuppression"})
    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_webview);
        initView();

        // Routing only happens on a first creation. A recreation, such as after a rotation, has a
        // saved state and so does not start the splash again.
        if (savedInstanceState == null) {
            checkCallIntent(getIntent(), true);
        }

        //< version check
        versionmanager = new VersionManager(getBaseContext());
        // The listener is set before execute, so that the result reaches onTaskComplete.
        versionmanager.setOnTaskCompleteListener(this);
        versionmanager.execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        removeBackgroundRunnable();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (fragment.canGoBack()) {
            fragment.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Applies a fade for each finish, in place of the default transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // An intent delivered later never starts the splash. Only a deep link is acted on here.
        checkCallIntent(intent, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode) {
            case INTRO_ACT_REQUEST_CODE:
                // Any other result leaves the portrait lock set in moveSceneSplash in place. On
                // RESULT_OK, sensor orientation is restored after 600 ms.
                if (resultCode == RESULT_OK) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                        }
                    }, 600);
                }
                break;
        }

    }

    @Override
    public void onTaskComplete(VersionManager.Result result) {
        LogWrapper.d("WebViewActivity", "[app packge version]:" + Utility.getAppVersion(getBaseContext()));
        LogWrapper.d("WebViewActivity", "[app has new version?]:" + result.hasNewVersion());
        LogWrapper.d("WebViewActivity", "[app old version code]:" + result.getOldVersionCode());
        LogWrapper.d("WebViewActivity", "[app new version]:" + result.getNewVersionCode());
        // The new and old version codes from the check are handed to the update check together
        // with this activity.
        new UpdateApp().checkAppUpdate(this, result.getNewVersionCode(), result.getOldVersionCode());
    }

    private void initView() {
        // On recreation, the fragment restored by the fragment manager is reused rather than
        // adding a second one. A new presenter is still built and attached each time.
        fragment = (WebviewFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = WebviewFragment.newInstance();
            UtilActivity.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }

        new WebviewPresenter(UseCaseHandler.getInstance(), Repository.getInstance(LocalDataSource.getInstance(this.getContentResolver()))).attachView(getBaseContext(), fragment);
    }

    private void checkCallIntent(Intent intent, boolean isVisibleSplash) {
        // The match is an exact string comparison of the full data URI against the lens deep link.
        // A match opens the lens screen and skips the splash.
        if (intent != null
                && intent.getData() != null
                && AppConfig.URL_DEEP_LINK_LENS.equals(intent.getData().toString())) {
            moveSceneFilter();
            return;
        }

        // Only a first launch with any action other than the no-intro action shows the splash.
        if (isVisibleSplash && !INTENT_ACTION_NONE_INTRO_ACTIVITY.equals(intent.getAction())) {
            moveSceneSplash();
        }
    }

    private void moveSceneFilter() {
        Intent quickLensIntent = new Intent(this, LensActivity.class);
        quickLensIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(quickLensIntent);
    }

    private void moveSceneSplash() {
        // The cover view is shown before the splash starts, and the delayed runnable hides it
        // again.
        viewBackground.setVisibility(View.VISIBLE);
        handler.postDelayed(backgroundRunable, AppConfig.RUNNING_INTRO_MILLISECOND);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        startActivityForResult(new Intent(this, SplashActivity.class), INTRO_ACT_REQUEST_CODE);
    }

    private void removeBackgroundRunnable() {
        if (handler != null) {
            handler.removeCallbacks(backgroundRunable);
        }
    }


    @OnLongClick(R.id.btnQuickLens)
    boolean btnQuickLensClicked() {
        // Returning true consumes the long press, so no other long-click handling runs.
        return true;
    }

}
