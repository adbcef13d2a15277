/*
 * Edits a Circular series: setSeries loads the series' circled flag and rotation angle into the
 * controls, and each control's listener writes its value straight back to the series. The handlers
 * use the series stored by setSeries, so setSeries must be called before the user can change
 * anything.
 */
package com.talverex.teechart.editors.series;

import com.talverex.teechart.editors.BaseSeriesEditor;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.styles.Circular;
import com.talverex.teechart.styles.Series;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;

/**
 * Editor panel for the Circular settings of a series: circled and rotation angle.
 */
public class CircledEditor extends BaseSeriesEditor {
	private Circular circular;
	JCheckBox cbCircled = new JCheckBox();
	JLabel jLabel1 = new JLabel();
	/**
	 * Angles are offered from 0 to 359 in steps of 1, starting at 0.
	 */
	JSpinner spRotation = new JSpinner(new SpinnerNumberModel(0, 0, 359, 1));

	/**
	 * Creates a new editor panel; setSeries gives it the series to edit.
	 */
	public CircledEditor() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows the settings of series, a Circular series.
	 */
	public void setSeries(Series series, JTabbedPane tabs) {
		// Assigned first, because setValue below fires the spinner's handler.
		circular = (Circular)series;
		// setSelected fires no ActionEvent, so loading the flag does not call
		// cbCircled_actionPerformed.
		cbCircled.setSelected(circular.getCircled());
		spRotation.setValue(new Integer(circular.getRotationAngle()));
	}

	private void jbInit() throws Exception {
		// With a null layout, each control sits at the fixed bounds set below.
		setLayout(null);
		cbCircled.setText(Language.getString("Circled"));
		cbCircled.setBounds(new Rectangle(7, 10, 117, 23));
		cbCircled.addActionListener(new CircledEditor_cbCircled_actionAdapter(this));
		jLabel1.setLabelFor(spRotation);
		jLabel1.setText(Language.getString("Rotation"));
		jLabel1.setBounds(new Rectangle(7, 45, 80, 14));
		spRotation.setBounds(new Rectangle(90, 42, 53, 20));
		spRotation.addChangeListener(new CircledEditor_spRotation_changeAdapter(this));
		add(cbCircled);
		add(jLabel1);
		add(spRotation);
	}

	void cbCircled_actionPerformed(ActionEvent e) {
		circular.setCircled(cbCircled.isSelected());
	}

	void spRotation_stateChanged(ChangeEvent e) {
		// The model was built with Integer values, so the cast holds.
		circular.setRotationAngle(((Integer)spRotation.getValue()).intValue());
	}
}
