/*
 * Adapts the view's tickList, a list of maps keyed by time, fprice, fvolume and UpDown, into list
 * rows. Each row is inflated once and its three TextViews are cached in an ItemViewHolder tag for
 * reuse. The price is coloured by the sign of UpDown.
 */
package joey.present.view;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fx678.gdzhitian.finace.R;

import joey.present.data.ContentFetcher;

import java.util.Map;

final class FenbiListAdapter extends BaseAdapter {
	final FenbiView view;
	FenbiListAdapter(FenbiView fenbiView) {
		view = fenbiView;
	}
	@Override
	public final int getCount() {
		// A null list counts as empty, so the list shows no rows before data arrives.
		if (view.tickList != null) {
			return view.tickList.size();
		}
		return 0;
	}
	@Override
	public final Object getItem(int position) {
		// Rows are built from tickList directly, so no item object or id is exposed.
		return null;
	}
	@Override
	public final long getItemId(int position) {
		return 0L;
	}
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder itemViewHolder;
		// A null convertView means no recycled row; otherwise its tag holds the holder built in
		// this branch.
		if (convertView == null) {
			itemViewHolder = new ItemViewHolder(view);
			convertView = view.inflater.inflate(R.layout.fenbiitem, null);
			itemViewHolder.time = ((TextView) convertView.findViewById(R.id.fenbi_time));
			itemViewHolder.price = ((TextView) convertView.findViewById(R.id.fenbi_price));
			itemViewHolder.volume = ((TextView) convertView.findViewById(R.id.fenbi_volume));
			convertView.setTag(itemViewHolder);
		} else {
			itemViewHolder = (ItemViewHolder) convertView.getTag();
		}
		// Reset to white first, because a recycled row may still carry the colour of its
		// previous tick.
		itemViewHolder.price.setTextColor(Color.WHITE);
		String s = (String)((Map) view.tickList.get(position)).get("UpDown");
		float f = ContentFetcher.toFloat(s);
		// unchanged prices stay white; falling green, rising red
		if (f != 0.0F) {
			if (f < 0.0F) {
				itemViewHolder.price.setTextColor(Color.GREEN);
			} else {
				itemViewHolder.price.setTextColor(Color.RED);
			}
		}
		// Map values are cast to String, so a non-string entry throws ClassCastException.
		itemViewHolder.time.setText((String) ((Map) view.tickList.get(position)).get("time"));
		itemViewHolder.price.setText((String) ((Map) view.tickList.get(position)).get("fprice"));
		itemViewHolder.volume.setText((String) ((Map) view.tickList.get(position)).get("fvolume"));
		return convertView;
	}
	@Override
	public final void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
}
