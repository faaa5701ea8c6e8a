/*
 * Keeps link navigation inside the KaiHuView WebView. Each requested URL is loaded into the same
 * view, and true is returned so no other app takes over.
 */
package joey.present.view;

import android.webkit.WebViewClient;

final class KaiHuWebViewClient extends WebViewClient {
    /** 外围类引用. */
    final KaiHuView kaiHuView;

    /**
     * 构造函数.
     * 
     * @param detailView
     *            外部类
     */
    KaiHuWebViewClient(final KaiHuView detailView) {
        super();
        this.kaiHuView = detailView;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(
            final android.webkit.WebView view, final String url) {
        view.loadUrl(url);
        return true;
    }
}
