package joey.present.view;

import android.widget.TextView;

final class ItemViewHolder2 {
	final SelectView selectView;
    
    public TextView label;
    
    private ItemViewHolder2( SelectView view ) {
	    super();
	    this.selectView = view;
	}
    
    ItemViewHolder2( SelectView view, byte unused ) {
	    this(view);
	}
}
