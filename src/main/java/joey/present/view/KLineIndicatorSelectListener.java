/*
 * Maps the index of the item picked in the indicator dialog to an indicator name and applies it to
 * the K-line chart view. Indices 0 to 7 select MACD, VOL, RSI, BOLL, KDJ, OBV, CCI and PSY; any
 * other index changes nothing.
 */
package joey.present.view;

import android.content.DialogInterface;

final class KLineIndicatorSelectListener implements
		DialogInterface.OnClickListener {
	/**
	 * 外围类引用.
	 */
	final KLineIndicatorDialogListener parent;

	/**
	 * 构造函数.
	 * 
	 * @param indicatorDialogListener
	 *            K线指标选择监听器
	 */
	KLineIndicatorSelectListener(
			final KLineIndicatorDialogListener indicatorDialogListener) {
		this.parent = indicatorDialogListener;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// which is the item's position in the typeitem array, so reordering that array changes
		// which indicator each entry selects.
		switch (which) {
		case 0:
			parent.kLineView.chartView.setIndicator("MACD");
			break;
		case 1:
			parent.kLineView.chartView.setIndicator("VOL");
			break;
		case 2:
			parent.kLineView.chartView.setIndicator("RSI");
			break;
		case 3:
			parent.kLineView.chartView.setIndicator("BOLL");
			break;
		case 4:
			parent.kLineView.chartView.setIndicator("KDJ");
			break;
		case 5:
			parent.kLineView.chartView.setIndicator("OBV");
			break;
		case 6:
			parent.kLineView.chartView.setIndicator("CCI");
			break;
		case 7:
			parent.kLineView.chartView.setIndicator("PSY");
			break;
		default:
			break;
		}
	}
}
