/*
 * Projects chart coordinates (x, y, z) onto the screen and builds composite 3D shapes from that
 * projection, leaving raw drawing, text and clipping to abstract methods that a concrete backend
 * supplies. initWindow caches the aspect flags, zoom and oblique factors and calls calcTrigValues.
 * projection then sets the rotation centres and perspective, and only after both does calc3DPos
 * give usable points. Shapes such as cube, pyramid, cylinder, pie, donut and sphere project their
 * corners and hand them to polygon, often through the shared four-slot iPoints array. They shade
 * faces by darkening the long-lived brush in place.
 */
package com.talverex.teechart.drawing;

import com.talverex.teechart.ArrowPoint;
import com.talverex.teechart.Aspect;
import com.talverex.teechart.BevelStyle;
import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.ImageMode;
import com.talverex.teechart.LineOrientation;
import com.talverex.teechart.Point3D;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.Shadow;
import com.talverex.teechart.TeeBase;
import com.talverex.teechart.Triangle3D;
import com.talverex.teechart.misc.MathUtils;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Shape;
import java.awt.Toolkit;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;

/** 
 * Graphics3D class is a wrapper, which provides methods to draw into a Chart.<br>
 * It provides methods for setting fonts, brushes, pens, and methods 
 * for drawing various graphical primitives (lines, rectangles, ellipses etc)<br>
 * It has also methods for applying 3D transformation to the primitives.<br>
 * */
public abstract class Graphics3D extends TeeBase implements IGraphics3D {

	/** Quantity used to darken colors. */
	public static final int DARKCOLORQUANTITY = 64;

	/** Quantity used to darken colors more strongly. */
	public static final int DARKERCOLORQUANTITY = 128;

	public Point[] fourPoints = new Point[4];

	/** 
	 * Indicates if the drawing will be smoothed. 
	 *  */
	protected boolean smoothingMode = false;

	/** 
	 * If true, text will be smoothed. 
	 *  */
	protected boolean textSmooth = false;

	/** Area to calculate 3D positions */
	protected Rectangle bounds;

	/**
	 * Holds the text alignment that getTextAlign and setTextAlign read and write; reset puts it
	 * back to NEAR.
	 */
	protected StringFormat stringFormat = new StringFormat();

	/** The pen to draw graphics. */
	protected ChartPen pen = new ChartPen(Color.BLACK);

	/**
	 * Order matters: the back color is the brush color, so setBackColor must come after brush
	 * reset or the reset would overwrite the white.
	 */
	public void reset() {
		getPen().reset();
		getBrush().reset();
		getFont().reset();
		setBackColor(Color.WHITE);
		setTextAlign(StringAlignment.NEAR);
	}

	/**
	 * Reads the chart's aspect, not the aspect field cached by setAspect, so after initWindow with
	 * another Aspect the two can differ.
	 */
	public Aspect getAspect() {
		return chart.getAspect();
	}

	public ChartPen getPen() {
		return pen;
	}

	/**
	 * The pen field itself is never replaced; value is handed to assign on the existing instance,
	 * so a reference taken from getPen stays the live pen.
	 */
	public void setPen(ChartPen value) {
		pen.assign(value);
	}

	/**
	 * Brush used in all filling operations 
	 */
	protected ChartBrush brush = new ChartBrush(null);

	public ChartBrush getBrush() {
		return brush;
	}

	public void setBrush(ChartBrush value) {
		brush.assign(value);
	}

	public void changed(Object o) {
	}

	public Gradient getGradient() {
		return brush.getGradient();
	}

	public void setGradient(Gradient value) {
		brush.setGradient(value);
	}

	/** The font used to write text.*/
	protected ChartFont font = new ChartFont(null);

	public boolean getDirty() {
		return false;
	}

	public ChartFont getFont() {
		return font;
	}

	public void setFont(ChartFont value) {
		font.assign(value);
	}

	/**
	 * Starts true; setUseBuffer also forwards the value to the chart's parent when one exists.
	 */
	private boolean buffered = true;

	/**
	 * Offsets added to the x, y and z centres in projection; replacing it takes effect at the next
	 * projection call.
	 */
	private Point3D rotationCenter = new Point3D();

	/**
	 * Cached by setAspect together with is3D and isOrtho; later changes to the Aspect's View3D or
	 * Orthogonal flags are not seen until setAspect runs again.
	 */
	protected Aspect aspect;

	/**
	 * Scratch quad shared by plane, rectangleY, rectangleZ, rectangle(Rectangle, int),
	 * planeFour3D, cube and the pie sides; the same array goes to polygon each time, so its
	 * contents change with the next shape drawn.
	 */
	private Point[] iPoints = new Point[4];

	// Optimization trig values
	private boolean is3D, isOrtho;
	/**
	 * s1/c1 come from elevation, s2/c2 from rotation and s3/c3 from tilt, all filled by
	 * calcTrigValues; the products are used only by the inverse in calculate2DPosition.
	 */
	private double s2, c1, s1, c3, s3, c2, c2s3, c2c3, tempXX, tempYX, tempXZ,
	tempYZ;

	/**
	 * Set by calcPerspective when the aspect's perspective is positive, and cleared by
	 * calcTrigValues.
	 */
	private boolean iPerspec;
	/**
	 * iOrthoX and iOrthoY are the oblique shear per z unit, set by initWindow only when the view
	 * is 3D and orthogonal; iZoomFactor scales every projected offset from the centre.
	 */
	private double iOrthoX, iOrthoY, iZoomFactor, iZoomPerspec;
	/**
	 * When true, textOut with a z scales the font by the zoom factor.
	 */
	private boolean iZoomText;

	/**
	 * The centres are the pivot of the projection in chart coordinates; the offsets add the
	 * aspect's horizontal and vertical shift and are where the pivot lands on screen.
	 */
	private int xCenter, yCenter, zCenter, xCenterOffset, yCenterOffset;

	/** Whether the Graphics3D is in metafile mode. */
	protected boolean metafiling;

	/**
	 * Pie helper created once per Graphics3D and reused, so every field is overwritten by each pie
	 * call. The arrays hold up to MAXPIESTEPS * 2 + 1 points; points has one more, as a donut
	 * keeps its end side's inner point at 2 * circleSteps + 1.
	 */
	private final class Pie3D {

		/**
		 * Upper bound for circleSteps, which sets the sizes of all three arrays below.
		 */
		public static final int MAXPIESTEPS = 32;

		/**
		 * Index 0 is the apex (centre, or inner point at the start angle for a donut),
		 * 1..circleSteps the outer arc on the drawn face, and circleSteps+1 onward the donut's
		 * inner arc.
		 */
		public Point[] points = new Point[MAXPIESTEPS * 2 + 2];
		/**
		 * Inner wall of a donut: the inner arc on the drawn face followed by the same arc at pz0
		 * in reverse order.
		 */
		public Point[] points3D2 = new Point[MAXPIESTEPS * 2 + 1];
		/**
		 * Holds the outer arc at pz0 in reverse order at indices circleSteps..2*circleSteps-1;
		 * draw3DPie then copies the visible front points into its lower slots.
		 */
		public Point[] points3D = new Point[MAXPIESTEPS * 2 + 1];

		/**
		 * start3D..end3D is the run of outer-arc indices whose outer wall is drawn by draw3DPie.
		 */
		public int start3D, end3D, circleSteps;

		/**
		 * Fill color saved before any darkening, so the drawn face is restored to it.
		 */
		public Color oldColor;
		private Graphics3D g;
		private boolean dark;
		private double innerXRadius;
		private double innerYRadius;
		private int donut;
		private Point center = new Point();

		public Pie3D(Graphics3D owner) {
			this.g = owner;
		}

		/**
		 * Builds the outer wall polygon from front arc points start3D..end3D followed by their pz0
		 * partners in reverse, closing the strip.
		 */
		public void draw3DPie() {

			int z = 0;

			if (dark)
				g.internalApplyDark(oldColor, DARKERCOLORQUANTITY / 4);

			// Full-range case: the back arc already sits at circleSteps..2*circleSteps-1, so only
			// the front points need copying. With circleSteps 4 the polygon is points3D[0..7].
			if (start3D == 1 && end3D == circleSteps) {
				for (int i = 1; i <= circleSteps; i++)
					points3D[i - 1] = points[i];

				z = circleSteps;
			} else {
				int j = 0;
				for (int i = start3D; i <= end3D; i++) {
					points3D[j] = points[i];
					// The back point of arc index i is stored at 2*circleSteps - i; starting at i
					// = end3D walks the back edge from end3D down to start3D, and each read index
					// is at least the write index.
					points3D[(end3D - start3D + 1) + j] = points3D[(2 * circleSteps
							- end3D + j)];
					j++;
				}

				z = j;
			}

			g.polygon(sliceArray(points3D, z * 2));
		}

		/**
		 * For a donut the side meets the inner circle at the given angle; otherwise every side
		 * meets the projected centre.
		 */
		private Point calcCenter(double radians, int z) {

			if (donut > 0) {
				double sin = Math.sin(radians);
				double cos = Math.cos(radians);
				int x = center.x + MathUtils.round(innerXRadius * cos);
				int y = center.y - MathUtils.round(innerYRadius * sin);
				return g.calc3DPos(x, y, z);
			} else
				return g.calc3DPos(center, z);
		}

		/**
		 * The caller fills iPoints[0..2]; this adds the inner corner and draws the quad, darkened
		 * by DARKERCOLORQUANTITY / 4 when dark is set.
		 */
		private void finishSide(double angle, int pz) {
			g.iPoints[3] = calcCenter(angle, pz);

			if (dark)
				g.internalApplyDark(oldColor, DARKERCOLORQUANTITY / 4);

			g.polygonFour();
		}
		
		/**
		 * Draws a pie in 3D with specified parameters
		 * @param x0 The x coordinate of the center of the pie.
		 * @param y0 The y coordinate of the center of the pie.
		 * @param xRadius The horizontal radius of the outer circle of the pie.
		 * @param yRadius The vertical radius of the outer circle of the pie.
		 * @param pz0 The z position of the far end of the sides.
		 * @param pz1 The z position of the drawn face.
		 * @param angle The start angle, in radians.
		 * @param angle1 The end angle of the pie, in radians. 
		 * @param darkPen If true the sides are drawn with a darker color.
		 * @param sides If true the sides of the pie will be drawn.
		 * @param donut If > 0 the center of the pie will be empty (like a donut).
		 * */
		public void pie(int x0, int y0, int xRadius, int yRadius, int pz0,
				int pz1, double angle, double angle1, boolean darkPen,
				boolean sides, int donut) {

			center.x = x0;
			center.y = y0;

			dark = darkPen;

			// About one step per 10 degrees of sweep, plus 2, capped at MAXPIESTEPS. A 90-degree
			// sweep gives 9 + 2 = 11; a full circle gives 36, capped to 30, so 32; a zero sweep
			// gives 2.
			circleSteps = 2 + Math
					.min(
							MAXPIESTEPS - 2,
							MathUtils.round((180 * Math.abs(angle1 - angle) / Math.PI) / 10));

			this.donut = donut;

			if (donut > 0) {
				// donut is a percentage of the outer radii: donut 50 with xRadius 100 gives an
				// inner x radius of 50.
				innerXRadius = donut * xRadius * 0.01;
				innerYRadius = donut * yRadius * 0.01;
			}

			// front side
			points[0] = calcCenter(angle, pz1);

			// Dividing by circleSteps - 1 puts the first point exactly at angle and the last at
			// angle1; 90 degrees over 11 steps gives 9 degrees per step.
			double t = (angle1 - angle) / (circleSteps - 1);
			double radians = angle;

			for (int i = 1; i <= circleSteps; i++) {
				double s = Math.sin(radians);
				int xx = x0 + MathUtils.round(xRadius * Math.cos(radians));
				int yy = y0 - MathUtils.round(yRadius * s);
				points[i] = g.calc3DPos(xx, yy, pz1);
				// The pz0 twin is stored from the top of the range downward so the back arc is
				// already reversed for draw3DPie.
				points3D[2 * circleSteps - i] = g.calc3DPos(xx, yy, pz0);
				radians += t;
			}

			// getBackColor also returns the brush color, so both branches read the brush's current
			// color.
			if (g.brush.getSolid())
				oldColor = g.brush.getColor();
			else
				oldColor = g.getBackColor();

			if (donut > 0) {

				// back side
				points[2 * circleSteps + 1] = calcCenter(angle1, pz1);

				// The inner arc is walked from angle1 back to angle, so the inner wall polygon
				// runs opposite to the outer arc and closes.
				points3D2[0] = points[0];

				radians = angle1;
				for (int i = 1; i <= circleSteps; i++) {
					points[circleSteps + i] = calcCenter(radians, pz1);
					points3D2[i - 1] = points[circleSteps + i];
					points3D2[2 * circleSteps - i] = calcCenter(radians, pz0);
					radians -= t;
				}

				// The inner wall is drawn before the sides and the face so those overlap it.
				if (darkPen)
					g.internalApplyDark(oldColor, DARKCOLORQUANTITY / 2);

				g.polygon(sliceArray(points3D2, 2 * circleSteps));
			}

			// The end side is drawn when the last outer point lies left of the centre x; for a
			// donut its inner corner is the duplicate inner point kept at 2*circleSteps + 1.
			if (sides) {
				if (points[circleSteps].x < x0) {

					if (donut > 0)
						g.iPoints[0] = points[2 * circleSteps + 1];
					else
						g.iPoints[0] = points[0];

					g.iPoints[1] = points[circleSteps];
					g.iPoints[2] = points3D[circleSteps];
					finishSide(angle1, pz0);
				}

				// The start side is drawn when the first outer point lies right of the centre x;
				// points3D[2*circleSteps - 1] is the pz0 twin of points[1].
				if (points[1].x > x0) {
					g.iPoints[0] = points[0];
					g.iPoints[1] = points[1];
					g.iPoints[2] = points3D[2 * circleSteps - 1];
					finishSide(angle, pz0);
				}
			}

			// Undoes any darkening before the drawn face so the face shows the saved color.
			if (g.brush.getSolid())
				g.brush.setColor(oldColor);
			else
				g.setBackColor(oldColor);

			// A donut face uses apex, outer arc and inner arc, 2*circleSteps + 1 points; a plain
			// pie uses apex plus outer arc.
			if (donut > 0)
				g.polygon(sliceArray(points, 2 * circleSteps + 1));
			else
				g.polygon(sliceArray(points, circleSteps + 1));

			// middle 3D
			boolean visibleBack = false;
			// Scans the outer arc for the first pair where screen x increases; that run, up to
			// where x starts to fall or the arc ends, is drawn as outer wall.
			start3D = 0;
			end3D = 0;
			int i = 2;

			while (i <= circleSteps) {
				if (points[i].x > points[i - 1].x) {
					start3D = i - 1;
					int j = i + 1;
					while (j < circleSteps) {
						if (points[j + 1].x < points[j].x) {
							end3D = j;
							visibleBack = true;
							break;
						}
						j++;
					}

					// With no falling point inside the arc, the run reaches the end only if the
					// last pair does not decrease.
					if (!visibleBack)
						if (points[circleSteps].x >= points[circleSteps - 1].x) {
							end3D = circleSteps;
							visibleBack = true;
						}

					if (start3D != 0 && visibleBack)
						draw3DPie();

					// If the arc ends rising after a falling stretch, a second rising run is found
					// by walking back from the end and drawn as well.
					if (end3D != circleSteps)
						if (points[circleSteps].x > points[circleSteps - 1].x) {
							end3D = circleSteps;
							j = circleSteps - 1;
							// The walk stops at index 1 so points[j - 1] never reads the apex.
							while (points[j].x > points[j - 1].x) {
								j--;

								if (j == 1)
									break;
							}
							if (j > 1) {
								start3D = j;
								draw3DPie();
							}
						}
					// Only the first rising run found is handled by the scan.
					break;
				}
				i++;
			}
		}
	}

