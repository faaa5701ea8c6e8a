/*
 * Dialog button handler that opens the address held in mainView2.content with an ACTION_VIEW
 * intent.
 */
package joey.present.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 更新: 打开 content 中的下载地址 (从第 3 个字符起).
 */
final class DownloadListener implements DialogInterface.OnClickListener {
	final MainView2 mainView2;

	DownloadListener(MainView2 view) {
		super();
		this.mainView2 = view;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent("android.intent.action.VIEW");
		// substring(2) drops the first two characters, so content must be at least two characters
		// long.
		intent.setData(Uri.parse(this.mainView2.content.substring(2)));
		this.mainView2.startActivity(intent);
	}
}
