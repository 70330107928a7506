/*
 * Drives a web view screen. After attachView links the view, it reacts to web view callbacks by
 * switching scenes, opening a mail app or reporting scroll direction, and it forwards URL requests
 * to the view. Every view call is guarded by isAttachView, so callbacks that arrive after
 * detachView are dropped. The repository and use case handler are only null-checked and stored.
 */
package com.lge.graphy.mobile.scene.webview.presenter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.lge.graphy.mobile.config.AppConfig;
import com.lge.graphy.mobile.repository.Repository;

import lib.amoeba.bootstrap.library.app.ui.presenter.AbstractPresenter;
import lib.amoeba.bootstrap.library.app.ui.proc.usecase.UseCaseHandler;

import lombok.Data;

@Data
public class WebviewPresenter extends AbstractPresenter<WebviewContract.View, WebviewPresentationModel>
        implements WebviewContract.Presenter {
    private static final String BLANK_PAGE = "about:blank";

    @NonNull
    private final Repository repository;

    @NonNull
    private final UseCaseHandler useCaseHandler;

    public WebviewPresenter(@NonNull UseCaseHandler useCaseHandler, @NonNull Repository repository) {
        this.useCaseHandler = Preconditions.checkNotNull(useCaseHandler, "usecaseHandler cannot be null");
        this.repository = Preconditions.checkNotNull(repository, "repository cannot be null");
    }

    @Override
    public void attachView(Context context, @NonNull WebviewContract.View view) {
        super.attachView(context, view);

        // Runs after super.attachView so that getView returns the new view, which then keeps this
        // presenter as its back reference.
        getView().onPresenter(this);
    }

    @Override
    protected WebviewPresentationModel createModel() {
        return new WebviewPresentationModel();
    }

    // OnWebViewListener START

    @Override
    public void onFinish(String url) {

    }

    @Override
    public void onUrlChange(String url) {
        if (isAttachView()) {
            // Matches anywhere in the string, not just as a prefix, and url must not be null.
            // Intent URLs other than the lens deep link are ignored.
            if (url.indexOf("intent:") >= 0) {
                if (url.equals(AppConfig.WEB_URL_DEEP_LINK_LENS)) {
                    getView().moveSceneLens();
                }
            } else if (url.indexOf("mailto:") >= 0) {
                Intent i = new Intent(Intent.ACTION_SENDTO);
                i.setData(Uri.parse(url));
                // Lets the start succeed from a context that is not an Activity. If no app handles
                // the address, the exception is only printed.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    getContext().startActivity(i);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onProgressChanged(int progress) {

    }

    @Override
    public void onScroll(int l, int t, int oldl, int oldt) {
        // True when the new top offset is smaller than the old one; for example, t=100 and
        // oldt=150 give true.
        boolean down = t < oldt;
        if (isAttachView()) {
            getView().webViewScrollChanged(down);
        }
    }

    // OnWebViewListener END


    // WebviewContract.Presenter START

    @Override
    public void validationUrl(String url) {
        // Forwards the URL to the view exactly as given.
        if (isAttachView()) {
            getView().loadUrl(url);
        }
    }

    // WebviewContract.Presenter END
}
