/*
 * Blocks on service.socket while service.running holds and stores each datagram as trimmed UTF-8
 * text in service.message, where ListenThread picks it up.
 */
package joey.present.view;

/**
 * 接收头条推送: 每个数据包的文字存入 service.message.
 */
final class NewsReceiveThread extends Thread {
	final NewsOnTopService service;

	NewsReceiveThread(NewsOnTopService newsOnTopService) {
		super();
		this.service = newsOnTopService;
	}

	@Override
	public final void run() {
		while (service.running) {
			try {
				service.socket.receive(service.receivePacket);
				// Only the received length is decoded, not the whole buffer.
				service.message = new String(service.receivePacket.getData(), 0,
						service.receivePacket.getLength(), "UTF-8").trim();
			} catch (Exception e) {
				// onDestroy 关闭了 socket.
			}
		}
	}
}
