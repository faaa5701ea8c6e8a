/*
 * Logs in to the quote push with all saved codes, starts PriceViewRefreshThread, then receives
 * datagrams until running goes false. Each datagram is queued in messageCache, alive is set to
 * true, and a message with "total" 4 is posted so PriceViewHandler calls showData.
 */
package joey.present.view;

import android.os.Bundle;
import android.os.Message;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * 登录行情推送 (保存的全部代码), 开始心跳, 把每个推送存入 messageCache 并发送消息 4.
 */
final class PriceReceiveThread extends Thread {
	final PriceViewTTJ priceView;

	PriceReceiveThread(PriceViewTTJ ttj) {
		super();
		this.priceView = ttj;
	}

	@Override
	public final void run() {
		try {
			priceView.socket = new DatagramSocket();
			// loadArgument holds the comma-separated codes, so two codes A and B give "login,A,B".
			byte[] bytes = ("login," + priceView.loadArgument).getBytes();
			priceView.sendPacket = new DatagramPacket(bytes, bytes.length, InetAddress.getByName("quotes.example"), 21134);
			priceView.socket.send(priceView.sendPacket);
			// Started only after socket and sendPacket have been stored on priceView, where other
			// code can reuse them.
			new PriceViewRefreshThread(priceView).start();
			// Datagrams longer than 1000 bytes are cut to 1000.
			DatagramPacket packet = new DatagramPacket(new byte[1000], 1000);
			while (priceView.running) {
				priceView.socket.receive(packet);
				// getLength limits decoding to the bytes of this datagram.
				priceView.messageCache.add(new String(packet.getData(), 0, packet.getLength(), "UTF-8"));
				priceView.alive = true;
				Message message = priceView.handler.obtainMessage();
				Bundle bundle = new Bundle();
				bundle.putInt("total", 4);
				message.setData(bundle);
				priceView.handler.sendMessage(message);
			}
		} catch (Exception e) {
			// onDestroy 关闭了 socket.
		}
	}
}