	/**
	 * Created on the first pie call and reused afterwards.
	 */
	private Pie3D pie3D;

	public boolean monochrome;

	/**
	 * Without a chart the aspect stays null until initWindow, and calcPerspective, calcTrigValues
	 * and clipCube read it.
	 */
	public Graphics3D(IBaseChart chart) {
		super(chart);
		if (this.chart != null) {
			setAspect(this.chart.getAspect());
		}
	}

	/**
	 * Twenty colors cycled by getDefaultColor; index 23 gives 23 % 20 = 3, BLUE.
	 */
	public static final Color[] DefaultPalette = { Color.RED, Color.GREEN,
			Color.YELLOW, Color.BLUE, Color.WHITE, Color.GRAY, Color.FUCHSIA,
			Color.TEAL, Color.NAVY, Color.MAROON, Color.LIME, Color.OLIVE,
			Color.PURPLE, Color.SILVER, Color.AQUA, Color.BLACK,
			Color.GREEN_YELLOW, Color.SKY_BLUE, Color.BISQUE, Color.INDIGO };

	/**
	 * Starts as the shared static array itself; setColorPalette replaces it with a new array.
	 */
	private Color[] colorPalette = Graphics3D.DefaultPalette;

	/**
	 * Scales the aspect's perspective in calcPerspective.
	 */
	private static final double perspecFactor = 0.006666666666666667;
	/**
	 * Number of points around a cylinder or cone ring.
	 */
	private static final int NUMCYLINDERSIDES = 16;
	/**
	 * Angular step in radians between neighbouring ring points.
	 */
	private static final double STEP = 0.39269908169872414;
	/**
	 * Extra darkening per cylinder facet, multiplied by the facet counter.
	 */
	private static final int STEPCOLOR = 16;
	/**
	 * Upper bound for the step count of donut.
	 */
	private static final int MAXCIRCLESTEPS = 128;
	/**
	 * Converts radians to degrees in the point-based pie.
	 */
	private static final double HALFDIVPI = 57.29577951308232;
	/**
	 * Point count of the rotated ellipse; half of it is the segment count of each Bezier curve.
	 */
	private static final int NUMCIRCLEPOINTS = 64;

	public int getColorPaletteLength() {
		return colorPalette.length;
	}

	/**
	 * Caches the flags that calc3DPos, calculate2DPosition and clipCube test.
	 */
	private void setAspect(Aspect value) {
		aspect = value;
		is3D = aspect.getView3D();
		isOrtho = aspect.getOrthogonal();
	}

	public boolean getMetafiling() {
		return metafiling;
	}

	public void setMetafiling(boolean value) {
		metafiling = value;
	}

	/**
	 * A negative index gives a negative remainder and fails on the array access.
	 */
	public Color getDefaultColor(int index) {
		return colorPalette[index % colorPalette.length];
	}

	/**
	 * Copies the element references into a new array, so later changes to the caller's array don't
	 * reach the palette; an empty array makes getDefaultColor divide by zero.
	 */
	public void setColorPalette(Color[] colors) {
		colorPalette = new Color[colors.length];
		for (int i = 0; i < colors.length; i++) {
			colorPalette[i] = colors[i];
		}
	}

	public static Color applyDark(Color c, int quantity) {
		return c.applyDark(quantity);
	}

	public static Color applyBright(Color c, int quantity) {
		return c.applyBright(quantity);
	}

	/** Returns true if the triangle p0, p1, p2 faces away from the viewer. */
	public static boolean cull(Point p0, Point p1, Point p2) {
		// Sign of the cross product of p0 - p1 and p2 - p1: for (0,0), (1,0), (1,1) it is -1 * 1 -
		// 0 * 0 = -1, so true.
		return (p0.x - p1.x) * (p2.y - p1.y) - (p2.x - p1.x) * (p0.y - p1.y) < 0;
	}

	/**
	 * Only the first three entries are read; the array needs at least three.
	 */
	public static boolean cull(Point[] p) {
		return cull(p[0], p[1], p[2]);
	}

	/**
	 * Uses the AWT toolkit, which throws HeadlessException in a headless environment.
	 */
	public static int getScreenHeight() {
		return Toolkit.getDefaultToolkit().getScreenSize().height;
	}

	public static int getScreenWidth() {
		return Toolkit.getDefaultToolkit().getScreenSize().width;
	}

	public boolean getMonochrome() {
		return monochrome;
	}

	public StringAlignment getTextAlign() {
		return stringFormat.alignment;
	}

	public void setTextAlign(StringAlignment value) {
		stringFormat.alignment = value;
	}

	/**
	 * Chooses the dominant axis so the slope magnitude stays at most 1: HORIZONTAL means y = slope
	 * * x + intercept, VERTICAL means x = slope * y + intercept. For p0 (10,4) and p1 (0,0) it
	 * gives HORIZONTAL, slope 0.4, intercept 0.
	 */
	private static CalcLineOutput calcLineParameters(Point p0, Point p1) {
		CalcLineOutput result = new CalcLineOutput();
		Point diff = new Point(p0.x - p1.x, p0.y - p1.y);

		if (diff.x == 0 && diff.y == 0) {
			result.slope = 0.0;
			result.intercept = 0.0;
			result.orientation = LineOrientation.POINT;
		} else if (Math.abs(diff.x) >= Math.abs(diff.y)) {
			if (diff.x == 0) {
				result.slope = 0.0;
			} else {
				result.slope = (double) diff.y / diff.x;
			}
			result.intercept = p0.y - p0.x * result.slope;
			result.orientation = LineOrientation.HORIZONTAL;
		} else {
			if (diff.y == 0) {
				result.slope = 0.0;
			} else {
				result.slope = (double) diff.x / diff.y;
			}
			result.intercept = p0.x - p0.y * result.slope;
			result.orientation = LineOrientation.VERTICAL;
		}
		return result;
	}

	/**
	 * The angle is in degrees; the corners come back in order top-left, top-right, bottom-right,
	 * bottom-left, each rotated about the rectangle's centre.
	 */
	public Point[] rotateRectangle(Rectangle r, double angle) {
		Point center = r.center();
		double rad = angle * 0.017453292519943295;
		double sin = Math.sin(rad);
		double cos = Math.cos(rad);

		Rectangle tmp = new Rectangle(r);
		// Corners are taken relative to the centre so the rotation turns about it; rotatePoint
		// adds the centre back.
		tmp.offset(-center.x, -center.y);

		Point[] result = new Point[4];
		result[0] = rotatePoint(tmp.x, tmp.y, center, cos, sin);
		result[1] = rotatePoint(tmp.getRight(), tmp.y, center, cos, sin);
		result[2] = rotatePoint(tmp.getRight(), tmp.getBottom(), center, cos, sin);
		result[3] = rotatePoint(tmp.x, tmp.getBottom(), center, cos, sin);
		return result;
	}

	private static Point rotatePoint(int x, int y, Point center, double cos,
			double sin) {
		Point result = new Point();
		// The int casts truncate toward zero. With angle 90, the corner (w/2, -h/2) maps to (-h/2,
		// -w/2) before the centre is added.
		result.x = center.x + (int) (x * cos + y * sin);
		result.y = center.y + (int) (-x * sin + y * cos);
		return result;
	}

	public static boolean pointInLineTolerance(Point p, Point p0, Point p1,
			int tolerance) {
		return pointInLineTolerance(p, p0.x, p0.y, p1.x, p1.y, tolerance);
	}

	public static boolean pointInLineTolerance(Point p, int x0, int y0,
			int x1, int y1, int tolerance) {
		Point p0 = new Point(x0, y0);
		Point p1 = new Point(x1, y1);
		CalcLineOutput line = calcLineParameters(p0, p1);

		// Only points within the segment's span on the dominant axis can match; the distance is
		// measured along the other axis. Segment (0,0)-(10,4) and p (5,3): the line gives y 2, |2
		// - 3| = 1, true for tolerance 1.
		if (line.orientation == LineOrientation.HORIZONTAL) {
			if (p.x >= Math.min(p0.x, p1.x) && p.x <= Math.max(p0.x, p1.x)) {
				return Math.abs(MathUtils.round(line.slope * p.x
						+ line.intercept) - p.y) <= tolerance;
			}
		} else if (line.orientation == LineOrientation.VERTICAL) {
			if (p.y >= Math.min(p0.y, p1.y) && p.y <= Math.max(p0.y, p1.y)) {
				return Math.abs(MathUtils.round(line.slope * p.y
						+ line.intercept) - p.x) <= tolerance;
			}
		} else if (line.orientation == LineOrientation.POINT) {
			// A zero-length segment becomes a box around the point; tolerance 4 gives half 2, and
			// odd values truncate, so 5 also gives 2.
			int half = tolerance / 2;
			return Rectangle.fromLTRB(p0.x - half, p0.y - half, p1.x + half,
					p1.y + half).contains(p.x, p.y);
		}
		return false;
	}

	/**
	 * Builds the 18-style array on each call and cycles it by modulo; a negative index fails like
	 * in getDefaultColor.
	 */
	public static HatchStyle getDefaultPattern(int index) {
		HatchStyle[] styles = { HatchStyle.HORIZONTAL, HatchStyle.VERTICAL,
				HatchStyle.FORWARDDIAGONAL, HatchStyle.BACKWARDDIAGONAL,
				HatchStyle.CROSS, HatchStyle.DIAGONALCROSS,
				HatchStyle.DIAGONALBRICK, HatchStyle.DIVOT,
				HatchStyle.LARGECONFETTI, HatchStyle.OUTLINEDDIAMOND,
				HatchStyle.PLAID, HatchStyle.SHINGLE, HatchStyle.SOLIDDIAMOND,
				HatchStyle.SPHERE, HatchStyle.TRELLIS, HatchStyle.WAVE,
				HatchStyle.WEAVE, HatchStyle.ZIGZAG };
		return styles[index % styles.length];
	}

	/**
	 * Grows from the first point over the first num points.
	 */
	public Rectangle rectFromPolygon(int num, Point[] p) {
		Rectangle r = new Rectangle(p[0].x, p[0].y, 0, 0);
		for (int i = 1; i < num; i++) {
			if (p[i].x < r.x) {
				r.width += r.x - p[i].x;
				r.x = p[i].x;
			} else if (p[i].x > r.getRight()) {
				r.width = p[i].x - r.x;
			}
			if (p[i].y < r.y) {
				r.height += r.y - p[i].y;
				r.y = p[i].y;
			} else if (p[i].y > r.getBottom()) {
				r.height = p[i].y - r.y;
			}
		}
		// The added 1 makes the size count both end pixels: (2,3) and (5,1) give x 2, y 1, width
		// 4, height 3.
		r.width++;
		r.height++;
		return r;
	}

	public static boolean pointInRect(Rectangle r, int x, int y) {
		return r.contains(x, y);
	}

	/**
	 * Triangle with its base on y0 from x0 to x1 and its apex at y1 above the base's midpoint.
	 */
	public static boolean pointInTriangle(Point p, int x0, int x1, int y0,
			int y1) {
		return pointInPolygon(p, new Point[] { new Point(x0, y0),
				new Point((x0 + x1) / 2, y1), new Point(x1, y0) });
	}

	/**
	 * Same test turned sideways: the base lies on x0 from y0 to y1 and the apex is at x1.
	 */
	public static boolean pointInHorizTriangle(Point p, int y0, int y1,
			int x0, int x1) {
		return pointInPolygon(p, new Point[] { new Point(x0, y0),
				new Point(x1, (y0 + y1) / 2), new Point(x0, y1) });
	}

	public static boolean pointInEllipse(Point p, int left, int top,
			int right, int bottom) {
		return pointInEllipse(p, Rectangle.fromLTRB(left, top, right, bottom));
	}

