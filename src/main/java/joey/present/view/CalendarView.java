package joey.present.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

import com.fx678.gdzhitian.finace.R;

/**
 * 财经日历网页.
 */
public class CalendarView extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		WebView webView = NewsView.showPage(this, "财经日历");
		webView.setWebViewClient(new AnalystWebViewClient(this));
		webView.setWebChromeClient(new AnalystWebChromeClient(this));
		findViewById(R.id.Btn_fanhui).setOnClickListener(new WebViewBackListener(this));
		webView.loadUrl("http://3g.broker.example/calendar.html");
	}
}
