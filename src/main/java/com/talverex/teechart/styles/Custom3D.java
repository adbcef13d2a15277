/*
 * Adds a Z value list and the colour-by-value scheme that the grid and 3D series share. To add a
 * point, the Z value is put into vzValues.tempValue and then the X-Y add runs. getValueColor picks
 * a point's colour from colorValues() through getColorFor, unless the point has a colour of its
 * own. When colouring by value, the legend lists evenly spaced values from the largest to the
 * smallest, each in its colour.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.legend.LegendTextStyle;

import java.text.DecimalFormat;

/**
 * Base of the series with X, Y and Z values (Surface, ColorGrid, Contour, Tower, Waterfall,
 * TriSurface, Vector3D, Map). Z runs along the depth axis. Points are coloured by value:
 * through a range from the start colour (lowest) over the middle colour (if any) to the end
 * colour (highest), or through the palette in steps; the legend then lists those steps.
 */
public class Custom3D extends Series {

	protected ValueList vzValues;
	private ChartPen pen;
	private boolean useColorRange = true, usePalette;
	private Color startColor = Color.NAVY, midColor = Color.YELLOW, endColor = Color.RED;
	private int paletteSteps = 10;

	protected Custom3D(IBaseChart c) {
		super(c);
		vzValues = new ValueList(this, Language.getString("ValuesZ"));
		// X values are not kept in any order, since grid points repeat X values.
		vxValues.setOrder(ValueListOrder.NONE);
		pen = new ChartPen(chart, Color.BLACK);
	}

	protected Object readResolve() {
		super.readResolve();
		hasZValues = true;
		return this;
	}

	public void setChart(IBaseChart c) {
		super.setChart(c);
		pen.setChart(c);
	}

	/** The Z values, along the depth axis. */
	public ValueList getZValues() {
		return vzValues;
	}

	/** The pen of the outlines and lines. */
	public ChartPen getPen() {
		return pen;
	}

	/** Adds a point of x, y and z values and returns its index. */
	public int add(double x, double y, double z) {
		// Set before add(x, y) so the Z value is in place when the point is added.
		vzValues.tempValue = z;
		return add(x, y);
	}

	/** Adds a point of x, y and z values in a colour and returns its index. */
	public int add(double x, double y, double z, Color color) {
		vzValues.tempValue = z;
		return add(x, y, color);
	}

	public double getMinZValue() {
		return vzValues.getMinimum();
	}

	public double getMaxZValue() {
		return vzValues.getMaximum();
	}

	/** The depth pixel of a point's Z value. */
	public int calcZPos(int valueIndex) {
		return chart.getAxes().getDepth().calcPosValue(vzValues.value[valueIndex]);
	}

	/** True when points are coloured through the start, middle and end colours. */
	public boolean getUseColorRange() {
		return useColorRange;
	}

	/** Sets whether points are coloured through the start, middle and end colours. */
	public void setUseColorRange(boolean value) {
		useColorRange = setBooleanProperty(useColorRange, value);
	}

	/** True when points are coloured through the palette, in steps. */
	public boolean getUsePalette() {
		return usePalette;
	}

	/** Sets whether points are coloured through the palette, in steps (before the range). */
	public void setUsePalette(boolean value) {
		usePalette = setBooleanProperty(usePalette, value);
	}

	/** Colour of the lowest value. */
	public Color getStartColor() {
		return startColor;
	}

	/** Sets the colour of the lowest value. */
	public void setStartColor(Color value) {
		startColor = value;
		invalidate();
	}

	/** Colour of the middle value (EMPTY to go straight from start to end). */
	public Color getMidColor() {
		return midColor;
	}

	/** Sets the colour of the middle value (EMPTY to go straight from start to end). */
	public void setMidColor(Color value) {
		midColor = value;
		invalidate();
	}

	/** Colour of the highest value. */
	public Color getEndColor() {
		return endColor;
	}

	/** Sets the colour of the highest value. */
	public void setEndColor(Color value) {
		endColor = value;
		invalidate();
	}

	/** Number of palette steps, also the number of legend items. */
	public int getPaletteSteps() {
		return paletteSteps;
	}

	/** Sets the number of palette steps, also the number of legend items. */
	public void setPaletteSteps(int value) {
		// Fewer than two steps become two.
		paletteSteps = setIntegerProperty(paletteSteps, Math.max(2, value));
	}

	/** The values that choose the colours (the Y values). */
	protected ValueList colorValues() {
		return vyValues;
	}

	/** True when the colours come from the values (colour range or palette). */
	protected boolean colorByValue() {
		return useColorRange || usePalette;
	}

	/** The colour of a value, by its place between the smallest and largest colour value. */
	public Color getColorFor(double value) {
		ValueList v = colorValues();
		double min = v.getMinimum(), range = v.getMaximum() - min;
		// f is 0 for the lowest value and 1 for the highest; when all values are equal it is 0,
		// which avoids dividing by zero.
		double f = range == 0 ? 0 : (value - min) / range;
		if (usePalette) {
			// Example: 10 steps and f = 0.57 give step 5; f = 1 would give 10, which is clamped to
			// 9, and values outside the range are clamped too.
			int step = Math.max(0, Math.min(paletteSteps - 1, (int) (f * paletteSteps)));
			return chart.getGraphics3D().getDefaultColor(step);
		}
		// The palette takes precedence when both options are on; with neither, the series colour
		// is returned.
		if (!useColorRange)
			return getColor();
		if (midColor.isEmpty())
			return SeriesFill.mix(startColor, endColor, f);
		// With a middle colour the range has two halves: f = 0.25 is halfway from start to middle,
		// and f = 0.75 is halfway from middle to end.
		return f < 0.5 ? SeriesFill.mix(startColor, midColor, 2 * f)
				: SeriesFill.mix(midColor, endColor, 2 * f - 1);
	}

	public Color getValueColor(int valueIndex) {
		// A non-empty stored colour for this point takes precedence over the value colour.
		boolean own = iColors != null && iColors.size() > valueIndex
				&& !iColors.getColor(valueIndex).isEmpty();
		return colorByValue() && !own ? getColorFor(colorValues().value[valueIndex])
				: super.getValueColor(valueIndex);
	}

	public int getCountLegendItems() {
		// When colouring by value, the legend shows colour steps rather than points, but never
		// more items than there are points.
		return colorByValue() ? Math.min(getCount(), paletteSteps) : getCount();
	}

	/** The value of legend item k: from the largest colour value down to the smallest. */
	private double legendValue(int k) {
		ValueList v = colorValues();
		int n = getCountLegendItems();
		// Evenly spaced from the maximum down to the minimum: a maximum of 100, a minimum of 0 and
		// 5 items give 100, 75, 50, 25 and 0. With a single item only the maximum is listed.
		return v.getMaximum() - (n < 2 ? 0 : k * (v.getMaximum() - v.getMinimum()) / (n - 1));
	}

	public Color legendItemColor(int index) {
		return colorByValue() ? getColorFor(legendValue(index)) : super.legendItemColor(index);
	}

	public String getLegendString(int legendIndex, LegendTextStyle legendStyle) {
		// Formats the step value with the series value format instead of using a point's text.
		return colorByValue() ? new DecimalFormat(getValueFormat()).format(legendValue(legendIndex))
				: super.getLegendString(legendIndex, legendStyle);
	}
}
