/*
 * Click listener that closes the K-line activity through finish(). The clicked view is ignored.
 */
package joey.present.view;

import android.view.View;

final class KLineCloseListener implements View.OnClickListener {
    /**
     * 外围类引用.
     */
    final KLineView kLineView;

    /**
     * 构造函数.
     * 
     * @param klineView
     *            k线外围类
     */
    KLineCloseListener(final KLineView klineView) {
        this.kLineView = klineView;
    }

    @Override
    public final void onClick(final View v) {
        kLineView.finish();
    }
}
