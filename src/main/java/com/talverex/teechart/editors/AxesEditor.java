/*
 * Builds a Swing page that edits one axis at a time. jbInit lists the five standard axes and then
 * the custom ones, keeps a parallel vector of Axis objects, and wires each control through an
 * adapter. Choosing a list entry loads that axis into the controls, and every later control change
 * writes straight to it. The axis field links the list to the handlers, and it is null until a
 * selection has loaded it.
 */
package com.talverex.teechart.editors;

import com.talverex.teechart.Chart;
import com.talverex.teechart.axis.Axes;
import com.talverex.teechart.axis.Axis;
import com.talverex.teechart.languages.Language;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.ListSelectionEvent;

/**
 * Editor page for the chart's axes: a list of the axes and, for the one selected, its
 * visibility, scale, title, labels, grid and ticks.
 */
public class AxesEditor extends JPanel {

	private final Chart chart;
	/** The axis the controls edit. */
	private Axis axis;
	/** The axes in list order: left, top, right, bottom, depth, then the custom axes. */
	private final Vector<Axis> axes = new Vector<Axis>();

	JList<String> lbAxes = new JList<String>();
	JCheckBox cbVisible = new JCheckBox();
	JCheckBox cbAutomatic = new JCheckBox();
	/**
	 * No lower or upper bound and a step of 1; the values are Doubles, which the handlers cast
	 * back.
	 */
	JSpinner spMin = new JSpinner(new SpinnerNumberModel(Double.valueOf(0), null, null, Double.valueOf(1)));
	JSpinner spMax = new JSpinner(new SpinnerNumberModel(Double.valueOf(0), null, null, Double.valueOf(1)));
	JCheckBox cbInverted = new JCheckBox();
	JTextField tfTitle = new JTextField();
	JCheckBox cbLabels = new JCheckBox();
	ButtonPen bGrid = new ButtonPen(Language.getString("Grid"));
	ButtonPen bTicks = new ButtonPen(Language.getString("Ticks"));

	/**
	 * Creates the axes page of a chart, with its left axis selected.
	 * @param c Chart whose axes are edited.
	 */
	public AxesEditor(Chart c) {
		chart = c;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Selecting needs the axes vector, so this comes after jbInit has filled it; the selection
		// fires the list listener, which loads the controls.
		setAxis(c.getAxes().getLeft());
	}

	/**
	 * Selects an axis in the list and shows its settings.
	 * @param value Axis to edit, one of the chart's axes.
	 */
	public void setAxis(Axis value) {
		// The selection listener fires only if the index differs from the current selection, so
		// choosing the axis already shown does not reload the controls.
		lbAxes.setSelectedIndex(axes.indexOf(value));
	}

