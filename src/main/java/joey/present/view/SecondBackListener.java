/*
 * Adds nothing to WebViewBackListener, so a click finishes whichever MainView2 the constructor
 * received.
 */
package joey.present.view;

/**
 * 返回: 关闭 MainView2.
 */
final class SecondBackListener extends WebViewBackListener {
	SecondBackListener(MainView2 view) {
		super(view);
	}
}
