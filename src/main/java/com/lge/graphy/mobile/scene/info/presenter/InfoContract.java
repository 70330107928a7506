/*
 * Pairs the info screen's roles: the presenter loads the license text, and the view shows it and
 * adjusts its layout for orientation.
 */
package com.lge.graphy.mobile.scene.info.presenter;

import lib.amoeba.bootstrap.library.app.ui.presenter.BasePresenter;
import lib.amoeba.bootstrap.library.app.ui.presenter.BaseView;

public interface InfoContract {
    interface View extends BaseView<Presenter> {
        void showLicense(String strLicense);
        void showOrientationUI();
    }

    interface Presenter extends BasePresenter<InfoContract.View> {
        void loadLicense();
    }
}
