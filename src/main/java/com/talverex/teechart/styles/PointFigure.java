/*
 * Turns the high and low prices into point-and-figure columns instead of drawing one bar per date.
 * getColumns rounds each high down and each low up to the box grid. It grows the current X or O
 * column, or starts the opposite kind once the price turns back by reversalAmount boxes.
 * doBeforeDrawValues caches the columns, and drawValue and clicked then read that cache with
 * valueIndex as the column number. The horizontal range comes from the column count and not from
 * the dates, so the axis counts columns.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.languages.Language;

import java.util.ArrayList;

/**
 * Point and figure series: the high and low prices turned into columns of X boxes (rising)
 * and O boxes (falling), one box per box size of price; a new column starts only when the
 * price turns back by the reversal amount of boxes. The columns stand along the horizontal
 * axis, one per unit.
 */
public class PointFigure extends OHLC {

	/**
	 * By default a box is 1 price unit and three boxes of turn-back start a new column.
	 */
	private double boxSize = 1, reversalAmount = 3;
	private ChartPen pen;
	private Color downColor = Color.BLUE;
	/**
	 * Holds the columns computed for the current draw. It is rebuilt in doBeforeDrawValues and is
	 * not serialized.
	 */
	private transient ArrayList<double[]> columns;

	public PointFigure() {
		this(null);
	}

	public PointFigure(IBaseChart c) {
		super(c);
		pen = new ChartPen(chart, Color.BLACK);
		// The horizontal axis counts columns, not dates.
		vxValues.setDateTime(false);
	}

	protected Object readResolve() {
		super.readResolve();
		calcVisiblePoints = false;
		return this;
	}

	public void setChart(IBaseChart c) {
		super.setChart(c);
		pen.setChart(c);
	}

	public String getDescription() {
		return Language.getString("GalleryPointFigure");
	}

	/** The pen of the X and O marks (its colour is replaced by the series or down colour). */
	public ChartPen getPen() {
		return pen;
	}

	/** The price step of one box. */
	public double getBoxSize() {
		return boxSize;
	}

	/** Sets the price step of one box. */
	public void setBoxSize(double value) {
		boxSize = value;
		invalidate();
	}

	/** The boxes the price must turn back to start a new column. */
	public double getReversalAmount() {
		return reversalAmount;
	}

	/** Sets the boxes the price must turn back to start a new column. */
	public void setReversalAmount(double value) {
		reversalAmount = value;
		invalidate();
	}

	/** The colour of the O (falling) columns; the X columns take the series colour. */
	public Color getDownColor() {
		return downColor;
	}

	/** Sets the colour of the O (falling) columns. */
	public void setDownColor(Color value) {
		downColor = value;
		invalidate();
	}

	protected int numSampleValues() {
		return 60;
	}

	protected void addSampleValues(int num) {
		SeriesRandom r = new SeriesRandom();
		double close = 100;
		for (int t = 0; t < num; t++) {
			double open = close;
			// The close walks up to 3 either way per step, floored at 10. High and low go up to 1
			// further, and X is the point index t.
			close = Math.max(10, open + 6 * (r.Random() - 0.5));
			add(t, open, Math.max(open, close) + r.Random(), Math.min(open, close) - r.Random(), close);
		}
	}

