/*
 * Adds the current K-line symbol to the optional list, which is kept in SharedPreferences as three
 * parallel comma-separated strings of codes, names and exchanges. If the code is already among the
 * stored codes, it posts total 6 and returns without writing. Otherwise it appends to the lists or
 * starts them, commits, and posts total 3 to the view's handler.
 */
package joey.present.view;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;

final class KLineSaveOptionalThread extends Thread {

	/**
	 * 外围类引用
	 */

	final KLineAddOptionalListener owner;

	/**
	 * 构造函数.
	 * 
	 * @param owner
	 *            外围类引用
	 */
	KLineSaveOptionalThread(final KLineAddOptionalListener owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void run() {
		/** 保存到自选中. */
		SharedPreferences.Editor editor = owner.kLineView.prefs.edit();
		String optional = owner.kLineView.prefs.getString("prefoptional",
				"");
		String name = owner.kLineView.prefs.getString("prefoptionalname", "");
		String exchanges = owner.kLineView.prefs.getString("prefex", "");
		// Only the codes string is checked for emptiness. Example: stored codes "A,B" plus code C
		// become "A,B,C", and the name and exchange are appended at the same position in their
		// strings.
		if (!"".equals(optional)) {
			/** 比较. */
			String[] optionals = optional.split(",");
			for (int i = 0; i < optionals.length; i++) {
				if (owner.kLineView.code.equals(optionals[i])) {
					/** 已有此项. */
					Message message = owner.kLineView.handler.obtainMessage();
					Bundle data = new Bundle();
					data.putInt("total", 6);
					message.setData(data);
					owner.kLineView.handler.sendMessage(message);
					return;
				}
			}

			optional = optional + "," + owner.kLineView.code;
			exchanges = exchanges + "," + owner.kLineView.exchange;
			name = name + "," + owner.kLineView.name;
			editor.putString("prefoptional", optional);
			editor.putString("prefex", exchanges);
			editor.putString("prefoptionalname", name);
		} else {
			editor.putString("prefoptional", owner.kLineView.code);
			editor.putString("prefoptionalname", owner.kLineView.name);
			editor.putString("prefex", owner.kLineView.exchange);
		}
		// commit() writes to storage synchronously on this worker thread, before the success
		// message is sent.
		editor.commit();

		/** 保存到自选中结束, 发送消息. */
		Message message = owner.kLineView.handler.obtainMessage();
		Bundle data = new Bundle();
		data.putInt("total", 3);
		message.setData(data);
		owner.kLineView.handler.sendMessage(message);
	}
}
