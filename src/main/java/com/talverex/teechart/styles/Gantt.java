/*
 * Draws each task as a bar that runs, on its row, from the pixel of its start date to the pixel of
 * its end date. The constructor adds two lists beside the start values: end dates and next-task
 * indexes. add(start, end, y, label) fills both before calling the two-value add. drawValue and
 * clicked both build the bar through bounds, so a click hits exactly the drawn bar. The X range is
 * widened by the end dates so whole bars fit inside the axis.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.DateTime;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.Graphics3D;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.languages.Language;

import java.awt.Point;

/**
 * Gantt series: a bar for each task from its start (the X values) to its end date at its row
 * (the Y value), as high as twice the pointer's vertical size; a task's next task (an index, or
 * -1) is joined to it by a line.
 */
public class Gantt extends Points {

	/**
	 * nextTasks holds a task index stored as a double, or -1. drawValue casts it to int and
	 * ignores indexes outside 0..count-1 and links from a task to itself.
	 */
	private ValueList endValues, nextTasks;
	private ChartPen connectingPen;

	public Gantt() {
		this(null);
	}

	public Gantt(IBaseChart c) {
		super(c);
		vxValues.setName(Language.getString("ValuesGanttStart"));
		// The next-task links are point indexes, so the start values are not reordered by date.
		vxValues.setOrder(ValueListOrder.NONE);
		vxValues.setDateTime(true);
		endValues = new ValueList(this, Language.getString("ValuesGanttEnd"));
		endValues.setDateTime(true);
		nextTasks = new ValueList(this, Language.getString("ValuesGanttNextTask"));
		connectingPen = new ChartPen(chart, Color.BLACK);
		// bounds spans y - 6 to y + 6, so bars are 12 pixels high by default.
		point.setVertSize(6);
		bColorEach = true;
	}

	public void setChart(IBaseChart c) {
		super.setChart(c);
		// The null check covers a call that comes before the constructor body has made
		// connectingPen.
		if (connectingPen != null)
			connectingPen.setChart(chart);
	}

	public String getDescription() {
		return Language.getString("GalleryGantt");
	}

	/** The start date of each task (the X values). */
	public ValueList getStartValues() {
		return vxValues;
	}

	/** The end date of each task. */
	public ValueList getEndValues() {
		return endValues;
	}

	/** Adds a task at row y from start to end and returns its index. */
	public int add(double start, double end, double y, String label) {
		// The extra lists take their tempValue before the inherited add runs; a new task always
		// starts with no next task (-1).
		endValues.tempValue = end;
		nextTasks.tempValue = -1;
		return add(start, y, label);
	}

	protected int numSampleValues() {
		return 10;
	}

	protected void addSampleValues(int num) {
		double day = DateTime.getNow().toDouble();
		java.util.Random r = new java.util.Random();
		for (int t = 0; t < num; t++) {
			// Task t starts 2t days from now plus 0 to 2 days, and lasts 2 to 6 days, on row t %
			// 5.
			double start = day + t * 2 + r.nextInt(3);
			add(start, start + 2 + r.nextInt(5), t % 5, Language.getString("Task") + " " + t);
			// Links the previous task to this one within each group of five, so task 3 sets
			// nextTasks[2] = 3, while task 5 (row 0 again) gets no link from task 4.
			if (t > 0 && t % 5 != 0)
				nextTasks.value[t - 1] = t;
		}
	}

	/** The bar of a task. */
	private Rectangle bounds(int index) {
		int y = calcYPos(index), v = point.getVertSize();
		int x0 = calcXPosValue(vxValues.value[index]), x1 = calcXPosValue(endValues.value[index]);
		// min and max keep the rectangle valid when an end date comes before its start.
		return Rectangle.fromLTRB(Math.min(x0, x1), y - v, Math.max(x0, x1), y + v);
	}

	public void drawValue(int valueIndex) {
		if (isNull(valueIndex))
			return;
		Rectangle r = bounds(valueIndex);
		IGraphics3D g = SeriesFill.canvas(this, point.getPen(), getValueColor(valueIndex));
		if (chart.getAspect().getView3D())
			g.cube(r, getStartZ(), getEndZ(), true);
		else
			g.rectangle(r);
		int next = (int) nextTasks.value[valueIndex];
		// Draws the link only when the index points at another existing task.
		if (next >= 0 && next < getCount() && next != valueIndex) {
			Rectangle n = bounds(next);
			g.setPen(connectingPen);
			// The connector runs level from this bar's right edge to the midpoint, down or up,
			// then level into the next bar's left edge; with a right edge of 100 and a next left
			// of 140, it turns at x = 120.
			int mid = (r.getRight() + n.x) / 2, y0 = r.y + r.height / 2, y1 = n.y + n.height / 2;
			g.line(r.getRight(), y0, mid, y0, getMiddleZ());
			g.line(mid, y0, mid, y1, getMiddleZ());
			g.line(mid, y1, n.x, y1, getMiddleZ());
		}
	}

	public int clicked(int x, int y) {
		// Searching from the last index down returns the higher index where bars overlap.
		if (chart != null)
			for (int t = getCount() - 1; t >= 0; t--)
				if (!isNull(t) && Graphics3D.pointInPolygon(new Point(x, y),
						chart.getGraphics3D().fourPointsFromRect(bounds(t), getStartZ())))
					return t;
		return -1;
	}

	public void calcHorizMargins(Margins margins) {
		// No horizontal margins, so bars run to the axis limits.
		margins.min = margins.max = 0;
	}

	/** Room for half a bar and a pixel at the first and last rows, pointer shown or not. */
	public void calcVerticalMargins(Margins margins) {
		margins.min = margins.max = point.getVertSize() + 1;
	}

	public double getMinXValue() {
		// An end date can be earlier than every start date, so both lists are checked.
		return Math.min(super.getMinXValue(), endValues.getMinimum());
	}

	public double getMaxXValue() {
		return Math.max(super.getMaxXValue(), endValues.getMaximum());
	}
}
