package joey.present.view;

import android.widget.TextView;

final class ItemViewHolder2 {
	final SelectView selectView;
    
    public TextView label;
    
    ItemViewHolder2( SelectView view ) {
	    super();
	    this.selectView = view;
	}
}
