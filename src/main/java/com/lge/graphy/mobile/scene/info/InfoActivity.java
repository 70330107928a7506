/*
 * Hosts the info screen. On creation it reuses or adds the fragment in the content frame, then
 * builds a presenter over the shared use-case handler and a repository backed by the local
 * content-resolver source, and attaches that presenter to the fragment. Configuration changes are
 * passed to the fragment so it can recompute its orientation margins. Transition animations are
 * turned off both when the screen opens and when it finishes.
 */
package com.lge.graphy.mobile.scene.info;

import android.content.res.Configuration;
import android.os.Bundle;

import com.lge.graphy.mobile.R;
import com.lge.graphy.mobile.repository.Repository;
import com.lge.graphy.mobile.repository.local.LocalDataSource;
import com.lge.graphy.mobile.scene.info.presenter.InfoPresenter;

import lib.amoeba.bootstrap.library.app.ui.proc.usecase.UseCaseHandler;
import lib.amoeba.bootstrap.library.app.ui.view.BaseActivity;
import lib.amoeba.bootstrap.library.util.UtilActivity;

public class InfoActivity extends BaseActivity {
    private InfoFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(0, 0);
        setContentView(R.layout.act_lnfo);
        initView();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0,0);
    }

    private void initView() {
        // After the activity is recreated, the fragment manager may already hold the fragment in
        // the content frame, so a new one is created and added only when this lookup finds none.
        this.fragment = (InfoFragment)getSupportFragmentManager().findFragmentById(R.id.contentFrame);

        if (this.fragment == null) {
            this.fragment = InfoFragment.newInstance();
            UtilActivity.addFragmentToActivity(getSupportFragmentManager(), this.fragment, R.id.contentFrame);
        }

        new InfoPresenter(UseCaseHandler.getInstance(),
                Repository.getInstance(LocalDataSource.getInstance(getContentResolver())))
                .attachView(getBaseContext(), this.fragment);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (fragment != null) {
            fragment.showOrientationUI();
        }
    }
}
