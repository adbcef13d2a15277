/*
 * Maps each point, with X as resistance and Y as reactance, to its reflection coefficient inside
 * the polar circle. It uses the circle centre and radii that the polar base class set in its last
 * drawing. The same mapping draws the grid of constant-resistance circles and constant-reactance
 * arcs.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.editors.gallery.Gallery;
import com.talverex.teechart.languages.Language;

import java.awt.Point;
import java.text.DecimalFormat;

/**
 * Smith series: each point is a normalised impedance, its resistance the X value and its
 * reactance the Y value, placed at its reflection coefficient (z - 1) / (z + 1) inside the unit
 * circle, over circles of constant resistance and arcs of constant reactance.
 */
public class Smith extends CustomPolar {

	/**
	 * These are the values at which grid circles, arcs and resistance labels are drawn.
	 */
	private static final double[] GRID = { 0.2, 0.5, 1, 2, 5 };

	public Smith() {
		this(null);
	}

	public Smith(IBaseChart c) {
		super(c);
		setCircled(true);
		setCloseCircle(false);
	}

	public String getDescription() {
		return Language.getString("GallerySmith");
	}

	public void createSubGallery(Gallery list) {
		super.createSubGallery(list);
		list.createSubChart(Language.getString("Points_Only"));
	}

	public void setSubGallery(int index) {
		// Sub-gallery 1 hides the connecting pen so only the points show; other indexes change
		// nothing.
		if (index == 1)
			getPen().setVisible(false);
	}

	protected int numSampleValues() {
		return 15;
	}

	protected void addSampleValues(int num) {
		SeriesRandom r = new SeriesRandom();
		double phase = 6 * r.Random();
		// Resistance climbs from 0.2 towards 3.2, and reactance swings between -1.5 and 1.5 from a
		// random phase.
		for (int t = 0; t < num; t++)
			add(0.2 + 3.0 * t / num, 1.5 * Math.sin(phase + t * 0.5));
	}

	/** The pixel of the impedance resistance + j reactance, as last drawn. */
	public Point impedanceToPos(double resistance, double reactance) {
		// For r + jx the coefficient is (r² + x² - 1) / d + j 2x / d; r 1, x 0 gives the centre,
		// and r 0, x 1 gives the top. Y is subtracted because screen Y grows downward.
		double d = (resistance + 1) * (resistance + 1) + reactance * reactance;
		return new Point(
				iCircleXCenter + (int) Math.round(iXRadius
						* (resistance * resistance - 1 + reactance * reactance) / d),
				iCircleYCenter - (int) Math.round(iYRadius * 2 * reactance / d));
	}

	protected Point pointPos(int valueIndex) {
		return impedanceToPos(vxValues.value[valueIndex], vyValues.value[valueIndex]);
	}

	/** The outer circle, the resistance circles, the reactance arcs and resistance labels. */
	protected void drawGrid(IGraphics3D g) {
		int z = endZ;
		g.getBrush().setVisible(false);
		g.setPen(getCirclePen());
		g.ellipse(rCircleRect, z);
		g.line(rCircleRect.x, iCircleYCenter, rCircleRect.getRight(), iCircleYCenter, z);
		for (double v : GRID) {
			curve(g, v, true);
			curve(g, v, false);
			curve(g, -v, false);
		}
		if (getCircleLabels()) {
			g.setFont(getCircleLabelsFont());
			for (double v : GRID) {
				Point p = impedanceToPos(v, 0);
				g.textOut(p.x + 2, p.y, z, new DecimalFormat(getValueFormat()).format(v));
			}
		}
	}

	/** The image of a line of constant resistance (or reactance) as the other part runs. */
	private void curve(IGraphics3D g, double v, boolean resistance) {
		Point[] p = new Point[41];
		for (int i = 0; i <= 40; i++) {
			// A resistance curve runs the reactance through tan(π(t - 0.5)), from very negative to
			// very positive, over 41 points; a reactance arc runs the resistance from 0 upward
			// through tan(πt/2).
			double t = i / 40.0;
			p[i] = resistance ? impedanceToPos(v, Math.tan(Math.PI * (t - 0.5)))
					: impedanceToPos(Math.tan(Math.PI / 2 * t), v);
		}
		g.polyLine(endZ, p);
	}
}
