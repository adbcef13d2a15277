/*
 * Keeps the chart's Walls and one current Wall. Choosing in cbWall swaps the current wall and
 * reloads every control from it. Every other control writes its value straight back to that wall,
 * and the constructor starts on the left wall.
 */
package com.talverex.teechart.editors;

import com.talverex.teechart.Chart;
import com.talverex.teechart.Wall;
import com.talverex.teechart.Walls;
import com.talverex.teechart.languages.Language;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;

/**
 * Editor page for the chart's walls: left, bottom, back and right, each with its visibility,
 * colour, pen and size.
 */
public class WallsEditor extends JPanel {

	private final Walls walls;
	/** The wall the controls edit. */
	private Wall wall;

	/** The items follow Wall's kinds: LEFT, BOTTOM, BACK, RIGHT. */
	JComboBox<String> cbWall = new JComboBox<String>(new String[] { Language.getString("Left"),
			Language.getString("Bottom"), Language.getString("Back"), Language.getString("Right") });
	JCheckBox cbVisible = new JCheckBox();
	ButtonColor buttonColor1 = new ButtonColor();
	ButtonPen bPen = new ButtonPen(Language.getString("Pen"));
	/**
	 * Sizes are limited to 0 through 1000 in steps of 1. The model holds Integers, which
	 * spSize_stateChanged relies on when it casts.
	 */
	JSpinner spSize = new JSpinner(new SpinnerNumberModel(0, 0, 1000, 1));

	/**
	 * Creates the walls page of a chart, showing its left wall.
	 * @param c Chart whose walls are edited.
	 */
	public WallsEditor(Chart c) {
		walls = c.getWalls();
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		refreshControls(walls.getLeft());
	}

	private void jbInit() throws Exception {
		cbWall.addActionListener(new WallsEditor_cbWall_actionAdapter(this));
		cbVisible.setText(Language.getString("Visible"));
		cbVisible.addActionListener(new WallsEditor_cbVisible_actionAdapter(this));
		buttonColor1.setText(Language.getString("Color"));
		buttonColor1.addActionListener(new WallsEditor_buttonColor1_actionAdapter(this));
		spSize.addChangeListener(new WallsEditor_spSize_changeAdapter(this));

		JPanel form = new JPanel(new GridLayout(0, 2, 4, 4));
		form.add(cbWall);
		form.add(cbVisible);
		form.add(buttonColor1);
		form.add(bPen);
		form.add(new JLabel(Language.getString("Size")));
		form.add(spSize);
		setLayout(new BorderLayout());
		add(form, BorderLayout.NORTH);
	}

	/**
	 * Shows the settings of a wall; the field is set first, because loading the size runs its
	 * handler.
	 */
	private void refreshControls(Wall w) {
		wall = w;
		// setSelected fires no ActionEvent, so loading the visibility leaves the wall untouched.
		cbVisible.setSelected(w.getVisible());
		buttonColor1.setColor(w.getColor());
		bPen.setPen(w.getPen());
		// The spinner fires a change only when this size differs from the one shown. The handler
		// then writes the wall's own size back to it.
		spSize.setValue(Integer.valueOf(w.getSize()));
	}

	void cbWall_actionPerformed(ActionEvent e) {
		int i = cbWall.getSelectedIndex();
		// Indices are compared with Wall's kind constants, so the combo order must match them. Any
		// index that is not LEFT, BOTTOM or BACK selects the right wall.
		refreshControls(i == Wall.LEFT ? walls.getLeft() : i == Wall.BOTTOM ? walls.getBottom()
				: i == Wall.BACK ? walls.getBack() : walls.getRight());
	}

	void cbVisible_actionPerformed(ActionEvent e) {
		wall.setVisible(cbVisible.isSelected());
	}

	void buttonColor1_actionPerformed(ActionEvent e) {
		wall.setColor(buttonColor1.getColor());
	}

	void spSize_stateChanged(ChangeEvent e) {
		// The model was built from ints and is given Integers, so the cast holds.
		wall.setSize(((Integer) spSize.getValue()).intValue());
	}
}