	/**
	 * a and b are the squared half-width and half-height; a zero-width or zero-height rectangle
	 * always returns false.
	 */
	public static boolean pointInEllipse(Point p, Rectangle rect) {
		Point center = rect.center();
		int a = (int) MathUtils.sqr(center.x - rect.x);
		int b = (int) MathUtils.sqr(center.y - rect.y);
		return a != 0
				&& b != 0
				&& MathUtils.sqr(p.x - center.x) / a
						+ MathUtils.sqr(p.y - center.y) / b <= 1.0;
	}

	/**
	 * Even-odd ray test: counts polygon edges crossed by a ray from p toward larger x. An empty
	 * array returns false.
	 */
	public static boolean pointInPolygon(Point p, Point[] poly) {
		boolean result = false;
		int j = poly.length - 1;
		int last = j;
		for (int i = 0; i <= last; i++) {
			// The half-open y test counts a vertex on the ray once and skips horizontal edges,
			// which also keeps the integer division away from a zero denominator.
			if ((poly[i].y <= p.y && p.y < poly[j].y || poly[j].y <= p.y
					&& p.y < poly[i].y)
					&& p.x < (poly[j].x - poly[i].x) * (p.y - poly[i].y)
							/ (poly[j].y - poly[i].y) + poly[i].x) {
				result = !result;
			}
			j = i;
		}
		return result;
	}

	protected double getIZoomfactor() {
		return iZoomFactor;
	}

	protected void setIZoomfactor(double value) {
		iZoomFactor = value;
	}

	public int getXCenter() {
		return xCenter;
	}

	/**
	 * Does not recompute xCenterOffset, so projection keeps the offset from the last projection
	 * call.
	 */
	public void setXCenter(int value) {
		xCenter = value;
	}

	public int getYCenter() {
		return yCenter;
	}

	public void setYCenter(int value) {
		yCenter = value;
	}

	public boolean getSmoothingMode() {
		return smoothingMode;
	}

	public void setSmoothingMode(boolean value) {
		smoothingMode = setBooleanProperty(smoothingMode, value);
	}

	public boolean getTextSmooth() {
		return textSmooth;
	}

	public void setTextSmooth(boolean value) {
		textSmooth = setBooleanProperty(textSmooth, value);
	}

	private static boolean internalGetSupports3DText() {
		return false;
	}

	public boolean getSupports3DText() {
		return internalGetSupports3DText();
	}

	public Point calculate2DPosition(Point p, int z) {
		return calculate2DPosition(p.x, p.y, z);
	}

	/** Converts a projected screen position back to 2D chart coordinates. */
	public Point calculate2DPosition(int x, int y, int z) {
		// A zero zoom factor returns the input unchanged.
		if (iZoomFactor != 0) {
			double tmp = 1.0 / iZoomFactor;
			if (isOrtho) {
				// Exact inverse of the orthogonal branch of calc3DPos apart from rounding: zoom 1,
				// xCenter 100, offset 110, iOrthoX 1 and z 10 map screen x 70 back to (70 - 110) -
				// 10 + 100 = 50.
				x = MathUtils.round((x - xCenterOffset) * tmp - iOrthoX * z)
						+ xCenter;
				y = MathUtils.round((y - yCenterOffset) * tmp + iOrthoY * z)
						+ yCenter;
			} else if (is3D && tempXX != 0 && c2c3 != 0) {
				// Solves with the products from calcTrigValues and does not apply iPerspec; before
				// calcTrigValues runs, tempXX and c2c3 are zero and the input is returned.
				int x0 = x;
				int zz = z - zCenter;
				x = MathUtils.round(((x0 - xCenterOffset) * tmp - zz * tempXZ
						- (y - yCenter) * c2s3) / tempXX) + xCenter;
				y = MathUtils.round(((y - yCenterOffset) * tmp - zz * tempYZ
						- (x0 - xCenter) * tempYX) / c2c3) + yCenter;
			}
		}
		return new Point(x, y);
	}

	public Point calc3DPoint(Point3D p) {
		return calc3DPos(p.x, p.y, p.z);
	}

	public Point calc3DPoint(int x, int y, int z) {
		return calc3DPos(x, y, z);
	}

	public Point calc3DPoint(Point p, int z) {
		return calc3DPos(p.x, p.y, z);
	}

	public Point calc3DPos(Point3D p) {
		return calc3DPos(p.x, p.y, p.z);
	}

	public Point calc3DPos(Point p, int z) {
		return calc3DPos(p.x, p.y, z);
	}

	public Point calc3DPos(Point p) {
		return calc3DPos(p.x, p.y, 0);
	}

	/** Projects a 3D position to screen coordinates. */
	public Point calc3DPos(int x, int y, int z) {
		// isOrtho is tested first without checking is3D. Depth shifts right by iOrthoX and up by
		// iOrthoY per unit: zoom 1, iOrtho 1, centres and offsets 100, point (50,50,10) gives
		// (60,40).
		if (isOrtho) {
			return new Point((int) (iZoomFactor * (x - xCenter + iOrthoX * z))
					+ xCenterOffset, (int) (iZoomFactor * (y - yCenter - iOrthoY
					* z))
					+ yCenterOffset);
		}
		// Turns x and z by the rotation angle, then y and the new depth by the elevation; tilt is
		// not used here. The int casts truncate.
		if (is3D) {
			int zz = z - zCenter;
			int xx = x - xCenter;
			int yy = y - yCenter;
			double tmp = zz * c2 - xx * s2;
			double zoom = iZoomFactor;
			// Perspective divides the zoom by 1 plus iZoomPerspec times the point's rotated depth.
			if (iPerspec) {
				zoom /= 1.0 + iZoomPerspec * (tmp * c1 + yy * s1);
			}
			return new Point((int) ((xx * c2 + zz * s2) * zoom)
					+ xCenterOffset, (int) ((yy * c1 - tmp * s1) * zoom)
					+ yCenterOffset);
		}
		// In 2D the point passes through unchanged.
		return new Point(x, y);
	}

	public static Color transparentColor(int transparency, Color color) {
		return color.transparentColor(transparency);
	}

	public static int transparency(Color color) {
		return Color.transparencyOf(color);
	}

	/**
	 * Changes and returns the rectangle that was passed in; the size can be negative if the
	 * projection flips the corners.
	 */
	public Rectangle calcRect3D(Rectangle r, int z) {
		Point p0 = calc3DPos(r.x, r.y, z);
		Point p1 = calc3DPos(r.getRight(), r.getBottom(), z);
		r.x = p0.x;
		r.y = p0.y;
		r.width = p1.x - r.x;
		r.height = p1.y - r.y;
		return r;
	}

	/**
	 * Projects the corners at one depth in the order top-left, top-right, bottom-right,
	 * bottom-left.
	 */
	public Point[] fourPointsFromRect(Rectangle r, int z) {
		Point[] result = new Point[4];
		result[0] = calc3DPoint(r.getLocation(), z);
		result[1] = calc3DPoint(r.getRight(), r.getTop(), z);
		result[2] = calc3DPoint(r.getRight(), r.getBottom(), z);
		result[3] = calc3DPoint(r.getLeft(), r.getBottom(), z);
		return result;
	}

	/**
	 * Screen bounding box of the projected rectangle, one pixel larger each way as rectFromPolygon
	 * counts both ends.
	 */
	public Rectangle rectFromRectZ(Rectangle r, int z) {
		return rectFromPolygon(4, fourPointsFromRect(r, z));
	}

	public abstract void moveTo(int x, int y);

	public void moveTo(Point p) {
		moveTo(p.x, p.y);
	}

	/**
	 * The 3D overloads project first and then call the abstract 2D moveTo.
	 */
	public void moveTo(int x, int y, int z) {
		moveTo(calc3DPos(x, y, z));
	}

	public void moveTo(Point p, int z) {
		moveTo(calc3DPos(p, z));
	}

	public void moveTo(Point3D p) {
		moveTo(calc3DPos(p));
	}

	public void lineTo(Point p, int z) {
		lineTo(p.x, p.y, z);
	}

	public void lineTo(Point p) {
		lineTo(p.x, p.y);
	}

	public void lineTo(int x, int y, int z) {
		lineTo(calc3DPos(x, y, z));
	}

	public void lineTo(Point3D p) {
		lineTo(calc3DPos(p));
	}

	public void line(Point p0, Point p1, int z) {
		line(p0.x, p0.y, p1.x, p1.y, z);
	}

	public void line(Point p0, Point p1) {
		line(p0.x, p0.y, p1.x, p1.y);
	}

	/**
	 * Each end is projected at its own depth, so the line can run into the chart.
	 */
	public void line(int x0, int y0, int z0, int x1, int y1, int z1) {
		line(calc3DPos(x0, y0, z0), calc3DPos(x1, y1, z1));
	}

	public void line(int x0, int y0, int x1, int y1, int z) {
		line(calc3DPos(x0, y0, z), calc3DPos(x1, y1, z));
	}

	public void verticalLine(int x, int y0, int y1, int z) {
		line(calc3DPos(x, y0, z), calc3DPos(x, y1, z));
	}

	public void pie(int x0, int y0, int xRadius, int yRadius, int pz0,
			int pz1, double angle, double angle1, boolean darkPen,
			boolean sides) {
		pie(x0, y0, xRadius, yRadius, pz0, pz1, angle, angle1, darkPen, sides,
				0);
	}

	/**
	 * One helper instance serves every call; donutPercent 0 draws a solid pie.
	 */
	public void pie(int x0, int y0, int xRadius, int yRadius, int pz0,
			int pz1, double angle, double angle1, boolean darkPen,
			boolean sides, int donutPercent) {
		if (pie3D == null) {
			pie3D = new Pie3D(this);
		}
		pie3D.pie(x0, y0, xRadius, yRadius, pz0, pz1, angle, angle1, darkPen,
				sides, donutPercent);
	}

	public void lineWithZ(int x0, int y0, int x1, int y1, int z) {
		line(x0, y0, x1, y1, z);
	}

	public void arc(Rectangle r, double angle, double angle1) {
		arc(r.getLeft(), r.getTop(), r.getRight(), r.getBottom(), angle, angle1);
	}

	/***
	 * Draws an arc from startAngle, in degrees, sweeping endAngle degrees: counter-clockwise on
	 * screen, or clockwise when endAngle is negative, as every backend takes it.
	 * 
	 * @param left
	 *            The x coordinate of the top left corner of the rectangle
	 *            containing the arc.
	 * @param top
	 *            The y coordinate of the top left corner of the rectangle
	 *            containing the arc.
	 * @param right
	 * @param bottom
	 * @param startAngle
	 * @param endAngle
	 **/
	public abstract void arc(int left, int top, int right, int bottom,
			double startAngle, double endAngle);

	public void arc(Rectangle rect, Point p1, Point p2) {
		arc(rect.x, rect.y, rect.getRight(), rect.getBottom(), p1.x, p1.y, p2.x,
				p2.y);
	}

	protected static double rad2Deg(double angle) {
		return 180 * angle / Math.PI;
	}

	public abstract void arc(int left, int top, int right, int bottom, int x1,
			int y1, int x2, int y2);

	/**
	 * Swaps inverted edges so width and height are never negative: left 50, right 10 gives x 10,
	 * width 40.
	 */
	public void rectangle(int left, int top, int right, int bottom) {

		int w;
		if (left > right) {
			w = left - right;
			left = right;
		} else
			w = right - left;

		int h;
		if (top > bottom) {
			h = top - bottom;
			top = bottom;
		} else
			h = bottom - top;

		Rectangle r = new Rectangle(left, top, w, h);

		rectangle(r);
	}

	public void ellipse(Rectangle r) {
			ellipse(r.x, r.y, r.getRight(), r.getBottom());
	}

	public void ellipse(Rectangle rect, int z) {
		ellipse(rect.x, rect.y, rect.getRight(), rect.getBottom(), z);
	}

	// Draw the ellipse without clipping
	protected abstract void transparentEllipse(int x0, int y0, int x1, int y1);

	/**
	 * Only the two corners are projected, so the ellipse stays axis-aligned on screen.
	 */
	public void transparentEllipse(int left, int top, int right, int bottom,
			int z) {
			transparentEllipse(calc3DPos(left, top, z), calc3DPos(right,
					bottom, z));
	}

	protected void transparentEllipse(Point topLeft, Point bottomRight) {
			transparentEllipse(topLeft.x, topLeft.y, bottomRight.x,
					bottomRight.y);
	}

	/**
	 * Like transparentEllipse, only the two corners are projected; the rotated variant taking an
	 * angle projects every outline point instead.
	 */
	public void ellipse(int left, int top, int right, int bottom, int z) {
			ellipse(calc3DPos(left, top, z), calc3DPos(right, bottom, z));
	}

	public void ellipse(Point topLeft, Point bottomRight) {
			ellipse(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y);
	}

	public void ellipse(Rectangle rect, int z, double angle) {
			ellipse(rect.x, rect.y, rect.getRight(), rect.getBottom(), z, angle);
	}

	/**
	 * In 3D the shape spans from the projected top-left at startZ to the projected top-right at
	 * endZ.
	 */
	public Shape getChartPolygon(Rectangle rect, int startZ, int endZ) {

		// In 2D the result has the same size as rect, moved one pixel right and down.
		if (is3D) {
			Point tmpPoint = calc3DPoint(rect.x, rect.y, startZ);

			Point tmpPoint1 = calc3DPoint(rect.getRight(), rect.y, endZ);

			return new Rectangle(tmpPoint.x, tmpPoint.y, tmpPoint1.x
					- tmpPoint.x, tmpPoint1.y - tmpPoint.y);
		} else
			return new Rectangle(rect.x + 1, rect.y + 1, rect.getRight() - 1
					- rect.x + 1, rect.getBottom() - 1 - rect.y + 1);
	}

