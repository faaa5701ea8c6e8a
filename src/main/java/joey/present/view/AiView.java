/*
 * Draws candles for the latest zoom bars in the upper 65% of the view and one indicator's series
 * below them. The package-level setters only store new bars, an indicator name or zoom and post
 * message 0 to redrawHandler. onDraw reads those fields each time and calls indicator, which turns
 * the bar rows into one to three series as long as bars. Both panes are scaled through y to the
 * high and low of the visible slice only.
 */
package joey.present.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

/**
 * K线图: 上面是最后 zoom 根 K 线 (涨红跌绿), 下面是所选的指标.
 */
public class AiView extends View {
	/**
	 * One color per indicator series, in return order. indicator never returns more than three
	 * series, so this array covers them all.
	 */
	private static final int[] LINE_COLORS = { Color.WHITE, Color.YELLOW, Color.MAGENTA };
	private final Handler redrawHandler = new AiRedrawHandler(this);
	private final Paint paint = new Paint();
	/** open, high, low, close, volume. */
	private double[][] bars = new double[0][];
	private String indicator = "MACD";
	private String symbol = "";
	private int zoom = 54;

	public AiView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	final void setBars(double[][] newBars) {
		bars = newBars;
		redrawHandler.sendEmptyMessage(0);
	}

	final void setIndicator(String name) {
		indicator = name;
		redrawHandler.sendEmptyMessage(0);
	}

