/*
 * Rebuilds a triangulation of the X, Z positions before each drawing pass and draws every triangle
 * once, in the call for its smallest point index. Y plays no part in the triangulation; it sets
 * only the heights and the colours. Clicks are tested against the same projected triangles.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.drawing.Graphics3D;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.languages.Language;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Tri-surface series: a 3D surface of triangles joining scattered X, Z points (a Delaunay
 * triangulation of the X, Z plane), each triangle at the height of its Y values and in the
 * colour of their mean.
 */
public class TriSurface extends Custom3D {

	/** The triangles as point indexes, smallest index first. */
	protected transient int[][] triangles = new int[0][];

	public TriSurface() {
		this(null);
	}

	public TriSurface(IBaseChart c) {
		super(c);
	}

	public String getDescription() {
		return Language.getString("GalleryTriSurface");
	}

	protected int numSampleValues() {
		return 40;
	}

	protected void addSampleValues(int num) {
		SeriesRandom r = new SeriesRandom();
		for (int t = 0; t < num; t++) {
			double x = 10 * r.Random(), z = 10 * r.Random();
			// X and Z fall between 0 and 10, and Y is a wave between 100 and 900.
			add(x, 500 + 400 * Math.sin(x * 0.6) * Math.cos(z * 0.5), z);
		}
	}

	/**
	 * The Delaunay triangles of the first n points x, z (Bowyer-Watson: each point in turn
	 * replaces the triangles whose circumcircle holds it), as index triples, smallest first.
	 */
	public static int[][] triangulate(double[] x, double[] z, int n) {
		// Room is left for three extra vertices at n, n + 1 and n + 2, forming a triangle that
		// encloses all the points.
		double[] px = Arrays.copyOf(x, n + 3), pz = Arrays.copyOf(z, n + 3);
		double minX = 0, maxX = 0, minZ = 0, maxZ = 0;
		for (int t = 0; t < n; t++) {
			minX = t == 0 ? x[t] : Math.min(minX, x[t]);
			maxX = t == 0 ? x[t] : Math.max(maxX, x[t]);
			minZ = t == 0 ? z[t] : Math.min(minZ, z[t]);
			maxZ = t == 0 ? z[t] : Math.max(maxZ, z[t]);
		}
		// The + 1 keeps d above 0 when all points coincide; points spanning 0 to 10 on both axes
		// give d 110 and vertices at (-215, -105), (225, -105) and (5, 225).
		double d = 10 * (Math.max(maxX - minX, maxZ - minZ) + 1), cx = (minX + maxX) / 2, cz = (minZ + maxZ) / 2;
		px[n] = cx - 2 * d;
		pz[n] = cz - d;
		px[n + 1] = cx + 2 * d;
		pz[n + 1] = cz - d;
		px[n + 2] = cx;
		pz[n + 2] = cz + 2 * d;
		ArrayList<int[]> tris = new ArrayList<int[]>();
		tris.add(new int[] { n, n + 1, n + 2 });
		for (int p = 0; p < n; p++) {
			ArrayList<int[]> bad = new ArrayList<int[]>(), edges = new ArrayList<int[]>();
			for (int[] t : tris)
				if (inCircle(px, pz, t, p))
					bad.add(t);
			// An edge of a bad triangle that no other bad triangle shares lies on the boundary of
			// the hole that p fills.
			for (int[] t : bad)
				for (int e = 0; e < 3; e++) {
					int a = t[e], b = t[(e + 1) % 3];
					boolean shared = false;
					for (int[] o : bad)
						if (o != t && contains(o, a) && contains(o, b))
							shared = true;
					if (!shared)
						edges.add(new int[] { a, b });
				}
			// int arrays compare by identity, so removeAll drops exactly the bad triangle objects.
			tris.removeAll(bad);
			for (int[] e : edges)
				tris.add(new int[] { e[0], e[1], p });
		}
		ArrayList<int[]> res = new ArrayList<int[]>();
		for (int[] t : tris)
			if (t[0] < n && t[1] < n && t[2] < n) {
				Arrays.sort(t);
				res.add(t);
			}
		return res.toArray(new int[res.size()][]);
	}

	private static boolean contains(int[] t, int v) {
		return t[0] == v || t[1] == v || t[2] == v;
	}

	private static boolean inCircle(double[] x, double[] z, int[] t, int p) {
		double ax = x[t[0]] - x[p], az = z[t[0]] - z[p], bx = x[t[1]] - x[p], bz = z[t[1]] - z[p];
		double cx = x[t[2]] - x[p], cz = z[t[2]] - z[p];
		// det is the in-circle determinant with p moved to the origin; its sign follows the
		// winding, so it is multiplied by orient, twice the signed area. A point exactly on the
		// circle counts as outside.
		double det = (ax * ax + az * az) * (bx * cz - cx * bz) - (bx * bx + bz * bz) * (ax * cz - cx * az)
				+ (cx * cx + cz * cz) * (ax * bz - bx * az);
		double orient = (x[t[1]] - x[t[0]]) * (z[t[2]] - z[t[0]]) - (z[t[1]] - z[t[0]]) * (x[t[2]] - x[t[0]]);
		return det * orient > 0;
	}

	protected void doBeforeDrawValues() {
		super.doBeforeDrawValues();
		// The triangulation uses the first getCount values of the X and Z lists.
		triangles = triangulate(vxValues.value, vzValues.value, getCount());
	}

	private Point[] polygon(int[] t) {
		IGraphics3D g = chart.getGraphics3D();
		Point[] p = new Point[3];
		// Each vertex goes through the chart's 3D projection with its X, Y and Z pixels.
		for (int k = 0; k < 3; k++)
			p[k] = g.calc3DPos(calcXPos(t[k]), calcYPos(t[k]), calcZPos(t[k]));
		return p;
	}

	/** Draws the triangles whose smallest point index is valueIndex. */
	public void drawValue(int valueIndex) {
		IGraphics3D g = chart.getGraphics3D();
		for (int[] t : triangles)
			if (t[0] == valueIndex && !isNull(t[0]) && !isNull(t[1]) && !isNull(t[2])) {
				double mean = (vyValues.value[t[0]] + vyValues.value[t[1]] + vyValues.value[t[2]]) / 3;
				// The fill is the mean of the three Y values when colour by value is on, and
				// otherwise the colour of the smallest point.
				SeriesFill.brush(g, this, colorByValue() ? getColorFor(mean) : getValueColor(valueIndex));
				g.setPen(getPen());
				g.polygon(polygon(t));
			}
	}

	/** The smallest point index of the triangle that contains x, y, or -1. */
	public int clicked(int x, int y) {
		// The first triangle in the list that holds the click is the one reported.
		if (chart != null && triangles != null)
			for (int[] t : triangles)
				if (Graphics3D.pointInPolygon(new Point(x, y), polygon(t)))
					return t[0];
		return -1;
	}
}