	private void jbInit() throws Exception {
		Axes a = chart.getAxes();
		Vector<String> names = new Vector<String>();
		// The position in keys is also the index passed to getAxis, so each name must stay at the
		// index of the axis it labels.
		String[] keys = { "Left", "Top", "Right", "Bottom", "Depth" };
		for (int t = 0; t < keys.length; t++) {
			axes.add(a.getAxis(t));
			names.add(Language.getString(keys[t]));
		}
		for (int t = 0; t < a.getCustom().size(); t++) {
			axes.add(a.getCustom().getAxis(t));
			// Custom axes are numbered from 1, so custom index 0 is shown as the custom text
			// followed by 1.
			names.add(Language.getString("custom") + " " + (t + 1));
		}
		lbAxes.setListData(names);
		lbAxes.addListSelectionListener(new AxesEditor_lbAxes_listSelectionAdapter(this));

		cbVisible.setText(Language.getString("Visible"));
		cbVisible.addActionListener(new AxesEditor_cbVisible_actionAdapter(this));
		cbAutomatic.setText(Language.getString("Automatic"));
		cbAutomatic.addActionListener(new AxesEditor_cbAutomatic_actionAdapter(this));
		spMin.addChangeListener(new AxesEditor_spMin_changeAdapter(this));
		spMax.addChangeListener(new AxesEditor_spMax_changeAdapter(this));
		cbInverted.setText(Language.getString("Inverted"));
		cbInverted.addActionListener(new AxesEditor_cbInverted_actionAdapter(this));
		tfTitle.getDocument().addDocumentListener(new AxesEditor_tfTitle_documentAdapter(this));
		cbLabels.setText(Language.getString("Labels"));
		cbLabels.addActionListener(new AxesEditor_cbLabels_actionAdapter(this));

		JPanel form = new JPanel(new GridLayout(0, 2, 4, 4));
		form.add(cbVisible);
		form.add(cbAutomatic);
		form.add(new JLabel(Language.getString("Minimum")));
		form.add(spMin);
		form.add(new JLabel(Language.getString("Maximum")));
		form.add(spMax);
		form.add(cbInverted);
		form.add(cbLabels);
		form.add(new JLabel(Language.getString("Title")));
		form.add(tfTitle);
		form.add(bGrid);
		form.add(bTicks);
		JPanel page = new JPanel(new BorderLayout());
		page.add(form, BorderLayout.NORTH);

		setLayout(new BorderLayout(6, 6));
		add(new JScrollPane(lbAxes), BorderLayout.WEST);
		add(page, BorderLayout.CENTER);
	}

	/**
	 * Shows the settings of an axis; the field is set first, since loading the spinners and the
	 * title runs their handlers, which find nothing changed.
	 */
	private void refreshControls(Axis a) {
		axis = a;
		// setSelected on a check box raises no action event, so loading the boxes runs none of
		// their handlers.
		cbVisible.setSelected(a.getVisible());
		cbAutomatic.setSelected(a.getAutomatic());
		spMin.setValue(Double.valueOf(a.getMinimum()));
		spMax.setValue(Double.valueOf(a.getMaximum()));
		cbInverted.setSelected(a.getInverted());
		tfTitle.setText(a.getTitle().getText());
		cbLabels.setSelected(a.getLabels().getVisible());
		bGrid.setPen(a.getGrid());
		bTicks.setPen(a.getTicks());
	}

	void lbAxes_valueChanged(ListSelectionEvent e) {
		// Index -1 means nothing is selected; the controls then keep showing the last axis.
		int i = lbAxes.getSelectedIndex();
		if (i >= 0)
			refreshControls(axes.get(i));
	}

	/**
	 * Handlers write to whichever axis refreshControls last stored.
	 */
	void cbVisible_actionPerformed(ActionEvent e) {
		axis.setVisible(cbVisible.isSelected());
	}

	void cbAutomatic_actionPerformed(ActionEvent e) {
		axis.setAutomatic(cbAutomatic.isSelected());
	}

	void spMin_stateChanged(ChangeEvent e) {
		// For example, changing 0 to 5 stores 5 and clears cbAutomatic without running its
		// handler, because setSelected raises no action event.
		double v = ((Double) spMin.getValue()).doubleValue();
		// Setting the minimum turns the automatic minimum off, so only a new value is written.
		if (v != axis.getMinimum()) {
			axis.setMinimum(v);
			cbAutomatic.setSelected(false);
		}
	}

	void spMax_stateChanged(ChangeEvent e) {
		// Same as the minimum: an unchanged value is skipped, and a new one is stored and clears
		// the automatic box.
		double v = ((Double) spMax.getValue()).doubleValue();
		if (v != axis.getMaximum()) {
			axis.setMaximum(v);
			cbAutomatic.setSelected(false);
		}
	}

	void cbInverted_actionPerformed(ActionEvent e) {
		axis.setInverted(cbInverted.isSelected());
	}

	void tfTitle_textChanged(DocumentEvent e) {
		// The whole text is copied each time, so the title follows every edit.
		axis.getTitle().setText(tfTitle.getText());
	}

	void cbLabels_actionPerformed(ActionEvent e) {
		axis.getLabels().setVisible(cbLabels.isSelected());
	}
}
