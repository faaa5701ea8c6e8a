/*
 * Runs Robolectric tests for FenbiView against StubServer, which is started once for the class.
 * open() launches the screen with XAU extras and pumps the main looper until the screen is
 * running, holds a tick list and has closed its spinner. close() clears the static HTTP-down flag
 * and destroys any activity the test built. The tests cover the loaded list and refresh, adding to
 * my choice, tick colours, datagram merging, failed loads and logins, and the receive thread's
 * handling of pushes of different lengths.
 */
package joey.present.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import com.fx678.gdzhitian.finace.R;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import joey.present.data.ContentFetcher;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FenbiViewTest {
	private ActivityController<FenbiView> controller;

	@BeforeClass
	public static void server() throws Exception {
		Host.startServer();
	}

	private FenbiView open() throws Exception {
		controller = Robolectric.buildActivity(FenbiView.class,
				Host.with(FenbiView.class, "selected", "XAU", "selectedname", "现货黄金", "selectedex", "WGJS")).setup();
		FenbiView view = controller.get();
		// Host.idleUntil polls every 10 ms for up to 10 seconds, idling the main looper each time
		// so work posted by background threads runs.
		Host.idleUntil(() -> view.running && view.tickList != null && !view.progressDialog.isShowing());
		return view;
	}

	@After
	public void close() {
		// The flag is static, so a test that takes HTTP down would otherwise leave it down for the
		// next test.
		StubServer.httpDown = false;
		// JUnit makes a new instance for each test, so controller stays null in tests that never
		// assign it, such as the datagram and receive-thread ones.
		if (controller != null) {
			controller.destroy();
		}
	}

	@Test
	public void showsTheDaysTicksThenPushedOnesAndRefreshes() throws Exception {
		FenbiView view = open();
		ListView list = (ListView) view.findViewById(R.id.list);
		// Waits for the first tick's "time" to reach eight characters, which the test takes as a
		// fully loaded row.
		Host.idleUntil(() -> ((String) ((Map) view.tickList.get(0)).get("time")).length() == 8);
		assertTrue(list.getAdapter().getCount() > 30);
		// The title must start with the name, two spaces, the first tick's fprice, then two more
		// spaces.
		assertTrue(((TextView) view.findViewById(R.id.title)).getText().toString()
				.startsWith("现货黄金  " + ((Map) view.tickList.get(0)).get("fprice") + "  "));

		// Refresh is expected to install a new list object, so an identity comparison with before
		// detects that the reload finished.
		List before = view.tickList;
		view.findViewById(R.id.refresh).performClick();
		Host.idleUntil(() -> view.tickList != before && !view.progressDialog.isShowing());
		// Refreshing must leave the heartbeat thread running.
		assertTrue(view.heartbeatThread.isAlive());
		view.findViewById(R.id.close).performClick();
		assertTrue(view.isFinishing());
	}

	@Test
	public void addsToMyChoiceOnceThenSaysItIsThere() throws Exception {
		FenbiView view = open();
		// Two rounds of tap and confirm: the first adds XAU and expects the added toast, the
		// second expects the already-present toast.
		for (String toast : new String[] { "已添加到我的自选中。", "我的自选中已有此项。" }) {
			Host.tap(view.highlightText);
			Host.idle();
			// After the finger lifts, the highlight text must be back to its normal colour.
			assertEquals(view.normalTextColor, view.highlightText.getCurrentTextColor());
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			Host.idleUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
		}
		// The saved codes are exactly XAU, so the second confirm did not append a duplicate.
		assertEquals("XAU", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.getString("prefoptional", ""));
	}

	@Test
	public void ticksAreRedUpGreenDownWhiteUnchanged() throws Exception {
		FenbiView view = open();
		List ticks = new ArrayList();
		for (String move : new String[] { "0.12", "-0.05", "0.00" }) {
			Map tick = new HashMap();
			tick.put("UpDown", move);
			ticks.add(tick);
		}
		view.tickList = ticks;
		// The adapter reads view.tickList, so replacing the field first feeds it the three
		// hand-made ticks.
		FenbiListAdapter adapter = new FenbiListAdapter(view);
		int[] colours = new int[3];
		for (int i = 0; i < 3; i++) {
			colours[i] = ((ItemViewHolder) adapter.getView(i, null, null).getTag()).price.getCurrentTextColor();
		}
		// The values -65536, -16711936 and -1 are Color.RED, Color.GREEN and Color.WHITE as signed
		// ARGB ints. So 0.12 draws red, -0.05 draws green and 0.00 draws white.
		assertEquals("[-65536, -16711936, -1]", Arrays.toString(colours));
	}

	@Test
	public void aPaddedDatagramMergesIntoTheQuote() {
		Map quote = new HashMap();
		quote.put("price", "1.00");
		quote.put("name", "现货黄金");
		// Pads the JSON with zero bytes to 1000, the size of the receive buffer used below, to
		// check that parseQuote ignores the trailing NULs.
		String datagram = new String(Arrays.copyOf("{\"code\":\"XAU\",\"price\":\"2.50\"}".getBytes(), 1000));
		// After merging, the map still has its own name because the datagram has none, while price
		// becomes 2.50.
		assertEquals(quote, new ContentFetcher().parseQuote(datagram, quote));
		assertEquals("2.50", quote.get("price"));
		assertEquals("现货黄金", quote.get("name"));
		// A non-numeric price such as "--" converts to 0.
		assertEquals(0.0F, ContentFetcher.toFloat("--"), 0);
	}

	@Test
	public void aFailedLoadPostsTheErrorText() throws Exception {
		StubServer.httpDown = true;
		controller = Robolectric.buildActivity(FenbiView.class, Host.with(FenbiView.class, "selected", "XAU")).setup();
		FenbiView view = controller.get();
		// a pushed quote may close the spinner first, so wait for the error itself
		Host.idleUntil(() -> "无法取得数据！请稍后再试。".equals(ShadowToast.getTextOfLatestToast()));
		// With the load failing, the tick list must never be set.
		assertFalse(view.tickList != null);
	}

	@Test
	public void aRefreshThatCannotLogInSaysSo() throws Exception {
		// not started: no socket to log in again on
		FenbiView view = Robolectric.buildActivity(FenbiView.class, Host.with(FenbiView.class, "selected", "XAU")).get();
		// Called with run() rather than start(), so the login attempt happens on the test thread;
		// the idle below then delivers the toast it posts.
		new LoginThread(view).run();
		Host.idle();
		assertEquals("无法取得数据！请稍后再试。", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aShortPushIsReadWithoutTheRestOfALongerOne() throws Exception {
		// Built but never set up, so onCreate does not run and the fields the receive thread needs
		// are filled in by hand.
		FenbiView view = Robolectric.buildActivity(FenbiView.class).get();
		view.code = "XAU";
		// Port 0 lets the system pick a free loopback port; the sender reads it back from
		// getLocalSocketAddress.
		view.socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
		view.receivePacket = new DatagramPacket(new byte[1000], 1000);
		view.running = true;
		try (DatagramSocket server = new DatagramSocket()) {
			new ReceiveThread(view, new Handler(Looper.getMainLooper())).start();
			// A long XAU push, then a push for another code carrying bid, then a shorter XAU push.
			// The last one must not pick up leftover bytes from the first, and the AG fields must
			// never reach quoteData.
			for (String push : new String[] { "{\"price\":\"2.50\",\"name\":\"gold\",\"code\":\"XAU\"}",
					"{\"code\":\"AG\",\"bid\":\"9\"}", "{\"code\":\"XAU\",\"price\":\"3.00\"}" }) {
				// push.length() equals the byte count only because these strings are ASCII.
				server.send(new DatagramPacket(push.getBytes(), push.length(), view.socket.getLocalSocketAddress()));
			}
			Host.idleUntil(() -> view.quoteData != null && "3.00".equals(view.quoteData.get("price")));
			assertFalse(view.quoteData.containsKey("bid"));
		} finally {
			// Clearing running and closing the socket ends the thread; the close also unblocks a
			// receive call that is waiting.
			view.running = false;
			view.socket.close();
		}
	}
}
