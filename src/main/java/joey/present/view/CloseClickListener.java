/*
 * Click listener that finishes the owning FenbiView when its view is clicked.
 */
package joey.present.view;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	final FenbiView view;
	CloseClickListener(FenbiView fenbiView) {
		view = fenbiView;
	}
	@Override
	public final void onClick(View v) {
		view.finish();
	}
}