	/**
	 * Six-point outline of the chart box seen from the front-right: front bottom-left, front
	 * top-left, the higher of two top points, back top-right, the further right of two right
	 * points, and front bottom-right.
	 */
	private Shape addRightRegion(Rectangle r, int startZ, int endZ) {
		Point[] p64 = new Point[6];

		Point p1;

		p64[0] = calc3DPoint(r.x, r.getBottom(), startZ);
		p64[1] = calc3DPoint(r.x, r.y, startZ);
		Point tmpPoint = calc3DPoint(r.x, r.y, endZ);

		p1 = calc3DPoint(r.getRight(), r.y, startZ);
		p64[2] = tmpPoint;
		if (p1.y < tmpPoint.y) {
			p64[2] = p1;
		}

		p64[3] = calc3DPoint(r.getRight(), r.y, endZ);
		Point tmpPoint1 = calc3DPoint(r.getRight(), r.getBottom(), endZ);
		p1 = calc3DPoint(r.getRight(), r.y, startZ);
		p64[4] = tmpPoint1;
		if (p1.x > tmpPoint1.x) {
			p64[4] = p1;
		}

		p64[5] = calc3DPoint(r.getRight(), r.getBottom(), startZ);

		// When the projection puts the front bottom-right left of the front bottom-left, the first
		// point is moved over to keep the outline from crossing.
		if (p64[5].x < p64[0].x) {
			p64[0].x = p64[5].x;
			if (p1.y < p64[0].y) {
				p64[0].y = p1.y;
			}
		}

		Polygon retval = new Polygon();

		for (int i = 0; i < p64.length; i++) {
			retval.addPoint(p64[i].x, p64[i].y);
		}

		return retval;
	}

	/**
	 * Pure white becomes grey 212 and pure yellow becomes 212,212,0, keeping the alpha; any other
	 * color is returned as is.
	 */
	private static Color specialColor(Color c1) {
		Color c = c1;
		if (c.equals(Color.fromArgb(c.getAlpha(), 255, 255, 255))) {
			c = Color.fromArgb(c.getAlpha(), 212, 212, 212);
		}
		if (c.equals(Color.fromArgb(c.getAlpha(), 255, 255, 0))) {
			c = Color.fromArgb(c.getAlpha(), 212, 212, 0);
		}
		return c;
	}

	public abstract void fillRectangle(ChartBrush brush, int x, int y,
			int width, int height);

	/**
	 * Draws through ellipseEnh at the screen corners given as is.
	 */
	public void ellipse(int left, int top, int right, int bottom,
			boolean makeShadow) {
		ellipseEnh(left, top, right, bottom);
	}

	public  abstract void setClip(Shape shape);

	/**
	 * Projects both corners at pz, then draws through ellipseEnh.
	 */
	public void ellipse(int left, int top, int right, int bottom, int pz,
			boolean makeShadow) {
		Point tmpPoint = calc3DPos(left, top, pz);
		Point tmpPoint1 = calc3DPos(right, bottom, pz);
		ellipseEnh(tmpPoint.x, tmpPoint.y, tmpPoint1.x, tmpPoint1.y);
	}
	
	
	/**
	 * Draws a shaded ellipse in three passes under changing clips: the base ellipse, a brush fill
	 * clipped to the ellipse, then a white-to-transparent highlight over the upper part. It leaves
	 * the pen hidden and the brush with its altered color and gradient.
	 */
	public void ellipseEnh(int left, int top, int right, int bottom) {

		Color colorOld = brush.getColor();
		Color lightColor = specialColor(colorOld);
		brush.setColor(lightColor);
		
		Rectangle rect;
		Rectangle rect3D;
		
		rect = new Rectangle(left, top, right - left , bottom - top );
			
		rect3D = new Rectangle(rect.x +(int)(rect.width*0.08), rect.y + (int)(rect.height*0.03), (int)(rect.width*0.84), (int)(rect.height*0.94));
			
		// Hidden so the later fills draw no outline.
		pen.setVisible(false);
		Rectangle chartRect = chart.getChartRect();
			
		// Every pass is clipped to the chart box's front, top and right region.
		Area clipRight = new Area(addRightRegion(chartRect, 0, chart.getAspect().getWidth3D()));
		setClip(clipRight);
		
		ellipse(rect);
		
		// Shapes under 5 pixels wide or tall get only the base ellipse.
		if (right - left < 5 || bottom - top < 5 ) {
			unClip();	
			return;
			
		}
		
		Ellipse2D ell = new Ellipse2D.Double(rect.x , rect.y , rect.width , rect.height );
			
		Area el1 = new Area(ell);
			
		el1.intersect(clipRight);
			
		setClip(el1);
		int perc = 10;
			
		// Integer division by perc means any size under 10 gives 0 here: a width of 8 gives r2
		// width 0, so the method returns before the fill.
		Rectangle r2 = new Rectangle(rect.x + (int) (rect.width / perc * 0.5), rect.y
				+ (rect.height / perc * 4), rect.width / perc * 9, rect.height / perc
				* 7);
			
		if (r2.width < 5 || r2.height < 5 ) {
			unClip();	
			return;
		}
		
		Area el2 = new Area();
			
		el2.add(new Area(new Ellipse2D.Double(r2.x, r2.y, r2.width, r2.height)));
			
		// The clip set just above limits this rectangle fill to the ellipse.
		fillRectangle(getBrush(), rect.x, rect.y, rect.width , rect.height );
			
		unClip();
			
		// From here the brush paints the highlight gradient.
		brush.setTransparency(0);
		brush.getGradient().setVisible(true);
		brush.getGradient().setStartColor(Color.WHITE);
		brush.getGradient().setMiddleColor(Color.TRANSPARENT);
		brush.getGradient().setEndColor(Color.TRANSPARENT);
			
		Ellipse2D ellR = new Ellipse2D.Double(rect3D.x, rect3D.y , rect3D.width, rect3D.height );
			
		// rect3D is inset 8% left and 3% top and is 84% wide and 94% tall; the clip keeps its
		// upper 70%. A 100 by 50 shape gives a rect3D of 84 by 47 and a clip 32 high.
		Rectangle rectRectUp = new Rectangle(rect3D.x , rect3D.y , rect3D.width,
				(int) ((rect3D.height ) * 0.7));
			
		Area rectRectArea = new Area(rectRectUp);
			
		Area ellRArea = new Area(ellR);
			
		ellRArea.intersect(rectRectArea);
			
		ellRArea.intersect(clipRight);
			
		setClip(ellRArea);
			
		// The rectangle reaches 90% of rect3D's height; the clip trims it to the upper elliptical
		// cap.
		rectangle(rect3D.x , rect3D.y , rect3D.getRight() ,
				rect3D.y + (int) (rect3D.height * 0.9));
			
		unClip();
		
	}

	/**
	 * Draws a plain ellipse in the screen box given, at no depth.
	 */
	public void sphere(int left, int top, int right, int bottom) {
		sphere(Rectangle.fromLTRB(left, top, right, bottom), 0, false);
	}

	/**
	 * The shadow path projects at xz0; the other path draws the square of side 2 * radius in
	 * screen coordinates as given.
	 */
	public void sphere(int x0, int y0, int xz0, int radius, boolean makeShadow) {
		if (makeShadow)
			sphere(x0 - radius, y0 - radius, x0 + radius, y0 + radius, xz0, true);
		else
			sphere(x0 - radius, y0 - radius, x0 + radius, y0 + radius);
	}

	public void sphere(int left, int top, int right, int bottom, int pz,
			boolean makeShadow) {
		Point tmpPoint = calc3DPos(left, top, pz);
		Point tmpPoint1 = calc3DPos(right, bottom, pz);
		Rectangle rect = Rectangle.fromLTRB(tmpPoint.x, tmpPoint.y, tmpPoint1.x,
				tmpPoint1.y);
		sphere(rect, pz, makeShadow);
	}

	/**
	 * The rectangle is already in screen coordinates here.
	 */
	public void sphere(Rectangle r, int pz, boolean makeShadow) {
		if (makeShadow)
			sphereEnh(r.x, r.y, r.getRight(), r.getBottom());
		else
			ellipse(r.x, r.y, r.getRight(), r.getBottom());
	}
	
	
	/**
	 * Same first two passes as ellipseEnh, with no highlight pass; it also leaves the pen hidden
	 * and the brush color altered.
	 */
	private void sphereEnh(int left, int top, int right, int bottom) {

		Color colorOld = brush.getColor();
		Color lightColor = specialColor(colorOld);
		brush.setColor(lightColor);
		
		Rectangle rect;
		Rectangle rect3D;
		
		rect = new Rectangle(left, top, right - left , bottom - top );
			
		rect3D = new Rectangle(rect.x +(int)(rect.width*0.08), rect.y + (int)(rect.height*0.03), (int)(rect.width*0.84), (int)(rect.height*0.94));
			
		pen.setVisible(false);
		Rectangle chartRect = chart.getChartRect();
			
		Area clipRight = new Area(addRightRegion(chartRect, 0, chart.getAspect().getWidth3D()));
		setClip(clipRight);
		
		ellipse(rect);
		
		if (right - left < 5 || bottom - top < 5 ) {
			unClip();	
			return;
			
		}
		
		Ellipse2D ell = new Ellipse2D.Double(rect.x , rect.y , rect.width , rect.height );
			
		Area el1 = new Area(ell);
			
		el1.intersect(clipRight);
			
		setClip(el1);
			
		// Shifted up-left by a tenth of the size, with the same width and height as rect.
		Rectangle r2 = new Rectangle(rect.x - rect.width / 10, rect.y - rect.height / 10, rect.width , rect.height );
			
		if (r2.width < 5 || r2.height < 5 ) {
			unClip();	
			return;
		}
		
		Area el2 = new Area();
			
		el2.add(new Area(new Ellipse2D.Double(r2.x, r2.y, r2.width, r2.height)));
			
		fillRectangle(getBrush(), rect.x, rect.y, rect.width , rect.height );
			
		unClip();
			
	}
	

	public abstract void ellipse(int left, int top, int right, int bottom);

	public void plane(Point topLeft, Point bottomLeft, Point topRight,
			Point bottomRight, int pz) {
		iPoints[0] = calc3DPos(topLeft.x, topLeft.y, pz);
		iPoints[1] = calc3DPos(bottomLeft.x, bottomLeft.y, pz);
		iPoints[2] = calc3DPos(topRight.x, topRight.y, pz);
		iPoints[3] = calc3DPos(bottomRight.x, bottomRight.y, pz);
		polygonFour();
	}

	/**
	 * Extrudes the segment p0-p1 from depth z0 to z1 as one quad.
	 */
	public void plane(Point p0, Point p1, int z0, int z1) {
		iPoints[0] = calc3DPos(p0.x, p0.y, z0);
		iPoints[1] = calc3DPos(p1.x, p1.y, z0);
		iPoints[2] = calc3DPos(p1.x, p1.y, z1);
		iPoints[3] = calc3DPos(p0.x, p0.y, z1);
		polygonFour();
	}

	/**
	 * The first two points are projected at z0, the last two at z1.
	 */
	public void plane(int z0, int z1, Point[] p) {
		iPoints[0] = calc3DPos(p[0].x, p[0].y, z0);
		iPoints[1] = calc3DPos(p[1].x, p[1].y, z0);
		iPoints[2] = calc3DPos(p[2].x, p[2].y, z1);
		iPoints[3] = calc3DPos(p[3].x, p[3].y, z1);
		polygonFour();
	}

	/**
	 * Callers pass the saved base color, so each shade is computed from that color.
	 */
	private void internalApplyDark(Color c, int quantity) {
		brush.applyDark(c, quantity);
	}


	/** 
	 * This method draws a string of text on the screen. 
	 * @param left The x coordinate of the upper left corner where the text begins drawn.
	 * @param top The y coordinate of the upper left corner where the text begins drawn.
	 * @param text The text string to draw.
	 * */
	public void textOut(int left, int top, String text) {

		ChartFont tmpFont = getFont();

		// The shadow is drawn first, offset by the shadow size, so the text lands on top of it.
		if (tmpFont.shouldDrawShadow()) {
			Shadow shadow = tmpFont.getShadow();
			drawString(left + shadow.getWidth(), top + shadow.getHeight(),
					text, shadow.getBrush());
		}
		drawString(left, top, text, tmpFont.getBrush());
	}
	
	
	/** 
	 * This method draws a string of text on the screen. 
	 * @param text The text string to draw.	
	 * @param left The x coordinate of the upper left corner where the text begins drawn.
	 * @param top The y coordinate of the upper left corner where the text begins drawn.
	 * @param z The z position of the text. */
	public void textOut(int left, int top, int z, String text) {
		// Projects the position, and when zoomed text is on, draws with a size scaled by the zoom
		// factor.
		Point p1 = calc3DPos(left, top, z);
		// The zoomed size is for this text only: the font gets its own size back.
		int size = font.getSize();
		// Zoom 1.5 with a drawing size of 10 gives 15; the scaled size is at least 1.
		if ((iZoomText) && (iZoomFactor != -1)) {

			double fixS = font.getDrawingFont().getSize();
			int s = (int) Math.max(1,
					iZoomFactor * fixS);
			if (fixS != s) {
				font.setSize(s);
			}
		}
		textOut(p1, text);
		// Puts back the size read before scaling.
		font.setSize(size);
	
	}
	
	/** 
	 * This method draws a string of text on the screen. 
	 * @param p The Point struct describing the position of where the text will begin when drawn in the picture box. The location is specified using a horizontal (<i>x</i>) and vertical (<i>y</i>) coordinates.
	 * @param text The text string to draw.
	 * */
	public void textOut(Point p, String text) {
		textOut(p.x, p.y, text);
	}

