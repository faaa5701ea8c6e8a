/*
 * Drives screen updates for PriceViewTTJ by the "total" value in each message's data.
 */
package joey.present.view;

import android.os.Handler;
import android.os.Message;

/**
 * 我的自选的消息: 1 读取完毕, 2 读取失败, 4 更新.
 */
final class PriceViewHandler extends Handler {
	final PriceViewTTJ priceView;

	PriceViewHandler(PriceViewTTJ ttj) {
		super();
		this.priceView = ttj;
	}

	@Override
	public final void handleMessage(Message msg) {
		int total = msg.getData().getInt("total");
		// On failure the title shows errorMessage and the rows are left as they were.
		if (total == 2) {
			priceView.titleView.setText(priceView.errorMessage);
			return;
		}
		if (total == 1) {
			priceView.progressDialog.dismiss();
		}
		// A 1, and any other value such as 4, ends in showData.
		priceView.showData();
	}
}
