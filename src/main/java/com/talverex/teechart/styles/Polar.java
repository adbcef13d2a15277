/*
 * Names the polar series for the gallery and adds a "Filled" sub-gallery entry. Angles, radii,
 * circles and spokes are all handled by the inherited polar code.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.editors.gallery.Gallery;
import com.talverex.teechart.languages.Language;

/**
 * Polar series: points at an angle (X, degrees) and a radius (Y), joined by lines over
 * circles and spokes.
 */
public class Polar extends CustomPolar {

	public Polar() {
		this(null);
	}

	public Polar(IBaseChart c) {
		super(c);
	}

	public String getDescription() {
		return Language.getString("GalleryPolar");
	}

	public void createSubGallery(Gallery list) {
		super.createSubGallery(list);
		list.createSubChart(Language.getString("Filled"));
	}
}
