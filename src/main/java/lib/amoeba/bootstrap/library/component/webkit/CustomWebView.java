/*
 * WebView subclass that passes every scroll change to a settable listener after the default
 * handling, plus a helper to set the cache mode on its settings.
 */
package lib.amoeba.bootstrap.library.component.webkit;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import lib.amoeba.bootstrap.library.component.webkit.listener.OnWebViewListener;

/**
 * WebView that reports its scroll changes to an OnWebViewListener.
 */
public class CustomWebView extends WebView {
    private OnWebViewListener listener;

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any earlier listener; passing null stops scroll reports.
     */
    public void setOnWebViewListener(OnWebViewListener listener) {
        this.listener = listener;
    }

    /**
     * cacheMode is a WebSettings cache mode; -1 is LOAD_DEFAULT.
     */
    public void defaultInit(int cacheMode) {
        getSettings().setCacheMode(cacheMode);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // A null listener, the state before setOnWebViewListener is called, just skips the report.
        if (listener != null) {
            listener.onScroll(l, t, oldl, oldt);
        }
    }
}