	/**
	 * The columns, each { 1 for X or 0 for O, lowest box, highest box }. The first column is an
	 * X column over the first high and low; an X column grows with each new high a box or
	 * more above its top, else turns into an O column when a low is the reversal amount of
	 * boxes below its top (and the other way round for O columns).
	 */
	public ArrayList<double[]> getColumns() {
		// With box 1 and reversal 3: high 10.6 / low 8.2 opens X 9 to 10. High 12.3 / low 11 lifts
		// the top to 12. High 11.5 / low 8.7 gives hi 11, which is not 13 or more, and lo 9, which
		// is at most 12 - 3 = 9, so an O column 9 to 11 starts.
		ArrayList<double[]> res = new ArrayList<double[]>();
		double[] col = null;
		for (int t = 0; t < getCount(); t++) {
			// Rounding inward to the grid means a box counts only once the price has fully reached
			// it: a high of 10.6 becomes 10 and a low of 8.2 becomes 9.
			double hi = Math.floor(highValues.value[t] / boxSize) * boxSize;
			double lo = Math.ceil(lowValues.value[t] / boxSize) * boxSize;
			if (col == null)
				res.add(col = new double[] { 1, Math.min(lo, hi), hi });
			else if (col[0] == 1) {
				// An X column rises only by a whole box or more; smaller new highs change nothing.
				if (hi >= col[2] + boxSize)
					col[2] = hi;
				else if (lo <= col[2] - reversalAmount * boxSize)
					res.add(col = new double[] { 0, lo, col[2] - boxSize });
			} else if (lo <= col[1] - boxSize)
				col[1] = lo;
			else if (hi >= col[1] + reversalAmount * boxSize)
				res.add(col = new double[] { 1, col[1] + boxSize, hi });
		}
		return res;
	}

	/**
	 * The X range runs from -0.5 to count - 0.5, which centres each column index in its own unit.
	 * getMaxXValue recomputes all the columns on every call.
	 */
	public double getMinXValue() {
		return -0.5;
	}

	public double getMaxXValue() {
		return getColumns().size() - 0.5;
	}

	/**
	 * Half a box of margin at each end keeps the outermost boxes, drawn half a box around their
	 * level, inside the axis.
	 */
	public double getMinYValue() {
		return super.getMinYValue() - boxSize / 2;
	}

	public double getMaxYValue() {
		return super.getMaxYValue() + boxSize / 2;
	}

	protected void doBeforeDrawValues() {
		super.doBeforeDrawValues();
		columns = getColumns();
	}

	/** Draws column valueIndex (when there is one) as X or O boxes. */
	public void drawValue(int valueIndex) {
		// The number of points can exceed the number of columns, so indexes past the last column
		// draw nothing.
		if (columns == null || valueIndex >= columns.size())
			return;
		double[] col = columns.get(valueIndex);
		IGraphics3D g = chart.getGraphics3D();
		// X columns draw in the series colour and O columns in downColor. The brush is hidden, so
		// only outlines are drawn.
		SeriesFill.pen(g, pen, col[0] == 1 ? getColor() : downColor);
		SeriesFill.brush(g, this, Color.WHITE);
		g.getBrush().setVisible(false);
		// Each column spans 0.8 of a unit, centred on its index.
		int x0 = calcXPosValue(valueIndex - 0.4), x1 = calcXPosValue(valueIndex + 0.4);
		// The tiny tolerance keeps the top box when repeated addition of boxSize falls just short
		// of col[2], as it can with a step such as 0.1.
		for (double v = col[1]; v <= col[2] + boxSize * 1e-9; v += boxSize) {
			// Each box reaches half a box above and below its level v.
			int y0 = calcYPosValue(v + boxSize / 2), y1 = calcYPosValue(v - boxSize / 2);
			if (col[0] == 1) {
				// The two diagonals of the box make the X.
				g.line(x0, y0, x1, y1, middleZ);
				g.line(x0, y1, x1, y0, middleZ);
			} else
				g.ellipse(x0, y0, x1, y1, middleZ);
		}
	}

	/** The column under x (as drawn), or -1. */
	public int clicked(int x, int y) {
		// Only the horizontal distance is tested, against the drawn half-width of 0.4 units, and
		// the first column in range wins.
		if (chart != null && columns != null)
			for (int t = 0; t < columns.size(); t++)
				if (Math.abs(x - calcXPosValue(t)) <= Math.abs(calcXPosValue(t + 0.4) - calcXPosValue(t)))
					return t;
		return -1;
	}
}
