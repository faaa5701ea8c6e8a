/*
 * Opens the selection screen in global mode when a touch on the view is released. It passes
 * "global" under the "started" extra, which SelectView receives. Down and up both set the
 * global-market icon as the background.
 */
package joey.present.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.fx678.gdzhitian.finace.R;

final class GlobalMarketTouchListener implements View.OnTouchListener {
	
	final StartView startView;
	
	GlobalMarketTouchListener( StartView sav ) {
		super();
		this.startView = sav;
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.setBackgroundResource(R.drawable.iconglobalmarket);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			view.setBackgroundResource(R.drawable.iconglobalmarket);
			Intent intent = new Intent( this.startView, SelectView.class);
			Bundle bundle = new Bundle();
			bundle.putString("started", "global");
			intent.putExtras(bundle);
			this.startView.startActivity(intent);	
		}
		// Not consuming the event lets the view's own handling run as well.
		return false;
	}
}
