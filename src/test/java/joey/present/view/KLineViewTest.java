/*
 * Runs Robolectric tests for KLineView opened with XAU extras. Before each test, StubServer is
 * started, the activity is set up and the test waits for its active flag; the activity is
 * destroyed afterwards. candles() records the paint colour of every drawRect call and treats each
 * one as a candle body. The tests cover loading and switching period, the zoom limits, adding to
 * my choice, and AiView.indicator values checked against hand-worked numbers.
 */
package joey.present.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.preference.PreferenceManager;
import android.widget.Button;

import com.fx678.gdzhitian.finace.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KLineViewTest {
	private ActivityController<KLineView> controller;
	private KLineView view;

	@Before
	public void open() throws Exception {
		Host.startServer();
		controller = Robolectric.buildActivity(KLineView.class,
				Host.with(KLineView.class, "selected", "XAU", "selectedname", "现货黄金", "selectedex", "WGJS")).setup();
		view = controller.get();
		Host.idleUntil(() -> view.active);
	}

	@After
	public void close() {
		controller.destroy();
	}

	/**
	 * Returns the drawable resource a view's background was built from, so the tests can tell
	 * which period button is highlighted (orangebut) and which is not (graybluebut).
	 */
	private int background(int id) {
		return shadowOf(view.findViewById(id).getBackground()).getCreatedFromResId();
	}

	/** The colours of the candle bodies that the chart draws. */
	private List<Integer> candles() {
		List<Integer> colours = new ArrayList<>();
		// Only drawRect is overridden, so the counts below assume the chart draws rectangles for
		// candle bodies alone.
		view.chartView.draw(new Canvas() {
			@Override
			public void drawRect(float left, float top, float right, float bottom, Paint paint) {
				colours.add(paint.getColor());
			}
		});
		return colours;
	}

	@Test
	public void loadsDrawsAndSwitchesPeriod() throws Exception {
		// The daily data from StubServer holds 153 bars.
		assertEquals(153, view.bars.length);
		assertEquals(R.drawable.orangebut, background(R.id.kday));
		assertEquals(R.drawable.graybluebut, background(R.id.k5m));
		Host.idle();
		List<Integer> colours = candles();
		// One body per visible bar, so the number of rectangles equals zoom.
		assertEquals(view.zoom, colours.size());
		for (int i = 0; i < colours.size(); i++) {
			// The visible bars are the last zoom of the 153. With zoom 27, for example, colour i
			// is checked against bar 126 + i.
			double[] bar = view.bars[153 - view.zoom + i];
			// bar[0] is the open and bar[3] the close, as the indicator test's row layout shows. A
			// close at or above the open is red; a close below it is green.
			assertEquals(bar[3] >= bar[0] ? Color.RED : Color.GREEN, (int) colours.get(i));
		}

		double[][] day = view.bars;
		view.findViewById(R.id.k5m).performClick();
		// The click clears active at once, and the test waits for it to come back after the
		// 5-minute data loads.
		assertFalse(view.active);
		Host.idleUntil(() -> view.active);
		assertEquals("5m", view.period);
		assertFalse(java.util.Arrays.deepEquals(day, view.bars));
		assertEquals(R.drawable.orangebut, background(R.id.k5m));
		assertEquals(R.drawable.graybluebut, background(R.id.kday));
		view.findViewById(R.id.close).performClick();
		assertTrue(view.isFinishing());
	}

	@Test
	public void zoomStaysWithin27And153() {
		// Twenty zoomin clicks raise the bar count until it stops at the 153 cap; twenty zoomout
		// clicks then lower it to the floor of 27.
		for (int i = 0; i < 20; i++) {
			view.findViewById(R.id.zoomin).performClick();
		}
		assertEquals(153, view.zoom);
		Host.idle();
		assertEquals(153, candles().size());
		for (int i = 0; i < 20; i++) {
			view.findViewById(R.id.zoomout).performClick();
		}
		assertEquals(27, view.zoom);
		Host.idle();
		assertEquals(27, candles().size());
	}

	@Test
	public void addsToMyChoiceOnceThenSaysItIsThere() throws Exception {
		for (String toast : new String[] { "已添加到我的自选中。", "我的自选中已有此项。" }) {
			Host.tap(view.optionalView);
			Host.idle();
			// While the confirm dialog is up, the my-choice text shows view.color.
			assertEquals(view.color, view.optionalView.getCurrentTextColor());
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			Host.idleUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
		}
		assertEquals("现货黄金", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.getString("prefoptionalname", ""));
	}

	@Test
	public void indicatorsMatchValuesWorkedOutByHand() {
		// open, high, low, close, volume; closes 10, 11, 10.5
		double[][] bars = { { 10, 11, 9, 10, 100 }, { 10, 12, 10, 11, 200 }, { 11, 11.5, 10, 10.5, 150 } };
		// Worked checks against the three bars. BOLL's middle is the mean close, (10 + 11 + 10.5)
		// / 3 = 10.5, and its bands lie 2 × sqrt(0.5 / 3) ≈ 0.816497 above and below. OBV is +200
		// on the up day and −150 on the down day, giving 50. PSY counts 1 up day out of 12, giving
		// 100/12. CCI's last typical price is 10.6667 against a mean of 10.5556 and a mean
		// deviation of 0.37037, so 0.1111 / (0.015 × 0.37037) = 20.
		Object[][] expected = { { "MACD", 0.101476, 0.033059, 0.136835 }, { "VOL", 150.0, 150.0 },
				{ "RSI", 62.5 }, { "BOLL", 10.5, 11.316497, 9.683503 }, { "KDJ", 53.703704, 52.469136, 56.172840 },
				{ "OBV", 50.0 }, { "CCI", 20.0 }, { "PSY", 100.0 / 12 } };
		for (Object[] row : expected) {
			double[][] lines = AiView.indicator((String) row[0], bars);
			double[] last = new double[lines.length], want = new double[row.length - 1];
			for (int k = 0; k < lines.length; k++) {
				// Each line is indexed by bar, so index 2 is that line's value at the third and
				// last bar.
				last[k] = lines[k][2];
				want[k] = (Double) row[k + 1];
			}
			// The 1e-5 tolerance allows for the six-decimal rounding of the expected values.
			assertArrayEquals((String) row[0], want, last, 1e-5);
		}
	}
}
