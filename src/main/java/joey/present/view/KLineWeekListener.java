/*
 * Switches the K-line screen to the weekly period. Every click sets the period string and its
 * length in seconds (7 * 24 * 60 * 60 = 604800). Only when a button other than the selected one is
 * pressed does it call stopThread, swap the button highlights and show a cancelable spinner. It
 * then starts a KLineDataThread marked for one-shot loading, which reports to kLineView.handler.
 */
package joey.present.view;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Button;

import com.fx678.gdzhitian.finace.R;

final class KLineWeekListener implements View.OnClickListener {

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
	KLineWeekListener(final KLineView klineView) {
		this.kLineView = klineView;
	}

	@Override
	public final void onClick(final View v) {
		Button button = (Button) v;
		// 设置周期
		kLineView.period = "1w";
		kLineView.periodSeconds = 7 * 24 * 60 * 60;
		if (!button.equals(kLineView.selectedButton)) {
			// 停止线程
			kLineView.stopThread();
			button.setBackgroundResource(R.drawable.orangebut);
			kLineView.selectedButton.setBackgroundResource(R.drawable.graybluebut);

			/** 进度条. */
			kLineView.progressDialog = new ProgressDialog(kLineView);
			kLineView.progressDialog
					.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			kLineView.progressDialog.setMessage("取得数据...");
			kLineView.progressDialog.setTitle("请等待");
			kLineView.progressDialog.setCancelable(true);
			kLineView.progressDialog.show();

			kLineView.dataThread = new KLineDataThread(kLineView,
					kLineView.handler);
			// 设置一次性加载
			kLineView.dataThread.markInitialLoad();
			/** 开始线程. */
			kLineView.dataThread.start();
			kLineView.selectedButton = button;
		}
	}
}
