/*
 * Adds the view's code, name and exchange to three comma-separated preference lists on a
 * background thread, keeping the lists aligned by position. A code that is already present posts
 * message 6 and writes nothing. Otherwise the lists are committed and message 3 is posted.
 */
package joey.present.view;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;

final class SaveOptionalThread extends Thread {
	final OptionalConfirmListener parent;
	SaveOptionalThread(OptionalConfirmListener optionalConfirmListener) {
		parent = optionalConfirmListener;
	}
	@Override
	public final void run() {
		SharedPreferences.Editor editor = parent.view.preferences.edit();
		String savedCodes = parent.view.preferences.getString("prefoptional", "");
		String savedNames = parent.view.preferences.getString("prefoptionalname", "");
		String savedExchanges = parent.view.preferences.getString("prefex", "");
		// An empty code list starts all three lists with a single entry and no leading comma.
		if ("".equals(savedCodes)) {
			editor.putString("prefoptional", parent.view.code);
			editor.putString("prefoptionalname", parent.view.name);
			editor.putString("prefex", parent.view.exchange);
		} else if (("," + savedCodes + ",").indexOf("," + parent.view.code + ",") >= 0) {
			Message message = parent.view.handler.obtainMessage();
			Bundle bundle = new Bundle();
			bundle.putInt("total", 6);
			message.setData(bundle);
			parent.view.handler.sendMessage(message);
			return;
		} else {
			String newCodes = new StringBuilder(String.valueOf(savedCodes))
					.append(",").append(parent.view.code).toString();
			String newExchanges = new StringBuilder(String.valueOf(savedExchanges))
					.append(",").append(parent.view.exchange).toString();
			String newNames = new StringBuilder(String.valueOf(savedNames))
					.append(",").append(parent.view.name).toString();
			editor.putString("prefoptional", newCodes);
			editor.putString("prefex", newExchanges);
			editor.putString("prefoptionalname", newNames);
		}
		// commit writes synchronously, which is acceptable because this runs off the UI thread.
		editor.commit();
		Message message = parent.view.handler.obtainMessage();
		Bundle bundle = new Bundle();
		bundle.putInt("total", 3);
		message.setData(bundle);
		parent.view.handler.sendMessage(message);
	}
}
