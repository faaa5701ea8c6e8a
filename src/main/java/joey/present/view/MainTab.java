/*
 * Builds the tabs from the launching intent's extras and passes the same extras to every tab's
 * activity.
 */
package joey.present.view;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

/**
 * 标签页: "selected" 为 "mychoicetab" 时是我的自选, 否则是该品种的分笔, K线和详情; "btn" 是先显示的标签.
 */
public class MainTab extends TabActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TabHost tabHost = getTabHost();
		Bundle extras = getIntent().getExtras();
		// getExtras must not return null here.
		if ("mychoicetab".equals(extras.getString("selected"))) {
			addTab(tabHost, "我的自选", new Intent(this, PriceViewTTJ.class), extras);
		} else {
			addTab(tabHost, "分笔", new Intent(this, FenbiView.class), extras);
			addTab(tabHost, "K线", new Intent(this, KLineView.class), extras);
			addTab(tabHost, "详情", new Intent(this, InforDetailView.class), extras);
		}
		// "btn" picks the starting tab index and defaults to 0; e.g. "1" opens the K line tab for
		// a symbol.
		tabHost.setCurrentTab(Integer.parseInt(extras.getString("btn", "0")));
	}

	private static void addTab(TabHost tabHost, String label, Intent intent, Bundle extras) {
		// The label serves as both the tab's tag and its title.
		tabHost.addTab(tabHost.newTabSpec(label).setIndicator(label).setContent(intent.putExtras(extras)));
	}
}
