/*
 * Click handler that opens the GuanZhu page from MainView.
 */
package joey.present.view;

import android.content.Intent;
import android.view.View;

final class FollowListener implements View.OnClickListener {
	final MainView mainView;

	FollowListener(MainView view) {
		super();
		this.mainView = view;
	}

	@Override
	public final void onClick(View v) {
		this.mainView.startActivity(new Intent(this.mainView, GuanZhu.class));
	}
}
