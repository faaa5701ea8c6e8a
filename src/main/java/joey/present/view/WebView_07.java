/*
 * Activity that shows a titled web page in a WebView with JavaScript, zoom controls and overview
 * mode enabled. A back button is wired to WebViewBackListener, and page navigation and chrome
 * events go to the Analyst WebView and WebChrome clients.
 */
package joey.present.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.fx678.gdzhitian.finace.R;

public class WebView_07 extends Activity{

	final Context context = this;
	private android.webkit.WebView webView;  
	private Button backButton;  
	private TextView titleView;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
	
		// requestWindowFeature must run before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_08);
		
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText("操作建议");
				
		webView = (android.webkit.WebView) findViewById(R.id.analystsWebView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new AnalystWebViewClient(this));
		webView.setWebChromeClient(new AnalystWebChromeClient(this));
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setLoadWithOverviewMode(true);
	    
	    backButton = (Button) findViewById(R.id.Btn_fanhui);
	    backButton.setOnClickListener(new WebViewBackListener(this));
	    // A failure in loadUrl is only printed, and the activity stays open.
	    try{
	    	webView.loadUrl("http://3g.broker.example/talk.html");
	    }catch(Exception e){
	     	 e.printStackTrace();		
	    }
	}
}
