/*
 * Click handler that opens the dialer with a fixed number filled in. ACTION_DIAL only shows the
 * number, so no call permission is involved.
 */
package joey.present.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class TelListener implements View.OnClickListener {
	final MainView mainView;

	TelListener(MainView view) {
		super();
		this.mainView = view;
	}

	@Override
	public final void onClick(View v) {
		Intent phoneintent = new Intent("android.intent.action.DIAL");
		phoneintent.setData(Uri.parse("tel:400-000-0000"));
		this.mainView.startActivity(phoneintent);
	}
}
