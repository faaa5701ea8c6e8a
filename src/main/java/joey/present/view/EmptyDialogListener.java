/*
 * Dialog button handler whose click does nothing, leaving the dialog's own behaviour for that
 * button unchanged.
 */
package joey.present.view;

import android.content.DialogInterface;

final class EmptyDialogListener implements DialogInterface.OnClickListener {
	final StartView startView;
	
	EmptyDialogListener( StartView sav ) {
		super();
		this.startView = sav;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
