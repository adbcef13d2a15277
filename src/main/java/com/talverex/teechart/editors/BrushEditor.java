/*
 * Edits a ChartBrush that is bound at construction. The constructor builds the controls and then
 * loads them from the brush, and from then on each control's listener writes its property back at
 * once, so a dialog opened by edit needs no apply step. The style combo folds the solid flag and
 * the hatch style into one list. The second tab embeds a GradientEditor on the brush's own
 * gradient.
 */
package com.talverex.teechart.editors;

import com.talverex.teechart.drawing.ChartBrush;
import com.talverex.teechart.drawing.HatchStyle;
import com.talverex.teechart.languages.Language;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

/**
 * UI Editor for {@link com.talverex.teechart.drawing.ChartBrush} properties: visible, colour,
 * solid or hatch style, transparency and gradient.
 */
public class BrushEditor extends JPanel {

	private ChartBrush brush;
	JTabbedPane jTabbedPane1 = new JTabbedPane();
	JPanel jPanel1 = new JPanel();
	JCheckBox cbVisible = new JCheckBox();
	ButtonColor buttonColor1 = new ButtonColor();
	JLabel jLabel1 = new JLabel();
	JComboBox cbStyle = new JComboBox();
	JLabel jLabel2 = new JLabel();
	/**
	 * The transparency spinner is limited to 0 through 100 in steps of 5 and starts at 0.
	 */
	JSpinner spTransp = new JSpinner(new SpinnerNumberModel(0, 0, 100, 5));
	GradientEditor gradient = new GradientEditor();

	/** An editor bound to the brush. */
	BrushEditor(ChartBrush brush) {
		// This is set before jbInit and before the controls are loaded, because loading the combo
		// and the spinner fires their listeners, which write back to this brush.
		this.brush = brush;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		cbVisible.setSelected(brush.getVisible());
		buttonColor1.setColor(brush.getColor());
		// Solid shows as item 0; otherwise the hatch with ordinal k is item k+1, so ordinal 3
		// shows as index 4. The combo fires its action listener here, which writes the same choice
		// back through setStyle.
		cbStyle.setSelectedIndex(brush.getSolid() ? 0 : brush.getStyle().ordinal() + 1);
		spTransp.setValue(new Integer(brush.getTransparency()));
		gradient.refreshControls(brush.getGradient());
	}

	/**
	 * Shows a modal dialog that edits the brush.
	 * @param brush Chart brush to edit
	 */
	public static void edit(ChartBrush brush) {
		edit(null, brush);
	}

	/**
	 * Shows a modal dialog that edits the brush.
	 * @param owner component over whose window the dialog opens
	 * @param brush Chart brush to edit
	 */
	public static void edit(Component owner, ChartBrush brush) {
		BaseEditorDialog.showModal(owner, new BrushEditor(brush));
	}

	/**
	 * The Format tab uses absolute bounds inside jPanel1, while this panel uses BorderLayout so
	 * that the tab pane fills it.
	 */
	private void jbInit() throws Exception {
		setLayout(new BorderLayout());
		jPanel1.setLayout(null);
		cbVisible.setText(Language.getString("Visible"));
		cbVisible.setBounds(new Rectangle(5, 4, 100, 23));
		cbVisible.addActionListener(new BrushEditor_cbVisible_actionAdapter(this));
		buttonColor1.setText(Language.getString("Color"));
		buttonColor1.setBounds(new Rectangle(125, 4, 95, 23));
		buttonColor1.addActionListener(new BrushEditor_buttonColor1_actionAdapter(this));
		jLabel1.setHorizontalAlignment(SwingConstants.TRAILING);
		jLabel1.setLabelFor(cbStyle);
		jLabel1.setText(Language.getString("Style"));
		jLabel1.setBounds(new Rectangle(5, 38, 95, 14));
		// Solid first, then the hatches in HatchStyle order: index i is the hatch of ordinal i-1.
		// Filled before the listener is added, which the first item would otherwise fire.
		cbStyle.addItem(Language.getString("Solid"));
		// Each label comes from the key formed by Hatch followed by the constant's name.
		for (HatchStyle h : HatchStyle.values())
			cbStyle.addItem(Language.getString("Hatch" + h.name()));
		cbStyle.setBounds(new Rectangle(105, 34, 130, 22));
		cbStyle.addActionListener(new BrushEditor_cbStyle_actionAdapter(this));
		jLabel2.setHorizontalAlignment(SwingConstants.TRAILING);
		jLabel2.setLabelFor(spTransp);
		jLabel2.setText(Language.getString("Transparency"));
		jLabel2.setBounds(new Rectangle(5, 66, 95, 14));
		spTransp.setBounds(new Rectangle(105, 62, 55, 22));
		spTransp.addChangeListener(new BrushEditor_spTransp_changeAdapter(this));
		jPanel1.add(cbVisible, null);
		jPanel1.add(buttonColor1, null);
		jPanel1.add(jLabel1, null);
		jPanel1.add(cbStyle, null);
		jPanel1.add(jLabel2, null);
		jPanel1.add(spTransp, null);
		jTabbedPane1.add(jPanel1, Language.getString("Format"));
		jTabbedPane1.add(gradient, Language.getString("Gradient"));
		add(jTabbedPane1, BorderLayout.CENTER);
		setPreferredSize(new Dimension(250, 190));
	}

	void cbVisible_actionPerformed(ActionEvent e) {
		brush.setVisible(cbVisible.isSelected());
	}

	void buttonColor1_actionPerformed(ActionEvent e) {
		// This runs only after an OK in the colour chooser, since ButtonColor fires no action on
		// cancel; getColor converts the AWT colour to the chart's Color type.
		brush.setColor(buttonColor1.getColor());
	}

	void cbStyle_actionPerformed(ActionEvent e) {
		int i = cbStyle.getSelectedIndex();
		// Index 0 passes null as the style, for Solid; an index i above 0 selects
		// HatchStyle.values()[i-1], so index 1 is the first hatch.
		brush.setStyle(i == 0 ? null : HatchStyle.values()[i - 1]);
	}

	void spTransp_stateChanged(ChangeEvent e) {
		// The model was built from int arguments, so it holds Integers and the cast holds; it also
		// keeps the value within 0 to 100.
		brush.setTransparency(((Integer) spTransp.getValue()).intValue());
	}
}
