/*
 * Holds the time, price and volume TextViews of one tick row, with a reference back to its
 * FenbiView.
 */
package joey.present.view;

import android.widget.TextView;

/**
 * 分笔列表一行的三个 TextView.
 */
final class ItemViewHolder {
	final FenbiView fenbiView;

	TextView time;
	TextView price;
	TextView volume;

	ItemViewHolder(FenbiView view) {
		super();
		this.fenbiView = view;
	}
}
