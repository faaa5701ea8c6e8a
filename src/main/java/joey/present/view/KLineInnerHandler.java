/*
 * Handles the same total codes as KLineHandler through an if-else chain, reaching the view through
 * the outer handler. 1 shows a new chart, 2 toasts a non-empty error, 3 and 6 toast the result of
 * saving, and 4 updates the chart. It adds code 7, which resets the optional button to the view's
 * stored text color with a transparent background. Codes 3, 4, 6 and 7 take effect only while the
 * view is active.
 */
package joey.present.view;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

final class KLineInnerHandler extends Handler{
	/**
     * 外围类引用.
     */
    final KLineHandler outer;

/**
 * 构造函数.
 * 
 * @param klineHandler 外围类引用
 */
KLineInnerHandler(final KLineHandler klineHandler) {
    super();
    outer = klineHandler;
}

@Override
public final void handleMessage(final Message msg) {
    Bundle data = msg.getData();
    // A missing total key reads as 0 and falls through every branch.
    int t = data.getInt("total");
    if (t == 1) {
        /** 读取完毕, 生成逐笔分时. */
    	Log.i("temp", "handle t-1 showNew");
    	outer.view.showNew();
    }
    else if (t == 2) {
        // 读取失败, 发送失败消息.
        if ("".equals(outer.view.errorMessage)) {
        } else {
            Toast.makeText(outer.view.getApplicationContext(), outer.view.errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 
     * 显示添加信息
     */
    else if (t == 3) {
        if (outer.view.active) {
            Toast.makeText(outer.view.getApplicationContext(), "已添加到我的自选中。",
                    Toast.LENGTH_LONG).show();
        }
    }
    
    /**
     * 
     * 更新显示
     */
    else if (t == 4) {
        if (outer.view.active) {
        	Log.i("temp", "handle t-4 showUpdate");
            outer.view.showUpdate();
        }
    }
    
    /**
     * 已有此项
     */
    else if (t == 6) {
        if (outer.view.active) {
            Toast.makeText(outer.view.getApplicationContext(),
                    "我的自选中已有此项。", Toast.LENGTH_LONG).show();
        }
    }
    
    /**
     * 恢复自选按钮颜色
     */
    else if (t == 7) {
        if (outer.view.active) {
        	outer.view.optionalView.setTextColor(outer.view.color);
        	outer.view.optionalView.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
}
