/*
 * Builds a demo window on the Swing event thread. createChart fills a chart with two series of six
 * monthly points each, and a button below the chart opens ChartEditor on that same Chart object.
 */
package com.talverex.teechart.examples;

import com.talverex.teechart.Chart;
import com.talverex.teechart.TChart;
import com.talverex.teechart.editors.ChartEditor;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.styles.Bar;
import com.talverex.teechart.styles.Line;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Opens a window with a chart holding a bar series and a line series, and below it a button that
 * opens the chart editor on that chart.
 */
public class Example {

	private static final String[] MONTHS = { "Jan", "Feb", "Mar", "Apr", "May", "Jun" };

	/**
	 * Shows the example window.
	 */
	public static void main(String[] args) {
		// Swing components are created and shown on the event dispatch thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				JFrame frame = new JFrame(Language.getString("TeeChart"));
				frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				// Final so that the button's anonymous listener can capture it.
				final TChart tChart = createChart();
				frame.getContentPane().add(tChart, BorderLayout.CENTER);
				JButton edit = new JButton(Language.getString("Edit_Chart"));
				edit.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						ChartEditor.editChart(tChart.getChart());
					}
				});
				frame.getContentPane().add(edit, BorderLayout.SOUTH);
				frame.setSize(640, 480);
				frame.setVisible(true);
			}
		});
	}

	/**
	 * Returns the host component with the example's series.
	 */
	public static TChart createChart() {
		TChart tChart = new TChart();
		Chart chart = tChart.getChart();
		chart.getSubTitle().setText("2026");

		Bar sales = new Bar(chart);
		sales.setTitle("Sales");
		Line target = new Line(chart);
		target.setTitle("Target");

		// There is one sales value per month, so the array must be at least as long as MONTHS.
		double[] salesValues = { 120, 145, 98, 170, 155, 190 };
		for (int t = 0; t < MONTHS.length; t++) {
			sales.add(salesValues[t], MONTHS[t]);
			// The target line rises by 15 per month: 110, 125, 140, 155, 170 and 185 for t = 0 to
			// 5.
			target.add(110 + t * 15, MONTHS[t]);
		}
		return tChart;
	}
}
