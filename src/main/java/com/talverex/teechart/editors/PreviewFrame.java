/*
 * Lays the preview out as a drawing panel in the centre and, east of it, the PreviewPanelEditor
 * options above a Print button. On every repaint the drawing panel calls paintPage, which takes
 * the printer job's default page format, sets the Printer's orientation on it and draws through
 * that Printer. The options editor changes showImage or the orientation and then asks for a
 * repaint. Print sends the chart to the Printer and shows any PrinterException in a message box.
 */
package com.talverex.teechart.editors;

import com.talverex.teechart.Chart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.printer.Printer;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * The print preview: the chart as its Printer prints it, drawn on a page at the page's scale with
 * the margins outlined, its options beside it and a button that prints.
 */
public class PreviewFrame extends JPanel {

	final Chart chart;
	/** Whether the page shows the chart, or only the page and margin outlines. */
	boolean showImage = true;

	JPanel page = new JPanel() {
		protected void paintComponent(Graphics g) {
			super.paintComponent(g);
			paintPage((Graphics2D) g);
		}
	};
	JPanel jPanel1 = new JPanel();
	JButton bPrint = new JButton();
	PreviewPanelEditor editor;

	/**
	 * Creates the preview of a chart; the editor panel that shows it as a page may be null.
	 */
	public PreviewFrame(Chart aChart, ChartEditorPanel aEditor) {
		// Set before the PreviewPanelEditor is built, because that constructor reads
		// preview.chart.
		chart = aChart;
		editor = new PreviewPanelEditor(this);
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		setLayout(new BorderLayout());
		page.setBackground(Color.gray);
		page.setPreferredSize(new Dimension(300, 230));
		jPanel1.setLayout(new BorderLayout());
		bPrint.setText(Language.getString("Print"));
		bPrint.addActionListener(new PreviewFrame_bPrint_actionAdapter(this));
		jPanel1.add(editor, BorderLayout.CENTER);
		jPanel1.add(bPrint, BorderLayout.SOUTH);
		add(page, BorderLayout.CENTER);
		add(jPanel1, BorderLayout.EAST);
	}

	/**
	 * Draws the printer's page in its orientation, scaled to fit the panel, then the chart through
	 * the printer's Printable, the page's edge and the margins that bound the chart.
	 */
	private void paintPage(Graphics2D g) {
		Printer printer = chart.getPrinter();
		PageFormat format = PrinterJob.getPrinterJob().defaultPage();
		format.setOrientation(printer.getOrientation());
		// The scale that fits the page into the panel with 10 pixels on each side: a 320 by 250
		// panel and a 600 by 800 format give min(300/600, 230/800) = 0.2875.
		double k = Math.min((page.getWidth() - 20) / format.getWidth(),
				(page.getHeight() - 20) / format.getHeight());

		// Works on a copy, so the translate, scale and stroke below stay out of the Graphics that
		// Swing passes on; the copy is disposed at the end.
		Graphics2D g2 = (Graphics2D) g.create();
		// Centres the scaled page; with the numbers above it moves (320 - 172.5)/2 = 73.75 right
		// and (250 - 230)/2 = 10 down.
		g2.translate((page.getWidth() - format.getWidth() * k) / 2,
				(page.getHeight() - format.getHeight() * k) / 2);
		g2.scale(k, k);
		Rectangle2D paper = new Rectangle2D.Double(0, 0, format.getWidth(), format.getHeight());
		g2.setColor(Color.white);
		g2.fill(paper);
		// Only page index 0 is drawn, on the white paper and before the outlines, so the outlines
		// stay on top.
		if (showImage)
			printer.print(g2, format, 0);

		// A width of 1/k undoes the scale, so the outlines stay about one pixel wide, e.g.
		// 1/0.2875 ≈ 3.48 page units.
		g2.setStroke(new BasicStroke((float) (1 / k)));
		g2.setColor(Color.black);
		g2.draw(paper);
		Rectangle r = printer.getPageRect(format);
		g2.setColor(Color.lightGray);
		g2.draw(new Rectangle2D.Double(r.x, r.y, r.width, r.height));
		g2.dispose();
	}

	void bPrint_actionPerformed(ActionEvent e) {
		try {
			chart.getPrinter().print();
		} catch (PrinterException ex) {
			JOptionPane.showMessageDialog(this, ex.getMessage(), Language.getString("Print"),
					JOptionPane.ERROR_MESSAGE);
		}
	}
}
