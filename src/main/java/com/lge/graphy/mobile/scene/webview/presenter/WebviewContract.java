/*
 * Pairs a web page screen with its presenter. The presenter takes web view callbacks and URL
 * requests, and answers by calling view methods that load pages, report scrolling or switch
 * scenes.
 */
package com.lge.graphy.mobile.scene.webview.presenter;

import lib.amoeba.bootstrap.library.app.ui.presenter.BasePresenter;
import lib.amoeba.bootstrap.library.app.ui.presenter.BaseView;
import lib.amoeba.bootstrap.library.component.webkit.listener.OnWebViewListener;

public interface WebviewContract {
    interface View extends BaseView<Presenter> {
        void loadUrl(String url);

        void moveSceneLens();

        void webViewScrollChanged(boolean isScrolledDownward);

        boolean canGoBack();

        void goBack();
    }

    interface Presenter extends BasePresenter<View>, OnWebViewListener {
        void validationUrl(String url);
    }
}
