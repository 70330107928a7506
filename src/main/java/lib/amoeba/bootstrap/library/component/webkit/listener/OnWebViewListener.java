package lib.amoeba.bootstrap.library.component.webkit.listener;

/**
 * Page, progress and scroll callbacks of a CustomWebView.
 */
public interface OnWebViewListener {
    void onFinish(String url);

    void onUrlChange(String url);

    void onProgressChanged(int progress);

    void onScroll(int l, int t, int oldl, int oldt);
}
