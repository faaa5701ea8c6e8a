/*
 * Dialog button listener for the K-line screen that only dismisses the dialog it belongs to. The
 * stored view reference is not read.
 */
package joey.present.view;

import android.content.DialogInterface;

final class KLineDismissListener implements DialogInterface.OnClickListener {
	/**
	 * 外围类引用.
	 */
	final KLineView kLineView;

	/**
	 * 构造函数.
	 * 
	 * @param klineView
	 *            外围类
	 */
	KLineDismissListener(final KLineView klineView) {
		kLineView = klineView;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
