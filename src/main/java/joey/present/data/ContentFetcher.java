/*
 * Downloads text over HTTP and pulls flat key/value quotes out of JSON text. Each of the three
 * methods catches its own exceptions and returns a fallback: fetchContent returns ERROR_TEXT,
 * toFloat returns 0 and parseQuote returns the map it was given. Callers have to recognize these
 * values themselves.
 */
package joey.present.data;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 取得网页内容, 解析行情数据.
 */
public final class ContentFetcher {
	/** 取不到数据时返回的提示. */
	public static final String ERROR_TEXT = "无法取得数据！请稍后再试。";

	/**
	 * HTTP GET, 返回网页内容; 连接不上时返回 ERROR_TEXT.
	 */
	public final String fetchContent(String url) {
		try {
			InputStream in = new URL(url).openStream();
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				// Reads until read reports end of stream; decoding waits until every byte is
				// collected, so a multi-byte UTF-8 character split across two reads stays intact.
				for (int n; (n = in.read(buffer)) > 0;) {
					out.write(buffer, 0, n);
				}
				return out.toString("UTF-8");
			} finally {
				in.close();
			}
		} catch (Exception e) {
			// Any failure, such as a bad URL or a read error, gives ERROR_TEXT. That text is not
			// JSON, so callers that parse the result get a JSONException.
			return ERROR_TEXT;
		}
	}

	/**
	 * 字符串转数字, 不是数字时为 0.
	 */
	public static float toFloat(String s) {
		try {
			return Float.parseFloat(s.trim());
		} catch (Exception e) {
			return 0.0F;
		}
	}

	/**
	 * 取出推送数据中的第一个 {...}, 合并到 quoteData 中并返回.
	 */
	public final Map parseQuote(String text, Map quoteData) {
		Map map = quoteData == null ? new HashMap() : quoteData;
		try {
			// Only the text from the first '{' through the first '}' is parsed, e.g.
			// q,{"price":"1.5"} gives price=1.5. With no '{' the substring call throws and the map
			// comes back unchanged.
			JSONObject json = new JSONObject(text.substring(text.indexOf('{'), text.indexOf('}') + 1));
			for (Iterator keys = json.keys(); keys.hasNext();) {
				String key = (String) keys.next();
				map.put(key, json.getString(key));
			}
		} catch (Exception e) {
		}
		return map;
	}
}
