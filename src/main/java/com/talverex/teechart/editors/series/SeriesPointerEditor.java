/*
 * Edits one SeriesPointer, fixed at construction. The constructor first fills the style list and
 * copies the pointer's current values into the controls. jbInit then lays the controls out and
 * attaches listeners, so each later user change is written straight to the pointer by its handler.
 * The style list relies on the order of PointerStyle.values(): item i is values()[i] both when
 * loading and when storing.
 */
package com.talverex.teechart.editors.series;

import com.talverex.teechart.editors.ButtonPen;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.styles.PointerStyle;
import com.talverex.teechart.styles.SeriesPointer;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;

/**
 * Editor panel for a series pointer: visible, style, width and height, 3D and its border pen,
 * whose colour is the pointer's outline colour (the fill takes each point's colour).
 */
public class SeriesPointerEditor extends JPanel {
	private final SeriesPointer pointer;
	JCheckBox cbVisible = new JCheckBox();
	JCheckBox cb3D = new JCheckBox();
	JLabel jLabel1 = new JLabel();
	JComboBox cbStyle = new JComboBox();
	JLabel jLabel2 = new JLabel();
	/**
	 * Sizes are offered from 0 to 999 in steps of 1, starting at 4 until the constructor loads the
	 * pointer's size.
	 */
	JSpinner spWidth = new JSpinner(new SpinnerNumberModel(4, 0, 999, 1));
	JLabel jLabel3 = new JLabel();
	JSpinner spHeight = new JSpinner(new SpinnerNumberModel(4, 0, 999, 1));
	ButtonPen bPen = new ButtonPen();

	/**
	 * Creates a new editor panel for the pointer.
	 * @param pointer Series pointer to edit.
	 */
	public SeriesPointerEditor(SeriesPointer pointer) {
		this.pointer = pointer;
		// The controls are loaded before jbInit adds their listeners, so loading writes nothing.
		for (PointerStyle s : PointerStyle.values())
			cbStyle.addItem(Language.getString("Pointer" + s));
		// The ordinal matches the item index because the items were added in values() order just
		// above.
		cbStyle.setSelectedIndex(pointer.getStyle().ordinal());
		cbVisible.setSelected(pointer.getVisible());
		cb3D.setSelected(pointer.getDraw3D());
		spWidth.setValue(new Integer(pointer.getHorizSize()));
		spHeight.setValue(new Integer(pointer.getVertSize()));
		// bPen gets the pointer's own pen object; unlike the other controls, no handler in this
		// class writes it back.
		bPen.setPen(pointer.getPen());
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		// With a null layout, each control sits at the fixed bounds set below.
		setLayout(null);
		cbVisible.setText(Language.getString("Visible"));
		cbVisible.setBounds(new Rectangle(7, 10, 90, 23));
		cbVisible.addActionListener(new SeriesPointerEditor_cbVisible_actionAdapter(this));
		cb3D.setText(Language.getString("3D"));
		cb3D.setBounds(new Rectangle(100, 10, 60, 23));
		cb3D.addActionListener(new SeriesPointerEditor_cb3D_actionAdapter(this));
		jLabel1.setLabelFor(cbStyle);
		jLabel1.setText(Language.getString("Style"));
		jLabel1.setBounds(new Rectangle(7, 45, 60, 14));
		cbStyle.setBounds(new Rectangle(70, 42, 124, 22));
		cbStyle.addActionListener(new SeriesPointerEditor_cbStyle_actionAdapter(this));
		jLabel2.setLabelFor(spWidth);
		jLabel2.setText(Language.getString("Width"));
		jLabel2.setBounds(new Rectangle(7, 77, 60, 14));
		spWidth.setBounds(new Rectangle(70, 74, 53, 20));
		spWidth.addChangeListener(new SeriesPointerEditor_spWidth_changeAdapter(this));
		jLabel3.setLabelFor(spHeight);
		jLabel3.setText(Language.getString("Height"));
		jLabel3.setBounds(new Rectangle(7, 105, 60, 14));
		spHeight.setBounds(new Rectangle(70, 102, 53, 20));
		spHeight.addChangeListener(new SeriesPointerEditor_spHeight_changeAdapter(this));
		bPen.setText(Language.getString("Border"));
		bPen.setBounds(new Rectangle(7, 132, 91, 23));
		add(cbVisible);
		add(cb3D);
		add(jLabel1);
		add(cbStyle);
		add(jLabel2);
		add(spWidth);
		add(jLabel3);
		add(spHeight);
		add(bPen);
	}

	void cbVisible_actionPerformed(ActionEvent e) {
		pointer.setVisible(cbVisible.isSelected());
	}

	void cb3D_actionPerformed(ActionEvent e) {
		pointer.setDraw3D(cb3D.isSelected());
	}

	void cbStyle_actionPerformed(ActionEvent e) {
		// This reverses the mapping used when loading: the selected item index is the PointerStyle
		// ordinal, so item 0 stores values()[0].
		pointer.setStyle(PointerStyle.values()[cbStyle.getSelectedIndex()]);
	}

	void spWidth_stateChanged(ChangeEvent e) {
		// The spinner's Integer value is unboxed and stored as the horizontal size; the height
		// handler below does the same for the vertical size.
		pointer.setHorizSize(((Integer)spWidth.getValue()).intValue());
	}

	void spHeight_stateChanged(ChangeEvent e) {
		pointer.setVertSize(((Integer)spHeight.getValue()).intValue());
	}
}
