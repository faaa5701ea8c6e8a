package joey.present.view;

/**
 * 返回: 关闭 YuYue.
 */
final class YuYueBackListener extends WebViewBackListener {
	YuYueBackListener(YuYue view) {
		super(view);
	}
}
