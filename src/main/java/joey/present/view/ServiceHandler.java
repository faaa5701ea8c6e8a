/*
 * Toasts the "message" string from each Message's data Bundle, using the service as the Context.
 * The no-argument Handler constructor binds it to the looper of the thread that creates it.
 */
package joey.present.view;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 显示推送来的头条.
 */
final class ServiceHandler extends Handler {
	final NewsOnTopService service;

	ServiceHandler(NewsOnTopService newsOnTopService) {
		super();
		this.service = newsOnTopService;
	}

	@Override
	public final void handleMessage(Message msg) {
		Toast.makeText(service, msg.getData().getString("message"), Toast.LENGTH_LONG).show();
	}
}
