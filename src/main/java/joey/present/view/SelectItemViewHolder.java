/*
 * Per-row holder that keeps a row's label TextView together with the SelectView the row belongs
 * to.
 */
package joey.present.view;

import android.widget.TextView;

final class SelectItemViewHolder {
	final SelectView selectView;
    
    public TextView label;
    
    SelectItemViewHolder( SelectView view ) {
	    super();
	    this.selectView = view;
	}
}
