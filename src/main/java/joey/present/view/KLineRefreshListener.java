/*
 * Click listener that asks the K-line view to refresh by calling its refresh(). The clicked view
 * is ignored.
 */
package joey.present.view;

import android.view.View;

final class KLineRefreshListener implements View.OnClickListener {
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
    KLineRefreshListener(final KLineView klineView) {
        this.kLineView = klineView;
    }

    @Override
    public final void onClick(final View v) {
        kLineView.refresh();
    }
}
