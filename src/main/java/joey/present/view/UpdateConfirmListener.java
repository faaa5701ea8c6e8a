/*
 * Confirms the optional update by starting a VIEW intent. It parses versionInfo from index 2 to
 * its end as a URI, which drops the flag character and the one after it.
 */
package joey.present.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class UpdateConfirmListener implements DialogInterface.OnClickListener {
	final VersionCheckTask task;
	
	UpdateConfirmListener( VersionCheckTask cktask ) {
		super();
		this.task = cktask;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent("android.intent.action.VIEW");
		// versionInfo must have at least two characters here, or substring throws.
		intent
				.setData(Uri.parse((this.task.startView.versionInfo).substring(2, task.startView.versionInfo.length())));
		this.task.startView.startActivity(intent);
	}
}