	final void setZoom(String name, int count) {
		symbol = name;
		zoom = count;
		redrawHandler.sendEmptyMessage(0);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.BLACK);
		// from skips older bars so only the last zoom are drawn; e.g. a 540 px wide view with zoom
		// 54 gives 10 px per bar. With fewer bars than zoom, drawing starts at bar 0 and the right
		// side stays empty.
		int from = Math.max(0, bars.length - zoom);
		float width = getWidth() / (float) zoom;
		float split = getHeight() * 0.65f;
		// Starts with an inverted range so the first visible bar sets both ends; with no bars
		// nothing is drawn.
		double high = -Double.MAX_VALUE, low = Double.MAX_VALUE;
		for (int i = from; i < bars.length; i++) {
			high = Math.max(high, bars[i][1]);
			low = Math.min(low, bars[i][2]);
		}
		for (int i = from; i < bars.length; i++) {
			double[] bar = bars[i];
			float x = (i - from) * width;
			// Red when close >= open, green otherwise.
			paint.setColor(bar[3] >= bar[0] ? Color.RED : Color.GREEN);
			// The wick runs from high to low at the bar's center. The price pane spans y=24,
			// leaving room for the symbol text, down to split.
			canvas.drawLine(x + width / 2, y(bar[1], high, low, 24, split), x + width / 2, y(bar[2], high, low, 24, split), paint);
			// The body spans open to close, inset one pixel on each side; the +1 keeps a flat bar
			// (open == close) one pixel tall.
			canvas.drawRect(x + 1, y(Math.max(bar[0], bar[3]), high, low, 24, split), x + width - 1,
					y(Math.min(bar[0], bar[3]), high, low, 24, split) + 1, paint);
		}
		double[][] lines = indicator(indicator, bars);
		// The VOL and MACD ranges always include 0, so their histogram bars have a visible base.
		boolean fromZero = "VOL".equals(indicator) || "MACD".equals(indicator);
		high = fromZero ? 0 : -Double.MAX_VALUE;
		low = fromZero ? 0 : Double.MAX_VALUE;
		for (double[] line : lines) {
			// Only the visible slice sets the scale, but the series were computed over all bars,
			// so older values still feed the averages.
			for (int i = from; i < line.length; i++) {
				high = Math.max(high, line[i]);
				low = Math.min(low, line[i]);
			}
		}
		float bottom = getHeight() - 1;
		for (int k = 0; k < lines.length; k++) {
			paint.setColor(LINE_COLORS[k]);
			boolean histogram = fromZero && k == ("VOL".equals(indicator) ? 0 : 2);
			for (int i = from; i < lines[k].length; i++) {
				float x = (i - from) * width + width / 2;
				if (histogram) {
					canvas.drawLine(x, y(0, high, low, split + 24, bottom), x, y(lines[k][i], high, low, split + 24, bottom), paint);
				} else if (i > from) {
					canvas.drawLine(x - width, y(lines[k][i - 1], high, low, split + 24, bottom), x,
							y(lines[k][i], high, low, split + 24, bottom), paint);
				}
			}
		}
		paint.setColor(Color.WHITE);
		paint.setTextSize(18);
		canvas.drawText(symbol, 4, 18, paint);
		canvas.drawText(indicator, 4, split + 18, paint);
	}

	/**
	 * Linear map with high at top and low at bottom; e.g. high 110, low 100, top 24, bottom 124
	 * puts 105 at 74. A flat range puts everything at bottom instead of dividing by zero.
	 */
	private static float y(double value, double high, double low, float top, float bottom) {
		return high == low ? bottom : (float) (bottom - (value - low) / (high - low) * (bottom - top));
	}

	/**
	 * 指标的各条线, 每条与 bars 一样长: MACD (12/26/9: DIF, DEA, MACD), VOL (成交量, MA5), RSI (6), BOLL (20, 2 倍标准差:
	 * MID, UP, DN), KDJ (9/3/3: K, D, J), OBV, CCI (14), PSY (12).
	 */
	static double[][] indicator(String name, double[][] bars) {
		// change[0] is 0 and typical is (high + low + close) / 3. a, b and c are scratch arrays
		// that are also returned as series.
		int n = bars.length;
		double[] close = new double[n], volume = new double[n], change = new double[n], typical = new double[n];
		for (int i = 0; i < n; i++) {
			close[i] = bars[i][3];
			volume[i] = bars[i][4];
			change[i] = i == 0 ? 0 : close[i] - close[i - 1];
			typical[i] = (bars[i][1] + bars[i][2] + bars[i][3]) / 3;
		}
		double[] a = new double[n], b = new double[n], c = new double[n];
		// A name that matches no branch falls through to MACD.
		if ("VOL".equals(name)) {
			return new double[][] { volume, average(volume, 5) };
		} else if ("RSI".equals(name)) {
			for (int i = 0; i < n; i++) {
				a[i] = Math.max(change[i], 0);
				b[i] = Math.abs(change[i]);
			}
			// RSI = 100 × smoothed gains / smoothed absolute changes; e.g. a first change of +2
			// smooths both to 2/6, giving 100. It is 50 while nothing has moved.
			double[] up = smooth(a, 6, 0), all = smooth(b, 6, 0);
			for (int i = 0; i < n; i++) {
				c[i] = all[i] == 0 ? 50 : 100 * up[i] / all[i];
			}
			return new double[][] { c };
		} else if ("BOLL".equals(name)) {
			double[] mid = average(close, 20);
			for (int i = 0; i < n; i++) {
				double sum = 0;
				// Population standard deviation over the same window of up to 20 closes as mid;
				// early bars use the closes that exist.
				for (int j = Math.max(0, i - 19); j <= i; j++) {
					sum += (close[j] - mid[i]) * (close[j] - mid[i]);
				}
				double deviation = Math.sqrt(sum / Math.min(i + 1, 20));
				a[i] = mid[i] + 2 * deviation;
				b[i] = mid[i] - 2 * deviation;
			}
			return new double[][] { mid, a, b };
		} else if ("KDJ".equals(name)) {
			for (int i = 0; i < n; i++) {
				double high = bars[i][1], low = bars[i][2];
				// Highest high and lowest low over this bar and up to 8 before it (9 bars). RSV is
				// 50 when that window is flat.
				for (int j = Math.max(0, i - 8); j < i; j++) {
					high = Math.max(high, bars[j][1]);
					low = Math.min(low, bars[j][2]);
				}
				a[i] = high == low ? 50 : (close[i] - low) / (high - low) * 100;
			}
			// Both series are seeded with 50: RSV 80 gives K = (80+100)/3 = 60, D = (60+100)/3 ≈
			// 53.3 and J = 180 − 106.7 ≈ 73.3.
			double[] k = smooth(a, 3, 50), d = smooth(k, 3, 50);
			for (int i = 0; i < n; i++) {
				c[i] = 3 * k[i] - 2 * d[i];
			}
			return new double[][] { k, d, c };
		} else if ("OBV".equals(name)) {
			for (int i = 1; i < n; i++) {
				// OBV starts at 0, adds the volume on an up close, subtracts it on a down close
				// and stays unchanged on a flat one.
				a[i] = a[i - 1] + Math.signum(change[i]) * volume[i];
			}
			return new double[][] { a };
		} else if ("CCI".equals(name)) {
			double[] mean = average(typical, 14);
			for (int i = 0; i < n; i++) {
				double sum = 0;
				for (int j = Math.max(0, i - 13); j <= i; j++) {
					sum += Math.abs(typical[j] - mean[i]);
				}
				double deviation = sum / Math.min(i + 1, 14);
				// Gives 0 when the mean deviation is 0 instead of dividing by zero; 0.015 is the
				// usual CCI scaling constant.
				a[i] = deviation == 0 ? 0 : (typical[i] - mean[i]) / (0.015 * deviation);
			}
			return new double[][] { a };
		} else if ("PSY".equals(name)) {
			for (int i = 0; i < n; i++) {
				// Counts up closes among the last 12 changes, each worth 100/12. change[0] is
				// skipped and the divisor stays 12, so bar 2 with two up moves gives about 16.7.
				for (int j = Math.max(1, i - 11); j <= i; j++) {
					a[i] += change[j] > 0 ? 100.0 / 12 : 0;
				}
			}
			return new double[][] { a };
		}
		// DIF = EMA12 − EMA26, DEA = EMA9 of DIF, and the column is 2 × (DIF − DEA).
		double[] fast = exponential(close, 12), slow = exponential(close, 26);
		for (int i = 0; i < n; i++) {
			a[i] = fast[i] - slow[i];
		}
		double[] dea = exponential(a, 9);
		for (int i = 0; i < n; i++) {
			c[i] = 2 * (a[i] - dea[i]);
		}
		return new double[][] { a, dea, c };
	}

	/** 移动平均, 不足 count 根时取已有的. */
	private static double[] average(double[] x, int count) {
		double[] y = new double[x.length];
		double sum = 0;
		for (int i = 0; i < x.length; i++) {
			// The running sum drops the value count places back once the window is full; count 5
			// over 1..6 gives y[1] = 1.5 and y[5] = (2+3+4+5+6)/5 = 4.
			sum += x[i] - (i >= count ? x[i - count] : 0);
			y[i] = sum / Math.min(i + 1, count);
		}
		return y;
	}

	/** 指数平均 EMA(count): y = (2x + (count - 1) y') / (count + 1), 从第一个值开始. */
	private static double[] exponential(double[] x, int count) {
		double[] y = new double[x.length];
		for (int i = 0; i < x.length; i++) {
			// The new value has weight 2/(count+1), so count 12 gives (2x + 11y')/13. An empty
			// array returns empty without reading x[0].
			y[i] = i == 0 ? x[0] : (2 * x[i] + (count - 1) * y[i - 1]) / (count + 1);
		}
		return y;
	}

	/** 平滑 SMA(count, 1): y = (x + (count - 1) y') / count, y' 从 first 开始. */
	private static double[] smooth(double[] x, int count, double first) {
		double[] y = new double[x.length];
		double previous = first;
		for (int i = 0; i < x.length; i++) {
			// y[0] already mixes in first: x[0] = 80 with count 3 and first 50 gives 60.
			previous = y[i] = (x[i] + (count - 1) * previous) / count;
		}
		return y;
	}
}