	/** 
	 * Draws a rounded rectangle
	 * @see roundRectangle(Rectangle rectangle, int radiusX, int radiusY)
	 * @param bounds The rectangle bounds.
	 *  */
	public void roundRectangle(Rectangle bounds) {
		roundRectangle(bounds, 8, 8);
	}
	
	public abstract void eraseBackground(int left, int top, int right, int bottom);

	/**
	 * Integer midpoint of the rectangle's edges.
	 */
	public static Point rectCenter(Rectangle r) {
		return new Point((r.x + r.getRight()) / 2, (r.y + r.getBottom()) / 2);
	}
	

	/**
	 * Must run after calcTrigValues, which clears iPerspec.
	 */
	public void calcPerspective(Rectangle r) {
		int tmpPerspective = aspect.getPerspective();
		iPerspec = (tmpPerspective > 0);
		if (iPerspec) {
			int xWidth = r.width;
			if (xWidth < 1)
				xWidth = 1;
			// The width is clamped to at least 1 to avoid dividing by zero; a wider rectangle
			// gives a weaker effect per pixel.
			iZoomPerspec = iZoomFactor * tmpPerspective * perspecFactor / xWidth;
		}
	}
	
	/**
	 * Centres the projection on r's middle and half the depth: r (0,0,400,300), dep 100 and no
	 * rotation centre give 200, 150 and 50. It ends by recomputing perspective.
	 */
	public void projection(int dep, Rectangle r) {
		xCenter = (int) (r.x + r.width * 0.5 + getRotationCenter().x);
		yCenter = (int) (r.y + r.height * 0.5 + getRotationCenter().y);
		zCenter = (int) (dep * 0.5 + getRotationCenter().z);
		xCenterOffset = xCenter + aspect.getHorizOffset();
		yCenterOffset = yCenter + aspect.getVertOffset();
		calcPerspective(r);
	}

	

	/** 
	 * Pyramid method
	 * */
	public void pyramid(boolean up, Rectangle r, int startZ, int endZ,
			boolean makeShadow) {
		pyramid(up, r.x, r.y, r.getRight(), r.getBottom(), startZ, endZ,
				makeShadow);
	}

	/** 
	 * Draws a pyramid, pointing up when up is true, otherwise pointing right.
	 * */
	public void pyramid(boolean up, int left, int top, int right, int bottom,
			int startZ, int endZ, boolean makeShadow) {
		// Base color for the darkened faces; the brush keeps its last shade after return.
		Color c;

		if (brush.getSolid())
			c = brush.getColor();
		else
			c = getBackColor();

		// The apex sits above the middle of the base at half depth.
		if (up) {
			if (top != bottom) {

				Point tmpPoint = calc3DPoint(left, bottom, startZ);
				Point tmpPoint1 = calc3DPoint(right, bottom, startZ);
				Point tmpPoint2 = calc3DPoint((left + right) / 2, top,
						(startZ + endZ) / 2);
				polygon(tmpPoint, tmpPoint2, tmpPoint1);

				Point tmpPoint3 = calc3DPoint(left, bottom, endZ);
				// The left face is drawn only for an upright pyramid whose back-left base corner
				// projects above the apex.
				if ((top < bottom) && (tmpPoint3.y < tmpPoint2.y))
					polygon(tmpPoint, tmpPoint2, tmpPoint3);

				// Faces after this point are darkened by DARKERCOLORQUANTITY.
				if (makeShadow)
					internalApplyDark(c, DARKERCOLORQUANTITY);

				Point tmpPoint4 = calc3DPoint(right, bottom, endZ);
				polygon(tmpPoint1, tmpPoint2, tmpPoint4);

				if ((top < bottom) && (tmpPoint3.y < tmpPoint2.y))
					polygon(tmpPoint2, tmpPoint3, tmpPoint4);
			}

			// A zero-height or inverted pyramid gets its base drawn as a flat face.
			if (top >= bottom) {
				if (makeShadow)
					internalApplyDark(c, DARKCOLORQUANTITY);
				rectangleY(left, bottom, right, startZ, endZ);
			}
		} else {

			// Points right: the apex sits at the right edge, halfway down and at half depth.
			if (left != right) {
				Point tmpPoint = calc3DPoint(left, top, startZ);
				Point tmpPoint1 = calc3DPoint(left, bottom, startZ);
				Point tmpPoint2 = calc3DPoint(right, (top + bottom) / 2,
						(startZ + endZ) / 2);
				polygon(tmpPoint, tmpPoint2, tmpPoint1);

				if (makeShadow)
					internalApplyDark(c, DARKCOLORQUANTITY);

				polygon(tmpPoint, tmpPoint2, calc3DPoint(left, top, endZ));
			}

			// A zero-width or inverted pyramid gets its base drawn as a vertical face at left.
			if (left >= right) {
				if (makeShadow)
					internalApplyDark(c, DARKERCOLORQUANTITY);

				rectangleZ(left, top, bottom, startZ, endZ);
			}
		}
	}

	/**
	 * Same quad as plane(int, int, Point[]).
	 */
	public void planeFour3D(int startZ, int endZ, Point[] p) {

		iPoints[0] = calc3DPoint(p[0].x, p[0].y, startZ);
		iPoints[1] = calc3DPoint(p[1].x, p[1].y, startZ);

		iPoints[2] = calc3DPoint(p[2].x, p[2].y, endZ);
		iPoints[3] = calc3DPoint(p[3].x, p[3].y, endZ);

		polygonFour();
	}

	public abstract void rectangle(Rectangle rect);

	public abstract void roundRectangle(Rectangle rect, int roundWidth,
			int roundHeight);

	public abstract Dimension measureString(ChartFont chartFont, String text);

	/**
	 * The back color is the brush color, so setBackColor changes the brush.
	 */
	public Color getBackColor() {
		return brush.getColor();
	}

	public void setBackColor(Color color) {
		brush.setColor(color);
	}

	public boolean getSupportsFullRotation() {
		return false;
	}

	public boolean getUseBuffer() {
		return buffered;
	}

	/**
	 * Stores the flag and also tells the chart's parent when there is one.
	 */
	public void setUseBuffer(boolean value) {
		buffered = value;
		if (chart.getParent() != null)
			chart.getParent().doSetBuffered(buffered);
	}

	public Point3D getRotationCenter() {
		return rotationCenter;
	}

	/**
	 * Keeps the reference passed in; the centres change only at the next projection.
	 */
	public void setRotationCenter(Point3D rotationCenter) {
		this.rotationCenter = rotationCenter;
		this.invalidate();
	}

	public int getChartXCenter() {
		return xCenter;
	}

	public int getChartYCenter() {
		return yCenter;
	}

	/**
	 * Measures the sample "W" to get the line height.
	 */
	public int fontTextHeight(ChartFont tmpFont) {
		return textHeight(tmpFont, "W");
	}

	public int getFontHeight() {
		return textHeight("W");
	}

	/**
	 * Draws the shared iPoints array; callers fill all four slots first.
	 */
	private void polygonFour() {
		polygon(iPoints);
	}

	/**
	 * Vertical face in the y-z plane at x = left.
	 */
	public void rectangleZ(int left, int top, int bottom, int startZ, int endZ) {
		iPoints[0] = calc3DPos(left, top, startZ);
		iPoints[1] = calc3DPos(left, top, endZ);
		iPoints[2] = calc3DPos(left, bottom, endZ);
		iPoints[3] = calc3DPos(left, bottom, startZ);

		polygonFour();
	}

	/**
	 * Horizontal face at y = top, spanning x and z.
	 */
	public void rectangleY(int left, int top, int right, int startZ, int endZ) {
		iPoints[0] = calc3DPos(left, top, startZ);
		iPoints[1] = calc3DPos(right, top, startZ);
		iPoints[2] = calc3DPos(right, top, endZ);
		iPoints[3] = calc3DPos(left, top, endZ);

		polygonFour();
	}

	public void rectangleWithZ(Rectangle rect, int z) {
		this.rectangle(rect, z);
	}

	public void rectangle(int left, int top, int right, int bottom, int z) {
		rectangle(Rectangle.fromLTRB(left, top, right, bottom), z);
	}

	/**
	 * Projects the four corners at one depth, clockwise from top-left.
	 */
	public void rectangle(Rectangle rect, int z) {
		iPoints[0] = calc3DPos(rect.x, rect.y, z);
		iPoints[1] = calc3DPos(rect.getRight(), rect.y, z);
		iPoints[2] = calc3DPos(rect.getRight(), rect.getBottom(), z);
		iPoints[3] = calc3DPos(rect.x, rect.getBottom(), z);

		polygonFour();
	}

	public abstract void draw(Rectangle r, Image image, boolean transparent);

	public abstract void pie(int x0, int y0, int x1, int y1,
			double start, double end);

	public abstract void polygon(Point[] points);

	/**
	 * Replaces the caller's array entries with their projected points, so calling it twice on one
	 * array projects twice.
	 */
	public void polygon(int z, Point[] points) {
		for (int i = 0; i < points.length; i++) {
			points[i] = calc3DPoint(points[i], z);
		}
		polygon(points);
	}

	public void polygon(Point p0, Point p1, Point p2) {
		Point[] triangle = { p0, p1, p2 };

		polygon(triangle);
	}

	protected final Polygon getPolygon(Point[] points) {
		Polygon retval = new Polygon();
		for (int i = 0; i < points.length; i++) {
			retval.addPoint(points[i].x, points[i].y);
		}

		return retval;
	}

	/**
	 * Builds a ring of NUMCYLINDERSIDES points at one end and draws the side facets between that
	 * ring at full radius and at conePercent of it. 100 gives a cylinder and 0 a cone closing at
	 * that end.
	 */
	private void internalCylinder(boolean vertical, Rectangle r, int startZ,
			int endZ, boolean makeShadow, int conePercent) {

		Point3D[] p3 = new Point3D[NUMCYLINDERSIDES];
		Point[] p2d = new Point[NUMCYLINDERSIDES];

		Color c;

		if (brush.getSolid())
			c = brush.getColor();
		else
			c = getBackColor();

		// aZ is the depth radius and oZ the depth centre.
		int aZ = (endZ - startZ) / 2;
		int oZ = (endZ + startZ) / 2;

		// Vertical: the ring lies at the top edge, whichever of r.y and bottom is smaller.
		if (vertical) {
			int ax = (r.getRight() - r.x) / 2;
			int ox = (r.getRight() + r.x) / 2;
			int height = Math.abs(r.getBottom() - r.y);

			for (int t = 0; t < NUMCYLINDERSIDES; t++) {
				double angle = ((t - 3) * STEP);
				double s = Math.sin(angle);
				double c1 = Math.cos(angle);
				p3[t] = new Point3D();
				p3[t].x = (ox + MathUtils.round(s * ax));

				if (r.y < r.getBottom()) {
					p3[t].y = (r.y);
				} else {
					p3[t].y = (r.getBottom());
				}

				p3[t].z = (oZ - MathUtils.round(c1 * aZ));
			}

			// The radii scaled by conePercent: ax 50 with 50% gives 25.
			int ax2 = MathUtils.round(ax * conePercent * 0.01);
			int aZ2 = MathUtils.round(aZ * conePercent * 0.01);

			// p2d[1] is the ring point moved down by the height, at full radius.
			p2d[1] = this.calc3DPoint(p3[0].x, p3[0].y + height, p3[0].z);

			double angle = -(3 * STEP);

			double s = Math.sin(angle);
			double cos = Math.cos(angle);

			// From here p3 entries hold the scaled ring, which is also what the final cap draws.
			p3[0].x = ox + MathUtils.round(s * ax2);
			p3[0].z = oZ - MathUtils.round(cos * aZ2);

			Point p0 = this.calc3DPoint(p3[0]);

			int distance = 0;

			for (int t = 1; t < NUMCYLINDERSIDES; t++) {

				p2d[2] = this.calc3DPoint(p3[t].x, p3[t].y + height, p3[t].z);
				angle = ((t - 3) * STEP);
				s = Math.sin(angle);
				cos = Math.cos(angle);

				p3[t].x = ox + MathUtils.round(s * ax2);
				p3[t].z = oZ - MathUtils.round(cos * aZ2);

				p2d[3] = this.calc3DPoint(p3[t]);
				// The facet is drawn when its two edges run toward larger x, which keeps only the
				// facets facing the viewer.
				if (p0.x - p2d[2].x + p2d[1].x - p2d[3].x < 0) { // cull
					if (makeShadow) {
						// Each later facet is 16 darker, so facet 14 gets 224.
						internalApplyDark(c, STEPCOLOR * distance);
					}
					polygon(new Point[] { p0, p2d[1], p2d[2], p2d[3] });
				}

				// Both edge ends move on, so the next facet shares this one's edge.
				p0 = p2d[3];

				p2d[1] = p2d[2];

				distance++;

			}
		} else {
			// horizontal

			int ay = (r.getBottom() - r.y) / 2;
			// Horizontal: the ring lies at the right edge, whichever of x and right is larger, and
			// the far end is width to its left.
			int oy = (r.getBottom() + r.y) / 2;

			for (int t = 0; t < NUMCYLINDERSIDES; t++) {
				double angle = ((t - 4) * STEP);
				double s = Math.sin(angle);
				double c1 = Math.cos(angle);
				p3[t] = new Point3D();
				if (r.x < r.getRight()) {
					p3[t].x = (r.getRight());
				} else {
					p3[t].x = (r.x);
				}
				p3[t].y = (oy + MathUtils.round(s * ay));
				p3[t].z = (oZ - MathUtils.round(c1 * aZ));
			}

			int ay2 = MathUtils.round(ay * conePercent * 0.01);
			int aZ2 = MathUtils.round(aZ * conePercent * 0.01);

			int width = Math.abs(r.getRight() - r.x);

			p2d[1] = this.calc3DPoint(p3[0].x - width, p3[0].y, p3[0].z);

			double angle = -(4 * STEP);

			double s = Math.sin(angle);
			double cos = Math.cos(angle);

			p3[0].y = oy + MathUtils.round(s * ay2);
			p3[0].z = oZ - MathUtils.round(cos * aZ2);

			Point p0 = this.calc3DPoint(p3[0]);

			int distance = 0;

			for (int t = 1; t < NUMCYLINDERSIDES; t++) {

				p2d[2] = this.calc3DPoint(p3[t].x - width, p3[t].y, p3[t].z);
				angle = ((t - 4) * STEP);
				s = Math.sin(angle);
				cos = Math.cos(angle);

				p3[t].y = oy + MathUtils.round(s * ay2);
				p3[t].z = oZ - MathUtils.round(cos * aZ2);

				p2d[3] = this.calc3DPoint(p3[t]);
				if (p0.y - p2d[2].y + p2d[1].y - p2d[3].y < 0) { // cull
					if (makeShadow) {
						internalApplyDark(c, STEPCOLOR * distance);
					}
					polygon( new Point[] { p0, p2d[1], p2d[2], p2d[3] });
				}

				p0 = p2d[3];

				p2d[1] = p2d[2];

				distance++;
			}

		}

		// The cap is the scaled ring, a single point when conePercent is 0.
		for (int t = 0; t < NUMCYLINDERSIDES; t++)
			// convert to calc3DPos array;
			p2d[t] = calc3DPoint(p3[t]);

		if (makeShadow) {
			internalApplyDark(c, DARKCOLORQUANTITY);
		}

		polygon(p2d);

	}

