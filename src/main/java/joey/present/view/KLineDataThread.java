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

	/** handler2. */
	Handler handler;

	/**
	 * 构造函数.
	 * 
	 * @param klineView
	 *            外围类引用
	 * @param t
	 *            handler
	 */
	KLineDataThread(final KLineView klineView, final Handler t) {
		super();
		this.view = klineView;
		this.handler = t;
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
				Message msg2 = handler.obtainMessage();
				Bundle data = new Bundle();
				data.putInt("total", 1);
				msg2.setData(data);
				view.errorMessage = "";
				handler.sendMessage(msg2);

			} catch (Exception e) {
				view.progressDialog.dismiss();

				/** 读取失败, 发送失败消息. */
				Message msg2 = handler.obtainMessage();
				Bundle data = new Bundle();
				data.putInt("total", 2);
				msg2.setData(data);
				view.errorMessage = "无法取得数据！请稍后再试。";
				handler.sendMessage(msg2);
			}
		} else if (2 == loadType) {
			try {
				/** 读取数据. */
				view.loadData(view.code);

				/** 读取完毕, 更新数据. */
				Message msg2 = handler.obtainMessage();

				Bundle data = new Bundle();
				data.putInt("total", 4);
				msg2.setData(data);
				view.errorMessage = "";
				view.progressDialog.dismiss();
				handler.sendMessage(msg2);
			} catch (Exception e) {
				view.progressDialog.dismiss();

				/** 读取失败, 发送失败消息. */
				Message msg2 = handler.obtainMessage();
				Bundle data = new Bundle();
				data.putInt("total", 2);
				msg2.setData(data);
				view.errorMessage = "无法取得数据！请稍后再试。";
				handler.sendMessage(msg2);
			}
		}
	}
}
