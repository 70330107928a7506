/*
 * Declares the splash screen's view and presenter roles, and the three view calls that move to the
 * next scene or end the app.
 */
package com.lge.graphy.mobile.scene.splash.presenter;

import lib.amoeba.bootstrap.library.app.ui.presenter.BasePresenter;
import lib.amoeba.bootstrap.library.app.ui.presenter.BaseView;

/**
 * Summary : Splash screen contract
 */

public interface SplashContract {
    interface View extends BaseView<SplashContract.Presenter> {
        void moveSceneWebview();
        void showFinishDialog(String message);
        void exitApp();
    }

    interface Presenter extends BasePresenter<View> {
    }
}
