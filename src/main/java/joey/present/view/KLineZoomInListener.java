/*
 * Raises the K-line zoom value by 9 per click, capped at 153, and passes the result with the
 * current symbol to the chart view. Example: 150 becomes 159, which is clamped to 153.
 */
package joey.present.view;

import android.view.View;

final class KLineZoomInListener implements View.OnClickListener {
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
    KLineZoomInListener(final KLineView klineView) {
        this.kLineView = klineView;
    }

    @Override
    public final void onClick(final View v) {

        kLineView.zoom = kLineView.zoom + 9;
        if (kLineView.zoom >= 153) {
            kLineView.zoom = 153;
        }

        kLineView.chartView.setZoom(kLineView.symbol, kLineView.zoom);
    }
}
