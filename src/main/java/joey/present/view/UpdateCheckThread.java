/*
 * Fetches the update text into mainView2.content, then sends empty message 0 to
 * mainView2.updateHandler so that it can read that text.
 */
package joey.present.view;

/**
 * 检查更新: 在后台取得更新信息, 取得后通知 updateHandler.
 */
final class UpdateCheckThread extends Thread {
	final MainView2 mainView2;

	UpdateCheckThread(MainView2 view) {
		super();
		this.mainView2 = view;
	}

	@Override
	public final void run() {
		mainView2.content = mainView2.fetcher.fetchContent("http://m.finance.example/Upgrade.aspx?ver=SAMPLEAPP_ANDROID_V1.0.1");
		//发送消息,在updateHandler中接收
		mainView2.updateHandler.sendEmptyMessage(0);
	}
}
