/*
 * Reloads K-line data at a fixed interval. While the view's active flag is true, it sleeps ten
 * seconds, then replaces view.dataThread with a new KLineDataThread and starts it.
 */
package joey.present.view;

import android.os.Handler;
import android.util.Log;

final class KLineAutoRefreshThread extends Thread {

	/**
	 * 外围类引用.
	 */
	final KLineView view;

	/** 定义休眠时间，每毫秒为单位. */
	private long interval = 10000;

	/** 接收消息的 handler. */
	Handler handler;

	/**
	 * 构造函数.
	 * 
	 * @param klineView
	 *            外围类引用
	 * @param handler
	 *            接收消息的 handler
	 */
	KLineAutoRefreshThread(final KLineView klineView, final Handler handler) {
		super();
		this.view = klineView;
		this.handler = handler;
	}

	@Override
	public final void run() {

		/**
		 * => 执行循环.
		 */
		while (view.active) {
			try {
				sleep(interval);
			} catch (InterruptedException e) {
			}

			view.dataThread = new KLineDataThread(view, view.handler);
			// Load type 2 makes the data thread post total 4, an in-place update, rather than the
			// total 1 that a one-shot load sends.
			view.dataThread.loadType = 2;
			view.dataThread.start();
			Log.i("temp", "KLine UDP更新");
		}
	}
}
