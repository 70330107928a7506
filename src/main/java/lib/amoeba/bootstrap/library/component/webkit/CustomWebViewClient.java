package lib.amoeba.bootstrap.library.component.webkit;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import lib.amoeba.bootstrap.library.component.webkit.listener.OnWebViewListener;

/**
 * Hands each URL the page navigates to to the listener; intent: and mailto: URLs are not loaded
 * into the web view.
 */
public class CustomWebViewClient extends WebViewClient {
    private final OnWebViewListener listener;

    public CustomWebViewClient(OnWebViewListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (listener != null) {
            listener.onUrlChange(url);
        }
        return url.startsWith("intent:") || url.startsWith("mailto:");
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (listener != null) {
            listener.onFinish(url);
        }
    }
}