	/**
	 * conePercent sets the ring radius as a percentage; the overloads without it pass 0, a pointed
	 * cone.
	 */
	public void cone(boolean vertical, int left, int top, int right, int bottom,
			int startZ, int endZ, boolean makeShadow, int conePercent) {
		internalCylinder(vertical, Rectangle.fromLTRB(left, top, right, bottom),
				startZ, endZ, makeShadow, conePercent);

	}

	public void cone(boolean vertical, int left, int top, int right, int bottom,
			int startZ, int endZ, boolean makeShadow) {
		cone(vertical, left, top, right, bottom, startZ, endZ, makeShadow, 0);
	}

	public void cone(boolean vertical, Rectangle r, int startZ, int endZ,
			boolean makeShadow) {
		cone(vertical, r, startZ, endZ, makeShadow, 0);
	}

	public void cone(boolean vertical, Rectangle r, int startZ, int endZ,
			boolean makeShadow, int conePercent) {
		internalCylinder(vertical, r, startZ, endZ, makeShadow, conePercent);
	}

	/**
	 * Hoare-partition quicksort on angles[a..b] inclusive, ascending. Each swap in angles is
	 * mirrored in points so the pairs stay aligned.
	 */
	private static void quickSortAngle(Point[] points, double[] angles, int a, int b) {
		// Quick sort orders array elements from a to b.
		// The array of (angles[i], points[i]), i = a, ..., b,
		// is ordered w.r.t. angles.
		int i, j;
		// Both scans stop at an element equal to the pivot, which lies in the range, so i and j
		// stay within a..b.
		double pivot, y;
		Point p;

		i = a;
		j = b;
		pivot = angles[(a + b) / 2];
		do {
			while (angles[i] < pivot) {
				i++;
			}
			while (angles[j] > pivot) {
				j--;
			}
			if (i <= j) {
				p = points[i];
				points[i] = points[j];
				points[j] = p;
				y = angles[i];
				angles[i] = angles[j];
				angles[j] = y;
				i++;
				j--;
			}
		} while (i <= j);
		// The recursion continues on each side that still holds more than one element.
		if (j > a) {
			quickSortAngle(points, angles, a, j);
		}
		if (i < b) {
			quickSortAngle(points, angles, i, b);
		}
	}

	/**
	 * Returns the hull size and leaves the hull points at the front of the array, with the
	 * starting point last. Three points are returned as they are, with no reordering.
	 */
	public int convexHull(Point[] points) {
		int n = points.length;
		// Builds convex envelope of arbitrary set of 2d points.
		// n points are supplied in points array.
		// The output is in the same array.
		// The function returns number of points in the envelope.
		if (n == 3) { // Triangle is already a convex envelope
			return 3;
		}
		if (n < 3) { // There are no cycles for n < 3
			return 0;
		}
		int i, j, k;
		double a1;
		Point p;
		// Find the point with the smallest y (largest x on ties)
		int minY, maxX, xt, yt;
		int label;

		// The sentinel means only points with y below 10000000 can be picked; otherwise index 0
		// stays the start.
		label = 0;
		minY = 10000000;
		maxX = 10000000;
		// Finds the lowest y, keeping the larger x on ties: among (0,5), (3,1) and (6,1) it picks
		// (6,1).
		for (k = 0, i = 0, j = n - 1; i <= j + k; i++) {
			if (points[i].y == minY) {
				if (points[i].x > maxX) {
					maxX = points[i].x;
					label = i;
				}
			} else if (points[i].y < minY) {
				minY = points[i].y;
				maxX = points[i].x;
				label = i;
			}
		}
		// The start point is kept aside, and the last point takes its slot so the first n - 1
		// entries can be sorted.
		p = points[label];
		points[label] = points[n - 1];

		// Form an array of polar angles
		double[] A = new double[n - 2 + 1];
		for (i = 0; i <= n - 2; i++) {
			xt = p.x - points[i].x;
			yt = p.y - points[i].y;
			// The key is the x offset from the start point divided by the distance; a point equal
			// to the start gets 0.
			a1 = Math.sqrt(xt * xt + yt * yt);
			if (a1 == 0) {
				A[i] = 0;
			} else {
				A[i] = xt / a1;
			}
		}

		// Order an array by ascending polar angles
		quickSortAngle(points, A, 0, n - 2);

		// Eliminate nonvertex points from convex hull
		for (i = 1, k = n - 1; i != k - 1;) {
			// Index 0 is always kept.
			if (i == 0) {
				label = 1;
			} else {
				Point tmpPoint = points[i - 1];
				Point tmpPoint1;
				if (i == k - 1) {
					tmpPoint1 = p;
				} else {
					tmpPoint1 = points[i + 1];
				}
				// The cross product at points[i] with its neighbours; a non-negative value marks a
				// turn the wrong way, and that point is removed.
				label = (tmpPoint.x - points[i].x)
						* (tmpPoint1.y - points[i].y)
						- (tmpPoint1.x - points[i].x)
						* (tmpPoint.y - points[i].y) < 0 ? 1 : 0;
			}
			if (label != 0) {
				i++;
				continue;
			}
			// Removing a point shifts the rest left; i steps back so the previous point is tested
			// again against its new neighbour.
			for (j = i; j != k - 1; j++) {
				points[j] = points[j + 1];
			}
			k--;
			i--;
		}
		// Appends the start point after the kept points, closing the hull.
		k++;
		points[k - 1] = p;
		// convex hull consists of k points
		return k;
	}

	/**
	 * A cylinder is a cone at 100 percent.
	 */
	public void cylinder(boolean vertical, Rectangle bounds, int startZ,
			int endZ, boolean makeShadow) {
		internalCylinder(vertical, bounds, startZ, endZ, makeShadow, 100);
	}

	/** Calculates the intersection between a couple of lines */
	public static LineCross crossingLines(double x0, double y0, double x1,
			double y1, double x2, double y2, double x3, double y3) {
		// Works in slope-intercept form; a vertical segment gives an infinite or NaN slope rather
		// than an exception.
		double dy1, dy2, b1, b2, dx1, dx2, a1, a2, dev;

		dy1 = y1 - y0;
		dy2 = y3 - y2;
		dx1 = x1 - x0;
		dx2 = x3 - x2;
		// Segments (0,0)-(10,10) and (0,10)-(10,0) give slopes 1 and -1, intercepts 0 and 10, and
		// a crossing at (5,5).
		b1 = dy1 / dx1;
		b2 = dy2 / dx2;
		a1 = y0 - b1 * x0;
		a2 = y2 - b2 * x2;
		dev = b2 - b1;

		LineCross result = new LineCross();

		// For parallel lines the crossing x falls back to x1.
		if (Math.abs(dev) > 0.000000000000001) {
			result.cross.x = (a1 - a2) / dev;
		} else {
			result.cross.x = x1;
		}

		result.cross.y = b1 * result.cross.x + a1;

		double c1 = x0 * y1 - x1 * y0;
		double c2 = x2 * y3 - x3 * y2;

		// True only when each segment's ends lie strictly on opposite sides of the other's line;
		// an end lying on the other line counts as no crossing.
		result.result = (((dy1 * x2 - dx1 * y2 - c1) > 0) ^ ((dy1 * x3 - dx1 * y3 - c1) > 0))
				&& (((dy2 * x0 - dx2 * y0 - c2) > 0) ^ ((dy2 * x1 - dx2 * y1 - c2) > 0));

		return result;
	}

	/**
	 * Shading is on by default.
	 */
	public void cube(Rectangle r, int startZ, int endZ) {
		cube(r.x, r.y, r.getRight(), r.getBottom(), startZ, endZ, true);
	}

	public void cube(Rectangle r, int startZ, int endZ, boolean makeShadow) {
		cube(r.x, r.y, r.getRight(), r.getBottom(), startZ, endZ, makeShadow);
	}

	/**
	 * Cross product about iPoints[2]; its sign tells which way the quad faces.
	 */
	private double culling() {
		return (iPoints[3].x - iPoints[2].x) * (iPoints[1].y - iPoints[2].y)
				- (iPoints[1].x - iPoints[2].x) * (iPoints[3].y - iPoints[2].y);
	}

	/**
	 * Draws the front face at startZ, or the back face at endZ when the front faces away, then
	 * each side face only when it faces the viewer. Sides are darkened by 128, top and bottom by
	 * 64, and the brush gets its start color back at the end.
	 */
	public void cube(int left, int top, int right, int bottom, int startZ,
			int endZ, boolean makeShadow) {

		Color mainC = brush.getColor();

		Point tmpPoint0 = calc3DPoint(left, top, startZ);
		Point tmpPoint01 = calc3DPoint(right, top, startZ);
		Point tmpPoint02 = calc3DPoint(right, bottom, startZ);

		Point tmpPoint03 = calc3DPoint(right, top, endZ);

		// startZ face, or the endZ face when it faces away
		iPoints[0] = tmpPoint0;
		iPoints[1] = tmpPoint01;
		iPoints[2] = tmpPoint02;
		iPoints[3] = calc3DPoint(left, bottom, startZ);

		// The face at startZ is drawn undarkened.
		if (culling() > 0) {
			polygonFour();
		} else {
			iPoints[0] = calc3DPos(left, top, endZ);
			iPoints[1] = calc3DPos(right, top, endZ);
			iPoints[2] = calc3DPos(right, bottom, endZ);
			iPoints[3] = calc3DPos(left, bottom, endZ);

			polygonFour();
		}

		// right
		iPoints[2] = calc3DPos(right, bottom, endZ);
		// Right side: top-right and bottom-right edges from startZ to endZ.
		iPoints[0] = tmpPoint01;
		iPoints[1] = tmpPoint03;
		iPoints[3] = tmpPoint02;

		if (culling() > 0) {

			if (makeShadow) {
				internalApplyDark(mainC, DARKERCOLORQUANTITY);
			}

			polygonFour();
		}

		// left
		iPoints[0] = tmpPoint0;
		iPoints[1] = calc3DPos(left, top, endZ);
		iPoints[2] = calc3DPos(left, bottom, endZ);
		iPoints[3] = calc3DPos(left, bottom, startZ);

		// The left face is tested about iPoints[0] rather than with culling.
		if ((iPoints[3].x - iPoints[0].x) * (iPoints[1].y - iPoints[0].y)
				- (iPoints[1].x - iPoints[0].x) * (iPoints[3].y - iPoints[0].y) > 0) {

			if (makeShadow) {
				internalApplyDark(mainC, DARKERCOLORQUANTITY);
			}

			polygonFour();
		}

		// top
		iPoints[3] = calc3DPos(left, top, endZ);

		// Tests the top face from the projected front corners before filling the rest of iPoints.
		if ((tmpPoint0.x - tmpPoint01.x) * (tmpPoint03.y - tmpPoint01.y)
				- (tmpPoint03.x - tmpPoint01.x) * (tmpPoint0.y - tmpPoint01.y) > 0) {
			iPoints[0] = tmpPoint0;
			iPoints[1] = tmpPoint01;
			iPoints[2] = tmpPoint03;

			if (makeShadow) {
				internalApplyDark(mainC, DARKCOLORQUANTITY);
			}

			polygonFour();
		}

		// bottom
		iPoints[0] = calc3DPos(left, bottom, startZ);
		// The bottom's corners run the other way, so it is drawn on a negative culling value.
		iPoints[2] = calc3DPos(right, bottom, endZ);
		iPoints[1] = calc3DPos(left, bottom, endZ);
		iPoints[3] = tmpPoint02;

		if (culling() < 0) {

			if (makeShadow) {
				internalApplyDark(mainC, DARKCOLORQUANTITY);
			}

			polygonFour();
		}

		// Undoes the shading on the brush.
		brush.setColor(mainC);
	}

	/**
	 * Copies references to the first quantity points; a quantity larger than data's length throws.
	 */
	public static Point[] sliceArray(Point[] data, int quantity) {
		Point[] result = new Point[quantity];
		for (int i = 0; i < quantity; i++) {
			result[i] = data[i];
		}

		return result;
	}

