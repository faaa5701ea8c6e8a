/*
 * Gives each of the home screen's entry views its own touch listener holding this activity, so the
 * navigation for each entry lives in those listeners. It then starts the headline service and
 * checks connectivity once, during onCreate. The outcome of that check decides between a warning
 * dialog and the background version check.
 */
package joey.present.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Window;

import com.fx678.gdzhitian.finace.R;

import joey.present.data.ContentFetcher;

/**
 * 首页: 九个入口, 启动 NewsOnTopService, 有网络时检查更新.
 */
public class StartView extends Activity {
	/** 检查更新返回的字符串. */
	String versionInfo = "";
	/** 获取网页内容. */
	final ContentFetcher netHelper = new ContentFetcher();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.startview);
		findViewById(R.id.news).setOnTouchListener(new NewsTouchListener(this));
		findViewById(R.id.strategy).setOnTouchListener(new TradingStrategyTouchListener(this));
		findViewById(R.id.mychoice).setOnTouchListener(new MyChoiceTouchListener(this));
		findViewById(R.id.goldmarket).setOnTouchListener(new GoldMarketTouchListener(this));
		findViewById(R.id.globalmarket).setOnTouchListener(new GlobalMarketTouchListener(this));
		findViewById(R.id.calendar).setOnTouchListener(new CalendarTouchListener(this));
		findViewById(R.id.customerservice).setOnTouchListener(new CustomerServiceTouchListener(this));
		findViewById(R.id.help).setOnTouchListener(new HelpTouchListener(this));
		findViewById(R.id.yuyue).setOnTouchListener(new YuYueTouchListener(this));
		// Started rather than bound, and before the network check, so the service runs whether or
		// not a connection exists.
		startService(new Intent(this, NewsOnTopService.class));

		ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no default network. Both that case and
		// an unavailable network take the warning path, and the version check is then skipped
		// entirely.
		if (info == null || !info.isAvailable()) {
			// Not cancelable, so the user has to press the single button to close the notice.
			new AlertDialog.Builder(this).setTitle("注意：").setCancelable(false)
					.setMessage("无法加载数据,请检查网络连接")
					.setPositiveButton("确认", new EmptyDialogListener(this)).create().show();
		} else {
			// Runs only when a usable network was found. The task gets this activity, whose
			// package-private versionInfo and netHelper fields it can reach.
			new VersionCheckTask(this).execute();
		}
	}
}
