/*
 * Shows the main web page in a custom web view whose listener, chrome client and web client all
 * report to the presenter. The presenter validates the start URL and calls back into loadUrl. Back
 * navigation is handed to the hosting activity through canGoBack and goBack. A floating button in
 * the activity's layout opens the lens screen, and passes along whether an update-dialog event has
 * been received.
 */
package com.lge.graphy.mobile.scene.webview;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.webkit.WebSettings;

import butterknife.BindView;

import com.lge.graphy.mobile.R;
import com.lge.graphy.mobile.config.AppConfig;
import com.lge.graphy.mobile.scene.lens.LensActivity;
import com.lge.graphy.mobile.scene.webview.event.IsShowUpdateDialogEvent;
import com.lge.graphy.mobile.scene.webview.presenter.WebviewContract;

import lib.amoeba.bootstrap.library.app.ui.view.BaseFragment;
import lib.amoeba.bootstrap.library.component.webkit.CustomWebChromeClient;
import lib.amoeba.bootstrap.library.component.webkit.CustomWebView;
import lib.amoeba.bootstrap.library.component.webkit.CustomWebViewClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebviewFragment extends BaseFragment<WebviewContract.Presenter> implements WebviewContract.View, View.OnClickListener {
    @BindView(R.id.webView)
    CustomWebView webView;
    private FloatingActionButton btnFloating;
    /**
     * Set to true by the first IsShowUpdateDialogEvent and never reset in this class. It is sent
     * with every later lens launch.
     */
    private boolean isAlreadyUpdateDialogCancel = false;

    public static WebviewFragment newInstance() {
        return new WebviewFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.frag_webview;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Without an attached presenter, no start URL is validated and nothing is loaded.
        if (getPresenter() != null) {
            getPresenter().validationUrl(AppConfig.URL_LG_GRAPHY);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so events posted while the fragment is
        // stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnFloating:
                moveSceneLens();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIsShowUpdateDialogEvent(IsShowUpdateDialogEvent event) {
        isAlreadyUpdateDialogCancel = true;
    }

    @Override
    public void moveSceneLens() {
        Intent intent = new Intent(getContext(), LensActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The flag is nested in a Bundle stored under INTENT_BUNDLE_WEBVIEW, not put on the intent
        // directly, so a reader must unpack both keys.
        Bundle bundle = new Bundle();
        bundle.putBoolean(WebviewActivity.INTENT_BUNDLE_IS_SHOW_UPDATE_DIALOG_CANCEL, isAlreadyUpdateDialogCancel);
        intent.putExtra(WebviewActivity.INTENT_BUNDLE_WEBVIEW, bundle);
        startActivity(intent);
    }

    @SuppressWarnings("all")
    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public boolean canGoBack() {
        return webView.canGoBack();
    }

    @Override
    public void goBack() {
        webView.goBack();
    }

    @Override
    public void webViewScrollChanged(boolean hide) {
    }

    private void initView() {
        // The button is looked up in the activity's view hierarchy, not the fragment's, so the
        // host layout must contain btnFloating.
        btnFloating = getActivity().findViewById(R.id.btnFloating);
        btnFloating.setOnClickListener(this);

        // The presenter receives web view events through three routes here: the view listener, the
        // chrome client and the web client.
        webView.setOnWebViewListener(getPresenter());
        webView.setWebChromeClient(new CustomWebChromeClient(getActivity(), getPresenter()));
        webView.setWebViewClient(new CustomWebViewClient(getPresenter()));
        webView.defaultInit(WebSettings.LOAD_DEFAULT);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }
}
