/*
 * Polls a NewsOnTopService once a second while service.running holds. Each new, nonempty headline
 * is posted to handler in a Bundle under "message", and "active,active" is sent on service.socket
 * every count seconds. It only reads the message that another thread writes, and keeps the last
 * one posted to avoid repeats.
 */
package joey.present.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * 每秒查看一次 service.message, 有新头条时交给 handler; 每 count 秒发送一次心跳包.
 */
final class ListenThread extends Thread {
	final NewsOnTopService service;
	Handler handler;

	ListenThread(NewsOnTopService newsOnTopService, Handler handler) {
		super();
		this.service = newsOnTopService;
		this.handler = handler;
	}

	@Override
	public final void run() {
		String shown = "";
		int seconds = 0;
		while (service.running) {
			try {
				// An interrupt is printed and the loop carries on; only service.running ends it.
				sleep(1000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			String message = service.message;
			if (!"".equals(message) && !message.equals(shown)) {
				shown = message;
				Message msg = handler.obtainMessage();
				Bundle data = new Bundle();
				data.putString("message", message);
				msg.setData(data);
				handler.sendMessage(msg);
			}
			// Counts loop turns as seconds: with count 5 the heartbeat goes on turns 5, 10 and so
			// on. A count of 0 or less sends on every turn.
			if (++seconds >= service.count) {
				seconds = 0;
				try {
					service.sendPacket.setData("active,active".getBytes());
					service.socket.send(service.sendPacket);
				} catch (Exception e) {
				}
			}
		}
	}
}
