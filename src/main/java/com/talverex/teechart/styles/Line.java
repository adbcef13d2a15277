/*
 * Draws each point as the segment from the previous point, with an optional pointer. The segment
 * is a polyline from segment, and in stairs mode it gains a corner point. When drawArea is set,
 * area closes it back along the bottom that stackValue gives. yMandatory decides which pixel is
 * "along the points" and which is the value, so the same code serves vertical and horizontal
 * series. clicked rebuilds the same shapes in screen space. With drawArea, the value range is
 * widened to take in zero.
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
 * Line series: lines between consecutive points (a ribbon in 3D), optionally in stairs and with
 * a pointer at each point. With drawArea (Area) the space down to the origin is filled.
 */
public class Line extends CustomPoint {

	protected ChartPen linePen;
	/**
	 * drawArea switches this series from a line to a filled area, and also changes the sub-gallery
	 * entry and the legend shape.
	 */
	protected boolean stairs, drawArea;

	public Line() {
		this(null);
	}

	public Line(IBaseChart c) {
		super(c);
		linePen = new ChartPen(chart, Color.BLACK);
		// Pointers are hidden by default; LinePoint turns them on.
		point.setVisible(false);
	}

	public void setChart(IBaseChart c) {
		super.setChart(c);
		// The null check covers a call that comes before the constructor body has made linePen.
		if (linePen != null)
			linePen.setChart(chart);
	}

	public String getDescription() {
		return Language.getString("GalleryLine");
	}

	/** True when the line goes in steps: level to the next point, then up or down. */
	public boolean getStairs() {
		return stairs;
	}

	/** Sets whether the line goes in steps. */
	public void setStairs(boolean value) {
		stairs = setBooleanProperty(stairs, value);
	}

	public void createSubGallery(Gallery list) {
		super.createSubGallery(list);
		// The second sub-gallery entry is Stacked for areas and Stairs for lines; setSubGallery
		// applies it for index 1 and does nothing for any other index.
		if (moreStyles(this))
			list.createSubChart(Language.getString(drawArea ? "Stacked" : "Stairs"));
	}

	public void setSubGallery(int index) {
		if (index == 1) {
			if (drawArea)
				setStacked(CustomStack.STACK);
			else
				setStairs(true);
		}
	}

	/** The line from point a to point b, with the stair corner. */
	private Point[] segment(int a, int b) {
		// When yMandatory is set, a0 and a1 are X pixels along the points and v0 and v1 are value
		// pixels; otherwise the two are swapped. pt is given the position along the points first.
		boolean v = yMandatory;
		int a0 = v ? calcXPos(a) : calcYPos(a), a1 = v ? calcXPos(b) : calcYPos(b);
		int v0 = v ? calcYPos(a) : calcXPos(a), v1 = v ? calcYPos(b) : calcXPos(b);
		Point p0 = pt(v, a0, v0), p1 = pt(v, a1, v1);
		// The stair corner keeps a's value at b's position. A vertical line from (10,50) to
		// (30,20) becomes (10,50), (30,50), (30,20).
		return stairs ? new Point[] { p0, pt(v, a1, v0), p1 } : new Point[] { p0, p1 };
	}

	/**
	 * The area polygon from point a to point b: the line and back along the bottom (the origin,
	 * or the top of the series below).
	 */
	private Point[] area(int a, int b) {
		Point[] l = segment(a, b);
		Point[] res = new Point[l.length + 2];
		System.arraycopy(l, 0, res, 0, l.length);
		boolean v = yMandatory;
		// The bottom at each end comes from stackValue, so a stacked area sits on the series below
		// instead of on zero.
		int bottomA = calcPosValue(stackValue(this, stacked, a, false));
		int bottomB = calcPosValue(stackValue(this, stacked, b, false));
		// The closing points reuse the along-axis coordinate of the line's last and first points,
		// so the polygon is line forward, then bottom at b, then bottom at a.
		res[l.length] = pt(v, v ? l[l.length - 1].x : l[l.length - 1].y, bottomB);
		res[l.length + 1] = pt(v, v ? l[0].x : l[0].y, bottomA);
		return res;
	}

