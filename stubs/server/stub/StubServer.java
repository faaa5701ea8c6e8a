// Stand-in for the app's servers, run on this machine for the tests and the start launcher (stubs/hosts and
// the HTTP proxy setting point the app's host names here): the update check, quote data over HTTP, the quote
// push (UDP 21134) and the news push (UDP 21135). Every answer is computed from its own price series per code.
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

public final class StubServer {
	static final String DIR = System.getProperty("stub.dir", "stubs");
	/** Update settings, from upgrade.properties; a test may change them. */
	public static volatile String latest, minimum, url;
	/** While true the HTTP side answers 503, as a server that is down. */
	public static volatile boolean httpDown;
	private static final Map<SocketAddress, String[]> quoteLogins = new ConcurrentHashMap<>();
	private static final Map<SocketAddress, Long> quoteSeen = new ConcurrentHashMap<>();
	private static final Map<SocketAddress, Long> newsSeen = new ConcurrentHashMap<>();
	private static List<String> headlines;
	private static DatagramSocket quoteSocket, newsSocket;
	private static boolean started;

	private StubServer() {
	}

	public static synchronized void start() throws IOException {
		if (started) {
			return;
		}
		Properties settings = new Properties();
		try (FileInputStream in = new FileInputStream(DIR + "/upgrade.properties")) {
			settings.load(in);
		}
		latest = settings.getProperty("latest");
		minimum = settings.getProperty("minimum");
		url = settings.getProperty("url");
		headlines = Files.readAllLines(Paths.get(DIR, "news.txt"), StandardCharsets.UTF_8);
		InetAddress loopback = InetAddress.getByName("127.0.0.1");
		HttpServer http = HttpServer.create(new InetSocketAddress(loopback, Integer.getInteger("http.proxyPort", 18080)), 0);
		http.createContext("/", StubServer::answer);
		http.start();
		quoteSocket = new DatagramSocket(21134, loopback);
		newsSocket = new DatagramSocket(21135, loopback);
		daemon(() -> receive(quoteSocket, quoteSeen, true));
		daemon(() -> receive(newsSocket, newsSeen, false));
		daemon(StubServer::push);
		started = true;
	}

	private static void daemon(Runnable body) {
		Thread thread = new Thread(body, "stub-server");
		thread.setDaemon(true);
		thread.start();
	}

