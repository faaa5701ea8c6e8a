/*
 * Runs Robolectric tests for the market screens against StubServer, which is started once for the
 * class; the HTTP-down flag is cleared after every test. They check that a SelectView row opens
 * MainTab with that row's code, name and exchange. They check that MainTab shows three tabs for a
 * symbol and one for my choice. They check that PriceViewTTJ lists saved codes, follows pushed
 * quotes, opens a symbol, and reports an empty list or a failed load. They also check that
 * InforDetailView shows its figures or a failure dialog.
 */
package joey.present.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import com.fx678.gdzhitian.finace.R;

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

import stub.StubServer;

/** Market lists, the symbol tabs, my choice and the detail screen. */
@RunWith(RobolectricTestRunner.class)
public class MarketTest {
	@BeforeClass
	public static void server() throws Exception {
		Host.startServer();
	}

	@After
	public void up() {
		StubServer.httpDown = false;
	}

	@Test
	public void marketListsOpenTheTabsOfARow() {
		SelectView global = Robolectric.buildActivity(SelectView.class, Host.with(SelectView.class, "started", "global"))
				.setup().get();
		// The global arrays were chosen, so the first name comes from them.
		assertEquals("美元指数", ((Map) global.itemList.get(0)).get("text"));
		SelectView gold = Robolectric.buildActivity(SelectView.class, Host.with(SelectView.class, "started", "gold"))
				.setup().get();
		ListView list = (ListView) gold.findViewById(R.id.list);
		// Each list child is itself the row's TextView.
		assertEquals("现货黄金", ((TextView) list.getChildAt(0)).getText().toString());
		// Row 2 of the gold arrays must send its code, name and exchange together as the three
		// extras.
		list.performItemClick(list.getChildAt(2), 2, 0);
		// Takes the next intent from the application's started-activity queue.
		Intent tab = Host.nextStarted();
		assertEquals(MainTab.class.getName(), tab.getComponent().getClassName());
		assertEquals("AUTD", tab.getStringExtra("selected"));
		assertEquals("黄金T+D", tab.getStringExtra("selectedname"));
		assertEquals("SGE", tab.getStringExtra("selectedex"));
		gold.findViewById(R.id.close).performClick();
		assertTrue(gold.isFinishing());
	}

	@Test
	public void tabsShowTheSymbolFromBtnOrMyChoice() {
		ActivityController<MainTab> symbol = Robolectric.buildActivity(MainTab.class,
				Host.with(MainTab.class, "selected", "XAU", "selectedname", "现货黄金", "selectedex", "WGJS", "btn", "1"))
				.setup();
		// With btn "1" a symbol gets three tabs, and the first current tab is KLineView showing
		// the selected code.
		assertEquals(3, symbol.get().getTabWidget().getTabCount());
		KLineView kLine = (KLineView) symbol.get().getLocalActivityManager().getCurrentActivity();
		assertEquals("XAU", kLine.code);
		symbol.get().getTabHost().setCurrentTab(2);
		assertTrue(symbol.get().getLocalActivityManager().getCurrentActivity() instanceof InforDetailView);
		symbol.destroy();
		ActivityController<MainTab> myChoice = Robolectric.buildActivity(MainTab.class,
				Host.with(MainTab.class, "selected", "mychoicetab", "btn", "0")).setup();
		assertEquals(1, myChoice.get().getTabWidget().getTabCount());
		assertTrue(myChoice.get().getLocalActivityManager().getCurrentActivity() instanceof PriceViewTTJ);
		myChoice.destroy();
	}

	@Test
	public void myChoiceListsSavedCodesAndFollowsThePush() throws Exception {
		// The three preferences are comma lists in the same order, so index 1 is HSI, its name and
		// HKEX.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("prefoptional", "XAU,HSI").putString("prefoptionalname", "现货黄金,恒生指数")
				.putString("prefex", "WGJS,HKEX").commit();
		ActivityController<PriceViewTTJ> controller = Robolectric.buildActivity(PriceViewTTJ.class).setup();
		PriceViewTTJ view = controller.get();
		// Waits until both saved codes have rows and the screen reports itself alive.
		Host.idleUntil(() -> view.rows.size() == 2 && view.alive);
		Map row = (Map) view.rows.get(1);
		assertEquals("恒生指数", row.get("name"));
		Host.idleUntil(() -> {
			Map quote;
			// Locks messageCache while reading its newest push, because other threads can append
			// to it.
			synchronized (view.messageCache) {
				quote = new ContentFetcher().parseQuote((String) view.messageCache.get(view.messageCache.size() - 1), null);
			}
			// The newest push must already be applied: XAU updates row 0, and any other code
			// updates row 1.
			return quote.get("price").equals(((Map) view.rows.get("XAU".equals(quote.get("code")) ? 0 : 1)).get("price"));
		});
		ListView list = (ListView) view.findViewById(R.id.list);
		// A null view is enough, because the click handler works by position: position 1 opens HSI
		// with HKEX.
		list.performItemClick(null, 1, 0);
		Intent tab = Host.nextStarted();
		assertEquals("HSI", tab.getStringExtra("selected"));
		assertEquals("HKEX", tab.getStringExtra("selectedex"));
		controller.destroy();
	}

	@Test
	public void myChoiceSaysWhenEmptyOrWhenTheLoadFails() throws Exception {
		PriceViewTTJ empty = Robolectric.setupActivity(PriceViewTTJ.class);
		// With no saved codes, the title shows the empty-list text.
		assertEquals("我的自选中还没有任何品种。", empty.titleView.getText().toString());
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("prefoptional", "XAU").putString("prefoptionalname", "现货黄金").commit();
		StubServer.httpDown = true;
		ActivityController<PriceViewTTJ> controller = Robolectric.buildActivity(PriceViewTTJ.class).setup();
		// A saved code with HTTP down must end with the failure text in the title.
		Host.idleUntil(() -> "无法取得数据！请稍后再试。".equals(controller.get().titleView.getText().toString()));
		controller.destroy();
	}

	@Test
	public void detailShowsTheFiguresOrTheFailure() throws Exception {
		InforDetailView detail = Robolectric.buildActivity(InforDetailView.class,
				Host.with(InforDetailView.class, "selected", "XAU")).setup().get();
		// The detail screen keeps its dialog up until loading finishes.
		Host.idleUntil(() -> !detail.dialog.isShowing());
		assertEquals("XAU", detail.nameView.getText().toString());
		// Price and volume follow fixed labels, with the volume digits only.
		assertTrue(detail.priceView.getText().toString().matches("价格 [0-9.]+ +成交量 [0-9]+"));
		assertTrue(detail.extraView.getText().toString().matches("开 [0-9.]+  高 [0-9.]+  低 [0-9.]+  涨跌 -?[0-9.]+"));
		detail.findViewById(R.id.close).performClick();
		assertTrue(detail.isFinishing());

		StubServer.httpDown = true;
		InforDetailView failed = Robolectric.buildActivity(InforDetailView.class,
				Host.with(InforDetailView.class, "selected", "XAU")).setup().get();
		// On failure the screen shows an alert rather than a toast.
		Host.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("无法取得数据！请稍后再试。",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// The price field stays empty when no figures arrive.
		assertEquals("", failed.price);
	}
}
