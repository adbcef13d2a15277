/*
 * Builds a form that reads the chart's Legend once and then writes every control change straight
 * back to it. Three combos map their selected index to an enum constant by ordinal, both when
 * loading and when writing, so their item lists must keep enum order. jbInit adds the listeners
 * before the constructor loads the values. setSelected on a check box fires no action, but
 * setSelectedIndex on a combo does, so loading each combo writes its current value back to the
 * legend once.
 */
package com.talverex.teechart.editors;

import com.talverex.teechart.Chart;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.legend.Legend;
import com.talverex.teechart.legend.LegendAlignment;
import com.talverex.teechart.legend.LegendStyle;
import com.talverex.teechart.legend.LegendTextStyle;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Editor page for the chart's legend: visibility, what it lists, how its texts are formed,
 * where it stands, its check boxes and its format.
 */
public class LegendEditor extends JPanel {

	/**
	 * Taken from the chart once; every handler writes to this same object.
	 */
	private final Legend legend;

	JCheckBox cbVisible = new JCheckBox();
	/** The items follow the order of LegendStyle. */
	JComboBox<String> cbStyle = combo("Auto", "Series", "Values", "Last_Values");
	/** The items follow the order of LegendTextStyle. */
	JComboBox<String> cbTextStyle = combo("Plain", "Left_Value", "Right_Value", "Left_Percent",
			"Right_Percent", "X_Value", "Value", "Percent", "X_and_Value", "X_and_Percent");
	/** The items follow the order of LegendAlignment. */
	JComboBox<String> cbPosition = combo("Left", "Right", "Top", "Bottom");
	JCheckBox cbCheckBoxes = new JCheckBox();
	JButton bFormat = new JButton();

	/**
	 * Creates the legend page of a chart.
	 * @param c Chart whose legend is edited.
	 */
	public LegendEditor(Chart c) {
		// Set before jbInit, because the combo listeners added there write to it and fire as soon
		// as the constructor selects an index.
		legend = c.getLegend();
		// A failure in jbInit is only printed; the constructor goes on and loads whatever controls
		// were built.
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		cbVisible.setSelected(legend.getVisible());
		// Selects by ordinal, so the first LegendStyle constant selects the first item, Auto; this
		// fires cbStyle_actionPerformed, which sets the same style again.
		cbStyle.setSelectedIndex(legend.getLegendStyle().ordinal());
		cbTextStyle.setSelectedIndex(legend.getTextStyle().ordinal());
		cbPosition.setSelectedIndex(legend.getAlignment().ordinal());
		cbCheckBoxes.setSelected(legend.hasCheckBoxes());
	}

	/**
	 * Fills a combo with the translated text of each key in the given order, so item i comes from
	 * keys[i]; that order is what ties items to enum ordinals.
	 */
	private static JComboBox<String> combo(String... keys) {
		JComboBox<String> result = new JComboBox<String>();
		for (String key : keys)
			result.addItem(Language.getString(key));
		return result;
	}

	private void jbInit() throws Exception {
		cbVisible.setText(Language.getString("Visible"));
		cbVisible.addActionListener(new LegendEditor_cbVisible_actionAdapter(this));
		cbStyle.addActionListener(new LegendEditor_cbStyle_actionAdapter(this));
		cbTextStyle.addActionListener(new LegendEditor_cbTextStyle_actionAdapter(this));
		cbPosition.addActionListener(new LegendEditor_cbPosition_actionAdapter(this));
		cbCheckBoxes.setText(Language.getString("Check_Boxes"));
		cbCheckBoxes.addActionListener(new LegendEditor_cbCheckBoxes_actionAdapter(this));
		bFormat.setText(Language.getString("Format"));
		bFormat.addActionListener(new LegendEditor_bFormat_actionAdapter(this));

		// Two columns with rows added as needed; components fill left to right, so each label sits
		// before its control and bFormat ends up alone in the fifth row.
		JPanel form = new JPanel(new GridLayout(0, 2, 4, 4));
		form.add(cbVisible);
		form.add(cbCheckBoxes);
		form.add(new JLabel(Language.getString("Style")));
		form.add(cbStyle);
		form.add(new JLabel(Language.getString("Text_Style")));
		form.add(cbTextStyle);
		form.add(new JLabel(Language.getString("Position")));
		form.add(cbPosition);
		form.add(bFormat);
		// NORTH keeps the form at its preferred height instead of stretching it over the page.
		setLayout(new BorderLayout());
		add(form, BorderLayout.NORTH);
	}

	void cbVisible_actionPerformed(ActionEvent e) {
		legend.setVisible(cbVisible.isSelected());
	}

	void cbStyle_actionPerformed(ActionEvent e) {
		// The inverse of the ordinal lookup in the constructor: index 3 gives the fourth
		// LegendStyle constant, Last_Values.
		legend.setLegendStyle(LegendStyle.values()[cbStyle.getSelectedIndex()]);
	}

	void cbTextStyle_actionPerformed(ActionEvent e) {
		legend.setTextStyle(LegendTextStyle.values()[cbTextStyle.getSelectedIndex()]);
	}

	void cbPosition_actionPerformed(ActionEvent e) {
		legend.setAlignment(LegendAlignment.values()[cbPosition.getSelectedIndex()]);
	}

	void cbCheckBoxes_actionPerformed(ActionEvent e) {
		legend.setCheckBoxes(cbCheckBoxes.isSelected());
	}

	void bFormat_actionPerformed(ActionEvent e) {
		// Opens the ShapeEditor dialog on the legend itself; that dialog writes its own changes,
		// this page keeps none of them.
		ShapeEditor.showModal(legend);
	}
}
