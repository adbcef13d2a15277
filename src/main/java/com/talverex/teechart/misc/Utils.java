/*
 * Collects static helpers and lookup tables shared by the chart code: tick-to-day conversion,
 * string parsing with a fallback, an index-based quicksort driven by caller-supplied compare and
 * swap callbacks, lookups from a class to its position in fixed arrays of tool, function and
 * series types, URL downloads, rounded integer scaling, date and string formatting, and drawing of
 * a small check box. The type arrays and the gallery tables beside them are parallel, so one
 * position selects a type's entries in all of them. The methods keep no state between calls; the
 * only shared data is final static fields.
 */
package com.talverex.teechart.misc;

import com.talverex.teechart.Comparator;
import com.talverex.teechart.DateTime;
import com.talverex.teechart.DateTimeStep;
import com.talverex.teechart.Swapper;
import com.talverex.teechart.drawing.DashStyle;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.styles.ISeries;
import com.talverex.teechart.tools.Tool;
import com.talverex.teechart.tools.Annotation;
import com.talverex.teechart.tools.Rotate;
import com.talverex.teechart.tools.ChartImage;
import com.talverex.teechart.tools.CursorTool;
import com.talverex.teechart.tools.DragMarks;
import com.talverex.teechart.tools.AxisArrow;
import com.talverex.teechart.tools.ColorLine;
import com.talverex.teechart.tools.ColorBand;
import com.talverex.teechart.tools.DrawLine;
import com.talverex.teechart.tools.NearestPoint;
import com.talverex.teechart.tools.MarksTip;
import com.talverex.teechart.tools.ExtraLegend;
import com.talverex.teechart.tools.DragPoint;
import com.talverex.teechart.tools.SeriesAnimation;
import com.talverex.teechart.tools.PieTool;
import com.talverex.teechart.tools.GridTranspose;
import com.talverex.teechart.tools.GanttTool;
import com.talverex.teechart.tools.GridBand;
import com.talverex.teechart.tools.PageNumber;
import com.talverex.teechart.functions.Add;
import com.talverex.teechart.functions.Subtract;
import com.talverex.teechart.functions.Multiply;
import com.talverex.teechart.functions.Divide;
import com.talverex.teechart.functions.High;
import com.talverex.teechart.functions.Low;
import com.talverex.teechart.functions.Average;
import com.talverex.teechart.functions.Count;
import com.talverex.teechart.functions.Momentum;
import com.talverex.teechart.functions.MomentumDivision;
import com.talverex.teechart.functions.Cumulative;
import com.talverex.teechart.functions.ExpAverage;
import com.talverex.teechart.functions.Smoothing;
import com.talverex.teechart.functions.Custom;
import com.talverex.teechart.functions.RootMeanSquare;
import com.talverex.teechart.functions.StdDeviation;
import com.talverex.teechart.functions.Stochastic;
import com.talverex.teechart.functions.ExpMovAverage;
import com.talverex.teechart.functions.Performance;
import com.talverex.teechart.functions.CrossPoints;
import com.talverex.teechart.functions.CompressOHLC;
import com.talverex.teechart.functions.CLV;
import com.talverex.teechart.functions.OBV;
import com.talverex.teechart.functions.CCI;
import com.talverex.teechart.functions.MovingAverage;
import com.talverex.teechart.functions.PVO;
import com.talverex.teechart.functions.DownSampling;
import com.talverex.teechart.functions.Trend;
import com.talverex.teechart.functions.Correlation;
import com.talverex.teechart.functions.Variance;
import com.talverex.teechart.functions.Perimeter;
import com.talverex.teechart.functions.CurveFitting;
import com.talverex.teechart.functions.ADX;
import com.talverex.teechart.functions.Bollinger;
import com.talverex.teechart.functions.MACD;
import com.talverex.teechart.functions.SAR;
import com.talverex.teechart.functions.RSI;
import com.talverex.teechart.styles.Line;
import com.talverex.teechart.styles.Points;
import com.talverex.teechart.styles.Area;
import com.talverex.teechart.styles.FastLine;
import com.talverex.teechart.styles.HorizLine;
import com.talverex.teechart.styles.Bar;
import com.talverex.teechart.styles.HorizBar;
import com.talverex.teechart.styles.Pie;
import com.talverex.teechart.styles.Shape;
import com.talverex.teechart.styles.Arrow;
import com.talverex.teechart.styles.Bubble;
import com.talverex.teechart.styles.Gantt;
import com.talverex.teechart.styles.Candle;
import com.talverex.teechart.styles.Donut;
import com.talverex.teechart.styles.Volume;
import com.talverex.teechart.styles.Bar3D;
import com.talverex.teechart.styles.Points3D;
import com.talverex.teechart.styles.Polar;
import com.talverex.teechart.styles.Radar;
import com.talverex.teechart.styles.Clock;
import com.talverex.teechart.styles.WindRose;
import com.talverex.teechart.styles.Pyramid;
import com.talverex.teechart.styles.Surface;
import com.talverex.teechart.styles.LinePoint;
import com.talverex.teechart.styles.BarJoin;
import com.talverex.teechart.styles.ColorGrid;
import com.talverex.teechart.styles.Waterfall;
import com.talverex.teechart.styles.Histogram;
import com.talverex.teechart.styles.Error;
import com.talverex.teechart.styles.ErrorBar;
import com.talverex.teechart.styles.Contour;
import com.talverex.teechart.styles.Smith;
import com.talverex.teechart.styles.Calendar;
import com.talverex.teechart.styles.HighLow;
import com.talverex.teechart.styles.TriSurface;
import com.talverex.teechart.styles.Funnel;
import com.talverex.teechart.styles.Box;
import com.talverex.teechart.styles.HorizBox;
import com.talverex.teechart.styles.HorizArea;
import com.talverex.teechart.styles.Tower;
import com.talverex.teechart.styles.PointFigure;
import com.talverex.teechart.styles.Gauges;
import com.talverex.teechart.styles.Vector3D;
import com.talverex.teechart.styles.Map;
import com.talverex.teechart.styles.Bezier;
import com.talverex.teechart.styles.ImageBar;

