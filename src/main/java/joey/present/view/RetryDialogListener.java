/*
 * Button handler that first dismisses the clicked dialog, then the progress dialog held by the
 * MainView2 it was built with.
 */
package joey.present.view;

import android.content.DialogInterface;

final class RetryDialogListener implements DialogInterface.OnClickListener {
	final MainView2 mainView2;

	RetryDialogListener(MainView2 view) {
		super();
		this.mainView2 = view;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.mainView2.progressDialog.dismiss();
	}
}
