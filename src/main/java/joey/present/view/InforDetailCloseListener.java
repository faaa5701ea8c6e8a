/*
 * Click listener that ends the InforDetailView activity through finish(). It ignores which view
 * was clicked.
 */
package joey.present.view;

import android.view.View;

final class InforDetailCloseListener implements View.OnClickListener {
    /** 外部类引用. */
	final InforDetailView infoView;
	
    /**
     * 构造函数.
     * 
     * @param inforDetailView 外部类
     */
    InforDetailCloseListener(final InforDetailView inforDetailView) {
        this.infoView = inforDetailView;
    }
	
    @Override
    public final void onClick(final View v) {
    	infoView.finish();
    }
}
