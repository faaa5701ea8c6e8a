/*
 * Opens MainTab for the tapped row. It passes the code, name and exchange at that position in
 * SelectView's parallel lists as "selected", "selectedname" and "selectedex", plus "btn" set to
 * "0".
 */
package joey.present.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

final class SelectItemClickListener implements AdapterView.OnItemClickListener {
	final  SelectView selectView;

	SelectItemClickListener(SelectView selectView) {
		super();
		this.selectView = selectView;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only codeList's length is checked, and the same position indexes all three lists. So
		// nameList and exchangeList must be at least as long. A tap beyond codeList's end does
		// nothing.
		if (this.selectView.codeList.size() > position) {
			String code = (String) (this.selectView.codeList.get(position));
			String selectedname = (String) (this.selectView.nameList.get(position));
			String ex = (String) (this.selectView.exchangeList.get(position));
			Intent intent = new Intent(selectView, MainTab.class);
			Bundle bundle = new Bundle();
			bundle.putString("selected", code);
			bundle.putString("selectedname", selectedname);
			bundle.putString("selectedex", ex);
			bundle.putString("btn", "0");
			intent.putExtras(bundle);
			this.selectView.startActivity(intent);
		}
	}
}
