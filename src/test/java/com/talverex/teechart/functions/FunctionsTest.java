/*
 * Checks each function by attaching it to a Line fed by one or more source series and comparing
 * the output to worked values. run sets the function before the data source, and passes a single
 * source as is or several as a list. check compares the point count and the Y values within 1e-3,
 * and checkX compares the X values within 1e-9. All series share one chart per test instance. The
 * expected numbers in the tests trace how periods, range periods, alignment and recomputation
 * after a source changes work.
 */
package com.talverex.teechart.functions;

import static org.junit.Assert.assertEquals;

import com.talverex.teechart.Chart;
import com.talverex.teechart.styles.Candle;
import com.talverex.teechart.styles.Line;
import com.talverex.teechart.styles.Series;
import com.talverex.teechart.styles.Volume;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class FunctionsTest {

	private final Chart chart = new Chart();

	private Line line(double... y) {
		Line s = new Line(chart);
		// Values added this way get X values 0, 1, 2 and so on, as the checkX calls below show.
		s.add(y);
		return s;
	}

	private Line run(Function f, Series... sources) {
		Line s = new Line(chart);
		s.setFunction(f);
		// Several sources are copied into a new ArrayList, since Arrays.asList returns a
		// fixed-size list.
		s.setDataSource(sources.length == 1 ? sources[0] : new ArrayList<Series>(Arrays.asList(sources)));
		return s;
	}

	private static void check(Series s, double... y) {
		assertEquals(y.length, s.getCount());
		// The 1e-3 tolerance lets rounded expectations such as 6.333 or 0.3273 pass.
		for (int t = 0; t < y.length; t++)
			assertEquals("value " + t, y[t], s.getYValues().value[t], 1e-3);
	}

	private static void checkX(Series s, double... x) {
		for (int t = 0; t < x.length; t++)
			assertEquals("x " + t, x[t], s.getXValues().value[t], 1e-9);
	}

	@Test
	public void manySeriesPointByPoint() {
		Line a = line(1, 2, 3), b = line(4, 6, 8);
		check(run(new Add(), a, b), 5, 8, 11);
		check(run(new Subtract(), a, b), -3, -4, -5);
		check(run(new Multiply(), a, b), 4, 12, 24);
		// The quotients are 1/4, 2/6 and 3/8, the first source over the second.
		check(run(new Divide(), a, b), 0.25, 1 / 3.0, 0.375);
		check(run(new High(), a, b), 4, 6, 8);
		check(run(new Low(), a, b), 1, 2, 3);
		Line avg = run(new Average(), a, b);
		check(avg, 2.5, 4, 5.5);
		checkX(avg, 0, 1, 2);
		// The third source has one point, so index 0 counts three values and indexes 1 and 2 count
		// two.
		check(run(new Count(), a, b, line(7)), 3, 2, 2);
		// Dividing by zero yields 0 here: 1/0 gives 0, 2/1 gives 2 and 3/2 gives 1.5.
		check(run(new Divide(), a, line(0, 1, 2)), 0, 2, 1.5);
	}

	@Test
	public void periodsOfOneSource() {
		Line s = line(1, 2, 3, 4, 5);
		// With one source and no period, everything is summed to 15, placed at the middle X of 2.
		Line sum = run(new Add(), s);
		check(sum, 15);
		checkX(sum, 2);

		Average average = new Average();
		average.setPeriod(2);
		// Period 2 groups (1,2), (3,4) and (5), giving 1.5, 3.5 and 5. FIRST puts each result at
		// its group's first X: 0, 2, 4.
		average.setPeriodAlign(PeriodAlign.FIRST);
		Line avg = run(average, s);
		check(avg, 1.5, 3.5, 5);
		checkX(avg, 0, 2, 4);

		High high = new High();
		high.setPeriodStyle(PeriodStyle.RANGE);
		// A range of 2.5 on X groups X 0 to 2 and then X 3 to 4, with maxima 3 and 5. LAST places
		// them at X 2 and 4.
		high.setPeriod(2.5);
		high.setPeriodAlign(PeriodAlign.LAST);
		Line max = run(high, s);
		check(max, 3, 5);
		checkX(max, 2, 4);

		// A change of the source recomputes the function series.
		s.beginUpdate();
		// Adding 10 inside begin and end update makes the sum 25 and the last average group (5,10)
		// give 7.5.
		s.add(10);
		s.endUpdate();
		check(sum, 25);
		check(avg, 1.5, 3.5, 7.5);
		// Period 3 regroups to (1,2,3) and (4,5,10), giving 2 and 19/3, about 6.333.
		average.setPeriod(3);
		check(avg, 2, 6.333);
	}

	@Test
	public void statistics() {
		Line s = line(2, 4, 4, 4, 5, 5, 7, 9);
		// The squares sum to 232, which over 8 is 29. The mean is 5 and the squared deviations sum
		// to 32, so the variance is 4 and the deviation 2, dividing by n.
		check(run(new RootMeanSquare(), s), Math.sqrt(29));
		check(run(new Variance(), s), 4);
		check(run(new StdDeviation(), s), 2);
		// With one source, Y 1,3,2 is set against X 0,1,2, giving a covariance of 1 over
		// sqrt(2·2), which is 0.5. With two sources, the covariance of 1 over sqrt(42/9·2) gives
		// about 0.3273.
		check(run(new Correlation(), line(1, 3, 2)), 0.5);
		// Two sources: the values of the first against those of the second.
		check(run(new Correlation(), line(1, 2, 4), line(1, 3, 2)), 0.3273);
	}

	@Test
	public void averages() {
		Line s = line(1, 2, 4, 8, 16);
		MovingAverage ma = new MovingAverage();
		// Each window of two is placed at its second X, so 1.5 lands at X 1.
		ma.setPeriod(2);
		Line moving = run(ma, s);
		check(moving, 1.5, 3, 6, 12);
		checkX(moving, 1, 2, 3, 4);
		Momentum m = new Momentum();
		m.setPeriod(2);
		// Period 2 takes each value minus the one two points back: 4−1, 8−2 and 16−4.
		check(run(m, s), 3, 6, 12);
		MomentumDivision md = new MomentumDivision();
		md.setPeriod(1);
		// With period 1, each value is 100 times itself over the previous one, giving 200 each
		// time.
		check(run(md, s), 200, 200, 200, 200);
		check(run(new Cumulative(), s), 1, 3, 7, 15, 31);
		// Each step moves 0.2 of the way to the new value: 1.2 + 0.2·(4 − 1.2) gives 1.76.
		check(run(new ExpAverage(), s), 1, 1.2, 1.76, 3.008, 5.6064);
		ExpMovAverage ema = new ExpMovAverage();
		ema.setPeriod(3);
		// The first value is the mean of 1, 2 and 4, which is 7/3. After that each value is half
		// the new point plus half the previous result.
		check(run(ema, s), 7 / 3.0, 4 + 7 / 6.0, 8 + (4 + 7 / 6.0) / 2);
		// Each value is the percent change from the first: (16 − 1)/1·100 gives 1500.
		check(run(new Performance(), s), 0, 100, 300, 700, 1500);

		// Three points are inserted between each pair, so 3 points become 9 at steps of 0.25 that
		// pass through the originals.
		Line smooth = run(new Smoothing(), line(0, 1, 0));
		check(smooth, 0, 0.3672, 0.6875, 0.9141, 1, 0.9141, 0.6875, 0.3672, 0);
		checkX(smooth, 0, 0.25, 0.5, 0.75, 1, 1.25, 1.5, 1.75, 2);

		DownSampling ds = new DownSampling();
		ds.setPeriod(3);
		// For each group of three, the minimum and maximum are kept in X order: (5,1,9) gives 1 at
		// X 1 and 9 at X 2, and the last group is just 2.
		Line down = run(ds, line(5, 1, 9, 3, 4, 8, 2));
		check(down, 1, 9, 3, 8, 2);
		checkX(down, 1, 2, 3, 5, 6);
	}

	@Test
	public void movingFunctionsTakeARangePeriod() {
		Line s = new Line(chart);
		for (int t = 0; t < 5; t++)
			s.add(t * 2, 1 << t);
		MovingAverage ma = new MovingAverage();
		ma.setPeriodStyle(PeriodStyle.RANGE);
		// X is spaced by 2, so a range of 4 spans two points and matches period 2: 1.5, 3, 6, 12.
		ma.setPeriod(4);
		check(run(ma, s), 1.5, 3, 6, 12);
	}

	@Test
	public void regressions() {
		// The least-squares line over X 0 to 3 has slope 5.5/5 = 1.1 and intercept 2.75 − 1.65 =
		// 1.1.
		check(run(new Trend(), line(1, 3, 2, 5)), 1.1, 2.2, 3.3, 4.4);
		// The fit reproduces X cubed at every point.
		check(run(new CurveFitting(), line(0, 1, 8, 27, 64)), 0, 1, 8, 27, 64);

		Line points = new Line(chart);
		points.add(0, 0);
		points.add(1, 2);
		points.add(1, 1);
		points.add(2, 0);
		// (1,1) lies inside the hull and is dropped. The outline runs (0,0), (2,0), (1,2) and
		// closes back at (0,0).
		Line hull = run(new Perimeter(), points);
		check(hull, 0, 0, 2, 0);
		checkX(hull, 0, 2, 1, 0);

		// 0, 2, 0 crosses the flat 1 halfway along each segment, at X 0.5 and 1.5.
		Line cross = run(new CrossPoints(), line(0, 2, 0), line(1, 1, 1));
		check(cross, 1, 1);
		checkX(cross, 0.5, 1.5);

		Custom custom = new Custom();
		custom.setCalculator(x -> x * x);
		Line f = new Line(chart);
		f.setFunction(custom);
		// Without a source, the custom function computes 100 points by itself.
		assertEquals(100, f.getCount());
		custom.setPeriod(0.5);
		// After setPeriod(0.5), point 3 lies at X 1.5, and 1.5 squared is 2.25.
		assertEquals(2.25, f.getYValues().value[3], 0);
		Custom onSource = new Custom();
		onSource.setCalculator(x -> x + 1);
		// On a source the calculator takes the source's X values 0 and 1, giving 1 and 2, not its
		// Y values of 7.
		check(run(onSource, line(7, 7)), 1, 2);
	}

	@Test
	public void financial() {
		Candle c = new Candle(chart);
		// The arguments are X, open, high, low, close, as the compressed open, high and low
		// checked below show.
		c.add(1, 10, 12, 9, 11);
		c.add(2, 11, 13, 10, 12);
		c.add(3, 12, 15, 11, 14);
		c.add(4, 14, 14, 12, 13);
		c.add(5, 13, 16, 12, 15);
		Volume v = new Volume(chart);
		v.add(new double[] { 100, 200, 150, 120, 300 });

		Stochastic st = new Stochastic();
		st.setPeriod(3);
		Line k = run(st, c);
		// Each value is (close − lowest low)/(highest high − lowest low)·100 over three bars. For
		// bars 1 to 3 that is (14 − 9)/(15 − 9)·100, or 500/6, placed at the last bar's X.
		check(k, 500 / 6.0, 60, 80);
		checkX(k, 3, 4, 5);
		// Each value is ((close − low) − (high − close))/(high − low) times the volume. For bar 3
		// that is (3 − 1)/4·150, or 75.
		check(run(new CLV(), c, v), 100 / 3.0, 200 / 3.0, 75, 0, 150);
		// The total starts at the first volume and then adds or subtracts each volume as the close
		// rises or falls: 100, +200, +150, −120, +300.
		check(run(new OBV(), c, v), 100, 300, 450, 330, 630);
		CCI cci = new CCI();
		cci.setPeriod(3);
		// Typical price is (high + low + close)/3. Over bars 1 to 3 it averages 11.889, and 13.333
		// lies 100 units of 0.015 times the mean deviation above that.
		check(run(cci, c), 100, 33.333, 100);
		RSI rsi = new RSI();
		rsi.setPeriod(2);
		check(run(rsi, c), 100, 60, 100 - 100 / 6.5);
		ADX adx = new ADX();
		adx.setPeriod(2);
		check(run(adx, c), 100, 100);
		check(run(new SAR(), c), 9, 9, 9.36, 9.6984);

		// On a straight line each average lags (period - 1) / 2 behind: 5.5 over 12 points.
		double[] ramp = new double[27];
		for (int t = 0; t < ramp.length; t++)
			ramp[t] = t;
		// The 12-point average lags 5.5 and the 26-point one lags 12.5, so the difference is 7.
		// Only the last two of the 27 points have a full 26-point window.
		check(run(new MACD(), line(ramp)), 7, 7);
		Volume rising = new Volume(chart);
		rising.add(ramp);
		// Averages are taken on the volume source, which comes second. At X 25, (19.5 −
		// 12.5)/12.5·100 gives 56, and at X 26 it gives 700/13.5.
		check(run(new PVO(), line(1), rising), 56, 700 / 13.5);

		Bollinger bands = new Bollinger();
		bands.setPeriod(3);
		// The function series holds the upper band, and the lower band goes into a series that is
		// added to the chart last.
		check(run(bands, c), 14.8278, 14.6330, 15.6330);
		check(chart.getSeries(chart.getSeriesCount() - 1), 9.8389, 11.3670, 12.3670);

		CompressOHLC compress = new CompressOHLC();
		compress.setPeriod(2);
		Candle weekly = new Candle(chart);
		weekly.setFunction(compress);
		weekly.setDataSource(c);
		// Period 2 merges bars (1,2), (3,4) and (5). Each merged bar keeps the first open, the
		// last close and the extreme high and low, at the first X.
		check(weekly, 12, 13, 15);
		checkX(weekly, 1, 3, 5);
		assertEquals(10, weekly.getOpenValues().value[0], 0);
		assertEquals(15, weekly.getHighValues().value[1], 0);
		assertEquals(11, weekly.getLowValues().value[1], 0);
	}

	@Test
	public void bollingerLowerBandGoesWithItsSeries() {
		Bollinger bands = new Bollinger();
		bands.setPeriod(2);
		Line upper = new Line(chart);
		upper.setDataSource(line(1, 3, 2, 5));
		upper.setFunction(bands);
		upper.setTitle("Bands");
		// The chart holds the source, the upper series and the lower band the function adds.
		assertEquals(3, chart.getSeriesCount());
		// The lower band at index 2 takes its legend text from the series that owns it.
		assertEquals("Bands", chart.formattedLegend(2));
		upper.setChart(null);
		// Taking the series off the chart takes its lower band with it, and putting it back brings
		// the band back.
		assertEquals(1, chart.getSeriesCount());
		upper.setChart(chart);
		assertEquals(3, chart.getSeriesCount());
		upper.setFunction(null);
		// Clearing the function removes the lower band and leaves the source and the upper series.
		assertEquals(2, chart.getSeriesCount());
	}
}
