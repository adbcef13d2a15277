/*
 * Draws a polyline point by point, keeping only the previous pixel in last between drawValue
 * calls. doBeforeDrawValues clears last so that each draw starts a fresh line. Each non-null point
 * then draws the segment from last to itself, straight or as two stair legs. Nulls either break
 * the line by clearing last or are skipped so the line bridges them. clicked rebuilds the chain of
 * projected points and tests each segment.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.Graphics3D;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.editors.gallery.Gallery;
import com.talverex.teechart.languages.Language;

import java.awt.Point;

/**
 * Fast line series: a plain polyline through the points with the line pen, at the series'
 * middle depth in 3D; optionally in stairs, leaving out points that fall on the pixel column
 * already drawn, and breaking the line at null points.
 */
public class FastLine extends Series {

	private ChartPen linePen;
	private boolean stairs, invertedStairs, drawAllPoints = true, ignoreNulls = true;
	/** The last point drawn, or null to start a new line. */
	private transient Point last;

	public FastLine() {
		this(null);
	}

	public FastLine(IBaseChart c) {
		super(c);
		// The pen starts in the series colour; setColor keeps the two in step.
		linePen = new ChartPen(chart, getColor());
	}

	public void setChart(IBaseChart c) {
		super.setChart(c);
		if (linePen != null)
			linePen.setChart(chart);
	}

	public String getDescription() {
		return Language.getString("GalleryFastLine");
	}

	/** Sets the series colour, which is also the line pen's. */
	public void setColor(Color value) {
		super.setColor(value);
		if (linePen != null)
			linePen.setColor(value);
	}

	/** The pen the line is drawn with. */
	public ChartPen getLinePen() {
		return linePen;
	}

	/** True when the line goes in steps. */
	public boolean getStairs() {
		return stairs;
	}

	/** Sets whether the line goes in steps. */
	public void setStairs(boolean value) {
		stairs = setBooleanProperty(stairs, value);
	}

	/** True when the steps go up or down first, then level. */
	public boolean getInvertedStairs() {
		return invertedStairs;
	}

	/** Sets whether the steps go up or down first. */
	public void setInvertedStairs(boolean value) {
		invertedStairs = setBooleanProperty(invertedStairs, value);
	}

	/** When false, a point on the pixel column of the last point drawn is left out. */
	public boolean getDrawAllPoints() {
		return drawAllPoints;
	}

	/** Sets whether points on the last pixel column drawn are drawn too. */
	public void setDrawAllPoints(boolean value) {
		drawAllPoints = setBooleanProperty(drawAllPoints, value);
	}

	/** When true, null points are skipped and the line joins the points around them; when
	 * false, a null point breaks the line. */
	public boolean getIgnoreNulls() {
		return ignoreNulls;
	}

	/** Sets whether the line joins across null points (true) or breaks there. */
	public void setIgnoreNulls(boolean value) {
		ignoreNulls = setBooleanProperty(ignoreNulls, value);
	}

	public void createSubGallery(Gallery list) {
		super.createSubGallery(list);
		list.createSubChart(Language.getString("Stairs"));
	}

	public void setSubGallery(int index) {
		if (index == 1)
			setStairs(true);
	}

	protected void doBeforeDrawValues() {
		// Cleared before each draw so the first point starts a line instead of joining the last
		// point of the previous draw.
		last = null;
		super.doBeforeDrawValues();
	}

	public void drawValue(int valueIndex) {
		if (isNull(valueIndex)) {
			// With ignoreNulls false the next point starts a new line; with true, last is kept and
			// the line bridges the gap.
			if (!ignoreNulls)
				last = null;
			return;
		}
		Point p = new Point(calcXPos(valueIndex), calcYPos(valueIndex));
		// A point on the same pixel column as the last drawn one is dropped and last does not
		// move, so the next drawn point joins from the earlier one.
		if (last != null && !drawAllPoints && last.x == p.x)
			return;
		if (last != null) {
			IGraphics3D g = chart.getGraphics3D();
			g.setPen(linePen);
			// With bColorEach, each segment takes the colour of its end point.
			if (bColorEach)
				g.getPen().setColor(getValueColor(valueIndex));
			int z = getMiddleZ();
			if (stairs) {
				// Normal stairs go level first and then change at the new X; inverted ones change
				// at the old X first. E.g. last (10,50) and p (20,30) give a corner at (20,50), or
				// at (10,30) when inverted.
				Point m = invertedStairs ? new Point(last.x, p.y) : new Point(p.x, last.y);
				g.line(last, m, z);
				g.line(m, p, z);
			} else
				g.line(last, p, z);
		}
		last = p;
	}

	public int clicked(int x, int y) {
		if (chart != null) {
			IGraphics3D g = chart.getGraphics3D();
			Point p = new Point(x, y), prev = null;
			for (int t = 0; t < getCount(); t++)
				if (!isNull(t)) {
					Point q = g.calc3DPos(calcXPos(t), calcYPos(t), getMiddleZ());
					// Each segment is tested as a straight line between consecutive non-null
					// points, within 3 pixels, and the hit returns its end point.
					if (prev != null && Graphics3D.pointInLineTolerance(p, prev, q, 3))
						return t;
					prev = q;
				} else if (!ignoreNulls)
					prev = null;
		}
		return -1;
	}

	protected void drawLegendShape(IGraphics3D g, int valueIndex, Rectangle r) {
		g.setPen(linePen);
		// -1 stands for the series entry and uses the pen's colour.
		g.getPen().setColor(valueIndex == -1 ? linePen.getColor() : legendItemColor(valueIndex));
		g.line(r.x, r.y + r.height / 2, r.getRight(), r.y + r.height / 2);
	}
}
