/*
 * Runs on the Looper of the thread that created it and turns the total codes posted by the worker
 * threads into UI actions. Code 1 starts the heartbeat and shows data, and 2 toasts the error
 * text. Codes 3 and 6 toast the save outcome, 4 redraws, and 7 clears the highlight.
 */
package joey.present.view;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class UiMessageHandler extends Handler {
	final FenbiView view;
	UiMessageHandler(FenbiView fenbiView) {
		this.view = fenbiView;
	}
	@Override
	public final void handleMessage(Message msg) {
		Bundle data = msg.getData();
		int total = data.getInt("total");
		if (total == 1) {
			view.heartbeatThread = new FenbiHeartbeatThread(view);
			view.heartbeatThread.start();
			view.showData();
		}
		if (total == 2) {
			// onDestroy closes the socket, which the receive thread also reports as 2; the screen is gone then.
			if (!"".equals(view.errorMessage) && (view.socket == null || !view.socket.isClosed())) {
				Toast.makeText(view.getApplicationContext(), view.errorMessage, Toast.LENGTH_LONG).show();
			}
		}
		// Codes 3, 4, 6 and 7 are ignored once running is false, so no UI is touched after the
		// view stops.
		if (total == 3 && view.running) {
			Toast.makeText(view.getApplicationContext(), "已添加到我的自选中。", Toast.LENGTH_LONG).show();
		}
		if (total == 4 && view.running) {
			view.showData();
		}
		if (total == 6 && view.running) {
			Toast.makeText(view.getApplicationContext(), "我的自选中已有此项。", Toast.LENGTH_LONG).show();
		}
		if (total == 7 && view.running) {
			view.highlightText.setTextColor(view.normalTextColor);
			view.highlightText.setBackgroundColor(Color.TRANSPARENT);
		}
	}
}
