/*
 * Loads candles for the chosen period and hands them to the AiView chart. refresh stops
 * auto-refresh, shows a progress dialog and starts KLineDataThread marked as an initial load.
 * loadData fills bars from JSON; showNew draws them and starts KLineAutoRefreshThread, and
 * showUpdate redraws after later loads.
 */
package joey.present.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.fx678.gdzhitian.finace.R;

import joey.present.data.ContentFetcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * K线: 按周期读取 K 线, 由 AiView 画出, 每 10 秒自动更新.
 */
public class KLineView extends Activity {
	/** 周期: 5m, 15m, 30m, 60m, 1d, 1w, 1mon. */
	String period = "1d";
	/** 周期长度, 以秒为单位. */
	long periodSeconds = 24 * 60 * 60;
	Button selectedButton;
	ProgressDialog progressDialog;
	KLineDataThread dataThread;
	Handler handler;
	AiView chartView;
	/** 显示的 K 线根数, 27 到 153. */
	int zoom = 54;
	String symbol;
	/**
	 * volatile, so writes made here are seen by other threads.
	 */
	volatile boolean active;
	String errorMessage = "";
	String code;
	String name;
	String exchange;
	SharedPreferences prefs;
	/** 加入自选. */
	TextView optionalView;
	int color;
	/** 读取到的 K 线: open, high, low, close, volume. */
	double[][] bars;
	private KLineAutoRefreshThread refreshThread;
	private final ContentFetcher fetcher = new ContentFetcher();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.klineview);
		// The handler passed to threads and listeners is KLineHandler's innerHandler, not the
		// KLineHandler itself.
		handler = new KLineHandler(this).innerHandler;
		code = getIntent().getStringExtra("selected");
		name = getIntent().getStringExtra("selectedname");
		exchange = getIntent().getStringExtra("selectedex");
		symbol = name;
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		chartView = (AiView) findViewById(R.id.chart);
		// Sets the title and zoom before any bars arrive, so the first draw is an empty black
		// chart with the symbol.
		chartView.setZoom(symbol, zoom);
		findViewById(R.id.k5m).setOnClickListener(new KLine5mListener(this));
		findViewById(R.id.k15m).setOnClickListener(new KLine15mListener(this));
		findViewById(R.id.k30m).setOnClickListener(new KLine30mListener(this));
		findViewById(R.id.k60m).setOnClickListener(new KLine60mListener(this));
		findViewById(R.id.kday).setOnClickListener(new KLineDayListener(this));
		findViewById(R.id.kweek).setOnClickListener(new KLineWeekListener(this));
		findViewById(R.id.kmonth).setOnClickListener(new KLineMonthListener(this));
		findViewById(R.id.zoomin).setOnClickListener(new KLineZoomInListener(this));
		findViewById(R.id.zoomout).setOnClickListener(new KLineZoomOutListener(this));
		findViewById(R.id.indicator).setOnClickListener(new KLineIndicatorDialogListener(this));
		findViewById(R.id.refresh).setOnClickListener(new KLineRefreshListener(this));
		findViewById(R.id.close).setOnClickListener(new KLineCloseListener(this));
		optionalView = (TextView) findViewById(R.id.optional);
		color = optionalView.getCurrentTextColor();
		optionalView.setOnTouchListener(new OptionalTouchListener(this, name, handler,
				new KLineAddOptionalListener(this), new KLineDismissListener(this)));
		// Day is the starting period, matching period "1d".
		selectedButton = (Button) findViewById(R.id.kday);
		selectedButton.setBackgroundResource(R.drawable.orangebut);
		refresh();
	}

	/**
	 * 读取当前周期的 K 线.
	 */
	final void loadData(String code) throws JSONException {
		// A failed fetch yields ERROR_TEXT, which makes this line throw JSONException and leaves
		// bars untouched.
		JSONArray json = new JSONObject(fetcher.fetchContent("http://m.quotes.example/kline.aspx?code=" + code
				+ "&period=" + period)).getJSONArray("bars");
		double[][] list = new double[json.length()][];
		for (int i = 0; i < list.length; i++) {
			JSONArray bar = json.getJSONArray(i);
			// Each row is [open, high, low, close, volume], the order in which AiView reads it.
			list[i] = new double[] { bar.getDouble(0), bar.getDouble(1), bar.getDouble(2), bar.getDouble(3),
					bar.getDouble(4) };
		}
		// Assigned only after the whole array is built, so a partial parse never reaches the
		// chart.
		bars = list;
	}

	/** 首次读取完毕: 画出 K 线, 开始自动更新. */
	final void showNew() {
		progressDialog.dismiss();
		chartView.setBars(bars);
		active = true;
		// Each first load gets a new thread, and stopThread only reaches the one this field points
		// to; that is why refresh calls stopThread before every load.
		refreshThread = new KLineAutoRefreshThread(this, handler);
		refreshThread.start();
	}

	/** 自动更新. */
	final void showUpdate() {
		chartView.setBars(bars);
	}

	/** 停止自动更新. */
	final void stopThread() {
		active = false;
		// Null until a first load has finished.
		if (refreshThread != null) {
			refreshThread.interrupt();
		}
	}

	/** 重新读取当前周期. */
	final void refresh() {
		stopThread();
		progressDialog = ProgressDialog.show(this, "请等待", "取得数据...", true, true);
		dataThread = new KLineDataThread(this, handler);
		dataThread.markInitialLoad();
		dataThread.start();
	}

	@Override
	protected void onDestroy() {
		// Stops auto-refresh together with the activity.
		stopThread();
		super.onDestroy();
	}
}
