/*
 * Shows the account-opening guide page. The address is kept in page so a subclass can replace it
 * before onCreate runs.
 */
package joey.present.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * 开户指引网页.
 */
public class KaiHuView extends Activity {
	/** 打开的网页. */
	String page = "http://3g.broker.example/kaihu.html";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		NewsView.showPage(this, "开户指引", new KaiHuWebViewClient(this), new KaiHuCloseListener(this), page);
	}
}
