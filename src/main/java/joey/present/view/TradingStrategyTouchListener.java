/*
 * Opens tradingstrategyNewView when a touch on the view is released. It passes "selected" as
 * "newstab" and "btn" as "1". Press and release both set the trading-strategy icon.
 */
package joey.present.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.fx678.gdzhitian.finace.R;

final class TradingStrategyTouchListener implements View.OnTouchListener {
	final StartView startView ;
	
	TradingStrategyTouchListener( StartView sav ) {
		super();
		this.startView = sav; 
	}
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.setBackgroundResource(R.drawable.icontradingstrategy);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			view.setBackgroundResource(R.drawable.icontradingstrategy);
			Intent intent = new Intent( this.startView, tradingstrategyNewView.class);
			Bundle bundle = new Bundle();
			bundle.putString("selected", "newstab");
			bundle.putString("btn", "1");
			intent.putExtras(bundle);
			this.startView.startActivity(intent); 
		}
		// Returning false leaves the event for the view's own touch handling as well.
		return false;
	} 
}
