/*
 * Fetches K-line data for view.code in the background and reports the outcome to the handler as a
 * message. The bundle key total encodes the result: 1 for a finished one-shot load, 4 for a
 * finished auto update, and 2 for a failure, with errorMessage set. loadType must be set before
 * start(); any value other than 1 or 2 makes run() do nothing.
 */
package joey.present.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class KLineDataThread extends Thread {

	/**
	 * 外围类引用.
	 */
	final KLineView view;

	/** 加载方式, 1 一次性加载, 2 自动更新. */
	int loadType;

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
	KLineDataThread(final KLineView klineView, final Handler handler) {
		super();
		this.view = klineView;
		this.handler = handler;
	}

	/**
	 * 设置数据更新方式, 一次性加载.
	 */
	public final void markInitialLoad() {
		loadType = 1;
	}

	@Override
	public final void run() {
		if (1 == loadType) {
			try {
				/** 读取数据. */
				view.loadData(view.code);
				/** 读取完毕, 发送消息. */
				Message message = handler.obtainMessage();
				Bundle data = new Bundle();
				data.putInt("total", 1);
				message.setData(data);
				// errorMessage is cleared before sending, so the handler's empty check treats the
				// result as success.
				view.errorMessage = "";
				handler.sendMessage(message);

			} catch (Exception e) {
				// On failure the spinner is dismissed here. After a one-shot success, this thread
				// leaves it open.
				view.progressDialog.dismiss();

				/** 读取失败, 发送失败消息. */
				Message message = handler.obtainMessage();
				Bundle data = new Bundle();
				data.putInt("total", 2);
				message.setData(data);
				view.errorMessage = "无法取得数据！请稍后再试。";
				handler.sendMessage(message);
			}
		} else if (2 == loadType) {
			try {
				/** 读取数据. */
				view.loadData(view.code);

				/** 读取完毕, 更新数据. */
				Message message = handler.obtainMessage();

				Bundle data = new Bundle();
				data.putInt("total", 4);
				message.setData(data);
				view.errorMessage = "";
				// In auto-update mode the spinner is dismissed before the update message is sent.
				view.progressDialog.dismiss();
				handler.sendMessage(message);
			} catch (Exception e) {
				view.progressDialog.dismiss();

				/** 读取失败, 发送失败消息. */
				Message message = handler.obtainMessage();
				Bundle data = new Bundle();
				data.putInt("total", 2);
				message.setData(data);
				view.errorMessage = "无法取得数据！请稍后再试。";
				handler.sendMessage(message);
			}
		}
	}
}
