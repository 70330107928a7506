/*
 * Shows the lens screen. On creation it restores or creates the presentation bundle, reuses or
 * adds the lens fragment, and hands both to a new presenter backed by the local repository. Unless
 * the incoming intent says an update dialog was cancelled, it starts a version check that calls
 * back into onTaskComplete, which passes the old and new version codes to the update check. The
 * bundle field survives recreation through Icepick, saved in onSaveInstanceState and read back in
 * onCreate. Back presses go to the fragment.
 */
package com.lge.graphy.mobile.scene.lens;

import android.content.res.Configuration;
import android.os.Bundle;

import com.lge.graphy.mobile.R;
import com.lge.graphy.mobile.repository.Repository;
import com.lge.graphy.mobile.repository.local.LocalDataSource;
import com.lge.graphy.mobile.scene.lens.presenter.LensPresenter;
import com.lge.graphy.mobile.scene.lens.presenter.bundle.LensPresentationBundle;
import com.lge.graphy.mobile.scene.webview.WebviewActivity;
import com.lge.graphy.mobile.util.LogWrapper;
import com.lge.graphy.mobile.util.UpdateApp;
import com.lge.graphy.mobile.util.Utility;
import com.lge.graphy.mobile.util.VersionManager;

import icepick.Icepick;
import icepick.State;

import lib.amoeba.bootstrap.library.app.ui.bundler.BaseBundler;
import lib.amoeba.bootstrap.library.app.ui.proc.usecase.UseCaseHandler;
import lib.amoeba.bootstrap.library.app.ui.view.BaseActivity;
import lib.amoeba.bootstrap.library.util.UtilActivity;

/**
 * @class public class LensActivity
 * @brief hosts the lens fragment and checks for app updates on start
 */
public class LensActivity extends BaseActivity implements VersionManager.ITaskComplete {
    /**
     * @Constant public static final String
     * @brief entry point action to start graphy.
     */
    public static final String INTENT_ACTION_LENS_ACTIVITY = "com.lge.graphy.mobile.action.LENS";

    /**
     * @variable private LensFragment
     * @brief lens fragment
     */
    private LensFragment fragment;
    private VersionManager versionmanager;

    /**
     * @Presentation Bundle
     */
    @State(BaseBundler.class) public LensPresentationBundle bundle;

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring before the null check below lets a recreated activity keep its earlier
        // presentation state, while a fresh start leaves bundle null and gets a new one.
        Icepick.restoreInstanceState(this, savedInstanceState);

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        setContentView(R.layout.act_lens);

        // After recreation the fragment manager already holds the fragment, so it is looked up
        // first to avoid adding a second one to contentFrame.
        fragment = (LensFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = LensFragment.newInstance();
            UtilActivity.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        if (bundle == null) {
            bundle = new LensPresentationBundle();
        }

        // The presenter is not kept in a field; a new one is built and attached to the fragment
        // each time onCreate runs.
        new LensPresenter(UseCaseHandler.getInstance(),
                Repository.getInstance(LocalDataSource.getInstance(getContentResolver())), bundle).attachView(getBaseContext(), fragment);

        // skip the version check when the update dialog was cancelled before
        Bundle webviewIntentbundle = getIntent().getBundleExtra(WebviewActivity.INTENT_BUNDLE_WEBVIEW);
        // The check runs when there is no webview bundle extra, or when its cancel flag is false,
        // which is also the default when the flag is absent.
        if(webviewIntentbundle == null || !webviewIntentbundle.getBoolean(WebviewActivity.INTENT_BUNDLE_IS_SHOW_UPDATE_DIALOG_CANCEL, false)) {
            versionmanager = new VersionManager(getBaseContext());
            versionmanager.setOnTaskCompleteListener(this);
            versionmanager.execute();
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onResume()
     */
    @Override protected void onResume() {
        super.onResume();
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onBackPressed()
     */
    @Override public void onBackPressed() {
        // super is not called, so the default back handling never runs here; if fragment is null
        // the press is ignored.
        if (fragment != null)
            fragment.goBack(true, true);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#finish()
     */
    @Override public void finish() {
        super.finish();
        // Overriding the transition after super.finish makes the exit fade as well, matching the
        // entry animation set in onCreate.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onSaveInstanceState(android.os.Bundle)
     */
    @Override public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Writes bundle into the saved state so that onCreate can restore it when the activity is
        // recreated.
        Icepick.saveInstanceState(this, savedInstanceState);
    }

    @Override public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override public void onTaskComplete(VersionManager.Result result) {
        LogWrapper.d("LensActivity", "[app packge version]:" + Utility.getAppVersion(getBaseContext()));
        LogWrapper.d("LensActivity", "[app has new version?]:" + result.hasNewVersion());
        LogWrapper.d("LensActivity", "[app old version code]:" + result.getOldVersionCode());
        LogWrapper.d("LensActivity", "[app new version]:" + result.getNewVersionCode());
        // Passes this activity with the new and old version codes to UpdateApp, which does the
        // comparison; the log lines above only record the values.
        new UpdateApp().checkAppUpdate(this, result.getNewVersionCode(), result.getOldVersionCode());
    }
}
