/*
 * Shows the "follow us" page through NewsView.showPage, with its own web client and a close
 * listener on the back button.
 */
package joey.present.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * 关注我们网页.
 */
public class GuanZhu extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		NewsView.showPage(this, "关注我们", new GuanZhuWebViewClient(this), new GuanZhuCloseListener(this),
				"http://3g.broker.example/guanzhu.html");
	}
}
