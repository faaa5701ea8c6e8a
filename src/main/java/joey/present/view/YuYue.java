/*
 * Activity offering two account-opening guide entries, which open KaiHuView or KaiHuView_SP. A
 * back button is handled by YuYueBackListener, and analytics session calls are made in onPause and
 * onResume.
 */
package joey.present.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;

import com.fx678.gdzhitian.finace.R;

public class YuYue extends Activity {
	
	/**
	 * Its public (View) signature lets a layout's onClick attribute target it. Ids other than
	 * about_01 and about_02 are ignored.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
			//开户指引
			case R.id.about_01:
			{
				Intent intent = new Intent(this, KaiHuView.class);
				startActivity(intent);
				break;
			}
			//开户指引2
			case R.id.about_02:
			{
				Intent intent = new Intent(this, KaiHuView_SP.class);
				startActivity(intent);
				break;
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The title bar is removed before setContentView, as the platform requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yuyue);
		
		ImageButton backBtn = (ImageButton)findViewById(R.id.backbtn);		
		backBtn.setOnClickListener(new YuYueBackListener(this));
    }
	
	@Override    
	public void onPause() {    
		super.onPause();    
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override    
	public void onResume() {    
		super.onResume();    
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

}
