/*
 * Lowers the K-line zoom value by 9 per click, floored at 27, and passes the result with the
 * current symbol to the chart view. Example: 30 becomes 21, which is raised to 27.
 */
package joey.present.view;

import android.view.View;

final class KLineZoomOutListener implements View.OnClickListener {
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
    KLineZoomOutListener(final KLineView klineView) {
        this.kLineView = klineView;
    }

    @Override
    public final void onClick(final View v) {
        kLineView.zoom = kLineView.zoom - 9;
        if (kLineView.zoom <= 27) {
            kLineView.zoom = 27;
        }

        kLineView.chartView.setZoom(kLineView.symbol, kLineView.zoom);
    }
}
