/*
 * Error series that also draws the bar and only the upper whisker, by setting drawBar and TOP
 * after the base constructor.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.languages.Language;

/**
 * Error bar series: a bar for each point with the error whisker above it.
 */
public class ErrorBar extends CustomError {

	public ErrorBar() {
		this(null);
	}

	public ErrorBar(IBaseChart c) {
		super(c);
		drawBar = true;
		errorStyle = ErrorStyle.TOP;
	}

	public String getDescription() {
		return Language.getString("GalleryErrorBar");
	}
}
