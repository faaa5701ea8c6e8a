/*
 * Runs the price view's load off the UI thread and reports the outcome to a Handler as a Message.
 * The Message's data bundle holds an int under "total". Mode 1 reports 1 on success and mode 2
 * reports 4. Either mode reports 2 on any exception, after dismissing the view's progress dialog
 * and storing an error text in errorMessage. Success resets errorMessage to an empty string before
 * sending, so the receiver can read the code and the text together.
 */
package joey.present.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class PriceViewLoadThread extends Thread {
	Handler handler;
	final PriceViewTTJ priceView;

	/**
	 * Starts at 0, and with that value run does nothing at all. setModeOne must therefore be
	 * called before start for a load to happen.
	 */
	int mode;

	PriceViewLoadThread(
		PriceViewTTJ ttj, Handler handler ){
		super();
		priceView = ttj;
		this.handler = handler;
	}

	public final void setModeOne() {
		mode = 1;
	}
	
	@Override
	public final void run() {
		if (1 == mode) {
		    try {
			// The argument comes from the view itself, so loadArgument must be set before the
			// thread starts.
			this.priceView.load(this.priceView.loadArgument);
			Message message = handler.obtainMessage();
			Bundle bundle = new Bundle();
			bundle.putInt("total", 1);
			message.setData(bundle);
			this.priceView.errorMessage = "";
			handler.sendMessage(message);
			} catch (Exception ex) {
				Message message = null;
				this.priceView.progressDialog.dismiss();
				message = handler.obtainMessage();
				Bundle bundle = new Bundle();
				bundle.putInt("total", 2);
				message.setData(bundle);
				priceView.errorMessage = "无法取得数据！请稍后再试。";
				handler.sendMessage(message);
			} 
		} else if (2 == mode) {
		    try {
				this.priceView.load(this.priceView.loadArgument);
				Message message = handler.obtainMessage();
				Bundle bundle = new Bundle();
				bundle.putInt("total", 4);
				message.setData(bundle);
				this.priceView.errorMessage = "";
				handler.sendMessage(message);
			} catch (Exception ex) {
				Message message = null;
				this.priceView.progressDialog.dismiss();
				message = handler.obtainMessage();
				Bundle bundle = new Bundle();
				bundle.putInt("total", 2);
				message.setData(bundle);
				priceView.errorMessage = "无法取得数据！请稍后再试。";
				handler.sendMessage(message);
			} 
		}
	}
		
}
