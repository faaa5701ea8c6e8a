/*
 * Routes clicks on three view ids: one opens MainView, one opens the dialer with a fixed number,
 * and one checks for updates. The update check first shows a cancelable spinner. If a network is
 * active and available, it starts a background thread that gets this activity. Otherwise it shows
 * a non-cancelable alert whose confirm button goes to RetryDialogListener. Results come back
 * through updateHandler, which is bound to this activity.
 */
package joey.present.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;

import com.fx678.gdzhitian.finace.R;
import joey.present.data.ContentFetcher;

public class MainView2 extends Activity {
	/**
	 * A new dialog is made on each update check, so this holds only the latest one.
	 */
	ProgressDialog progressDialog;
	
	/**
	 * 返回更新的字符串
	 */
	String content = "";
	/**
	 * 获取网页内容
	 */
	ContentFetcher fetcher = new ContentFetcher();
	final Handler updateHandler = new UpdateHandler(this);
	
   public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.about_03:
			Intent i = new Intent(this,MainView.class);
        	startActivity(i);
        	break;
		case R.id.about_01:
			// DIAL only opens the dialer with the number filled in and places no call.
			Intent phoneintent = new Intent("android.intent.action.DIAL");
			phoneintent.setData(Uri.parse("tel:400-000-0000"));
			startActivity(phoneintent);
			break;
		//检查更新
		case R.id.about_02:
			progressDialog = new ProgressDialog(this);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage("加载中....");
			progressDialog.setTitle("请等待");
			progressDialog.setCancelable(true);
			progressDialog.show();
			boolean flag=true;
			ConnectivityManager mConnectivity = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE );
			NetworkInfo info = mConnectivity.getActiveNetworkInfo();
			// With no active network, getActiveNetworkInfo returns null, and that case is handled
			// the same as an unavailable network.
			if(info == null || !info.isAvailable()){
				flag=false;
			}
			if(flag){
				// Fetched off the main thread; the thread signals updateHandler when done.
				new UpdateCheckThread(this).start();
				// Leaving here skips the no-network alert below.
				break;
        	}
			new AlertDialog.Builder(this).setTitle("注意：").setCancelable(false)
					.setMessage("无法加载数据,请检查网络连接")
					.setPositiveButton("确认",new RetryDialogListener(this)).create().show();
			break;
		default:
			break;
		}
	}
   
   @Override
	protected void onCreate(Bundle savedInstanceState) {
	   requestWindowFeature(Window.FEATURE_NO_TITLE);
	   super.onCreate(savedInstanceState);
	   setContentView(R.layout.mainview2);
	   
	   ImageButton backbtn = (ImageButton) this.findViewById(R.id.backbtn);
	   backbtn.setOnClickListener(new SecondBackListener(this));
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
