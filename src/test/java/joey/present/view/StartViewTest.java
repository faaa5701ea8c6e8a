/*
 * Robolectric tests for the home screen (StartView): each entry button must open its screen with
 * the expected extra, NewsOnTopService must start, and the launch-time update check must show the
 * right dialog for the versions StubServer is set to. When there is no network, a network alert
 * must appear and no version answer may be stored.
 */
package joey.present.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.fx678.gdzhitian.finace.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartViewTest {
	@BeforeClass
	public static void server() throws Exception {
		Host.startServer();
	}

	/**
	 * Restores the static update versions that requiredUpdateInsists and upToDateShowsNothing
	 * change.
	 */
	@After
	public void settings() {
		StubServer.latest = "1.0.2";
		StubServer.minimum = "1.0.0";
	}

	@Test
	public void entriesOpenTheirScreensAndTheServiceStarts() {
		StartView start = Robolectric.setupActivity(StartView.class);
		// Creating the screen must start NewsOnTopService before any entry is tapped.
		assertEquals(NewsOnTopService.class.getName(),
				shadowOf(start).getNextStartedService().getComponent().getClassName());
		// Each row holds the entry's view id, the activity it must start, and an extra key with
		// its expected value. A null key means no extra is checked.
		Object[][] entries = { { R.id.news, NewsView.class, "btn", "0" },
				{ R.id.strategy, tradingstrategyNewView.class, "btn", "1" },
				{ R.id.mychoice, MainTab.class, "selected", "mychoicetab" },
				{ R.id.goldmarket, SelectView.class, "started", "gold" },
				{ R.id.globalmarket, SelectView.class, "started", "global" },
				{ R.id.calendar, CalendarView.class, null, null },
				{ R.id.customerservice, MainView2.class, null, null }, { R.id.help, WebView_07.class, null, null },
				{ R.id.yuyue, YuYue.class, null, null } };
		for (Object[] entry : entries) {
			View view = start.findViewById((Integer) entry[0]);
			// Every entry must be a Button with a non-empty label; any other view type fails here
			// with a ClassCastException.
			assertFalse(((android.widget.Button) view).getText().toString().isEmpty());
			Host.tap(view);
			Intent intent = Host.nextStarted();
			assertEquals(((Class<?>) entry[1]).getName(), intent.getComponent().getClassName());
			if (entry[2] != null) {
				assertEquals(entry[3], intent.getStringExtra((String) entry[2]));
			}
		}
	}

	private static AlertDialog updateDialog() throws InterruptedException {
		// Launching StartView starts the update check by itself, so no click is needed. The wait
		// ends once any alert dialog exists.
		Robolectric.setupActivity(StartView.class);
		Host.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void optionalUpdateOffersBothAndOpensTheDownload() throws Exception {
		AlertDialog dialog = updateDialog();
		assertEquals("发现新版本，需要下载最新版吗？", shadowOf(dialog).getMessage().toString());
		// The optional dialog must offer a way to decline.
		assertEquals("不更新", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.idle();
		assertEquals(StubServer.url, Host.nextStarted().getDataString());
	}

	@Test
	public void requiredUpdateInsists() throws Exception {
		StubServer.minimum = "1.0.5";
		AlertDialog dialog = updateDialog();
		assertEquals("请更新到最新版使用！", shadowOf(dialog).getMessage().toString());
		// For a required update the decline button is hidden (GONE), so the user cannot dismiss
		// the update.
		assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
	}

	@Test
	public void upToDateShowsNothing() throws Exception {
		// With latest 1.0.1, StubServer answers "0", which the test waits for in versionInfo.
		StubServer.latest = "1.0.1";
		StartView start = Robolectric.setupActivity(StartView.class);
		Host.idleUntil(() -> "0".equals(start.versionInfo));
		// One more idle lets anything the app posts after storing the answer run, so a late dialog
		// would still be caught by the null check.
		Host.idle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void withoutNetworkAlertsAndChecksNothing() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		StartView start = Robolectric.setupActivity(StartView.class);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("无法加载数据,请检查网络连接", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.idle();
		assertFalse(dialog.isShowing());
		// An empty versionInfo shows that no update answer was stored, while the next assertion
		// shows the service still starts without a network.
		assertEquals("", start.versionInfo);
		assertTrue(shadowOf(start).getNextStartedService() != null);
	}
}
