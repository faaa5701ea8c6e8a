/*
 * Polls the view's UDP socket while running is set, pausing one second between reads. A datagram
 * containing braces and the view's code is parsed into quoteData and posts message 4. A read
 * failure posts message 2 with the error text, and the loop continues.
 */
package joey.present.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;

final class ReceiveThread extends Thread {
	final FenbiView view;
	private long timeout = 10000L;
	Handler handler;
	ReceiveThread(FenbiView fenbiView, Handler handler) {
		view = fenbiView;
		this.handler = handler;
	}
	@Override
	public final void run() {
		while (view.running) {
			try {
				sleep(1000L);
			} catch (InterruptedException inte) {
				inte.printStackTrace();
			}
			try {
				// receive blocks until a datagram arrives, so clearing running takes effect only
				// after the next packet or socket error.
				view.socket.receive(view.receivePacket);
				String strData = new String(view.receivePacket.getData(), 0, view.receivePacket.getLength());

				if (strData.indexOf("{") >= 0 && strData.indexOf("}") >= 0
						&& strData.indexOf(view.code) >= 0) {
					view.quoteData = view.contentFetcher.parseQuote(strData, view.quoteData);
					Message message = handler.obtainMessage();
					Bundle bundle = new Bundle();
					bundle.putInt("total", 4);
					message.setData(bundle);
					view.errorMessage = "";
					handler.sendMessage(message);
				}
			} catch (IOException e) {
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
