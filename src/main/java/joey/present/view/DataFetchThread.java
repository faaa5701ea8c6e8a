/*
 * Loads data for the view's code on a background thread and reports the outcome to a Handler
 * through a Bundle int named total. Mode 1 posts 1 on success and mode 2 posts 4. A failure in
 * either mode dismisses the progress dialog and posts 2 with the error text, and any other mode
 * does nothing.
 */
package joey.present.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class DataFetchThread extends Thread {
	int mode;
	final FenbiView view;
	Handler handler;
	DataFetchThread(FenbiView fenbiView, Handler hdler) {
		view = fenbiView;
		handler = hdler;
	}
	/**
	 * Selects mode 1; call before start, since run reads mode only once.
	 */
	public final void requestLoad() {
		mode = 1;
	}
	@Override
	public final void run() {
		if (1 == mode) {
			try {
				view.loadData(view.code);
				Message message = handler.obtainMessage();
				Bundle bundle = new Bundle();
				bundle.putInt("total", 1);
				message.setData(bundle);
				view.errorMessage = "";
				handler.sendMessage(message);
			} catch (Exception e) {
				view.progressDialog.dismiss();
				Message message = handler.obtainMessage();
				Bundle bundle = new Bundle();
				bundle.putInt("total", 2);
				message.setData(bundle);
				view.errorMessage = "无法取得数据！请稍后再试。";
				handler.sendMessage(message);
				return;
			}
		} else if (2 == mode) {
			try {
				view.loadData(view.code);
				Message message = handler.obtainMessage();
				Bundle bundle = new Bundle();
				bundle.putInt("total", 4);
				message.setData(bundle);
				view.errorMessage = "";
				view.progressDialog.dismiss();
				handler.sendMessage(message);
				return;
			} catch (Exception e) {
				view.progressDialog.dismiss();
				Message message = handler.obtainMessage();
				Bundle bundle = new Bundle();
				bundle.putInt("total", 2);
				message.setData(bundle);
				view.errorMessage = "无法取得数据！请稍后再试。";
				handler.sendMessage(message);
			}
		}
	}
}
