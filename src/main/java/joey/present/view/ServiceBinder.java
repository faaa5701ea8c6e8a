/*
 * Holds the NewsOnTopService it was built with and returns that same instance from getService to
 * an in-process bound client.
 */
package joey.present.view;

import android.os.Binder;

/**
 * onBind 返回的 Binder, 由它取得服务.
 */
final class ServiceBinder extends Binder {
	final NewsOnTopService service;

	ServiceBinder(NewsOnTopService newsOnTopService) {
		super();
		this.service = newsOnTopService;
	}

	NewsOnTopService getService() {
		return service;
	}
}
