/*
 * Loads the Printer's orientation into three radio buttons and the preview's showImage flag into a
 * check box, then writes each change straight back: the orientation to the chart's Printer, the
 * flag to PreviewFrame's field. Every handler then repaints the preview, since paintPage reads
 * both values only while painting.
 */
package com.talverex.teechart.editors;

import com.talverex.teechart.languages.Language;
import com.talverex.teechart.printer.Printer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.print.PageFormat;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

/**
 * The print preview's options: the page orientation of the chart's Printer, and whether the
 * preview draws the chart or only the page and its margins. Each change repaints the preview.
 */
public class PreviewPanelEditor extends JPanel {

	private final PreviewFrame preview;
	/**
	 * Taken from the preview's chart once; the radio buttons write to this object.
	 */
	private final Printer printer;

	JPanel jPanel1 = new JPanel();
	JRadioButton jRadioButton1 = new JRadioButton();
	JRadioButton jRadioButton2 = new JRadioButton();
	JRadioButton jRadioButton3 = new JRadioButton();
	JCheckBox cbShowImage = new JCheckBox();

	/**
	 * Creates the options of a preview, loaded from its chart's Printer.
	 */
	public PreviewPanelEditor(PreviewFrame aPreview) {
		preview = aPreview;
		printer = aPreview.chart.getPrinter();
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The group is made after jbInit has added the buttons and keeps their selection
		// exclusive; setSelected fires no action, so loading writes nothing back.
		ButtonGroup bg = new ButtonGroup();
		bg.add(jRadioButton1);
		bg.add(jRadioButton2);
		bg.add(jRadioButton3);
		// One button is selected for each of the three PageFormat constants; any other value
		// leaves all three clear.
		int o = printer.getOrientation();
		jRadioButton1.setSelected(o == PageFormat.PORTRAIT);
		jRadioButton2.setSelected(o == PageFormat.LANDSCAPE);
		jRadioButton3.setSelected(o == PageFormat.REVERSE_LANDSCAPE);
		cbShowImage.setSelected(aPreview.showImage);
	}

	private void jbInit() throws Exception {
		// No layout manager: every control has fixed bounds, e.g. the radio buttons sit 24 pixels
		// apart at y 18, 42 and 66 inside the titled box.
		setLayout(null);
		jPanel1.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
				new Color(148, 145, 140)), Language.getString("Orientation")));
		jPanel1.setBounds(new Rectangle(6, 6, 176, 96));
		jPanel1.setLayout(null);
		jRadioButton1.setText(Language.getString("Portrait"));
		jRadioButton1.setBounds(new Rectangle(9, 18, 160, 23));
		jRadioButton1.addActionListener(new PreviewPanelEditor_jRadioButton1_actionAdapter(this));
		jRadioButton2.setText(Language.getString("Landscape"));
		jRadioButton2.setBounds(new Rectangle(9, 42, 160, 23));
		jRadioButton2.addActionListener(new PreviewPanelEditor_jRadioButton2_actionAdapter(this));
		jRadioButton3.setText(Language.getString("Reverse_Landscape"));
		jRadioButton3.setBounds(new Rectangle(9, 66, 160, 23));
		jRadioButton3.addActionListener(new PreviewPanelEditor_jRadioButton3_actionAdapter(this));
		cbShowImage.setText(Language.getString("Show_Image"));
		cbShowImage.setBounds(new Rectangle(12, 108, 160, 23));
		cbShowImage.addActionListener(new PreviewPanelEditor_cbShowImage_actionAdapter(this));
		jPanel1.add(jRadioButton1, null);
		jPanel1.add(jRadioButton2, null);
		jPanel1.add(jRadioButton3, null);
		add(jPanel1, null);
		add(cbShowImage, null);
		// With no layout manager the panel gets no preferred size from its children, so one is set
		// to cover the box and the check box below it: 6+176+6 wide and 108+23+5 high.
		setPreferredSize(new Dimension(188, 136));
	}

	void cbShowImage_actionPerformed(ActionEvent e) {
		preview.showImage = cbShowImage.isSelected();
		preview.repaint();
	}

	void jRadioButton1_actionPerformed(ActionEvent e) {
		setOrientation(PageFormat.PORTRAIT);
	}

	void jRadioButton2_actionPerformed(ActionEvent e) {
		setOrientation(PageFormat.LANDSCAPE);
	}

	void jRadioButton3_actionPerformed(ActionEvent e) {
		setOrientation(PageFormat.REVERSE_LANDSCAPE);
	}

	private void setOrientation(int value) {
		// Writes the orientation and then repaints, so paintPage rebuilds its page format with it.
		printer.setOrientation(value);
		preview.repaint();
	}
}
