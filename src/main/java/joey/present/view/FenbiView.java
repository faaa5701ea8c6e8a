/*
 * Shows one symbol's ticks, newest first, with its latest quote in the title. onCreate shows a
 * progress dialog and starts DataFetchThread and ConnectThread. loadData fills quoteData and
 * tickList from an HTTP JSON reply. showData dismisses the dialog and adds the quote as a new top
 * row when its time differs from the current top row. refresh repeats the load with a new
 * LoginThread, and onDestroy clears running and closes socket.
 */
package joey.present.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.fx678.gdzhitian.finace.R;

import joey.present.data.ContentFetcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分笔行情: 当天的分笔 (HTTP) 和推送来的最新行情 (UDP).
 */
public class FenbiView extends Activity {
	DatagramSocket socket;
	DatagramPacket sendPacket;
	DatagramPacket receivePacket;
	ReceiveThread receiveThread;
	FenbiHeartbeatThread heartbeatThread;
	final Handler handler = new UiMessageHandler(this);
	/**
	 * volatile, so threads holding this activity see the false written in onDestroy.
	 */
	volatile boolean running;
	String statusText = "";
	String errorMessage = "";
	String code;
	String name;
	String exchange;
	/** 分笔, 最新的在前: "time", "fprice", "fvolume", "UpDown". */
	List tickList;
	/** 最新行情: "price", "change", "updown", "volume", "time". */
	Map quoteData;
	LayoutInflater inflater;
	ProgressDialog progressDialog;
	final ContentFetcher contentFetcher = new ContentFetcher();
	/** 加入自选. */
	TextView highlightText;
	/**
	 * The label's color before highlighting.
	 */
	int normalTextColor;
	SharedPreferences preferences;
	private TextView titleView;
	private FenbiListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fenbiview);
		code = getIntent().getStringExtra("selected");
		name = getIntent().getStringExtra("selectedname");
		exchange = getIntent().getStringExtra("selectedex");
		inflater = getLayoutInflater();
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(name);
		adapter = new FenbiListAdapter(this);
		((ListView) findViewById(R.id.list)).setAdapter(adapter);
		findViewById(R.id.close).setOnClickListener(new CloseClickListener(this));
		findViewById(R.id.refresh).setOnClickListener(new RefreshClickListener(this));
		highlightText = (TextView) findViewById(R.id.optional);
		normalTextColor = highlightText.getCurrentTextColor();
		highlightText.setOnTouchListener(new OptionalTouchListener(this, name, handler,
				new OptionalConfirmListener(this), new DismissDialogListener(this)));

		// A cancelable dialog, the last argument being true; showData dismisses it.
		progressDialog = ProgressDialog.show(this, "请等待", "取得数据...", true, true);
		DataFetchThread dataThread = new DataFetchThread(this, handler);
		// requestLoad is called before start so the thread sees the request once it runs.
		dataThread.requestLoad();
		dataThread.start();
		new ConnectThread(this).start();
	}

	/**
	 * 读取当天的分笔和行情.
	 */
	final void loadData(String code) throws JSONException {
		// When the fetch fails, ERROR_TEXT is not JSON and this constructor throws JSONException
		// to the caller.
		JSONObject json = new JSONObject(contentFetcher.fetchContent("http://m.quotes.example/ticks.aspx?code=" + code));
		// The quote object is reparsed through parseQuote, so its values land as strings in a new
		// map.
		Map quote = contentFetcher.parseQuote(json.getJSONObject("quote").toString(), null);
		JSONArray ticks = json.getJSONArray("ticks");
		List list = new ArrayList();
		for (int i = 0; i < ticks.length(); i++) {
			JSONObject tick = ticks.getJSONObject(i);
			Map map = new HashMap();
			map.put("time", tick.getString("time"));
			map.put("fprice", tick.getString("price"));
			map.put("fvolume", tick.getString("volume"));
			map.put("UpDown", tick.getString("updown"));
			list.add(map);
		}
		// Both fields are replaced only after every tick has parsed, so a failure leaves the
		// previous data in place.
		quoteData = quote;
		tickList = list;
	}

	/**
	 * 显示行情; 推送来的新行情作为一笔加到列表最前面.
	 */
	final void showData() {
		progressDialog.dismiss();
		Map quote = quoteData;
		// Both fields stay null until a load has succeeded.
		if (quote != null && tickList != null) {
			titleView.setText(name + "  " + quote.get("price") + "  " + quote.get("change"));
			Object time = quote.get("time");
			// A push stamped with the same time as the top row is not added again; two pushes at
			// 10:01:05 give a single row.
			if (tickList.isEmpty() || !((Map) tickList.get(0)).get("time").equals(time)) {
				Map tick = new HashMap();
				tick.put("time", time);
				tick.put("fprice", quote.get("price"));
				tick.put("fvolume", quote.get("volume"));
				tick.put("UpDown", quote.get("updown"));
				tickList.add(0, tick);
			}
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * 重新登录并重新读取.
	 */
	final void refresh() {
		// Replaces the reference to the earlier dialog, and showData dismisses only the one this
		// field holds.
		progressDialog = ProgressDialog.show(this, "请等待", "取得数据...", true, true);
		new LoginThread(this).start();
		DataFetchThread dataThread = new DataFetchThread(this, handler);
		dataThread.mode = 2;
		dataThread.start();
	}

	@Override
	protected void onDestroy() {
		running = false;
		if (socket != null) {
			// Closing the socket makes a receive blocked on it throw, which ends loops waiting
			// there.
			socket.close();
		}
		super.onDestroy();
	}
}
