/*
 * Formats the label text for one axis. The axis creates it with itself as owner, and
 * Axis.calcLabels calls labelValue for every value label. labelValue asks the axis on each call
 * whether its series hold date-times, and when no date-time format is set it takes one from the
 * axis' range in use. Style changes invalidate the chart, so the next layout rebuilds the labels.
 */
package com.talverex.teechart.axis;

import com.talverex.teechart.DateTime;
import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.TeeBase;
import com.talverex.teechart.drawing.ChartFont;
import com.talverex.teechart.languages.Language;

import java.text.DecimalFormat;

/**
 * The labels of an axis: their font, style and the formats of values and date-times.
 */
public class AxisLabels extends TeeBase {

	private static final long serialVersionUID = 1L;

	private final Axis axis;
	private ChartFont font;
	private boolean visible = true;
	/**
	 * The default pattern comes from the language resources, so it follows the language in use.
	 */
	private String valueFormat = Language.getString("DefValueFormat");
	private String dateTimeFormat = "";
	private AxisLabelStyle style = AxisLabelStyle.AUTO;

	/** The labels of an axis. */
	public AxisLabels(Axis axis) {
		// The owner axis must already have its chart set, because the font is created for that
		// chart.
		super(axis.getChart());
		this.axis = axis;
		font = new ChartFont(chart);
	}

	/** Sets the chart of the labels and their font. */
	public void setChart(IBaseChart c) {
		super.setChart(c);
		font.setChart(c);
	}

	/** The font of the labels. */
	public ChartFont getFont() {
		return font;
	}

	/** Whether the labels are shown. */
	public boolean getVisible() {
		return visible;
	}

	/** Shows or hides the labels. */
	public void setVisible(boolean value) {
		visible = setBooleanProperty(visible, value);
	}

	/** The DecimalFormat pattern of value labels. */
	public String getValueFormat() {
		return valueFormat;
	}

	/** Sets the DecimalFormat pattern of value labels. */
	public void setValueFormat(String value) {
		valueFormat = setStringProperty(valueFormat, value);
	}

	/** The format of date-time labels; empty picks one from the axis range. */
	public String getDateTimeFormat() {
		return dateTimeFormat;
	}

	/** Sets the format of date-time labels; empty picks one from the axis range. */
	public void setDateTimeFormat(String value) {
		dateTimeFormat = setStringProperty(dateTimeFormat, value);
	}

	/** What the labels show. */
	public AxisLabelStyle getStyle() {
		return style;
	}

	/** Sets what the labels show. */
	public void setStyle(AxisLabelStyle value) {
		if (style != value) {
			style = value;
			invalidate();
		}
	}

	/**
	 * The text of a value on the axis: a date-time when the axis' series hold date-times,
	 * else the value in the value format.
	 */
	public String labelValue(double value) {
		if (axis.isDateTime()) {
			// The default format depends on the range in use, which includes the margins added by
			// adjustMaxMinRect.
			String f = dateTimeFormat.length() == 0 ? axis.dateTimeDefaultFormat(axis.getRange())
					: dateTimeFormat;
			return new DateTime(value).toString(f);
		}
		// A new DecimalFormat is built on each call, so a changed pattern takes effect at once;
		// for example, the pattern "0.0" turns 2.25 into "2.2" under half-even rounding.
		return new DecimalFormat(valueFormat).format(value);
	}
}
