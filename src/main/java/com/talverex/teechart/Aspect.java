/*
 * Holds the 3D view settings of a chart as fields behind getters and setters. Every setter passes
 * its value through TeeBase's setBooleanProperty or setIntegerProperty and stores what that
 * returns, and some numeric setters clamp their input first. The public width3D and height3D have
 * no setter, so the chart assigns them directly and getWidth3D only reads one back.
 */
package com.talverex.teechart;

/**
 * The 3D view of a chart: whether it is 3D, its depth, and the angles, zoom and offsets that
 * Graphics3D.initWindow and projection read.
 */
public class Aspect extends TeeBase {

	/** The depth of the whole chart in pixels, worked out by the chart before each paint. */
	public int width3D;

	/** The projected height of the depth in pixels, worked out by the chart before each paint. */
	public int height3D;

	private boolean view3D = true;
	private int chart3DPercent = 15;
	private boolean orthogonal = true;
	private int orthoAngle = 45;
	private boolean applyZOrder = true;
	/**
	 * Rotation, elevation and tilt are stored as given, with no clamping or wrapping into 0 to
	 * 359, so 345 and -15 stay different values.
	 */
	private int rotation = 345;
	private int elevation = 345;
	private int tilt = 0;
	private int perspective = 15;
	private int zoom = 100;
	private boolean zoomText = true;
	private int horizOffset = 0;
	private int vertOffset = 0;
	private boolean clipPoints = true;

	/**
	 * Creates the aspect of a chart.
	 */
	public Aspect(Chart c) {
		// Only hands the chart to TeeBase; every field keeps its declared default.
		super(c);
	}

	/**
	 * Whether the chart is drawn in 3D.
	 */
	public boolean getView3D() {
		return view3D;
	}

	/**
	 * Draws the chart in 3D or 2D.
	 */
	public void setView3D(boolean value) {
		view3D = setBooleanProperty(view3D, value);
	}

	/**
	 * The depth of the chart in tenths of a percent of its width (15 gives 1.5%, doubled when
	 * not orthogonal).
	 */
	public int getChart3DPercent() {
		return chart3DPercent;
	}

	/**
	 * Sets the depth of the chart, from 1 to 100.
	 */
	public void setChart3DPercent(int value) {
		// Clamps into 1..100 before storing: 0 becomes 1, 150 becomes 100, and 40 stays 40.
		chart3DPercent = setIntegerProperty(chart3DPercent, Math.max(1, Math.min(100, value)));
	}

	/**
	 * Whether the 3D view is an oblique projection at the ortho angle instead of a rotation.
	 */
	public boolean getOrthogonal() {
		return orthogonal;
	}

	/**
	 * Chooses the oblique (orthogonal) projection or the rotated one.
	 */
	public void setOrthogonal(boolean value) {
		orthogonal = setBooleanProperty(orthogonal, value);
	}

	/**
	 * The angle of the depth in an orthogonal view, in degrees.
	 */
	public int getOrthoAngle() {
		return orthoAngle;
	}

	/**
	 * Sets the angle of the depth in an orthogonal view, from 0 to 180 degrees.
	 */
	public void setOrthoAngle(int value) {
		// Clamps into 0..180: -10 becomes 0 and 200 becomes 180.
		orthoAngle = setIntegerProperty(orthoAngle, Math.max(0, Math.min(180, value)));
	}

	/**
	 * Whether each series gets its own slot in depth.
	 */
	public boolean getApplyZOrder() {
		return applyZOrder;
	}

	/**
	 * Gives each series its own slot in depth, or draws all at the same depth.
	 */
	public void setApplyZOrder(boolean value) {
		applyZOrder = setBooleanProperty(applyZOrder, value);
	}

	/**
	 * The rotation around the vertical axis in degrees, used when not orthogonal.
	 */
	public int getRotation() {
		return rotation;
	}

	/**
	 * Sets the rotation in degrees.
	 */
	public void setRotation(int value) {
		rotation = setIntegerProperty(rotation, value);
	}

	/**
	 * The elevation in degrees, used when not orthogonal.
	 */
	public int getElevation() {
		return elevation;
	}

	/**
	 * Sets the elevation in degrees.
	 */
	public void setElevation(int value) {
		elevation = setIntegerProperty(elevation, value);
	}

	/**
	 * The tilt in degrees, used when not orthogonal.
	 */
	public int getTilt() {
		return tilt;
	}

	/**
	 * Sets the tilt in degrees.
	 */
	public void setTilt(int value) {
		tilt = setIntegerProperty(tilt, value);
	}

	/**
	 * The strength of the perspective, 0 for none.
	 */
	public int getPerspective() {
		return perspective;
	}

	/**
	 * Sets the strength of the perspective, 0 for none.
	 */
	public void setPerspective(int value) {
		// Only negatives are cut off, to 0; there is no upper limit.
		perspective = setIntegerProperty(perspective, Math.max(0, value));
	}

	/**
	 * The zoom of the 3D view in percent: 100 is the plain size.
	 */
	public int getZoom() {
		return zoom;
	}

	/**
	 * Sets the zoom of the 3D view in percent.
	 */
	public void setZoom(int value) {
		// Kept at 1 or more, so 0 or -20 is stored as 1.
		zoom = setIntegerProperty(zoom, Math.max(1, value));
	}

	/**
	 * Whether texts grow and shrink with the zoom.
	 */
	public boolean getZoomText() {
		return zoomText;
	}

	/**
	 * Makes texts follow the zoom or keep their size.
	 */
	public void setZoomText(boolean value) {
		zoomText = setBooleanProperty(zoomText, value);
	}

	/**
	 * The horizontal shift of the 3D view in pixels.
	 */
	public int getHorizOffset() {
		return horizOffset;
	}

	/**
	 * Sets the horizontal shift of the 3D view in pixels.
	 */
	public void setHorizOffset(int value) {
		// No clamping here or in setVertOffset; any shift, negative included, is stored.
		horizOffset = setIntegerProperty(horizOffset, value);
	}

	/**
	 * The vertical shift of the 3D view in pixels.
	 */
	public int getVertOffset() {
		return vertOffset;
	}

	/**
	 * Sets the vertical shift of the 3D view in pixels.
	 */
	public void setVertOffset(int value) {
		vertOffset = setIntegerProperty(vertOffset, value);
	}

	/**
	 * Whether series are clipped to the chart rectangle.
	 */
	public boolean getClipPoints() {
		return clipPoints;
	}

	/**
	 * Clips series to the chart rectangle or lets them overflow.
	 */
	public void setClipPoints(boolean value) {
		clipPoints = setBooleanProperty(clipPoints, value);
	}

	/**
	 * The depth of the whole chart in pixels.
	 */
	public int getWidth3D() {
		// Returns whatever was last assigned to width3D; nothing here recomputes it.
		return width3D;
	}
}
