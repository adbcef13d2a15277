/*
 * Builds a Swing page that edits a chart's Aspect live. The constructor copies the current aspect
 * values into the controls. jbInit then attaches one adapter per control and lays the controls
 * out. After that, every user change calls a handler that writes the one matching property
 * straight back. Nothing is buffered, so there is no apply or cancel step.
 */
package com.talverex.teechart.editors;

import com.talverex.teechart.Aspect;
import com.talverex.teechart.Chart;
import com.talverex.teechart.languages.Language;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;

/**
 * Editor page for the chart's 3D view: 3D on or off, its depth, orthogonal or rotated view,
 * perspective and zoom.
 */
public class AspectEditor extends JPanel {

	/**
	 * The chart's own Aspect, fetched once; every handler writes to it directly.
	 */
	private final Aspect aspect;

	JCheckBox cb3D = new JCheckBox();
	/**
	 * Each model fixes a range and step, e.g. 3D percent 1 to 100 starting at 15, or zoom 1 to
	 * 1000 starting at 100; the constructor replaces the starting values with the aspect's.
	 */
	JSpinner sp3DPercent = new JSpinner(new SpinnerNumberModel(15, 1, 100, 1));
	JCheckBox cbOrthogonal = new JCheckBox();
	JSpinner spOrthoAngle = new JSpinner(new SpinnerNumberModel(45, 0, 180, 1));
	JSpinner spRotation = new JSpinner(new SpinnerNumberModel(0, 0, 360, 1));
	JSpinner spElevation = new JSpinner(new SpinnerNumberModel(0, 0, 360, 1));
	JSpinner spPerspective = new JSpinner(new SpinnerNumberModel(0, 0, 100, 1));
	JSpinner spZoom = new JSpinner(new SpinnerNumberModel(100, 1, 1000, 1));
	JCheckBox cbZoomText = new JCheckBox();

	/**
	 * Creates the 3D page of a chart.
	 * @param c Chart whose aspect is edited.
	 */
	public AspectEditor(Chart c) {
		// The controls are loaded before jbInit adds the listeners, so these setValue and
		// setSelected calls reach no handler and write nothing back to the aspect.
		aspect = c.getAspect();
		cb3D.setSelected(aspect.getView3D());
		sp3DPercent.setValue(Integer.valueOf(aspect.getChart3DPercent()));
		cbOrthogonal.setSelected(aspect.getOrthogonal());
		spOrthoAngle.setValue(Integer.valueOf(aspect.getOrthoAngle()));
		spRotation.setValue(Integer.valueOf(aspect.getRotation()));
		spElevation.setValue(Integer.valueOf(aspect.getElevation()));
		spPerspective.setValue(Integer.valueOf(aspect.getPerspective()));
		spZoom.setValue(Integer.valueOf(aspect.getZoom()));
		cbZoomText.setSelected(aspect.getZoomText());
		// A failure is only printed, which can leave a page whose labels, listeners or layout are
		// incomplete.
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The models were built from ints and are loaded with Integer values, so the value is an
	 * Integer.
	 */
	private static int value(JSpinner spinner) {
		return ((Integer) spinner.getValue()).intValue();
	}

	private void jbInit() throws Exception {
		cb3D.setText(Language.getString("3D"));
		cb3D.addActionListener(new AspectEditor_cb3D_actionAdapter(this));
		sp3DPercent.addChangeListener(new AspectEditor_sp3DPercent_changeAdapter(this));
		cbOrthogonal.setText(Language.getString("Orthogonal"));
		cbOrthogonal.addActionListener(new AspectEditor_cbOrthogonal_actionAdapter(this));
		spOrthoAngle.addChangeListener(new AspectEditor_spOrthoAngle_changeAdapter(this));
		spRotation.addChangeListener(new AspectEditor_spRotation_changeAdapter(this));
		spElevation.addChangeListener(new AspectEditor_spElevation_changeAdapter(this));
		spPerspective.addChangeListener(new AspectEditor_spPerspective_changeAdapter(this));
		spZoom.addChangeListener(new AspectEditor_spZoom_changeAdapter(this));
		cbZoomText.setText(Language.getString("Zoom_Text"));
		cbZoomText.addActionListener(new AspectEditor_cbZoomText_actionAdapter(this));

		// Two columns with as many rows as needed: the two check boxes share the first row, each
		// label sits left of its spinner, and the zoom-text box ends alone.
		JPanel form = new JPanel(new GridLayout(0, 2, 4, 4));
		form.add(cb3D);
		form.add(cbOrthogonal);
		// keys and spinners are parallel arrays, so a new spinner must take the same position in
		// both to get its own label.
		String[] keys = { "3D_Percent", "Ortho_Angle", "Rotation", "Elevation", "Perspective", "Zoom" };
		JComponent[] spinners = { sp3DPercent, spOrthoAngle, spRotation, spElevation, spPerspective, spZoom };
		for (int t = 0; t < keys.length; t++) {
			form.add(new JLabel(Language.getString(keys[t])));
			form.add(spinners[t]);
		}
		form.add(cbZoomText);
		setLayout(new BorderLayout());
		add(form, BorderLayout.NORTH);
	}

	void cb3D_actionPerformed(ActionEvent e) {
		aspect.setView3D(cb3D.isSelected());
	}

	/**
	 * Spinner handlers run on every value change, each arrow step included, so the aspect receives
	 * every intermediate value.
	 */
	void sp3DPercent_stateChanged(ChangeEvent e) {
		aspect.setChart3DPercent(value(sp3DPercent));
	}

	void cbOrthogonal_actionPerformed(ActionEvent e) {
		aspect.setOrthogonal(cbOrthogonal.isSelected());
	}

	void spOrthoAngle_stateChanged(ChangeEvent e) {
		aspect.setOrthoAngle(value(spOrthoAngle));
	}

	void spRotation_stateChanged(ChangeEvent e) {
		aspect.setRotation(value(spRotation));
	}

	void spElevation_stateChanged(ChangeEvent e) {
		aspect.setElevation(value(spElevation));
	}

	void spPerspective_stateChanged(ChangeEvent e) {
		aspect.setPerspective(value(spPerspective));
	}

	void spZoom_stateChanged(ChangeEvent e) {
		aspect.setZoom(value(spZoom));
	}

	void cbZoomText_actionPerformed(ActionEvent e) {
		aspect.setZoomText(cbZoomText.isSelected());
	}
}
