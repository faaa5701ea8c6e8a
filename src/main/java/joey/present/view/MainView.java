/*
 * Shows the mainview layout with no title bar and hands the back, tel and guanzhu buttons to
 * listener objects that each get this activity. It also reports pause and resume to the analytics
 * agent.
 */
package joey.present.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;

import com.fx678.gdzhitian.finace.R;

public class MainView extends Activity {
	private Button telButton;
	private Button followButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 不显示标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// This must stay after requestWindowFeature, because Android throws if a window feature is
		// requested once the content view is set.
		setContentView(R.layout.mainview);
		ImageButton backbtn = (ImageButton) this.findViewById(R.id.backbtn);
		backbtn.setOnClickListener(new MainBackListener(this));
		
		
		this.telButton = (Button) this.findViewById(R.id.tel);
		this.telButton.setOnClickListener(new TelListener(this));
		
		this.followButton = (Button) this.findViewById(R.id.guanzhu);
		this.followButton.setOnClickListener(new FollowListener(this));
	}
	
      
	@Override  
	public void onPause() {  
		super.onPause();  
		// Pairs with the onResume call so each visible session is reported as a whole.
		com.umeng.analytics.MobclickAgent.onPause(this);
		
	}  
	@Override  
	public void onResume() {  
		super.onResume();  
		com.umeng.analytics.MobclickAgent.onResume(this);
		
	}
	
}
