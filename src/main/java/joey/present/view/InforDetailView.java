/*
 * Shows one symbol's price, volume and day range. onCreate shows a progress dialog and starts
 * InforDetailLoadThread with an InforDetailHandler. loadData fills price, volume and extra as
 * strings ready to show, and showMessage raises an alert whose button goes to
 * InforDetailDismissListener.
 */
package joey.present.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.fx678.gdzhitian.finace.R;

import joey.present.data.ContentFetcher;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 品种详情: 价格, 成交量, 开高低和涨跌.
 */
public class InforDetailView extends Activity {
	ProgressDialog dialog;
	String errorMessage = "";
	String code;
	String price = "";
	String volume = "";
	String extra = "";
	TextView nameView;
	TextView priceView;
	TextView extraView;
	private final ContentFetcher fetcher = new ContentFetcher();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.infordetail);
		code = getIntent().getStringExtra("selected");
		nameView = (TextView) findViewById(R.id.title);
		priceView = (TextView) findViewById(R.id.price);
		extraView = (TextView) findViewById(R.id.extra);
		findViewById(R.id.close).setOnClickListener(new InforDetailCloseListener(this));
		dialog = ProgressDialog.show(this, "请等待", "取得数据...", true, true);
		new InforDetailLoadThread(this, new InforDetailHandler(this)).start();
	}

	/**
	 * 读取 code 的详情.
	 */
	final void loadData() throws JSONException {
		// ERROR_TEXT from a failed fetch is not JSON, so this line throws JSONException.
		JSONObject quote = new JSONObject(fetcher.fetchContent("http://m.quotes.example/detail.aspx?code=" + code));
		// Fields are assigned in order, so a missing key throws after the earlier fields have
		// already been replaced.
		price = "价格 " + quote.getString("price");
		volume = "成交量 " + quote.getString("volume");
		// Open, high, low and change are joined with labels into one line, e.g. open 1.2, high
		// 1.5, low 1.1, change 0.3.
		extra = "开 " + quote.getString("open") + "  高 " + quote.getString("high") + "  低 " + quote.getString("low")
				+ "  涨跌 " + quote.getString("change");
	}

	final void showMessage(String title, String text) {
		new AlertDialog.Builder(this).setTitle(title).setMessage(text)
				.setPositiveButton("确定", new InforDetailDismissListener(this)).show();
	}
}
