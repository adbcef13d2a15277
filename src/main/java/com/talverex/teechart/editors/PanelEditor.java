/*
 * Binds the chart's Panel to a colour button, a border pen button and two tabs that edit the
 * panel's gradient and bevel. The controls are built first and then each is loaded from the panel.
 * Only the colour button writes back through a handler in this class; the pen, gradient and bevel
 * editors are handed the panel's own objects.
 */
package com.talverex.teechart.editors;

import com.talverex.teechart.Chart;
import com.talverex.teechart.Panel;
import com.talverex.teechart.languages.Language;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Editor page for the chart's background panel: its colour, border, gradient and bevels.
 */
public class PanelEditor extends JPanel {

	private final Panel panel;

	ButtonColor buttonColor1 = new ButtonColor();
	ButtonPen bBorder = new ButtonPen(Language.getString("Border"));
	GradientEditor gradient = new GradientEditor();
	BevelEditor bevel = new BevelEditor();

	/**
	 * Creates the panel page of a chart.
	 * @param c Chart whose panel is edited.
	 */
	public PanelEditor(Chart c) {
		panel = c.getPanel();
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		buttonColor1.setColor(panel.getColor());
		bBorder.setPen(panel.getBorderPen());
		gradient.refreshControls(panel.getGradient());
		bevel.refreshControls(panel.getBevel());
	}

	private void jbInit() throws Exception {
		buttonColor1.setText(Language.getString("Color"));
		buttonColor1.addActionListener(new PanelEditor_buttonColor1_actionAdapter(this));
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		buttons.add(buttonColor1);
		buttons.add(bBorder);
		JTabbedPane tabs = new JTabbedPane();
		tabs.add(gradient, Language.getString("Gradient"));
		tabs.add(bevel, Language.getString("Bevel"));
		setLayout(new BorderLayout());
		add(buttons, BorderLayout.NORTH);
		add(tabs, BorderLayout.CENTER);
	}

	/**
	 * Copies the colour the button holds when it fires onto the panel.
	 */
	void buttonColor1_actionPerformed(ActionEvent e) {
		panel.setColor(buttonColor1.getColor());
	}
}