	public void drawValue(int valueIndex) {
		// A segment needs both ends non-null, so a null point leaves a gap on both its sides. The
		// pointer is drawn in every case.
		if (valueIndex > 0 && !isNull(valueIndex) && !isNull(valueIndex - 1))
			drawSegment(valueIndex - 1, valueIndex, getValueColor(valueIndex));
		drawPointer(valueIndex);
	}

	/** Draws the line (and the area) from point a to point b. */
	protected void drawSegment(int a, int b, Color color) {
		IGraphics3D g = SeriesFill.canvas(this, linePen, color);
		Point[] l = segment(a, b);
		if (chart.getAspect().getView3D()) {
			// In 3D, each piece of the line, and both pieces of a stair, becomes a plane from the
			// start Z to the end Z.
			for (int t = 1; t < l.length; t++)
				g.plane(l[t - 1], l[t], getStartZ(), getEndZ());
			if (drawArea)
				g.polygon(getStartZ(), area(a, b));
		} else if (drawArea)
			g.polygon(0, area(a, b));
		else {
			// For a plain 2D line the pen takes the point's colour, so each segment is drawn in
			// the colour of its end point.
			g.getPen().setColor(color);
			for (int t = 1; t < l.length; t++)
				g.line(l[t - 1], l[t], 0);
		}
	}

	public int clicked(int x, int y) {
		if (chart != null) {
			Point p = new Point(x, y);
			// Segments are searched from the last one down. Each is projected to screen before
			// testing, to match what was drawn.
			for (int t = getCount() - 1; t > 0; t--)
				if (!isNull(t) && !isNull(t - 1)) {
					Point[] l = drawArea ? area(t - 1, t) : segment(t - 1, t);
					for (int i = 0; i < l.length; i++)
						l[i] = screen(l[i].x, l[i].y);
					// The end of the segment nearer the click.
					int near = p.distanceSq(screen(calcXPos(t - 1), calcYPos(t - 1))) < p
							.distanceSq(screen(calcXPos(t), calcYPos(t))) ? t - 1 : t;
					// An area is hit anywhere inside its polygon. Otherwise the click must fall
					// within 3 pixels of a piece of the outline.
					if (drawArea && Graphics3D.pointInPolygon(p, l))
						return near;
					for (int i = 1; i < l.length; i++)
						if (Graphics3D.pointInLineTolerance(p, l[i - 1], l[i], 3))
							return near;
				}
		}
		// When no segment is hit, the inherited test decides (for example for pointers).
		return super.clicked(x, y);
	}

	protected void drawLegendShape(IGraphics3D g, int valueIndex, Rectangle r) {
		// The legend draws a line across the middle unless the series is an area. A plain line
		// with hidden pointers shows only that line.
		if (!drawArea) {
			g.setPen(linePen);
			g.getPen().setColor(valueIndex == -1 ? getColor() : legendItemColor(valueIndex));
			g.line(r.x, r.y + r.height / 2, r.getRight(), r.y + r.height / 2);
		}
		if (!drawArea && !point.getVisible())
			return;
		super.drawLegendShape(g, valueIndex, r);
	}

	private boolean withOrigin(boolean vertical) {
		// Zero is included only on the value axis of an area: Y when yMandatory, X otherwise. An
		// area with values 5 to 20 gets a minimum of 0.
		return drawArea && yMandatory == vertical;
	}

	public double getMinYValue() {
		return withOrigin(true) ? Math.min(0, super.getMinYValue()) : super.getMinYValue();
	}

	public double getMaxYValue() {
		return withOrigin(true) ? Math.max(0, super.getMaxYValue()) : super.getMaxYValue();
	}

	public double getMinXValue() {
		return withOrigin(false) ? Math.min(0, super.getMinXValue()) : super.getMinXValue();
	}

	public double getMaxXValue() {
		return withOrigin(false) ? Math.max(0, super.getMaxXValue()) : super.getMaxXValue();
	}
}