import java.awt.Color;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.URL;

public class Utils {
  

	/**
	 * Factor that turns degrees into radians, so 90 * PISTEP gives Math.PI / 2.
	 */
	public final static double PISTEP = Math.PI / 180;

	public final static String BuildNumber = "1.0.1.845";
	public final static String VersionMode = "EVALUATION VERSION";

	/**
	 * A tick here is 100 nanoseconds, so 10000 ticks make one millisecond and TicksPerDay is
	 * 864,000,000,000.
	 */
	final static long TicksPerMillisecond = 10000;
	final static long TicksPerSecond = TicksPerMillisecond * 1000;
	final static long TicksPerMinute = TicksPerSecond * 60;
	final static long TicksPerHour = TicksPerMinute * 60;
	final static long TicksPerDay = TicksPerHour * 24;
	final static int MillisPerSecond = 1000;
	final static int MillisPerMinute = MillisPerSecond * 60;
	final static int MillisPerHour = MillisPerMinute * 60;
	final static int MillisPerDay = MillisPerHour * 24;
	final static int DaysPerYear = 365;
	/**
	 * Calendar lengths follow the leap-year rules: 1461 days per 4 years, one leap day dropped per
	 * century for 36524, and one added back per 400 years for 146097.
	 */
	final static int DaysPer4Years = DaysPerYear * 4 + 1;
	final static int DaysPer100Years = DaysPer4Years * 25 - 1;
	final static int DaysPer400Years = DaysPer100Years * 4 + 1;
	/**
	 * 146097 * 4 + 36524 * 3 - 367 gives 693593 days, the base day that ticksToOADate measures
	 * from.
	 */
	final static int DaysTo1899 = DaysPer400Years * 4 + DaysPer100Years * 3 - 367;

