/*
 * Error series that keeps the base whiskers on both sides, draws no bar and turns useOrigin off.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.languages.Language;

/**
 * Error series: whiskers above and below each point in the point's colour, without a bar.
 */
public class Error extends CustomError {

	public Error() {
		this(null);
	}

	public Error(IBaseChart c) {
		super(c);
		useOrigin = false;
	}

	public String getDescription() {
		return Language.getString("GalleryError");
	}
}
