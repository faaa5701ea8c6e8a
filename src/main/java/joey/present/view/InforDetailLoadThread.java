package joey.present.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class InforDetailLoadThread extends Thread {
    /**
     * 外围类引用.
     */
    final InforDetailView view;

    /** handler2. */
    Handler handler;

    /**
     * 构造函数.
     * 
     * @param inforDetailView
     *            外围类引用
     * @param t
     *            handler
     */
    InforDetailLoadThread(final InforDetailView inforDetailView,
            final Handler t) {
        super();
        this.view = inforDetailView;
        this.handler = t;
    }

    @Override
    public final void run() {
        try {
            /** 读取数据. */
        	view.loadData();

            /** 读取完毕, 发送消息. */
            Message msg2 = handler.obtainMessage();
            Bundle data = new Bundle();
            msg2.setData(data);
            view.errorMessage = "";
            handler.sendMessage(msg2);

        } catch (Exception e) {
            /** 读取失败, 发送失败消息. */
            Message msg2 = handler.obtainMessage();
            Bundle data = new Bundle();
            msg2.setData(data);
            view.errorMessage = "无法取得数据！请稍后再试。";
            handler.sendMessage(msg2);
        }
    }
}
