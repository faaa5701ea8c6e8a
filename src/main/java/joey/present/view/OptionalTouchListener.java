/*
 * Touch handler on the "add to my picks" label shared by the tick and K line screens. On press it
 * changes colors directly. On release it posts a message with "total" 7 to the screen's handler
 * and asks for confirmation, and the confirm and cancel listeners passed by the screen decide what
 * follows.
 */
package joey.present.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 加入自选 (分笔和 K 线画面): 按下时高亮, 抬起时由消息 7 恢复颜色, 并询问是否加入.
 */
final class OptionalTouchListener implements View.OnTouchListener {
	final Activity activity;
	final String name;
	final Handler handler;
	final DialogInterface.OnClickListener confirm;
	final DialogInterface.OnClickListener cancel;

	OptionalTouchListener(Activity activity, String name, Handler handler, DialogInterface.OnClickListener confirm,
			DialogInterface.OnClickListener cancel) {
		super();
		this.activity = activity;
		this.name = name;
		this.handler = handler;
		this.confirm = confirm;
		this.cancel = cancel;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			((TextView) view).setTextColor(Color.BLACK);
			view.setBackgroundColor(Color.YELLOW);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			Message message = handler.obtainMessage();
			Bundle bundle = new Bundle();
			// Receivers read "total" to tell message kinds apart.
			bundle.putInt("total", 7);
			message.setData(bundle);
			handler.sendMessage(message);
			new AlertDialog.Builder(activity).setTitle("提示").setMessage("把 " + name + " 加入我的自选？")
					.setPositiveButton("确定", confirm).setNegativeButton("取消", cancel).show();
		}
		// Claiming every event means only DOWN and UP act here; other actions, such as MOVE, are
		// consumed with no effect.
		return true;
	}
}
