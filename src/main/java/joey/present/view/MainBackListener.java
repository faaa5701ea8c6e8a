/*
 * Back button for MainView, with all its behavior inherited from WebViewBackListener.
 */
package joey.present.view;

/**
 * 返回: 关闭 MainView.
 */
final class MainBackListener extends WebViewBackListener {
	MainBackListener(MainView view) {
		super(view);
	}
}
