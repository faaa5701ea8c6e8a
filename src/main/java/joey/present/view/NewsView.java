/*
 * Picks the news or strategy page from "btn" and provides showPage, the shared setup used by the
 * page activities.
 */
package joey.present.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.fx678.gdzhitian.finace.R;

/**
 * 新闻资讯 ("btn" 为 "0") 或交易策略 ("btn" 为 "1") 网页.
 */
public class NewsView extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// Any value other than "1", including none, shows news.
		boolean strategy = "1".equals(getIntent().getStringExtra("btn"));
		showPage(this, strategy ? "交易策略" : "新闻资讯", new AnalystWebViewClient(this), new WebViewBackListener(this),
				strategy ? "http://3g.broker.example/strategy.html" : "http://3g.broker.example/news.html");
	}

	/**
	 * 网页画面 webview_08: 标题, 启用 JavaScript 的 WebView 和返回按钮, 打开 url.
	 */
	static void showPage(Activity activity, String title, WebViewClient client, View.OnClickListener back, String url) {
		// The layout must be set first so the findViewById calls below find its views.
		activity.setContentView(R.layout.webview_08);
		((TextView) activity.findViewById(R.id.title)).setText(title);
		WebView webView = (WebView) activity.findViewById(R.id.analystsWebView);
		webView.getSettings().setJavaScriptEnabled(true);
		// The client is set before loadUrl, so links on the first page already go through it.
		webView.setWebViewClient(client);
		webView.setWebChromeClient(new AnalystWebChromeClient(activity));
		activity.findViewById(R.id.Btn_fanhui).setOnClickListener(back);
		webView.loadUrl(url);
	}
}
