/*
 * Closes the selection screen by finishing its activity when the bound view is clicked.
 */
package joey.present.view;

import android.view.View;

final class SelectViewCloseListener implements View.OnClickListener {
	final SelectView selectView;

	SelectViewCloseListener(SelectView selectView) {
		this.selectView = selectView;
	}

	@Override
	public final void onClick(View v) {
		this.selectView.finish();
	}
}
