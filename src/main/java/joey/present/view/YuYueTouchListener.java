/*
 * Opens the YuYue screen from the start screen when a touch on the view is released. Press and
 * release both set the same icon background.
 */
package joey.present.view;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.fx678.gdzhitian.finace.R;

final class YuYueTouchListener implements View.OnTouchListener {
	
	final StartView startView;
	YuYueTouchListener(StartView sav ) {
		super();
		this.startView = sav;
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.setBackgroundResource(R.drawable.newgoldanalyst);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			view.setBackgroundResource(R.drawable.newgoldanalyst);
			Intent intent = new Intent( this.startView, YuYue.class);
			this.startView.startActivity(intent);
		}
		// False leaves the event unconsumed, so the view's own handling still runs.
		return false;
	}  
}
