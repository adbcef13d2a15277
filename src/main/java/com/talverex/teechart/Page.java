/*
 * Holds the paging settings. The page count comes from the chart's getNumPages, so paging relies
 * on the chart being a Chart, as the constructor supplies.
 */
package com.talverex.teechart;

/**
 * Paging: shows the series' points a page at a time along the paged axis.
 */
public class Page extends TeeBase {

	private int maxPointsPerPage = 0;
	private int current = 1;
	private boolean scaleLastPage = true;

	/**
	 * Creates the paging of a chart, off until points per page is set.
	 */
	public Page(Chart c) {
		super(c);
	}

	/**
	 * The number of points on each page, 0 for no paging.
	 */
	public int getMaxPointsPerPage() {
		return maxPointsPerPage;
	}

	/**
	 * Sets the number of points on each page, 0 for no paging; goes back to the first page.
	 */
	public void setMaxPointsPerPage(int value) {
		maxPointsPerPage = setIntegerProperty(maxPointsPerPage, Math.max(0, value));
		// Assigned directly after the size, so any call, even with an unchanged size, shows page 1
		// again.
		current = 1;
	}

	/**
	 * The page shown, from 1.
	 */
	public int getCurrent() {
		return current;
	}

	/**
	 * Shows a page, kept between 1 and the number of pages.
	 */
	public void setCurrent(int value) {
		// Clamped against the current page count. With 4 pages, 7 becomes 4 and 0 becomes 1; with
		// 0 pages the max with 1 wins, giving 1.
		current = setIntegerProperty(current, Math.max(1, Math.min(getCount(), value)));
	}

	/**
	 * Whether a last page with fewer points is scaled to its own points (true) or keeps the
	 * spacing of a full page.
	 */
	public boolean getScaleLastPage() {
		return scaleLastPage;
	}

	/**
	 * Scales a short last page to its points, or keeps the spacing of a full page.
	 */
	public void setScaleLastPage(boolean value) {
		scaleLastPage = setBooleanProperty(scaleLastPage, value);
	}

	/**
	 * The number of pages.
	 */
	public int getCount() {
		return ((Chart) chart).getNumPages();
	}
}
