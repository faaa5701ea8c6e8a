/*
 * Loads InforDetailView data off the UI thread and reports back through the given handler. On
 * success errorMessage is set to empty; on any exception it is set to a fixed retry message.
 * Either way a message with an empty bundle is sent, so the receiver can tell the two outcomes
 * apart only by errorMessage.
 */
package joey.present.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class InforDetailLoadThread extends Thread {
    /**
     * 外围类引用.
     */
    final InforDetailView view;

    /** 接收消息的 handler. */
    Handler handler;

    /**
     * 构造函数.
     * 
     * @param inforDetailView
     *            外围类引用
     * @param handler
     *            接收消息的 handler
     */
    InforDetailLoadThread(final InforDetailView inforDetailView,
            final Handler handler) {
        super();
        this.view = inforDetailView;
        this.handler = handler;
    }

    @Override
    public final void run() {
        try {
            /** 读取数据. */
        	view.loadData();

            /** 读取完毕, 发送消息. */
            Message message = handler.obtainMessage();
            Bundle data = new Bundle();
            message.setData(data);
            // errorMessage is written before sendMessage, so the handler sees the outcome when it
            // runs.
            view.errorMessage = "";
            handler.sendMessage(message);

        } catch (Exception e) {
            /** 读取失败, 发送失败消息. */
            Message message = handler.obtainMessage();
            Bundle data = new Bundle();
            message.setData(data);
            view.errorMessage = "无法取得数据！请稍后再试。";
            handler.sendMessage(message);
        }
    }
}
