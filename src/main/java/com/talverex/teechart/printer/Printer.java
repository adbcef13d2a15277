/*
 * Prints a chart on a single page through java.awt.print. print() sets up a PrinterJob with this
 * object as its Printable, and the job then calls print(Graphics, PageFormat, int) back. That
 * method turns the percentage margins into a page rectangle and scales the graphics down by the
 * detail factor. It then has the chart paint itself onto a canvas enlarged by that same factor.
 * The printing flags on this object and on the chart are raised only while the chart paints, and
 * they are lowered again even if painting throws.
 */
package com.talverex.teechart.printer;

import com.talverex.teechart.Chart;
import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.TeeBase;
import com.talverex.teechart.drawing.Graphics3DAWT;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

/**
 * Prints the chart through java.awt.print: as a Printable it paints the chart into the page's
 * imageable area, less the margins, in the chosen orientation and detail.
 */
public class Printer extends TeeBase implements Printable {

	/** True while the chart is being painted for the printer. */
	public transient boolean isPrinting;

	private boolean printPanelBackground = true;
	private double marginLeft = 10;
	private double marginTop = 10;
	private double marginRight = 10;
	private double marginBottom = 10;
	private int orientation = PageFormat.LANDSCAPE;
	/**
	 * The field starts at 0, which gives a scale factor of 1; setDetail keeps later values between
	 * 0 and 100.
	 */
	private int detail = 0;

	/**
	 * Creates the printer of a chart.
	 */
	public Printer(IBaseChart c) {
		super(c);
	}

	/** Whether the panel (background, bevels, margins) is printed. */
	public boolean getPrintPanelBackground() {
		return printPanelBackground;
	}

	/** Prints the panel or leaves the page's background. */
	public void setPrintPanelBackground(boolean value) {
		printPanelBackground = value;
	}

	/** The left margin in percent of the imageable width. */
	public double getMarginLeft() {
		return marginLeft;
	}

	/** Sets the left margin in percent of the imageable width. */
	public void setMarginLeft(double value) {
		marginLeft = value;
	}

	/** The top margin in percent of the imageable height. */
	public double getMarginTop() {
		return marginTop;
	}

	/** Sets the top margin in percent of the imageable height. */
	public void setMarginTop(double value) {
		marginTop = value;
	}

	/** The right margin in percent of the imageable width. */
	public double getMarginRight() {
		return marginRight;
	}

	/** Sets the right margin in percent of the imageable width. */
	public void setMarginRight(double value) {
		marginRight = value;
	}

	/** The bottom margin in percent of the imageable height. */
	public double getMarginBottom() {
		return marginBottom;
	}

	/** Sets the bottom margin in percent of the imageable height. */
	public void setMarginBottom(double value) {
		marginBottom = value;
	}

	/** The page orientation: PageFormat.PORTRAIT, LANDSCAPE or REVERSE_LANDSCAPE. */
	public int getOrientation() {
		return orientation;
	}

	/** Sets the page orientation: PageFormat.PORTRAIT, LANDSCAPE or REVERSE_LANDSCAPE. */
	public void setOrientation(int value) {
		orientation = value;
	}

	/**
	 * The detail from 0 to 100: the chart is laid out on a canvas (1 + detail / 100) times the
	 * printed size and scaled down onto the page, so more detail gives finer lines and text.
	 */
	public int getDetail() {
		return detail;
	}

	/** Sets the detail, from 0 to 100. */
	public void setDetail(int value) {
		// setDetail(150) stores 100, and setDetail(-5) stores 0.
		detail = Math.max(0, Math.min(100, value));
	}

	/**
	 * The part of a page that the chart takes: the imageable area less the margins.
	 */
	public Rectangle getPageRect(PageFormat page) {
		double w = page.getImageableWidth(), h = page.getImageableHeight();
		// The margins are percentages of the imageable size. Take an area 500 wide starting at x
		// 36, with 10 % margins on both sides: left is 36 + 50 = 86, right is 36 + 450 = 486, and
		// the width is 400.
		int left = (int) (page.getImageableX() + w * marginLeft * 0.01);
		int top = (int) (page.getImageableY() + h * marginTop * 0.01);
		int right = (int) (page.getImageableX() + w * (1 - marginRight * 0.01));
		int bottom = (int) (page.getImageableY() + h * (1 - marginBottom * 0.01));
		// The width and height are never below 1, even when opposite margins add up to 100 % or
		// more.
		return new Rectangle(left, top, Math.max(1, right - left), Math.max(1, bottom - top));
	}

	/**
	 * Paints the chart on the first page; there are no others. The chart keeps its own bounds.
	 */
	public int print(Graphics g, PageFormat page, int pageIndex) {
		// Only page 0 exists; answering NO_SUCH_PAGE for any later index tells the job to stop.
		if (pageIndex > 0)
			return NO_SUCH_PAGE;

		Chart c = (Chart) chart;
		Rectangle r = getPageRect(page);
		// k is 1 at detail 0 and 2 at detail 100.
		double k = 1 + detail * 0.01;

		// The transform is changed on a copy, so the job's own Graphics is left as it was; the
		// copy is disposed of in the finally block.
		Graphics2D g2 = (Graphics2D) g.create();
		g2.translate(r.x, r.y);
		// Scaling by 1/k shrinks a canvas k times the page rectangle back onto that rectangle. At
		// detail 50, a rectangle of 400 by 300 becomes a canvas of 600 by 450.
		g2.scale(1 / k, 1 / k);

		Graphics3DAWT g3 = new Graphics3DAWT(c);
		g3.setGraphics(g2);

		isPrinting = true;
		c.setPrinting(true);
		// The chart is painted with new bounds, so its own bounds are saved here and restored in
		// the finally block.
		Rectangle bounds = c.getChartBounds();
		try {
			c.paint(g3, new Rectangle(0, 0, (int) (r.width * k), (int) (r.height * k)));
		} finally {
			c.setChartBounds(bounds);
			isPrinting = false;
			c.setPrinting(false);
			g2.dispose();
		}
		return PAGE_EXISTS;
	}

	/**
	 * Asks the user for a printer and prints the chart on one page.
	 */
	public void print() throws PrinterException {
		// The default page only takes the orientation; the margins are applied later, in
		// getPageRect. If the user cancels the dialog, nothing is printed.
		PrinterJob job = PrinterJob.getPrinterJob();
		PageFormat page = job.defaultPage();
		page.setOrientation(orientation);
		job.setPrintable(this, page);
		if (job.printDialog())
			job.print();
	}
}
