/*
 * Checks for a newer app version. The background step stores the server's reply in
 * StartView.versionInfo through its netHelper. onPostExecute then reads that reply on the UI
 * thread and may show a dialog. The optional dialog gets UpdateConfirmListener and
 * UpdateCancelListener, and the required dialog gets only UpgradeRequiredListener. Both update
 * listeners read the link from that same field.
 */
package joey.present.view;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.util.Log;

final class VersionCheckTask extends AsyncTask {
	final StartView startView;
	
	VersionCheckTask( StartView sav ) {
		super();
		this.startView = sav;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		// The reply is passed on through the shared field instead of the task result, which is
		// always null here.
		this.startView.versionInfo = this.startView.netHelper
				.fetchContent( "http://m.quotes.example/Upgrade.aspx?ver=APP_ANDROID_V1.0.1" );
		return null;
	}

	// The first character of the reply is the update flag: "1" optional, "2" required; the download URL starts at index 2
	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);
		// versionInfo needs at least one character for this substring. Any first character other
		// than "1" or "2" shows no dialog.
		String str = (this.startView.versionInfo).substring(0, 1);
		Log.i("LOG", "version : " + str);
		if ("1".equals(str)) {
	    		AlertDialog.Builder builder = new AlertDialog.Builder(this.startView);
	    		builder.setMessage("发现新版本，需要下载最新版吗？");
    			builder.setTitle("提示");
    			builder.setPositiveButton("更新", new UpdateConfirmListener(this));
    			builder.setNegativeButton("不更新", new UpdateCancelListener(this) );
    			AlertDialog alert = builder.create();
    			alert.show();
		} else if ("2".equals(str)) {
	    		AlertDialog.Builder builder = new AlertDialog.Builder(this.startView);
	    		builder.setMessage("请更新到最新版使用！");
    			builder.setTitle("提示");
    			builder.setPositiveButton("更新", new UpgradeRequiredListener(this));
  			// With no negative button set, this dialog offers no way to skip the update.
  			AlertDialog alert = builder.create();
    			alert.show();
		}
	}
}