	final static long DoubleDateOffset = DaysTo1899 * TicksPerDay;
	/**
	 * Smallest accepted tick count, 36159 days (36524 - 365) expressed in ticks.
	 */
	final static long OADateMinAsTicks = (DaysPer100Years - DaysPerYear) * TicksPerDay;
	/**
	 * Turns a tick count into days since the base day, with the time of day as the fraction. Zero
	 * gives 0, values below one day are taken as a bare time of day on the base day, and values
	 * below OADateMinAsTicks throw.
	 */
	private static double ticksToOADate(long v) throws Exception {
		if (v == 0)
			return 0;
		if (v < TicksPerDay)
			v += DoubleDateOffset;
		if (v < OADateMinAsTicks)
			throw new Exception("Arg_OleAutDateInvalid");
		// Integer division truncates toward zero, so the result keeps millisecond precision only.
		long millis = (v - DoubleDateOffset) / TicksPerMillisecond;
		// Before the base day the result gets a negative whole-day part and a positive fraction.
		// For example, -1.5 days is -129,600,000 ms and frac is -43,200,000, so millis drops by
		// 86,400,000 * 2 - 86,400,000 to -216,000,000, which returns -2.5. Exact whole days skip
		// the adjustment.
		if (millis < 0) {
			long frac = millis % MillisPerDay;
			if (frac != 0)
				millis -= (MillisPerDay + frac) * 2;
		}
		return millis / (double) MillisPerDay;	
		}

	/**
	 * @param s the String to be converted into a double
	 * @param d the default value to return if conversion fails
	 * @return the double value of the string or the default value if conversion fails
	 */
	public static double stringToDouble(String s, double d) {
		// An empty string returns the default without parsing; a null string throws
		// NullPointerException here.
		if (s.length() == 0)
			return d;
		// A NumberFormatException leaves d at the default, so bad text returns the second argument
		// unchanged.
		try {
			d = Double.parseDouble(s);
		} catch (NumberFormatException e) {
		}
		return d;
	}

	public static double getDateTimeStep(int dateTime) {
		// The argument is used directly as an index into DateTimeStep.STEP, so an index outside
		// the array throws ArrayIndexOutOfBoundsException.
		return DateTimeStep.STEP[dateTime];
	}

	
	 public static void swapInteger(int val1, int val2) {
         int temp;
         temp = val2;
         val2 = val1;         
     }


	/**
	 * Quicksort over the inclusive index range lo..hi. The pivot is tracked as an index p, not as
	 * a value, because the comparator only ever sees indexes. When a swap moves the pivot element,
	 * p is moved with it so later comparisons still read the pivot. Each pass leaves j below i,
	 * and the two sides lo..j and i..hi are then sorted recursively.
	 */
	private static void privateSort(int lo, int hi, Comparator comparer, Swapper swapEngine) {

		int i = lo;
		int j = hi;
		int p = (lo + hi) / 2;

		// A range with lo >= hi skips the loop and both recursive calls, so empty and single-item
		// ranges return at once.
		while (i < j) {
			while (comparer.compare(i, p) < 0)
				i++;
			while (comparer.compare(p, j) < 0)
				j--;

			if (i < j) {
				swapEngine.swap(i, j);
				// If i or j was the pivot's index before the swap, the pivot now sits at the other
				// one, so p follows it.
				if (i == p)
					p = j;
				else if (j == p)
					p = i;
			}
			if (i <= j) {
				i++;
				j--;
			}

		}
		if (lo < j)
			privateSort(lo, j, comparer, swapEngine);
		if (i < hi)
			privateSort(i, hi, comparer, swapEngine);
		
		
	}

	/**
	 * Public entry for sorting any indexed data: the comparer decides order by index and the
	 * swapper moves the items, so the data itself never passes through this class.
	 */
	public static void sort(int lo, int hi, Comparator comparer, Swapper swapEngine) {
		privateSort(lo, hi, comparer, swapEngine);
	}

	/**
	 * Sorts x from lo to hi (inclusive) in place; comparator compares the items at two indexes.
	 * 
	 * @param lo
	 * @param hi
	 */
	public static void sort(final int x[], int lo, int hi, Comparator comparator) {	
		
		// The swapper changes x in place, so the comparator must read the same array x for its
		// comparisons to see the current order during the sort.
		Swapper swapper = new Swapper() {
			public void swap(int i, int j) {
				int aux = x[i];
				x[i] = x[j];
				x[j] = aux;
			}
		};
		
		sort(lo, hi, comparator, swapper);
		
	}


