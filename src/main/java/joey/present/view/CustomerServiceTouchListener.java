/*
 * Starts the MainView2 activity from the start screen when a touch on the view ends. Both the
 * press and the release set the customer-service icon as the view's background.
 */
package joey.present.view;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.fx678.gdzhitian.finace.R;

final class CustomerServiceTouchListener implements View.OnTouchListener {
	final StartView startView;
	
	CustomerServiceTouchListener( StartView sav) {
		super();
		this.startView = sav;
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.setBackgroundResource(R.drawable.iconcustomerservice);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			view.setBackgroundResource(R.drawable.iconcustomerservice);			
			Intent intent = new Intent( this.startView, MainView2.class);
			this.startView.startActivity(intent);
		}
		// False leaves the event unconsumed, so the view's own touch handling also sees every
		// event.
		return false;
	}  
}
