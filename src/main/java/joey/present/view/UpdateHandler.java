/*
 * Runs on the main thread when UpdateCheckThread, having stored MainView2.content, sends message
 * 0. It closes the progress dialog and branches on the first character of that content.
 */
package joey.present.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 检查更新的结果: 第一个字符 "1" 可选更新, "2" 必须更新, "0" 已是最新版; 其他内容照原样显示.
 */
final class UpdateHandler extends Handler {
	final MainView2 mainView2;

	UpdateHandler(MainView2 view) {
		super();
		this.mainView2 = view;
	}

	@Override
	public final void handleMessage(Message message) {
		// The check runs on UpdateCheckThread: the screen may have been closed meanwhile.
		if (this.mainView2.isFinishing()) {
			return;
		}
		this.mainView2.progressDialog.dismiss();
		String content = this.mainView2.content;
		// Empty content gives an empty code, which falls through to the toast branch and shows the
		// empty content itself.
		String str = content.length() > 0 ? content.substring(0, 1) : "";
		if ("1".equals(str) || "2".equals(str)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this.mainView2);
			builder.setMessage("1".equals(str) ? "发现新版本，需要下载最新版吗？" : "请更新到最新版使用！");
			builder.setTitle("提示");
			builder.setPositiveButton("更新", new DownloadListener(this.mainView2));
			if ("1".equals(str)) {
				// Only the optional update gets a decline button. A required update offers just
				// the update button, so the dialog can only lead to the download listener.
				builder.setNegativeButton("不更新", null);
			}
			builder.create().show();
		} else {
			Toast.makeText(this.mainView2, "0".equals(str) ? "已是最新版本。" : content, Toast.LENGTH_LONG).show();
		}
	}
}
