/*
 * Click listener that asks the owning FenbiView to refresh its data.
 */
package joey.present.view;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
	final FenbiView view;
	RefreshClickListener(FenbiView fenbiView) {
		view = fenbiView;
	}
	@Override
	public final void onClick(View v) {
		view.refresh();
	}
}
