/*
 * Opens the financial calendar page in the shared web layout, with WebViewBackListener on the back
 * button.
 */
package joey.present.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * 财经日历网页.
 */
public class CalendarView extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, and NewsView.showPage sets
		// the content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		NewsView.showPage(this, "财经日历", new AnalystWebViewClient(this), new WebViewBackListener(this),
				"http://3g.broker.example/calendar.html");
	}
}
