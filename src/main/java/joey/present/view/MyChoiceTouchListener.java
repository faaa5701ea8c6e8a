/*
 * Opens MainTab when a touch on the view is released. It passes "selected" set to "mychoicetab"
 * and "btn" set to "0" as string extras. Press and release both show the same icon.
 */
package joey.present.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.fx678.gdzhitian.finace.R;

final class MyChoiceTouchListener implements View.OnTouchListener {
	
	final StartView startView;
	
	MyChoiceTouchListener( StartView sav ) {
		super();
		this.startView = sav;
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.setBackgroundResource(R.drawable.iconmychoice);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			view.setBackgroundResource(R.drawable.iconmychoice);
			Intent intent = new Intent( this.startView, MainTab.class);
			Bundle bundle = new Bundle();
			bundle.putString("selected", "mychoicetab");
			bundle.putString("btn", "0");
			intent.putExtras(bundle);
			this.startView.startActivity(intent); 
		}
		// False keeps the event unconsumed, so the view's own handling still runs.
		return false;
	} 
}
