/*
 * Supplies the selection screen's list rows from its itemList. Each entry is a Map whose "text"
 * value becomes the row label. Rows are inflated once and then reused, with a holder stored as the
 * row's tag so the label lookup happens only on first use. The background follows the row's place
 * in the list. With three items, row 0 gets the rounded-top shape, row 1 the plain shape and row 2
 * the rounded-bottom shape. A single item gets the fully rounded shape.
 */
package joey.present.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fx678.gdzhitian.finace.R;

import java.util.Map;

final class SelectItemAdapter extends BaseAdapter {
	final  SelectView selectView;

	SelectItemAdapter(SelectView selectView) {
		super();
		this.selectView = selectView;
	}

	@Override
	public final int getCount() {
		// A null list counts as empty, so no rows are shown and getView is not asked for any.
		return this.selectView.itemList != null ? this.selectView.itemList.size() : 0;
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
	
	    @Override
	    public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
		    convertView = this.selectView.inflater.inflate(R.layout.selectitem, null);
		}
		// Rounded corners depend on the row's position in the list, so a reused row is set again
		convertView.findViewById(R.id.selectitem)
		.setBackgroundResource(
			position == 0 && selectView.itemList.size() == 1 ? R.drawable.corner_round
					: position == 0 ? R.drawable.corner_round_top
						: position == this.selectView.itemList
						.size() - 1 ? R.drawable.corner_round_bottom
						: R.drawable.corner_shape);
		
		// A fresh row has no tag, so it gets a new holder. A reused row returns its earlier
		// holder.
		SelectItemViewHolder holder = (SelectItemViewHolder) convertView.getTag();
		if (null == holder) {
			holder = new SelectItemViewHolder(this.selectView);
			convertView.setTag(holder);
			// The label is the same view whose background was set above, found by the same id.
			holder.label = ((TextView) convertView.findViewById(R.id.selectitem));
		}
		// The text is set on every call, because a reused row still shows the item it last
		// displayed.
		holder.label.setText((String) ((Map) (this.selectView.itemList
				.get(position))).get("text"));
		return convertView;
	}
}
