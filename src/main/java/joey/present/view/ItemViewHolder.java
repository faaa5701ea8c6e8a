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

	private ItemViewHolder(FenbiView view) {
		super();
		this.fenbiView = view;
	}

	ItemViewHolder(FenbiView view, byte unused) {
		this(view);
	}
}
