/*
 * Opens MainTab for the tapped row of the picks list, passing the row's code, name and exchange.
 */
package joey.present.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * 点一行: 打开该品种的标签页.
 */
final class PriceItemClickListener implements AdapterView.OnItemClickListener {
	final PriceViewTTJ priceView;

	PriceItemClickListener(PriceViewTTJ ttj) {
		super();
		this.priceView = ttj;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes rows directly, the same list the adapter shows.
		Map row = (Map) priceView.rows.get(position);
		Intent intent = new Intent(priceView, MainTab.class);
		Bundle bundle = new Bundle();
		bundle.putString("selected", (String) row.get("code"));
		bundle.putString("selectedname", (String) row.get("name"));
		bundle.putString("selectedex", (String) row.get("ex"));
		// "0" opens on the tick tab. Because "selected" holds a code rather than "mychoicetab",
		// MainTab builds the three symbol tabs.
		bundle.putString("btn", "0");
		intent.putExtras(bundle);
		priceView.startActivity(intent);
	}
}
