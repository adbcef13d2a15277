/*
 * A bar series whose bars are filled with an image held in the bar brush. getImage and setImage
 * read and write that brush image, and setImage invalidates so the chart redraws with it.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.languages.Language;

import java.awt.Image;

/**
 * Image bar series: bars filled with an image, stretched over each bar (the series' colour
 * while there is no image).
 */
public class ImageBar extends Bar {

	public ImageBar() {
		this(null);
	}

	public ImageBar(IBaseChart c) {
		super(c);
	}

	public String getDescription() {
		return Language.getString("GalleryImageBar");
	}

	/** The image the bars are filled with, or null. */
	public Image getImage() {
		return bBrush.getImage();
	}

	/** Sets the image the bars are filled with; null fills them with the colour. */
	public void setImage(Image value) {
		// The chart is invalidated so the bars are repainted with the new fill.
		bBrush.setImage(value);
		invalidate();
	}
}
