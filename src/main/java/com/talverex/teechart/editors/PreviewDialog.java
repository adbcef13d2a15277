/*
 * Builds a dialog with no owner frame, puts a PreviewFrame of the chart in the centre with a
 * right-aligned Close button below it, sizes it to 640 by 440 and centres it on the screen.
 * Because the dialog is modal, setVisible blocks until the dialog is disposed, either by Close or
 * by the window's close box.
 */
package com.talverex.teechart.editors;

import com.talverex.teechart.Chart;
import com.talverex.teechart.languages.Language;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * A modal dialog with the print preview of a chart and a Close button.
 */
public final class PreviewDialog {

	/**
	 * Shows the print preview of a chart and returns when the dialog is closed.
	 */
	public static void showModal(Chart chart) {
		final JDialog dialog = new JDialog((java.awt.Frame) null,
				Language.getString("Print_Preview_Title"), true);
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		JButton closeButton = new JButton(Language.getString("Close"));
		closeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dialog.dispose();
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(closeButton);
		dialog.getContentPane().add(new PreviewFrame(chart, null), BorderLayout.CENTER);
		dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
		dialog.setSize(640, 440);
		dialog.setLocationRelativeTo(null);
		dialog.setVisible(true);
	}
}
