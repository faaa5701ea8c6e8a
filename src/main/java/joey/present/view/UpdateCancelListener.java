/*
 * Handles the negative button of the optional-update dialog by dismissing the dialog and doing
 * nothing else.
 */
package joey.present.view;

import android.content.DialogInterface;

final class UpdateCancelListener implements DialogInterface.OnClickListener {
	final VersionCheckTask task;

	UpdateCancelListener(VersionCheckTask cktask) {
		super();
		this.task = cktask;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
