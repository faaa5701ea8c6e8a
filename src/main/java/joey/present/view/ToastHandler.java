/*
 * Shows a long toast with the string stored under "message" in each received Message's data. It
 * uses the start screen's application context.
 */
package joey.present.view;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Messages are handled on the looper this Handler is bound to, which is the thread that
 * constructed it.
 */
final class ToastHandler extends Handler {
    final StartView startView;
	
	ToastHandler( StartView sav ){
		super();
		this.startView = sav;
	}
	
	@Override
	public final void handleMessage(Message message) {
		String str = message.getData().getString("message");
		Toast.makeText(this.startView.getApplicationContext(), str,
				Toast.LENGTH_LONG).show();
	}
}
