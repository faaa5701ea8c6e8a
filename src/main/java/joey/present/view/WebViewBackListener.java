/*
 * Base click handler that finishes the activity it holds. Subclasses only narrow the constructor's
 * argument type.
 */
package joey.present.view;

import android.app.Activity;
import android.view.View;

class WebViewBackListener implements View.OnClickListener {
	final Activity activity;

	WebViewBackListener(Activity view) {
		super();
		this.activity = view;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
