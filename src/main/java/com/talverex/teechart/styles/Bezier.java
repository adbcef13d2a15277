/*
 * A Line series that draws its whole curve once, when the first visible point is drawn, and then
 * draws a pointer at every point.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.languages.Language;

import java.awt.Point;
import java.util.ArrayList;

/**
 * Bezier series: a smooth curve of quadratic Bezier pieces over the points that are not null
 * (IGraphics3D.drawBeziers): it passes through every other point, the points between pulling
 * it, with the pointers on it.
 */
public class Bezier extends Line {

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

	public void drawValue(int valueIndex) {
		// The curve is built from the non-null points between firstVisible and lastVisible; nulls
		// are skipped and do not break the curve. Fewer than two such points draw no curve.
		if (valueIndex == firstVisible) {
			ArrayList<Point> p = new ArrayList<Point>();
			for (int t = firstVisible; t <= lastVisible; t++)
				if (!isNull(t))
					p.add(new Point(calcXPos(t), calcYPos(t)));
			if (p.size() > 1) {
				IGraphics3D g = chart.getGraphics3D();
				// The line pen takes the series colour rather than a colour of its own.
				g.setPen(linePen);
				g.getPen().setColor(getColor());
				g.drawBeziers(getMiddleZ(), p.toArray(new Point[p.size()]));
			}
		}
		drawPointer(valueIndex);
	}
}