	/**
	 * Must match the length of toolTypesOf, since toolTypeIndex loops up to this count and not to
	 * the array length.
	 */
	public final static int TOOLTYPESCOUNT = 19;

	public final static  Class[] toolTypesOf = { 	Annotation.class,
			Rotate.class, ChartImage.class, CursorTool.class,
			DragMarks.class, AxisArrow.class, ColorLine.class,
			ColorBand.class, DrawLine.class, NearestPoint.class,
			MarksTip.class, ExtraLegend.class, DragPoint.class,
			SeriesAnimation.class, PieTool.class, GridTranspose.class,
			GanttTool.class, GridBand.class, PageNumber.class }; 

	/**
	 * Returns the position of tool inside array of tool types
	 * 
	 * @param tool
	 */
	public static int toolTypeIndex(Tool tool) {

				
		// Matches the exact runtime class, so a subclass of a listed tool returns -1 and not its
		// parent's index.
		for (int t = 0; t < TOOLTYPESCOUNT; t++)
			if (toolTypesOf[t] == tool.getClass())
				return t;

		return -1;
	}

	/**
	 * Must match the length of functionTypesOf and of functionGalleryPage, which hold 37 entries
	 * each in the same order, so functionGalleryPage[i] is the gallery page of functionTypesOf[i].
	 */
	public final static int FUNCTIONTYPESCOUNT = 37;

	public final static Class[] functionTypesOf = { Add.class, Subtract.class,
		Multiply.class, Divide.class, High.class, Low.class, Average.class,
		Count.class, Momentum.class, MomentumDivision.class, Cumulative.class,
		ExpAverage.class, Smoothing.class, Custom.class, RootMeanSquare.class,
		StdDeviation.class, Stochastic.class, ExpMovAverage.class,
		Performance.class, CrossPoints.class, CompressOHLC.class, CLV.class,
		OBV.class, CCI.class, MovingAverage.class, PVO.class,
		DownSampling.class, Trend.class, Correlation.class, Variance.class,
		Perimeter.class, CurveFitting.class, ADX.class, Bollinger.class,
		MACD.class, SAR.class, RSI.class };
	
		
		

	/**
     * Gallery page for function
     */
    final static public int[] functionGalleryPage = {
    								0,
									0,
									0,
									0,
									0,
									0,
									0,
									0,
									2,
									2,
									1,
									1,
									3,
									3,
									1,
									1,
									2,
									2,
									2,
									3,
									2,
									2,
									2,
									2,
									1,
									2,
									3,
									3,
									1,
									1,
									3,
									3,
									2,
									2,
									2,
									2,
									2
	};

	/**
	 * Must match the lengths of seriesGalleryCount, seriesGalleryPage and seriesTypesOf, all 46
	 * entries in the same series order.
	 */
	public final static int SERIESTYPESCOUNT = 46;

	

	/**
	 * Parallel to seriesTypesOf by position; the trailing names mark which series each value
	 * belongs to.
	 */
	public final static int[] seriesGalleryCount = { 
             2, // Line
             2, // Points
             2, // Area
             2, // Fast Line
             2, // Horizontal Line
             2, // Bar
             2, // Horizontal Bar
             1, // Pie
             3, // Shape
             1, // Arrow
             1, // Bubble
             1, // Gantt
             1, // Candle
             1, // Donut
             1, // Volume
             1, // Bar 3D
             1, // Points 3D
             2, // Polar
             2, // Radar
             1, // Clock
             1, // Wind Rose
             1, // Pyramid
             1, // Surface
             1, // Line Point
             1, // Bar JoinSeries
             1, // Color Grid
             1, // Waterfall             
             1, // Histograms
             1, // Error
             1, // ErrorBar
             1, // Contour
             2, // Smith
             2, // Calendar
             1, // HighLow
             1, // TriSurface
             1, // Funnel
             1, // Box
             1, // Horizontal Box
             1, // Horizontal Area
             2, // Tower
             1, // Point and Figure
             1, // Gauges
             1, // Vector                          
             1, // Map
             1, // Bezier
             1  // Image            
	};

