package com.lge.graphy.mobile.scene.splash;

import android.os.Bundle;

import com.lge.graphy.mobile.R;
import com.lge.graphy.mobile.repository.Repository;
import com.lge.graphy.mobile.repository.local.LocalDataSource;
import com.lge.graphy.mobile.scene.splash.presenter.SplashPresenter;

import lib.amoeba.bootstrap.library.app.ui.proc.usecase.UseCaseHandler;
import lib.amoeba.bootstrap.library.app.ui.view.BaseActivity;
import lib.amoeba.bootstrap.library.util.UtilActivity;

/**
 * Hosts the splash fragment; started for a result by WebviewActivity, which unlocks its
 * orientation on RESULT_OK.
 */
public class SplashActivity extends BaseActivity {
    private SplashFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_splash);
        // The splash ends by finishing this activity, so its result is set up front.
        setResult(RESULT_OK);
        initView();
    }

    private void initView() {
        this.fragment = (SplashFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);

        if (this.fragment == null) {
            this.fragment = SplashFragment.newInstance();
            UtilActivity.addFragmentToActivity(getSupportFragmentManager(), this.fragment, R.id.contentFrame);
        }

        new SplashPresenter(UseCaseHandler.getInstance(),
                Repository.getInstance(LocalDataSource.getInstance(getContentResolver())))
                .attachView(getBaseContext(), this.fragment);
    }
}
