package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.drawing.Graphics3D;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.languages.Language;

import java.awt.Point;
import java.util.ArrayList;

/**
 * Bezier series: a smooth curve through the points that are not null, made of cubic Bezier
 * pieces whose control points follow the neighbouring points, with the pointers on it.
 */
public class Bezier extends Line {

	private static final int STEPS = 16;

	public Bezier() {
		this(null);
	}

	public Bezier(IBaseChart c) {
		super(c);
		point.setVisible(true);
	}

	public String getDescription() {
		return Language.getString("GalleryBezier");
	}

	/** The curve through the points from first to last, as a polyline. */
	private Point[] curve(int first, int last) {
		ArrayList<Point> p = new ArrayList<Point>();
		for (int t = first; t <= last; t++)
			if (!isNull(t))
				p.add(new Point(calcXPos(t), calcYPos(t)));
		ArrayList<Point> res = new ArrayList<Point>();
		for (int k = 0; k + 1 < p.size(); k++) {
			Point p0 = p.get(Math.max(0, k - 1)), p1 = p.get(k), p2 = p.get(k + 1),
					p3 = p.get(Math.min(p.size() - 1, k + 2));
			double c1x = p1.x + (p2.x - p0.x) / 6.0, c1y = p1.y + (p2.y - p0.y) / 6.0;
			double c2x = p2.x - (p3.x - p1.x) / 6.0, c2y = p2.y - (p3.y - p1.y) / 6.0;
			for (int i = 0; i < STEPS; i++) {
				double t = (double) i / STEPS, u = 1 - t;
				double a = u * u * u, b = 3 * u * u * t, c = 3 * u * t * t, d = t * t * t;
				res.add(new Point((int) Math.round(a * p1.x + b * c1x + c * c2x + d * p2.x),
						(int) Math.round(a * p1.y + b * c1y + c * c2y + d * p2.y)));
			}
		}
		if (!p.isEmpty())
			res.add(p.get(p.size() - 1));
		return res.toArray(new Point[res.size()]);
	}

	public void drawValue(int valueIndex) {
		if (valueIndex == firstVisible) {
			Point[] c = curve(firstVisible, lastVisible);
			if (c.length > 1) {
				IGraphics3D g = chart.getGraphics3D();
				g.setPen(linePen);
				g.getPen().setColor(getColor());
				g.polyLine(getMiddleZ(), c);
			}
		}
		drawPointer(valueIndex);
	}

	/** The point nearest to the curve where x, y is on it, else as Line tells. */
	public int clicked(int x, int y) {
		if (chart != null) {
			Point[] c = curve(0, getCount() - 1);
			Point p = new Point(x, y);
			for (int t = 1; t < c.length; t++)
				if (Graphics3D.pointInLineTolerance(p, screen(c[t - 1].x, c[t - 1].y), screen(c[t].x, c[t].y), 3)) {
					int res = -1;
					double best = 0;
					for (int i = 0; i < getCount(); i++) {
						double d = p.distance(screen(calcXPos(i), calcYPos(i)));
						if (!isNull(i) && (res == -1 || d < best)) {
							res = i;
							best = d;
						}
					}
					return res;
				}
		}
		return super.clicked(x, y);
	}
}
