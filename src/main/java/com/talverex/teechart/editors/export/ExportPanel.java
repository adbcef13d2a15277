/*
 * Builds a one-row page with a format list and a Save button. The button asks for a file in a save
 * dialog and hands it to save, which maps the list's selected index to one of the chart's Exports
 * writers. Picture formats are written to a stream this class opens, while the SVG, PDF and
 * template writers open the file by its path themselves.
 */
package com.talverex.teechart.editors.export;

import com.talverex.teechart.Chart;
import com.talverex.teechart.exports.Exports;
import com.talverex.teechart.languages.Language;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Editor page that saves the chart to a file: as a PNG, JPEG or GIF picture, SVG, PDF, or a
 * template.
 */
public class ExportPanel extends JPanel {

	/** The ImageIO names of the picture formats, the first items of the format list. */
	private static final String[] IMAGE_FORMATS = { "png", "jpeg", "gif" };

	private final Chart chart;

	/**
	 * The item order is what save relies on: indexes 0 to 2 match IMAGE_FORMATS, 3 is SVG, 4 is
	 * PDF and 5 is the template.
	 */
	JComboBox<String> cbFormat = new JComboBox<String>(new String[] { "PNG", "JPEG", "GIF", "SVG", "PDF",
			Language.getString("Template") });
	JButton bSave = new JButton();

	/**
	 * Creates the export page of a chart.
	 * @param c Chart to save.
	 */
	public ExportPanel(Chart c) {
		chart = c;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		bSave.setText(Language.getString("Save"));
		bSave.addActionListener(new ExportPanel_bSave_actionAdapter(this));
		setLayout(new FlowLayout(FlowLayout.LEFT));
		add(new JLabel(Language.getString("Format")));
		add(cbFormat);
		add(bSave);
	}

	/**
	 * Writes the chart to a file in the format chosen in the list.
	 * @param file File to write.
	 * @throws IOException when the file cannot be written.
	 */
	public void save(File file) throws IOException {
		int i = cbFormat.getSelectedIndex();
		Exports exports = chart.getExport();
		// For example, index 1 (JPEG) passes "jpeg" to the image writer, while indexes 3 and above
		// fall through to the other exports.
		if (i < IMAGE_FORMATS.length) {
			// The image writer leaves its stream open, so this block owns the stream and closes it
			// even when writing fails.
			try (OutputStream stream = new BufferedOutputStream(new FileOutputStream(file))) {
				exports.getImage().toStream(stream, IMAGE_FORMATS[i]);
			}
		} else if (i == 3)
			exports.getSVG().toFile(file.getPath());
		else if (i == 4)
			exports.getPDF().toFile(file.getPath());
		else
			exports.getTemplate().toFile(file.getPath());
	}

	/** Asks for a file, then saves the chart to it. */
	void bSave_actionPerformed(ActionEvent e) {
		JFileChooser chooser = new JFileChooser();
		// Cancelling or closing the chooser writes nothing.
		if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION)
			try {
				save(chooser.getSelectedFile());
			} catch (IOException ex) {
				// A failed write is shown to the user in a message dialog instead of propagating.
				JOptionPane.showMessageDialog(this, ex.getMessage());
			}
	}
}