	/**
	 * Gallery page for each series, in the same order as seriesTypesOf; for example index 12 is
	 * Candle on page 2.
	 */
	public final static int[] seriesGalleryPage = { 0, // Line
			0, // Points
			0, // Area
			0, // Fast Line
			0, // Horizontal Line
			0, // Bar
			0, // Horizontal Bar
			0, // Pie
			0, // Shape
			3, // Arrow
			0, // Bubble
			0, // Gantt
			2, // Candle
			3, // Donut
			2, // Volume
			4, // Bar 3D
			4, // Points 3D
			3, // Polar
			3, // Radar
			5, // Clock
			5, // Wind Rose
			3, // Pyramid
			4, // Surface
			5, // Line Point
			5, // Bar JoinSeries
			4, // Color Grid
			4, // Waterfall			
			1, // Histograms
			1, // Error
			1, // ErrorBar
			4, // Contour
			3, // Smith
			5, // Calendar
			1, // HighLow
			4, // TriSurface
			1, // Funnel
			1, // Box
			1, // Horizontal Box
			0, // Horizontal Area
			4, // Tower
			2, // Point and Figure
			3, // Gauges
			4, // Vector 3D
			3, // Map
			3, // Bezier
			5  // Image			 

	};

	/**
	 * Position in this array is the series type index used by the gallery tables above, so
	 * inserting a class means inserting at the same position in seriesGalleryCount and
	 * seriesGalleryPage and raising SERIESTYPESCOUNT.
	 */
	public final static Class[] seriesTypesOf = { Line.class, Points.class,
			Area.class, FastLine.class, HorizLine.class, Bar.class,
			HorizBar.class, Pie.class, Shape.class, Arrow.class, Bubble.class,
			Gantt.class, Candle.class, Donut.class, Volume.class, Bar3D.class,
			Points3D.class, Polar.class, Radar.class, Clock.class, WindRose.class,
			Pyramid.class, Surface.class, LinePoint.class, BarJoin.class, ColorGrid.class,
			Waterfall.class, Histogram.class,Error.class, ErrorBar.class,
			Contour.class, Smith.class, Calendar.class,
			HighLow.class, TriSurface.class, Funnel.class, Box.class, HorizBox.class,
			HorizArea.class, Tower.class, PointFigure.class, Gauges.class, Vector3D.class, Map.class,
			Bezier.class, ImageBar.class
			 };

	/**
	 * Returns the position of series inside array of series types
	 * 
	 * 
	 * @param series
	 */
	public static int seriesTypesIndex(ISeries series) {
		// Goes through the runtime class, so a null series throws NullPointerException and an
		// unlisted subclass gives -1.
		return seriesTypesIndex(series.getClass());
	}
	
	public static int seriesTypesIndex(Class _class) {

		// Compares classes by identity, so only an exact match in seriesTypesOf returns its index.
		for (int t = 0; t < SERIESTYPESCOUNT; t++)
			if (seriesTypesOf[t] == _class)
				return t;
		return -1;
	}

	public static InputStream downloadURLStream(String stringUrl)
			throws MalformedURLException, IOException {

		// A malformed string throws MalformedURLException; the returned stream is open and the
		// caller must close it.
		URL url = new URL(stringUrl);
		return url.openStream();
	}

	public static String downloadURLString(String stringUrl) throws IOException

	{
		InputStream is = downloadURLStream(stringUrl);
		// Decodes the bytes as UTF-8 regardless of any charset the server reports.
		Reader isr = new InputStreamReader(is, "UTF-8");

		StringBuffer buff = new StringBuffer();
		int ch;

		// Reads one character at a time until -1; closing the reader in finally also closes the
		// underlying stream, even when a read fails.
		try {
			while ((ch = isr.read()) != -1)
				buff.append((char) ch);
		} finally {
			isr.close();
		}

		return buff.toString();
	}

	/**
	 * Multiply first 2 parameters and divide result by third: Number * Numerator /
	 * Denominator
	 * 
	 * 
	 * @param Number
	 * @param Numerator
	 * @param Denominator
	 */
	public static int MulDiv(int Number, int Numerator, int Denominator) {
		// Gives the quotient rounded half up for positive results: 15 * 1 / 4 has remainder 3, and
		// 6 >= 4 raises 3 to 4, while 21 / 4 has remainder 1 and stays 5. A negative product gives
		// a remainder of zero or less, so -15 / 4 stays -3, and a zero denominator throws
		// ArithmeticException.
		int product = Number * Numerator;
		int Remainder = product % Denominator;
		int result = product / Denominator;

		if (Remainder * 2 >= Denominator)
			result++;

		return result;
	}