	public void donut(int x0, int y0, int xRadius, int yRadius,
			double startAngle, double endAngle, int donutPercent) {
		int nSteps;
		double t;

		// Room for 2 * MAXCIRCLESTEPS points, enough for both arcs at the cap.
		Point[] points = new Point[256];

		double sx = donutPercent * xRadius * 0.01;
		double sy = donutPercent * yRadius * 0.01;

		// Step count grows with the sweep and is clamped to 2..128: a sweep of pi/2 gives 64.
		nSteps = MathUtils.round(MAXCIRCLESTEPS * (endAngle - startAngle) / Math.PI);

		if (nSteps < 2)
			nSteps = 2;
		else if (nSteps > MAXCIRCLESTEPS)
			nSteps = MAXCIRCLESTEPS;

		// Angles are in radians, and y is subtracted so a larger angle goes up on screen.
		t = (endAngle - startAngle) / (nSteps - 1);

		double tmpAngle = startAngle;
		for (int i = 1; i <= nSteps; i++) {
			double s = Math.sin(tmpAngle);
			double c = Math.cos(tmpAngle);

			points[i] = new Point(x0 + MathUtils.round(xRadius * c), y0
					- MathUtils.round(yRadius * s));
			// The inner point at the start angle goes to index 0 and the rest fill from the top
			// down, so the inner arc runs backwards after the outer arc. With nSteps 3 the order
			// is inner start, outer 1..3, inner at 5 and 4.
			int j = (i == 1) ? 0 : (2 * nSteps - i + 1);
			points[j] = new Point(x0 + MathUtils.round(sx * c), y0
					- MathUtils.round(sy * s));
			tmpAngle += t;
		}

		polygon(sliceArray(points, 2 * nSteps));
	}

	/**
	 * Draws from p0 to p1 with a head of length ar, capped at the arrow's length, and width size;
	 * a zero-length arrow draws nothing.
	 */
	public void arrow(boolean filled, Point p0, Point p1, int size, int ar,
			int z) {
		int dx = p1.x - p0.x;
		int dy = p0.y - p1.y;
		// dy is taken upward, so sinA and cosA describe the direction with y flipped.
		double l = Math.sqrt(dx * dx + dy * dy);

		if (l > 0) {
			ArrowPoint a = new ArrowPoint();

			a.z = z;
			a.g = this;

			// From p0 (0,0) to p1 (100,0) with ar 20 and size 10, the head's base sits at x 80, 5
			// either side of the line.
			int headLength = Math.min(MathUtils.round(l), ar);

			a.sinA = dy / l;
			a.cosA = dx / l;

			// p1 in the arrow's own frame, where x runs along the shaft and y across it.
			double xRot = p1.x * a.cosA - p1.y * a.sinA;
			double yRot = (p1.x * a.sinA + p1.y * a.cosA);

			a.x = xRot - headLength;
			a.y = yRot - size * 0.5;

			Point head0 = a.calc();

			a.y = yRot + size * 0.5;
			Point head1 = a.calc();

			if (filled) {
				// The filled shaft is half the head width, a quarter of size either side.
				double halfShaft = size * 0.25;
				a.y = yRot - halfShaft;
				Point neck0 = a.calc();
				a.y = yRot + halfShaft;
				Point neck1 = a.calc();

				a.x = (p0.x * a.cosA - p0.y * a.sinA);
				a.y = yRot - halfShaft;
				Point tail0 = a.calc();
				a.y = yRot + halfShaft;
				Point tail1 = a.calc();

				// The outline runs tail, neck, head corner, tip, head corner, neck; the tip is p1
				// projected at z.
				Point[] outline = { tail1, tail0, neck0, head0, calc3DPoint(p1, z), head1,
						neck1 };
				polygon(outline);

			} else {
				// The open arrow is the shaft and then two head strokes, each starting from the
				// tip.
				moveTo(p0, z);
				this.lineTo(p1, z);
				lineTo(head1);
				moveTo(p1, z);
				this.lineTo(head0);
			}
		}
	}

	/**
	 * Orthogonal views use zero angles, so every sine is 0 and every cosine 1.
	 */
	public void calcTrigValues() {
		double z, x, y;

		z = 0;
		x = 0;
		y = 0;

		// Elevation and rotation are negated before conversion to radians.
		if (!aspect.getOrthogonal()) {
			z = -aspect.getElevation();
			x = -aspect.getRotation();
			y = aspect.getTilt();
		}

		s1 = Math.sin(z * 0.017453292519943295);
		c1 = Math.cos(z * 0.017453292519943295);
		s2 = Math.sin(x * 0.017453292519943295);
		c2 = Math.cos(x * 0.017453292519943295);
		s3 = Math.sin(y * 0.017453292519943295);
		c3 = Math.cos(y * 0.017453292519943295);

		c2s3 = c2 * s3;

		// These two are clamped to at least 0.00001 because calculate2DPosition divides by them.
		c2c3 = Math.max(0.00001, c2 * c3);
		tempXX = Math.max(0.00001, s1 * s2 * s3 + c1 * c3);
		tempYX = c3 * s1 * s2 - c1 * s3;
		tempXZ = c1 * s2 * s3 - c3 * s1;
		tempYZ = c1 * c3 * s2 + s1 * s3;

		// Turns perspective off; projection must follow to turn it back on.
		iPerspec = false;
		iZoomPerspec = 0;
	}

	/**
	 * Must run before projection and before any calc3DPos call, since both depend on the zoom and
	 * the trig values.
	 */
	public void initWindow(Aspect aspect, Rectangle bounds, int maxZOrder) {
		this.bounds = bounds;
		this.setAspect(aspect);
		iZoomFactor = 1.0;

		if (is3D) {
			if (isOrtho) {
				// An angle above 90 flips the shear to the left.
				if (this.aspect.getOrthoAngle() > 90) {
					iOrthoX = -1;
				} else
					iOrthoX = 1;

				double x = Math.sin(this.aspect.getOrthoAngle()
						* 0.017453292519943295);
				double y = Math.cos(this.aspect.getOrthoAngle()
						* 0.017453292519943295);

				// The shear per depth unit is the tangent of the angle, 1 at 45 degrees; when the
				// cosine drops below 0.01, including every angle over 90, it is 1.
				iOrthoY = (y < 0.01) ? 1 : x / y;
			}

			// Zoom is a percentage: 100 gives a factor of 1.0. In 2D the factor stays 1.0.
			iZoomFactor = 0.01 * this.aspect.getZoom();
			iZoomText = this.aspect.getZoomText();
		}
		calcTrigValues();
	}

	

	/**
	 * Returns the height of text (in pixels). The font used is the specified by
	 * the <a onclick="parent.TeeChart.showDocTopic('Font.htm');" target="_blank"
	 * _onclick="callTeeChart(this);">Font</a> property
	 */
	public int textHeight(ChartFont tmpFont, String text) {
		// The backend's measureString supplies the size.
		return measureString(tmpFont, text).height;
	}

	/**
	 * Returns the width of text (in pixels).
	 */
	public int textWidth(ChartFont font, String text) {
		return measureString(font, text).width;
	}

	/**
	 * Returns the height of text (in pixels). The font used is the specified by
	 * the <a onclick="parent.TeeChart.showDocTopic('Font.htm');" target="_blank"
	 * _onclick="callTeeChart(this);">Font</a> property
	 */
	public int textHeight(String text) {
		return textHeight(this.font, text);
	}
	
	public int textWidth(String text) {
		return textWidth(this.font, text);
	}
	
	 /**Draws a filled triangle with specified parameters 
	  * @param p1
	  * @param p2
	  * @param p3
	  * @param z
	  * 
	  *  */
	 public void triangle(Point p1, Point p2, Point p3, int z){
		 
		    // Projects all three corners at the same depth.
		    polygon( calc3DPoint( p1.x , p1.y , z ),  calc3DPoint( p2.x , p2.y , z ),  calc3DPoint( p3.x , p3.y  , z ) );
		    
	
	 }
	
	public void triangle(Triangle3D tri) {

		 polygon( calc3DPoint(tri.p0), calc3DPoint(tri.p1), calc3DPoint(tri.p2));
		
	}
	
	/**
	 * Draws a string of text at a specified location with specified format and
	 * brush .
	 */
	protected abstract void drawString(int x, int y, String s,
			ChartBrush brush);


	public void zLine(int X, int Y, int Z1, int Z2) {
	    line( calc3DPos( X, Y, Z1 ), calc3DPos( X, Y, Z2 ) );
	}
	/**
	 * Projects every curve point at depth z.
	 */
	public void drawBeziers( int z, Point[] points) {
		internalBezier( z, true, points);
		
	}
	/**
	 * Projects the anchor, then hands it to the backend's 2D rotateLabel.
	 */
	public void rotateLabel(int x0, int y0, int z, String text, double angle) {
		Point tmpPoint = calc3DPos(x0,y0,z);
		
		rotateLabel(tmpPoint, text,angle);
		
	}
	
	public void rotateLabel(Point point, String text, double angle) {
		rotateLabel(point.x, point.y, text, angle);
		
	}

	/***
	 * Draws a filled pie between the angles of two points, using current pen and
	 * brush
	 * 
	 * @param left
	 *            The x coordinate of the top left corner of the rectangle
	 *            containing the pie.
	 * @param top
	 *            The y coordinate of the top left corner of the rectangle
	 *            containing the pie.
	 * @param right
	 * @param bottom
	 * @param x1
	 * @param y1
	 * @param x2
	 * @param y2
	 **/
	public void pie(int left, int top, int right, int bottom, int x1, int y1, int x2, int y2) {
		// Angles of both points around the rectangle centre, y flipped, in degrees within [0,
		// 360). Centre (50,50) with points (100,50) and (50,0) gives start 0 and end 90.
		double a1, a2;

		// The centre uses integer halves, so an odd width rounds down.
		int width = right - left;
		int height = bottom - top;

		int x0 = left + (width/2);
		int y0 = top + (height/2);

		a1 = MathUtils.atan2(y0 - y1, x1 - x0);
		// A negative angle is moved up by a full turn before conversion to degrees.
		if (a1 < 0) {
			a1 = a1 + 2 * Math.PI;
		}
		a1 = a1 * HALFDIVPI;

		a2 = MathUtils.atan2(y0 - y2, x2 - x0);
		if (a2 < 0) {
			a2 = a2 + 2 * Math.PI;
		}
		a2 = a2 * HALFDIVPI;

		pie(left, top, right, bottom, a1, a2);
		
	}
    
	public void horizontalLine(int x1, int x2, int y, int z){
		line(calc3DPos(x1,y,z),calc3DPos(x2,y,z));
		
	}
	/** 
	 * Calculates the bounding rectangle for a polygon
	 * @param points The points to calculate the rectangle. 
	 * @return The rectangle Area
	 * */
	public static Rectangle polygonRect(Point[] points) {

		// Fewer than two points leave the default Rectangle.
		Rectangle r = new Rectangle();

		// Exact extents with no added pixel: (2,3) and (5,1) give x 2, y 1, width 3, height 2,
		// where rectFromPolygon gives width 4 and height 3.
		if (points.length > 1) {
			r.x = points[0].x;
			r.width = 0;

			r.y = points[0].y;
			r.height = 0;

			for (int i = 1; i < points.length; i++) {
				if (points[i].x < r.x) {
					r.width = r.getRight() - points[i].x;
					r.x = points[i].x;
				}

				if (points[i].x > r.getRight())
					r.width += points[i].x - r.getRight();

				if (points[i].y < r.y) {
					r.height = r.getBottom() - points[i].y;
					r.y = points[i].y;
				}

				if (points[i].y > r.getBottom())
					r.height += points[i].y - r.getBottom();
			}
		}

		return r;
	}
	
	

	/**
	 * Rounds the radius and draws a flat ellipse projected at z.
	 */
	public void sphere(int xCenter0, int yCenter0, int z, double radius) {
		
		int theRadius = MathUtils.round(radius);
		
		ellipse(xCenter0 - theRadius, yCenter0 - theRadius, xCenter0 + theRadius, yCenter0 + theRadius, z);
		
	}
	
	public void ellipse(int x0, int y0, int x1, int y1, int z, double angle){
			
			Point []points = new Point[NUMCIRCLEPOINTS];
			Point []triangle = new Point[3];
			
			for (int i=0 ; i < triangle.length ; i++){
				triangle[i] = new Point();
			}
		
			// a is the half width, paired with sine, and b the half height, paired with cosine;
			// the outline is then turned by angle, in degrees.
			double x = (x1+x0)*0.5;
			double y = (y1+y0)*0.5;
			double a = (x1-x0)*0.5;
			double b = (y1-y0)*0.5;
		
			double t = 0.09973310011396169;
			
			double anglePi = (angle*0.01745329251994329444);
			double s = Math.sin(anglePi);
			double cos = Math.cos(anglePi);
			
			// Fills the fixed array of NUMCIRCLEPOINTS outline points.
			for(int i=0; i<NUMCIRCLEPOINTS; i++){
				double tt = i * t;
			
				double s1 = Math.sin(tt);
				double c1 = Math.cos(tt);
				
				double s2 = a * s1;
				double c2 = b * c1;
				
				points[i] = new Point(MathUtils.round(x + (s2*cos + c2*s)),
										MathUtils.round(y+ (-s2*s + c2*cos)));
			}
			
			
			// The fill is a fan of triangles from the centre with the pen hidden, so the inner
			// edges don't show.
			if(brush.getVisible()){
			
				boolean visible = pen.getVisible();
					
				pen.setVisible(false);
					
				int xx = MathUtils.round(x);
				int yy = MathUtils.round(y);
				for (int i=1; i<NUMCIRCLEPOINTS; i++){
					triangle[0].x = xx ;
					triangle[0].y = yy;
					triangle[1] = points[i-1];
					triangle[2] = points[i];
										
					// polygon(int, Point[]) replaces triangle's slots with new projected points,
					// so points keeps its 2D values for polyLine; triangle[0] is reset before each
					// call.
					polygon(z, triangle);
				}
				
				
				triangle[0].x = xx ;
				triangle[0].y = yy;
				triangle[1] = points[NUMCIRCLEPOINTS - 1];
				triangle[2] = points[0];
				polygon(z, triangle);
				
				// Puts back the pen's visibility before the outline is drawn.
				pen.setVisible(visible);
				
			}
			
			// The outline is drawn through polyLine, which projects each point at z.
			if(pen.getVisible()){
				
				polyLine(z, points);
				
			}
		
	}
	
