/*
 * Records an analytics event for the help icon and opens the WebView_07 screen when the touch on
 * the view is released.
 */
package joey.present.view;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.fx678.gdzhitian.finace.R;

final class HelpTouchListener implements View.OnTouchListener {
	final  StartView startView;
	
	HelpTouchListener( StartView sav ) {
		super();
		this.startView = sav;
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// This runs before the action check, so the event is logged for every touch event the
		// listener gets, including down, move and up, not once per tap.
		com.umeng.analytics.MobclickAgent.onEvent(this.startView, "EVENT_MT_0001"); 
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.setBackgroundResource(R.drawable.iconsethelp_2);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			view.setBackgroundResource(R.drawable.iconsethelp_2);
			Intent intent = new Intent(this.startView, WebView_07.class);
			this.startView.startActivity(intent);
		}
		return false;
	} 
}
