/*
 * Keeps link navigation inside the GuanZhu page's WebView. Each requested URL is loaded into the
 * same view, and true is returned so no other app handles it.
 */
package joey.present.view;

import android.webkit.WebViewClient;

final class GuanZhuWebViewClient extends WebViewClient {
    /**
     * 外围类引用.
     */
    final GuanZhu guanZhu;

    /**
     * 构造函数.
     * 
     * @param guanZhu
     *            关注咨询外围类
     */
    GuanZhuWebViewClient(final GuanZhu guanZhu) {
        super();
        this.guanZhu = guanZhu;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(
            final android.webkit.WebView view, final String url) {
        view.loadUrl(url);
        return true;
    }
}