	/***
	 *Sets a clipping rectangle for the graphics object
	 *
	 *@param left The x coordinate of the top left corner of the clip rectangle
	 *@param top The y coordinate of the top left corner of the clip rectangle
	 *@param right
	 *@param bottom 
	 *
	 * */
	public void clipRectangle(int left, int top, int right, int bottom) {
		clipRectangle(Rectangle.fromLTRB(left, top, right, bottom));
		
	}
	
	public abstract void clipRectangle(Rectangle r);
	
	/**
	 * Changes r in place: a negative size is made positive and the origin moved to the opposite
	 * edge.
	 */
	protected Rectangle correctRectangle(Rectangle r){

		if (r.height < 0) {

			r.y = r.getBottom();
			r.height = -r.height;

		}

		if (r.width < 0) {
			r.x = r.getRight();
			r.width = -r.width;
		}

		return r;
		
		
	}
	
	public void unClipRectangle() {
		unClip();
		
	}
	
	/**
	 * The drawing is done by InternalPyramidTrunc using this object.
	 */
	public void pyramidTrunc(Rectangle r, int startZ, int endZ, int truncX,
			int truncZ) {

		InternalPyramidTrunc truncPyramid = new InternalPyramidTrunc();
		truncPyramid.r = r;
		truncPyramid.startZ = startZ;
		truncPyramid.endZ = endZ;
		truncPyramid.truncX = truncX;
		truncPyramid.truncZ = truncZ;
		
		truncPyramid.draw(this);
	}

	

	/**
	 * Clips to the chart box's visible outline, which depends on view, ortho angle and rotation.
	 */
	public void clipCube(Rectangle r, int startZ, int endZ) {
		if (this.is3D) {

			// At elevation 270 with rotation 270 or 360, the clip is the rectangle between two
			// projected top corners.
			if (aspect.getElevation() == 270
					&& (aspect.getRotation() == 270 || aspect.getRotation() == 360)) {
				Point tmpPoint = this.calc3DPoint(r.x, r.y, startZ);

				Point tmpPoint1 = this.calc3DPoint(r.getRight(), r.y, endZ);
				clipRectangle(tmpPoint.x, tmpPoint.y, tmpPoint1.x, tmpPoint1.y);

			} else {
				// Orthogonal views clip to the left outline for ortho angles above 90, else to the
				// right one.
				if (isOrtho) {
					if (aspect.getOrthoAngle() > 90) {
						clipToLeft(r, startZ, endZ);
					} else {
						clipToRight(r, startZ, endZ);
					}

				} else {
					// A rotated view below 270 gets no clip from this method.
					if (aspect.getRotation() >= 270) {
						clipToRight(r, startZ, endZ);
					}
				}
			}
		} else
			clipRectangle(r.x + 1, r.y + 1, r.getRight() - 1, r.getBottom() - 1);

	}

	/**
	 * Same outline as addRightRegion, applied as a clip.
	 */
	private void clipToRight(Rectangle r, int startZ, int endZ) {
		Point[] p = new Point[6];

		p[0] = calc3DPoint(r.x, r.getBottom(), startZ);
		p[1] = calc3DPoint(r.x, r.y, startZ);

		Point ptBack = calc3DPoint(r.x, r.y, endZ);

		Point ptTmp = calc3DPoint(r.getRight(), r.y, startZ);
		p[2] = ptBack;
		if (ptTmp.y < ptBack.y) {
			p[2] = ptTmp;
		}

		p[3] = calc3DPoint(r.getRight(), r.y, endZ);
		Point ptPivot1 = calc3DPoint(r.getRight(), r.getBottom(), endZ);
		ptTmp = calc3DPoint(r.getRight(), r.y, startZ);
		p[4] = ptPivot1;
		if (ptTmp.x > ptPivot1.x) {
			p[4] = ptTmp;
		}

		p[5] = calc3DPoint(r.getRight(), r.getBottom(), startZ);

		// Prevents a crossing outline when the front bottom-right projects left of the front
		// bottom-left.
		if (p[5].x < p[0].x) {
			p[0].x = p[5].x;
			if (ptTmp.y < p[0].y) {
				p[0].y = ptTmp.y;
			}
		}

		clipPolygon(p);
	}

	/**
	 * Outline of front bottom-left, back bottom-left, back top-left, back top-right, front
	 * top-right and front bottom-right.
	 */
	private void clipToLeft(Rectangle r, int startZ, int endZ) {
		Point[] p = new Point[6];

		p[0] = calc3DPoint(r.x, r.getBottom(), startZ);
		p[1] = calc3DPoint(r.x, r.getBottom(), endZ);
		p[2] = calc3DPoint(r.x, r.y, endZ);
		p[3] = calc3DPoint(r.getRight(), r.y, endZ);
		p[4] = calc3DPoint(r.getRight(), r.y, startZ);
		p[5] = calc3DPoint(r.getRight(), r.getBottom(), startZ);

		clipPolygon(p);
	}

	public abstract void clipEllipse(Rectangle bounds);

	public abstract void clipPolygon(Point[] points);

	/**
	 * Draw an image at a location with association with ImageMode and
	 * transparent
	 */
	public void draw(Rectangle rectangle, Image image, ImageMode imageMode,
			boolean transparent) {
		if (imageMode == ImageMode.TILE) {

			return;
		}

		if (imageMode == ImageMode.STRETCH) {

			return;
		}

		// AWT returns -1 while the image size is not yet known.
		int w = image.getWidth(null);
		int h = image.getHeight(null);

		Rectangle drawRect = new Rectangle(rectangle);
		// CENTER keeps the natural size centred: a 50 by 20 image in a 200 by 100 rectangle moves
		// 75 right and 40 down.
		if (imageMode == ImageMode.CENTER) {
			drawRect.x += (rectangle.width - w) / 2;
			drawRect.y += (rectangle.height - h) / 2;
			drawRect.width = w;
			drawRect.height = h;
		} else if (imageMode == ImageMode.NORMAL) {
			// NORMAL keeps the natural size at the top-left; other modes draw into the whole
			// rectangle.
			drawRect.width = w;
			drawRect.height = h;
		}

		draw(drawRect, image, transparent);
	}

	public abstract void horizontalLine(int x0, int x1, int y);

	public abstract void pixel(int x, int y, int z, Color color);

	/**
	 * Projects into a new array, so unlike polygon(int, Point[]) the caller's array is not
	 * changed.
	 */
	public void polyLine(int z, Point[] points) {
		int len = points.length;
		Point[] tmpPoints = new Point[len];

		for (int i = 0; i < len; i++) {
			tmpPoints[i] = calc3DPoint(points[i], z);
		}

		// Draws one segment per pair; the last point is not joined back to the first, and fewer
		// than two points draw nothing.
		for (int i = 1; i < len; i++) {
			line(tmpPoints[i - 1], tmpPoints[i]);
		}
	}

	public abstract void polyLine(Point[] points);

	public abstract void rotateLabel(int x0, int y0, String text, double angle);

	/**
	 * Removes the current clipping range applied to the graphics object.
	 */
	public abstract void unClip();

	public abstract void verticalLine(int x0, int y0, int y1);

	public abstract void line(int x0, int y0, int x1, int y1);

	public abstract void lineTo(int x0, int y0);

	/**
	 * Draws in screen coordinates, with no projection.
	 */
	public void drawBeziers(Point[] points) {
		internalBezier(0, false, points);

	}

	// Internal
	private void drawBezier(boolean zorder, int z, Point[] points, int t) {

		// Quadratic curve from points[t-2] through control points[t-1] to points[t], drawn from
		// the current pen position.
		Point tmpPoint0 = points[t - 2];
		Point point = points[t - 1];
		Point point2 = points[t];

		// Each curve gets NUMCIRCLEPOINTS / 2, that is 32, segments.
		int n = NUMCIRCLEPOINTS / 2;

		for (int i = 1; i <= n; i++) {

			// i starts at 1 because the curve's start is already the pen position.
			double t1 = (double) i / n;
			double t2 = t1 * t1;
			double sub = (1 - t1);

			double sup1 = (sub) * (sub);
			double sup2 = 2 * sub * t1;

			// Bernstein weights: at t1 0.5 they are 0.25, 0.5 and 0.25. The int casts truncate.
			Point p1 = new Point(
					(int) (tmpPoint0.x * sup1 + sup2 * point.x + t2 * point2.x),
					(int) (tmpPoint0.y * sup1 + sup2 * point.y + t2 * point2.y));

			if (zorder) {
				lineTo(p1, z);
			} else {
				this.lineTo(p1);
			}
		}
	}

	/**
	 * Curves share end points: (0,1,2), then (2,3,4), and so on, each starting where the last one
	 * ended. An even count ends with a line to the last point.
	 */
	private void internalBezier(int z, boolean zorder, Point[] points) {

		// An empty array throws here; a single point only moves the pen.
		if (zorder) {
			moveTo(points[0].x, points[0].y, z);
		} else {
			this.moveTo(points[0]);
		}

		// Five points give two curves; four give one curve and then a line to the last point.
		for (int index = 2; index < points.length; index += 2)
			drawBezier(zorder, z, points, index);

		if (points.length % 2 == 0) {
			if (zorder)
				lineTo(points[points.length - 1], z);
			else
				lineTo(points[points.length - 1]);
		}
	}

	public abstract void prepareDrawImage();

	/**
	 * @return True if the Graphics3D object has a valid state.
	 * */
	public boolean validState() {
		return true;
	}
	
	
	
	/**
	 * Top and left use the light pen, bottom and right the dark pen; the right and bottom edges
	 * are one pixel in, so lines stay inside rect.
	 */
	private void doBevelRect(Rectangle rect, ChartPen lightPen,
			ChartPen darkPen) {
		Point pr = new Point(rect.getRight() - 1, rect.y);
		Point bl = new Point(rect.x, rect.getBottom() - 1);
		Point br = new Point(rect.getRight() - 1, rect.getBottom() - 1);
		line(lightPen,rect.getLocation(), pr); // top
		line(lightPen,rect.getLocation(), bl); // left
		line(darkPen,bl, br); // bottom
		line(darkPen,br, pr); // right
	}

     /**
      * RAISED lights the top-left edges; any other style swaps the pens for a sunken look.
      */
     public void paintBevel(BevelStyle bevelStyle, Rectangle rect, int width,
			Color upColor, Color downColor) {

		ChartPen lightPen = null;
		ChartPen darkPen = null;

		if (bevelStyle == BevelStyle.RAISED) {
			lightPen = new ChartPen(upColor);
			darkPen = new ChartPen(downColor);
		} else {
			lightPen = new ChartPen(downColor);
			darkPen = new ChartPen(upColor);
		}
		// Draws width nested outlines, shrinking the caller's rectangle by one each step, so rect
		// comes back smaller.
		int i = width;
		while (i > 0) {
			--i;
			doBevelRect(rect, lightPen, darkPen);
			rect.grow(-1, -1);
		}
	}
	
	/**
	 * temp is the caller's rectangle, so the offset and inflate calls change it; the net change is
	 * an inflate by 2 minus borderSize.
	 */
	private void drawBorder(Rectangle r, int borderSize, ChartPen borderPen,
			int conePercent) {
		Rectangle rect = new Rectangle();
		Rectangle rect2 = new Rectangle(Rectangle.EMPTY);
		Rectangle temp = r;
		if (borderPen.getVisible()) {

			// The outline drawn is rect built from both positions of temp.
			temp.offset(1, 1);
			rect.add(temp);
			temp.offset(-1, -1);
			temp.inflate(2, 2);
			temp.inflate(-borderSize, -borderSize);
			rect.add(temp);
			rectangle(rect);

		}

	}
	
	public void fillRectangle(Rectangle rect) {
		fillRectangle(brush, rect.x, rect.y, rect.width, rect.height);

	}

	/**
	 * temp is the caller's rectangle and is shrunk by borderSize here.
	 */
	private void fillBorder(Rectangle r, int borderSize, ChartBrush borderBrush,
			int conePercent) {
		Rectangle rect = new Rectangle();
		Rectangle rect2 = new Rectangle(Rectangle.EMPTY);
		Rectangle temp = r;
		if (borderBrush.getVisible()) {
			
			rect.add(temp);

			rect2.union(rect);

			// The fill uses rect2, built before this shrink.
			temp.inflate(-borderSize, -borderSize);
			rect.add(temp);

			fillRectangle(rect2); 

		}

	}

	/**
	 * Fill comes before the outline, and drawBorder receives the rectangle already shrunk by
	 * fillBorder.
	 */
	public void paintImageBevel(Rectangle rect, int borderSize, ChartPen borderPen,
			ChartBrush borderBrush, int conePercent) {
		fillBorder( rect,  borderSize,  borderBrush, conePercent);
		drawBorder( rect,  borderSize, borderPen,  conePercent);
		
	}


	abstract public void rectangle(ChartBrush brush, Rectangle r);

	/**
	 * Converts edge coordinates to a Rectangle for the abstract brush rectangle.
	 */
	public void rectangle(ChartBrush brush, int left, int top, int right,
			int bottom) {
		rectangle(brush, Rectangle.fromLTRB(left, top, right, bottom));
		
	}

	protected abstract void line(ChartPen pen, Point start, Point end);

	public abstract void setGraphics(Object g);

	public abstract void setPixel(int xx, int yy, int newValue,Color imageFillColor);

	/**
	 * Does nothing here, and getDirty always reports false.
	 */
	public void setDirty(boolean b) {
	
	}


}
