package joey.present.view;

import android.app.Activity;
import android.webkit.WebChromeClient;

/**
 * WebView 的 chrome client: JavaScript 对话框等由系统默认处理.
 */
final class AnalystWebChromeClient extends WebChromeClient {
	final Activity activity;

	AnalystWebChromeClient(Activity view) {
		super();
		this.activity = view;
	}
}
