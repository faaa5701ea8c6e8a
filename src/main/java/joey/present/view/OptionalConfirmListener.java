/*
 * Confirm-button listener that saves the view's item to the stored lists on a SaveOptionalThread,
 * then dismisses the dialog.
 */
package joey.present.view;

import android.content.DialogInterface;

final class OptionalConfirmListener implements DialogInterface.OnClickListener {
	final FenbiView view;
	OptionalConfirmListener(FenbiView fenbiView) {
		view = fenbiView;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new SaveOptionalThread(this).start();
		dialog.dismiss();
	}
}
