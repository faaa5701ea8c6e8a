/*
 * Opens the calendar screen when a touch on this view is released. Press and release both set the
 * view's background to the same calendar icon.
 */
package joey.present.view;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.fx678.gdzhitian.finace.R;

final class CalendarTouchListener implements View.OnTouchListener {
	final StartView startView;
	
	CalendarTouchListener( StartView sav ) {
		super();
		this.startView = sav;
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.setBackgroundResource(R.drawable.iconcalendar);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			view.setBackgroundResource(R.drawable.iconcalendar);
			Intent intent = new Intent( this.startView, CalendarView.class);
			this.startView.startActivity(intent);  
		}
		// Returning false does not consume the event, so the view's own touch and click handling
		// still run after this.
		return false;
	} 
}
