/*
 * Keeps link navigation inside the WebView that shows the page instead of passing it to another
 * app.
 */
package joey.present.view;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 页面中的链接在同一个 WebView 中打开.
 */
final class AnalystWebViewClient extends WebViewClient {
	final Activity activity;

	AnalystWebViewClient(Activity view) {
		super();
		this.activity = view;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		// Returning true tells the WebView the load is handled here, since loadUrl has already
		// been called.
		return true;
	}
}
