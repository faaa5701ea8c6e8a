/*
 * Lists the saved symbols with their price and change. onCreate reads the saved codes, names and
 * exchanges, then starts PriceViewLoadThread for the HTTP snapshot and PriceReceiveThread for
 * pushes. load puts parsed rows in loadedRows; showData moves them into rows and applies every
 * cached push by code. running and socket tie the threads to the activity's lifetime.
 */
package joey.present.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.fx678.gdzhitian.finace.R;

import joey.present.data.ContentFetcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的自选: 保存的品种的价格和涨跌, 先由 HTTP 读取, 再随推送更新.
 */
public class PriceViewTTJ extends Activity {
	/** 保存的代码, 逗号分隔. */
	String loadArgument = "";
	String errorMessage = "";
	ProgressDialog progressDialog;
	volatile boolean running;
	/** 收到推送时为 true, 每次心跳前清为 false. */
	volatile boolean alive;
	DatagramSocket socket;
	DatagramPacket sendPacket;
	/** 收到的推送. */
	final List messageCache = Collections.synchronizedList(new ArrayList());
	final Handler handler = new PriceViewHandler(this);
	/** 每行 "code", "name", "ex", "price", "change". */
	final List rows = new ArrayList();
	TextView titleView;
	private List loadedRows;
	private String[] names;
	private String[] exchanges;
	private SimpleAdapter adapter;
	private final ContentFetcher fetcher = new ContentFetcher();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listview);
		findViewById(R.id.close).setVisibility(View.GONE);
		titleView = (TextView) findViewById(R.id.title);
		// Reuses the tick row layout, putting name, price and change into its time, price and
		// volume views.
		adapter = new SimpleAdapter(this, rows, R.layout.fenbiitem, new String[] { "name", "price", "change" },
				new int[] { R.id.fenbi_time, R.id.fenbi_price, R.id.fenbi_volume });
		ListView listView = (ListView) findViewById(R.id.list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new PriceItemClickListener(this));
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		loadArgument = prefs.getString("prefoptional", "");
		// Names and exchanges line up with the codes by position; an empty preference splits into
		// one empty entry.
		names = prefs.getString("prefoptionalname", "").split(",");
		exchanges = prefs.getString("prefex", "").split(",");
		// With no codes no thread starts and running stays false, so onRestart and onDestroy have
		// nothing to stop.
		if ("".equals(loadArgument)) {
			titleView.setText("我的自选中还没有任何品种。");
			return;
		}
		titleView.setText("我的自选");
		progressDialog = ProgressDialog.show(this, "请等待", "取得数据...", true, true);
		PriceViewLoadThread loadThread = new PriceViewLoadThread(this, handler);
		loadThread.setModeOne();
		loadThread.start();
		// Must be set before PriceReceiveThread starts, because its loop ends at once while
		// running is false.
		running = true;
		new PriceReceiveThread(this).start();
	}

	/** 读取 codes 的行情. */
	final void load(String codes) throws JSONException {
		JSONArray quotes = new JSONObject(fetcher.fetchContent("http://m.quotes.example/price.aspx?codes=" + codes))
				.getJSONArray("quotes");
		List list = new ArrayList();
		for (int i = 0; i < quotes.length(); i++) {
			// parseQuote flattens each quote into string values. Names are matched by position, so
			// with names "A,B" a third quote is named by its own code.
			Map row = fetcher.parseQuote(quotes.getJSONObject(i).toString(), null);
			row.put("name", i < names.length ? names[i] : row.get("code"));
			row.put("ex", i < exchanges.length ? exchanges[i] : "");
			list.add(row);
		}
		// Handed to showData rather than written to rows here, so only showData changes the list
		// the adapter shows.
		loadedRows = list;
	}

	/** 显示读取到的行, 再用推送来的最新价格更新. */
	final void showData() {
		if (loadedRows != null) {
			// rows is the adapter's own list, so it is refilled in place rather than replaced.
			rows.clear();
			rows.addAll(loadedRows);
			loadedRows = null;
		}
		// Iterating a synchronized list requires holding its lock, because PriceReceiveThread may
		// add to it meanwhile.
		synchronized (messageCache) {
			// Every cached push is replayed in arrival order on each call, so for each code the
			// last push's price and change end up shown.
			for (Object text : messageCache) {
				Map quote = fetcher.parseQuote((String) text, null);
				for (Object row : rows) {
					if (((Map) row).get("code").equals(quote.get("code"))) {
						((Map) row).put("price", quote.get("price"));
						((Map) row).put("change", quote.get("change"));
					}
				}
			}
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Reloads only when the push connection was started.
		if (running) {
			PriceViewLoadThread loadThread = new PriceViewLoadThread(this, handler);
			loadThread.mode = 2;
			loadThread.start();
		}
	}

	@Override
	protected void onDestroy() {
		// Clears running first, so the receive loop exits once close makes receive throw.
		running = false;
		if (socket != null) {
			socket.close();
		}
		super.onDestroy();
	}
}
