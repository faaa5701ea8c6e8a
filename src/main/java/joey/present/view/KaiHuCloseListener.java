/*
 * Click listener that closes the KaiHuView activity through finish(). The clicked view is not
 * used.
 */
package joey.present.view;

import android.view.View;

final class KaiHuCloseListener implements View.OnClickListener {

	/**
	 * 外围类引用.
	 */
	final KaiHuView kaiHuView;

	/**
	 * 构造函数.
	 * 
	 * @param detailView
	 *            开户外围类
	 */
	KaiHuCloseListener(final KaiHuView detailView) {
		this.kaiHuView = detailView;
	}

	@Override
	public final void onClick(final View v) {
		kaiHuView.finish();
	}
}
