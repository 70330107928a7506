/*
 * Forwards WebView loading progress to an optional OnWebViewListener after the default handling.
 */
package lib.amoeba.bootstrap.library.component.webkit;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import lib.amoeba.bootstrap.library.component.webkit.listener.OnWebViewListener;

/**
 * Hands the page's loading progress to the listener.
 */
public class CustomWebChromeClient extends WebChromeClient {
    private final OnWebViewListener listener;

    public CustomWebChromeClient(Activity activity, OnWebViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The default handling runs first, then the listener receives the same value, which
        // WebView reports on a 0 to 100 scale.
        super.onProgressChanged(view, newProgress);
        // The listener may be null, in which case progress is simply not reported.
        if (listener != null) {
            listener.onProgressChanged(newProgress);
        }
    }
}