	public static String dateTimeToStr(double d) {
		// The double is read as a DateTime value and only the short date part is returned.
		return new DateTime(d).toShortDateString();
	}

	public static String dateTimeToStr(DateTime d) {
		return d.toShortDateString();
	}

	public static String dateTimeToDateTimeStr(DateTime d) {
		// Joins the short date and short time with a single space between them.
		return d.toShortDateString() + " " + d.toShortTimeString();
	}

	public static String timeToStr(double d) {
		// Returns only the short time part, dropping the date.
		return new DateTime(d).toShortTimeString();
	}

	public static String timeToStr(DateTime d) {
		return d.toShortTimeString();
	}

	/**
	 * Converts an array into a String using '\n' as delimiter
	 * 
	 * @param aValues
	 */
	public static String arrayToString(String[] aValues) {
		return arrayToString(aValues, '\n');
	}

	/**
	 * Converts an array into a String using cDelim as delimiter
	 * 
	 * @param aValues
	 * @param cDelim
	 */
	public static String arrayToString(String[] aValues, char cDelim) {
		// An empty array gives an empty string; the delimiter goes only between items, so three
		// items give two delimiters and no trailing one. A null item is appended as the text
		// "null".
		StringBuffer sb = new StringBuffer();
		if (aValues.length > 0) {
			sb.append(aValues[0]);
			for (int i = 1; i < aValues.length; i++) {
				sb.append(cDelim);
				sb.append(aValues[i]);
			}
		}

		return sb.toString();

	}

		
	/***
	 * Draws a check box at (X,Y) position; if checked, draws a check mark inside it.
	 * 
	 * @param X
	 * @param Y
	 * @param g
	 * @param checked
	 * @param parent
	 * @param clBack
	 */
	public static void drawCheckBox(int X, int Y, IGraphics3D g , boolean checked,
			boolean parent, Color clBack) {

		// This is the box size in pixels; the outer frame spans CheckWidth + 1 pixels.
		int CheckWidth = 11;

		// Pen style and width are set first because the pen is shared graphics state left by
		// earlier drawing.
		g.getPen().setStyle(DashStyle.SOLID);
		g.getPen().setWidth(1);

		// Gray top and left edges with light gray bottom and right edges give the frame a sunken
		// look, and the black lines just inside the top-left corner deepen the shadow.
		g.getPen().setColor(com.talverex.teechart.drawing.Color.GRAY);
		g.line(X + CheckWidth, Y, X, Y);
		g.line(X, Y, X, Y + CheckWidth + 1);
		g.getPen().setColor(com.talverex.teechart.drawing.Color.lightGray);
		g.line(X, Y + CheckWidth + 1, X + CheckWidth + 1, Y + CheckWidth + 1);
		g.line(X + CheckWidth + 1, Y + CheckWidth + 1, X + CheckWidth + 1, Y);
		g.getPen().setColor(com.talverex.teechart.drawing.Color.BLACK);
		g.line(X + 1, Y + 1, X + CheckWidth, Y + 1);
		g.line(X + 1, Y + 1, X + 1, Y + CheckWidth);

		// The mark is two groups of 3-pixel vertical strokes: three columns from X + 3 to X + 5
		// stepping down from Y + 5, then four columns from X + 6 to X + 9 stepping up from Y + 6,
		// which forms a tick shape inside the box.
		if (checked) {
			g.getPen().setStyle(DashStyle.SOLID);
			g.getPen().setColor(com.talverex.teechart.drawing.Color.BLACK);
			for (int t = 1; t < 4; t++)
				g.line(X + 2 + t, Y + 4 + t, X + 2 + t, Y + 7 + t);
			for (int s = 1; s < 5; s++)
				g.line(X + 5 + s, Y + 7 - s, X + 5 + s, Y + 10 - s);
		}
	}



}
