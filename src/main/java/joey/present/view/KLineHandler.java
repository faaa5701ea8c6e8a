/*
 * Receives K-line worker messages on the handler's thread and dispatches on the bundle int total.
 * 1 draws a fresh chart, 2 toasts a non-empty errorMessage, 3 and 6 toast the result of saving to
 * the optional list, and 4 applies an update. Cases 3, 4 and 6 act only while view.active is true,
 * so messages that arrive after the screen becomes inactive are dropped. Total 7 and unknown
 * values do nothing here.
 */
package joey.present.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

final class KLineHandler extends Handler {
    /**
     * 外围类引用.
     */
    final KLineView view;
    
    final Handler innerHandler;
    
    /**
     * 构造函数.
     *
     * @param klineView 外围类引用
     */
    KLineHandler(final KLineView klineView) {
        super();
        this.view = klineView;
        // The constructor also builds a KLineInnerHandler that points back at this handler and
        // keeps it in innerHandler.
        this.innerHandler = new KLineInnerHandler(this);
    }

    @Override
    public final void handleMessage(final Message msg) {
        Bundle data = msg.getData();
        // getInt returns 0 when the key is missing, which matches no case below.
        int t = data.getInt("total");
        if (t == 1) {
            /** 读取完毕, 生成逐笔分时. */
        	Log.i("temp", "handle2 t-1 showNew");
        	view.showNew();
        }
        if (t == 2) {
            // 读取失败, 发送失败消息.
            if ("".equals(view.errorMessage)) {
            } else {
                Toast.makeText(view.getApplicationContext(), view.errorMessage, Toast.LENGTH_LONG).show();
            }
        }

        /**
         * 
         * 显示添加信息
         */
        if (t == 3) {
            if (view.active) {
                Toast.makeText(view.getApplicationContext(), "已添加到我的自选中。",
                        Toast.LENGTH_LONG).show();
            }
        }
        
        /**
         * 
         * 更新显示
         */
        if (t == 4) {
            if (view.active) {
            	Log.i("temp", "handle2 t-4 showUpdate");
                view.showUpdate();
            }
        }
        
        /**
         * 已有此项
         */
        if (t == 6) {
            if (view.active) {
                Toast.makeText(view.getApplicationContext(),
                        "我的自选中已有此项。", Toast.LENGTH_LONG).show();
            }
        }
    }
}
