/*
 * Robolectric tests for the about screen (MainView), customer service (MainView2), the appointment
 * screen (YuYue) and the web screens, driven by clicking views and checking the intents Host
 * returns, the dialogs and the toasts. The page helper turns an intent into a running activity,
 * checks the URL its WebView loaded and checks that the back button finishes it. The server is
 * started once per class. The update versions are reset after every test, so a test may change
 * them freely.
 */
package joey.present.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;

import com.fx678.gdzhitian.finace.R;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stub.StubServer;

/** The about, customer service, appointment and web screens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	/**
	 * Runs once before any test in the class, so every test shares one server.
	 */
	@BeforeClass
	public static void server() throws Exception {
		Host.startServer();
	}

	/**
	 * StubServer.latest and minimum are static, so a change made by one test would outlive it in
	 * the same JVM; this puts back the 1.0.2 and 1.0.0 that the optional-update case expects.
	 */
	@After
	public void settings() {
		StubServer.latest = "1.0.2";
		StubServer.minimum = "1.0.0";
	}

	/** Opens the web screen, checks the page it loads, closes it. */
	private static void page(Intent intent, String page) {
		// The intent is passed on so that extras such as "btn" reach the activity, and setup()
		// takes it through create, start and resume before the view lookups.
		Activity screen = Robolectric.buildActivity(classOf(intent), intent).setup().get();
		WebView web = (WebView) screen.findViewById(R.id.analystsWebView);
		assertEquals("http://3g.broker.example/" + page, shadowOf(web).getLastLoadedUrl());
		// The back button must finish the web screen itself, not just hide the page.
		screen.findViewById(R.id.Btn_fanhui).performClick();
		assertTrue(screen.isFinishing());
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> classOf(Intent intent) {
		try {
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			// Wrapped so that a class that cannot be found fails the test without a checked
			// exception in every caller's signature.
			throw new AssertionError(e);
		}
	}

	@Test
	public void aboutDialsFollowsAndGoesBack() {
		MainView about = Robolectric.setupActivity(MainView.class);
		about.findViewById(R.id.tel).performClick();
		// Started intents are taken in click order, so this and the next nextStarted call each
		// read the intent from the click just before them.
		assertEquals("tel:400-000-0000", Host.nextStarted().getDataString());
		about.findViewById(R.id.guanzhu).performClick();
		page(Host.nextStarted(), "guanzhu.html");
		about.findViewById(R.id.backbtn).performClick();
		assertTrue(about.isFinishing());
	}

	@Test
	public void customerServiceDialsOpensAboutAndGoesBack() {
		MainView2 service = Robolectric.setupActivity(MainView2.class);
		service.findViewById(R.id.about_01).performClick();
		assertEquals("tel:400-000-0000", Host.nextStarted().getDataString());
		service.findViewById(R.id.about_03).performClick();
		// Host.started() is compared with a class name, unlike nextStarted(), which gives the
		// whole intent.
		assertEquals(MainView.class.getName(), Host.started());
		service.findViewById(R.id.backbtn).performClick();
		assertTrue(service.isFinishing());
	}

	/** Clicks the update check and runs the looper until its answer is in. */
	private static void checkUpdate(MainView2 service) throws InterruptedException {
		service.findViewById(R.id.about_02).performClick();
		// The progress dialog closing is the signal that the fetch on the other thread has been
		// answered and handled on the main looper.
		Host.idleUntil(() -> !service.progressDialog.isShowing());
	}

	@Test
	public void customerServiceUpdateCheckShowsEachAnswer() throws Exception {
		MainView2 service = Robolectric.setupActivity(MainView2.class);
		// every request names the thread that makes it: none may be the main thread
		ProxySelector proxies = ProxySelector.getDefault();
		// select runs on the fetching threads while the main thread reads the list afterwards,
		// hence a thread-safe list.
		List<Thread> fetchers = new CopyOnWriteArrayList<>();
		// Java's URL connections ask the default ProxySelector for each connection, so wrapping it
		// records which thread made each request, while delegating keeps the routing unchanged.
		ProxySelector.setDefault(new ProxySelector() {
			@Override
			public List<Proxy> select(URI uri) {
				fetchers.add(Thread.currentThread());
				return proxies.select(uri);
			}

			@Override
			public void connectFailed(URI uri, SocketAddress address, IOException e) {
			}
		});
		try {
			checkUpdate(service);
		} finally {
			// Restored even if the check throws, so that later tests are not left with the
			// recording selector.
			ProxySelector.setDefault(proxies);
		}
		// Fails both when no request was recorded at all and when any request ran on the main
		// looper thread.
		assertFalse(fetchers.isEmpty() || fetchers.contains(Looper.getMainLooper().getThread()));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("发现新版本，需要下载最新版吗？", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.idle();
		// The positive button must open StubServer.url, the download address that StubServer reads
		// from upgrade.properties.
		assertEquals(StubServer.url, Host.nextStarted().getDataString());

		// With minimum raised to 1.0.5 the test expects the required-update message. Afterwards,
		// minimum 1.0.0 with latest 1.0.1 expects the up-to-date toast.
		StubServer.minimum = "1.0.5";
		checkUpdate(service);
		assertEquals("请更新到最新版使用！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		StubServer.minimum = "1.0.0";
		StubServer.latest = "1.0.1";
		checkUpdate(service);
		assertEquals("已是最新版本。", ShadowToast.getTextOfLatestToast());

		// While httpDown is set, StubServer answers 503. It is cleared in finally because the
		// static field would otherwise break every later request.
		StubServer.httpDown = true;
		try {
			checkUpdate(service);
			assertEquals("无法取得数据！请稍后再试。", ShadowToast.getTextOfLatestToast());
		} finally {
			StubServer.httpDown = false;
		}
	}

	@Test
	public void customerServiceWithoutNetworkAlertsAndTheButtonClosesIt() {
		MainView2 service = Robolectric.setupActivity(MainView2.class);
		// A null active network makes the shadow ConnectivityManager report no connection to the
		// app.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		service.findViewById(R.id.about_02).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The alert is read without idling, so the app must show it during the click itself.
		assertEquals("无法加载数据,请检查网络连接", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.idle();
		assertFalse(dialog.isShowing());
		// Dismissing the alert must also close the progress dialog, which the click may have
		// shown.
		assertFalse(service.progressDialog.isShowing());
	}

	@Test
	public void appointmentOpensBothGuidesAndGoesBack() {
		YuYue yuYue = Robolectric.setupActivity(YuYue.class);
		yuYue.findViewById(R.id.about_01).performClick();
		page(Host.nextStarted(), "kaihu.html");
		yuYue.findViewById(R.id.about_02).performClick();
		page(Host.nextStarted(), "kaihu2.html");
		yuYue.findViewById(R.id.backbtn).performClick();
		assertTrue(yuYue.isFinishing());
	}

	@Test
	public void webScreensLoadTheirPages() {
		page(Host.with(WebView_07.class), "talk.html");
		// The "btn" extras 0 and 1 match those StartViewTest expects the home screen to send, so
		// the news and strategy screens are checked with the extras they get in use.
		page(Host.with(NewsView.class, "btn", "0"), "news.html");
		page(Host.with(tradingstrategyNewView.class, "btn", "1"), "strategy.html");
		page(Host.with(CalendarView.class), "calendar.html");
	}
}
