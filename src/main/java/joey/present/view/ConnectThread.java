/*
 * Opens a UDP socket on a background thread and sends a login datagram naming the view's code. It
 * then hands the socket to a new ReceiveThread, which delivers updates through the view's handler.
 * Any failure posts message 2 with the error text instead.
 */
package joey.present.view;

import android.os.Bundle;
import android.os.Message;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

final class ConnectThread extends Thread {
	final FenbiView view;
	ConnectThread(FenbiView fenbiView) {
		view = fenbiView;
	}
	@Override
	public final void run() {
		try {
			view.socket = new DatagramSocket();
			byte[] bytes = ("login," + view.code).getBytes();
			InetAddress address = InetAddress.getByName("quotes.example");
			view.sendPacket = new DatagramPacket(bytes, bytes.length, address,
					21134);
			view.socket.send(view.sendPacket);
			byte[] receiveBuffer = new byte[1000];
			view.receivePacket = new DatagramPacket(receiveBuffer, receiveBuffer.length);
			view.receiveThread = new ReceiveThread(view, view.handler);
			// running must be true before start, or the receive loop exits at once.
			view.running = true;
			view.receiveThread.start();
		} catch (Exception e) {
			Message message = view.handler.obtainMessage();
			Bundle bundle = new Bundle();
			bundle.putInt("total", 2);
			message.setData(bundle);
			view.errorMessage = "无法取得数据！请稍后再试。";
			view.handler.sendMessage(message);
		}
	}
}
