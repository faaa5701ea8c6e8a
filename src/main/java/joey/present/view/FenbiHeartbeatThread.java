/*
 * Runs a keep-alive loop for FenbiView in the background. It first posts a message with total 7
 * through the view's handler and clears the view's status text. Then, while the view's running
 * flag stays true, it sleeps and sends a fixed "active,active" UDP payload over the view's socket,
 * reusing the view's shared send packet.
 */
package joey.present.view;

import android.os.Bundle;
import android.os.Message;

final class FenbiHeartbeatThread extends Thread {
    /**
     * 外围类引用.
     */
    final FenbiView fenbiView;

    /**
     * Pause between heartbeats, in milliseconds: 10000 is 10 seconds.
     */
    private long interval = 10000;

    /**
     * 构造函数.
     * 
     * @param fenbiView 外部类
     */
    FenbiHeartbeatThread(final FenbiView fenbiView) {
        super();
        this.fenbiView = fenbiView;
    }

    /**
     * 发送心跳包类进程.
     */
    @Override
    public final void run() {
        Message message = fenbiView.handler.obtainMessage();
        Bundle data = new Bundle();
        data.putInt("total", 7);
        message.setData(data);
        fenbiView.statusText = "";
        fenbiView.handler.sendMessage(message);

        /**
         * => 执行循环.
         */
        while (fenbiView.running) {

            try {
                sleep(interval);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            byte[] udpbuf = "active,active".getBytes();

            try {
                fenbiView.sendPacket.setData(udpbuf);
                // A send failure is swallowed, so the loop goes on to the next heartbeat instead
                // of ending the thread.
                fenbiView.socket.send(fenbiView.sendPacket);
            } catch (Exception e) {
            }
        }
    }
}
