package joey.present.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

import com.fx678.gdzhitian.finace.R;

/**
 * 关注我们网页.
 */
public class GuanZhu extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		WebView webView = NewsView.showPage(this, "关注我们");
		webView.setWebViewClient(new GuanZhuWebViewClient(this));
		findViewById(R.id.Btn_fanhui).setOnClickListener(new GuanZhuCloseListener(this));
		webView.loadUrl("http://3g.broker.example/guanzhu.html");
	}
}
