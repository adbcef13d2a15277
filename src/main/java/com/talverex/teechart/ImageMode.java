package com.talverex.teechart;

/**
 * How an image fills a rectangle.
 */
public enum ImageMode {
	/** Drawn at its own size at the top left corner. */
	NORMAL,
	/** Stretched to the whole rectangle. */
	STRETCH,
	/** Repeated to fill the rectangle. */
	TILE,
	/** Drawn at its own size in the middle. */
	CENTER
}