	private static void answer(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			query.put(pair.substring(0, Math.max(eq, 0)), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		String path = exchange.getRequestURI().getPath();
		String code = query.getOrDefault("code", "");
		long now = System.currentTimeMillis() / 1000;
		String body = null;
		if (path.equals("/Upgrade.aspx")) {
			String version = query.getOrDefault("ver", "").replaceAll(".*_V", "");
			body = compare(version, minimum) < 0 ? "2," + url : compare(version, latest) < 0 ? "1," + url : "0";
		} else if (path.equals("/ticks.aspx")) {
			body = "{\"quote\":" + quote(code, now / 60 * 60, "HH:mm") + ",\"ticks\":[" + ticks(code, now / 60) + "]}";
		} else if (path.equals("/kline.aspx")) {
			body = "{\"bars\":[" + bars(code, query.getOrDefault("period", "1d"), now / 60) + "]}";
		} else if (path.equals("/price.aspx")) {
			StringBuilder list = new StringBuilder();
			for (String one : query.getOrDefault("codes", "").split(",")) {
				list.append(list.length() > 0 ? "," : "").append(quote(one, now, "HH:mm:ss"));
			}
			body = "{\"quotes\":[" + list + "]}";
		} else if (path.equals("/detail.aspx")) {
			body = quote(code, now, "HH:mm:ss");
		}
		byte[] bytes = (body == null ? "not found" : body).getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(httpDown ? 503 : body == null ? 404 : 200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** Compares dotted versions such as 1.0.1, part by part. */
	static int compare(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int diff = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
			if (diff != 0) {
				return diff;
			}
		}
		return 0;
	}

	/** The price of code at a second: swings over weeks, hours and minutes around a base drawn from the code, plus noise. */
	static double price(String code, long second) {
		int h = code.hashCode();
		double swing = 0.1 * Math.sin(second / 1728000.0 + h) + 0.04 * Math.sin(second / 59820.0 + (h & 7)) + 0.01 * Math.sin(second / 3660.0 + (h >> 3 & 7))
				+ 0.002 * noise(h, second / 60) + 0.0005 * noise(h, second);
		return Math.round((50 + Math.floorMod(h, 2000)) * (1 + swing) * 100) / 100.0;
	}

	/** The volume traded in one minute. */
	static long volume(String code, long minute) {
		return 10 + Math.round(45 * (1 + noise(code.hashCode() ^ 0x5bd1e995, minute)));
	}

	/** A number in [-1, 1) that only depends on h and n. */
	private static double noise(int h, long n) {
		long x = n * 0x9E3779B97F4A7C15L ^ h;
		x = (x ^ x >>> 31) * 0xBF58476D1CE4E5B9L;
		x ^= x >>> 29;
		return (x >>> 11) / (double) (1L << 52) - 1;
	}

	private static String format(long second, String pattern) {
		return String.format(pattern.replace("HH", "%1$02d").replace("mm", "%2$02d").replace("ss", "%3$02d"),
				second / 3600 % 24, second / 60 % 60, second % 60);
	}

	private static String money(double value) {
		return String.format("%.2f", value);
	}

	/** The quote at a second: price, change on the day, move since the second before, the day's figures. */
	static String quote(String code, long second, String timePattern) {
		long dayStart = second - second % 86400;
		double price = price(code, second), high = price, low = price;
		long volume = 0;
		for (long m = dayStart / 60; m < second / 60; m++) {
			high = Math.max(high, price(code, m * 60));
			low = Math.min(low, price(code, m * 60));
			volume += volume(code, m);
		}
		return "{\"code\":\"" + code + "\",\"price\":\"" + money(price) + "\",\"change\":\""
				+ money(price - price(code, dayStart - 1)) + "\",\"updown\":\"" + money(price - price(code, second - 1))
				+ "\",\"open\":\"" + money(price(code, dayStart)) + "\",\"high\":\"" + money(high) + "\",\"low\":\""
				+ money(low) + "\",\"volume\":\"" + volume + "\",\"time\":\"" + format(second, timePattern) + "\"}";
	}

	/** The last 30 minutes' ticks, newest first. */
	static String ticks(String code, long minute) {
		StringBuilder out = new StringBuilder();
		for (long m = minute; m > minute - 30; m--) {
			out.append(m < minute ? "," : "").append("{\"time\":\"").append(format(m * 60, "HH:mm"))
					.append("\",\"price\":\"").append(money(price(code, m * 60))).append("\",\"volume\":\"")
					.append(volume(code, m)).append("\",\"updown\":\"")
					.append(money(price(code, m * 60) - price(code, m * 60 - 60))).append("\"}");
		}
		return out.toString();
	}

	/** 153 bars of the period, oldest first: [open, high, low, close, volume]. */
	static String bars(String code, String period, long minute) {
		long length = Map.of("5m", 5L, "15m", 15L, "30m", 30L, "60m", 60L, "1w", 10080L, "1mon", 43200L)
				.getOrDefault(period, 1440L);
		long step = Math.max(1, length / 120);
		StringBuilder out = new StringBuilder();
		for (long start = (minute / length - 152) * length; start <= minute; start += length) {
			double open = price(code, start * 60), high = open, low = open, close = open;
			long volume = 0;
			for (long m = start; m < start + length && m <= minute; m += step) {
				close = price(code, m * 60);
				high = Math.max(high, close);
				low = Math.min(low, close);
				volume += volume(code, m) * step;
			}
			out.append(out.length() > 0 ? "," : "").append("[").append(money(open)).append(",").append(money(high))
					.append(",").append(money(low)).append(",").append(money(close)).append(",").append(volume).append("]");
		}
		return out.toString();
	}

	/** Logins and keep-alives: "login,<code>[,<code>...]" (quotes) or "login,message" (news), "active,active". */
	private static void receive(DatagramSocket socket, Map<SocketAddress, Long> seen, boolean quotes) {
		byte[] buffer = new byte[1000];
		while (true) {
			try {
				DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
				socket.receive(packet);
				String text = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8).trim();
				SocketAddress from = packet.getSocketAddress();
				if (text.startsWith("login,")) {
					if (quotes) {
						quoteLogins.put(from, text.substring(6).split(","));
					}
					seen.put(from, System.currentTimeMillis());
				} else if (text.equals("active,active") && seen.containsKey(from)) {
					seen.put(from, System.currentTimeMillis());
				}
			} catch (IOException e) {
				return;
			}
		}
	}

	/** Once a second a quote per logged-in code, every third second a headline; sessions quiet for a minute end. */
	private static void push() {
		for (long tick = 0;; tick++) {
			try {
				Thread.sleep(1000);
				long now = System.currentTimeMillis();
				quoteSeen.values().removeIf(seen -> now - seen > 60000);
				newsSeen.values().removeIf(seen -> now - seen > 60000);
				for (SocketAddress to : quoteSeen.keySet()) {
					for (String code : quoteLogins.get(to)) {
						send(quoteSocket, quote(code, now / 1000, "HH:mm:ss"), to);
					}
				}
				if (tick % 3 == 0) {
					for (SocketAddress to : newsSeen.keySet()) {
						send(newsSocket, headlines.get((int) (tick / 3 % headlines.size())), to);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private static void send(DatagramSocket socket, String text, SocketAddress to) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		socket.send(new DatagramPacket(bytes, bytes.length, to));
	}
}
