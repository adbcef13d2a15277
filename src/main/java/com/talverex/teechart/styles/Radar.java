/*
 * Puts one spoke per point, the first at the top (90 degrees) and the rest clockwise at equal
 * steps. Each point sits on its own spoke, and the spoke is labelled with the point's label or,
 * without one, its 1-based number.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.editors.gallery.Gallery;
import com.talverex.teechart.languages.Language;

/**
 * Radar series: the values stand on equally spaced spokes, the first one at the top and the
 * others clockwise, each spoke labelled with its point's label (or number).
 */
public class Radar extends CustomPolar {

	public Radar() {
		this(null);
	}

	public Radar(IBaseChart c) {
		super(c);
	}

	public String getDescription() {
		return Language.getString("GalleryRadar");
	}

	public void createSubGallery(Gallery list) {
		super.createSubGallery(list);
		list.createSubChart(Language.getString("Filled"));
	}

	protected int numSampleValues() {
		return 6;
	}

	protected int spokeCount() {
		return getCount();
	}

	protected double spokeAngle(int k) {
		// Four points give 90, 0, -90 and -180 degrees. Math.max keeps an empty series from
		// dividing by zero.
		return 90 - k * 360.0 / Math.max(1, getCount());
	}

	protected String spokeLabel(int k) {
		String s = sLabels == null ? "" : sLabels.getString(k);
		// An empty label falls back to k + 1, so the first spoke reads 1.
		return s.length() == 0 ? Integer.toString(k + 1) : s;
	}

	protected double pointAngle(int valueIndex) {
		return spokeAngle(valueIndex);
	}
}
