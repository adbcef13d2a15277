/*
 * Panel that binds to one Gradient through refreshControls and then writes each control's change
 * straight to it. It has a Visible box, three colour buttons, a box that turns the middle colour
 * on, and a direction combo whose index is the GradientDirection ordinal. BrushEditor embeds one
 * as its Gradient tab, and each listener reaches its handler through a small adapter class.
 */
package com.talverex.teechart.editors;

import com.talverex.teechart.drawing.Gradient;
import com.talverex.teechart.drawing.GradientDirection;
import com.talverex.teechart.languages.Language;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * UI Editor for {@link com.talverex.teechart.drawing.Gradient} properties contained in a JPanel
 * component: visible, start, middle and end colours, and direction.
 */
public class GradientEditor extends JPanel {

	/** Null until refreshControls binds a gradient. */
	private Gradient gradient;
	JCheckBox cbVisible = new JCheckBox();
	ButtonColor bStart = new ButtonColor();
	ButtonColor bMiddle = new ButtonColor();
	ButtonColor bEnd = new ButtonColor();
	JCheckBox cbMiddle = new JCheckBox();
	JLabel jLabel1 = new JLabel();
	// Items in GradientDirection order: the index is the ordinal.
	JComboBox cbDirection = new JComboBox(new String[] { Language.getString("Vertical"),
			Language.getString("Horizontal"), Language.getString("Forward_Diagonal"),
			Language.getString("Back_Diagonal"), Language.getString("Radial") });

	/**
	 * Creates a gradient editor. Set the gradient to edit with {@link #refreshControls}.
	 */
	public GradientEditor() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Absolute layout: the buttons sit at x 5 in rows 28 pixels apart, with the Use_Middle box
	 * beside the middle button and the direction row below. The listeners are attached before any
	 * gradient is bound.
	 */
	private void jbInit() throws Exception {
		setLayout(null);
		cbVisible.setText(Language.getString("Visible"));
		cbVisible.setBounds(new Rectangle(5, 4, 100, 23));
		cbVisible.addActionListener(new GradientEditor_cbVisible_actionAdapter(this));
		bStart.setText(Language.getString("Start"));
		bStart.setBounds(new Rectangle(5, 32, 110, 23));
		bStart.addActionListener(new GradientEditor_bStart_actionAdapter(this));
		bMiddle.setText(Language.getString("Middle"));
		bMiddle.setBounds(new Rectangle(5, 60, 110, 23));
		bMiddle.addActionListener(new GradientEditor_bMiddle_actionAdapter(this));
		cbMiddle.setText(Language.getString("Use_Middle"));
		cbMiddle.setBounds(new Rectangle(120, 60, 120, 23));
		cbMiddle.addActionListener(new GradientEditor_cbMiddle_actionAdapter(this));
		bEnd.setText(Language.getString("End"));
		bEnd.setBounds(new Rectangle(5, 88, 110, 23));
		bEnd.addActionListener(new GradientEditor_bEnd_actionAdapter(this));
		jLabel1.setHorizontalAlignment(SwingConstants.TRAILING);
		jLabel1.setLabelFor(cbDirection);
		jLabel1.setText(Language.getString("Direction"));
		jLabel1.setBounds(new Rectangle(5, 121, 70, 14));
		cbDirection.setBounds(new Rectangle(80, 117, 130, 22));
		cbDirection.addActionListener(new GradientEditor_cbDirection_actionAdapter(this));
		add(cbVisible, null);
		add(bStart, null);
		add(bMiddle, null);
		add(cbMiddle, null);
		add(bEnd, null);
		add(jLabel1, null);
		add(cbDirection, null);
		setPreferredSize(new Dimension(245, 145));
	}

	/**
	 * Sets the gradient to edit and shows its properties.
	 * @param gradient Gradient to edit
	 */
	public void refreshControls(Gradient gradient) {
		// Assigned first: selecting the direction below fires its listener.
		this.gradient = gradient;
		// The check box and colour button setters fire no action events, so only the direction
		// combo writes back during loading, and it sets the same direction it just read.
		cbVisible.setSelected(gradient.getVisible());
		bStart.setColor(gradient.getStartColor());
		bMiddle.setColor(gradient.getMiddleColor());
		cbMiddle.setSelected(gradient.getUseMiddle());
		bEnd.setColor(gradient.getEndColor());
		cbDirection.setSelectedIndex(gradient.getDirection().ordinal());
	}

	void cbVisible_actionPerformed(ActionEvent e) {
		gradient.setVisible(cbVisible.isSelected());
	}

	void bStart_actionPerformed(ActionEvent e) {
		// The colour handlers run only after an OK in the chooser, and each copies the chosen
		// colour to its gradient stop.
		gradient.setStartColor(bStart.getColor());
	}

	void bMiddle_actionPerformed(ActionEvent e) {
		gradient.setMiddleColor(bMiddle.getColor());
	}

	void cbMiddle_actionPerformed(ActionEvent e) {
		// This sets whether the middle colour is used; the middle button stays enabled either way.
		gradient.setUseMiddle(cbMiddle.isSelected());
	}

	void bEnd_actionPerformed(ActionEvent e) {
		gradient.setEndColor(bEnd.getColor());
	}

	void cbDirection_actionPerformed(ActionEvent e) {
		// The index becomes the direction, so index 4, the Radial item, selects
		// GradientDirection.values()[4].
		gradient.setDirection(GradientDirection.values()[cbDirection.getSelectedIndex()]);
	}
}
