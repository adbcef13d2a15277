/*
 * Panel with two combos and a spinner that write straight to a bound Bevel. refreshControls binds
 * the bevel and loads the controls, and from then on each control's listener, reached through its
 * own small adapter class, sets the matching bevel property. The combos list the styles in ordinal
 * order, so a combo index and a BevelStyle ordinal convert both ways with no lookup. Controls are
 * placed with absolute bounds.
 */
package com.talverex.teechart.editors;

import com.talverex.teechart.Bevel;
import com.talverex.teechart.BevelStyle;
import com.talverex.teechart.languages.Language;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

/**
 * UI Editor for {@link com.talverex.teechart.Bevel} properties contained in a JPanel component:
 * inner and outer style, and width.
 */
public class BevelEditor extends JPanel {

	/** Null until refreshControls binds a bevel. */
	private Bevel bevel;
	JLabel jLabel1 = new JLabel();
	/**
	 * Each combo gets its own array from styleNames, so the two item lists are independent.
	 */
	JComboBox cbOuter = new JComboBox(styleNames());
	JLabel jLabel2 = new JLabel();
	JComboBox cbInner = new JComboBox(styleNames());
	JLabel jLabel3 = new JLabel();
	JSpinner spWidth = new JSpinner();

	/**
	 * Creates a bevel editor. Set the bevel to edit with {@link #refreshControls}.
	 */
	public BevelEditor() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The style names in BevelStyle order: the index is the ordinal. */
	private static String[] styleNames() {
		return new String[] { Language.getString("None"), Language.getString("Lowered"), Language.getString("Raised") };
	}

	/**
	 * Absolute layout: labels sit at x 5 and controls at x 60, with rows 28 pixels apart. The
	 * listeners are attached here, before any bevel is bound.
	 */
	private void jbInit() throws Exception {
		setLayout(null);
		jLabel1.setHorizontalAlignment(SwingConstants.TRAILING);
		jLabel1.setLabelFor(cbOuter);
		jLabel1.setText(Language.getString("Outer"));
		jLabel1.setBounds(new Rectangle(5, 9, 50, 14));
		cbOuter.setBounds(new Rectangle(60, 5, 100, 22));
		cbOuter.addActionListener(new BevelEditor_cbOuter_actionAdapter(this));
		jLabel2.setHorizontalAlignment(SwingConstants.TRAILING);
		jLabel2.setLabelFor(cbInner);
		jLabel2.setText(Language.getString("Inner"));
		jLabel2.setBounds(new Rectangle(5, 37, 50, 14));
		cbInner.setBounds(new Rectangle(60, 33, 100, 22));
		cbInner.addActionListener(new BevelEditor_cbInner_actionAdapter(this));
		jLabel3.setHorizontalAlignment(SwingConstants.TRAILING);
		jLabel3.setLabelFor(spWidth);
		jLabel3.setText(Language.getString("Width"));
		jLabel3.setBounds(new Rectangle(5, 65, 50, 14));
		spWidth.setBounds(new Rectangle(60, 61, 50, 22));
		spWidth.addChangeListener(new BevelEditor_spWidth_changeAdapter(this));
		add(jLabel1, null);
		add(cbOuter, null);
		add(jLabel2, null);
		add(cbInner, null);
		add(jLabel3, null);
		add(spWidth, null);
		setPreferredSize(new Dimension(170, 90));
	}

	/**
	 * Sets the bevel to edit and shows its properties.
	 * @param bevel Bevel to edit
	 */
	public void refreshControls(Bevel bevel) {
		// Assigned first: setting the combos and spinner below fires their listeners.
		this.bevel = bevel;
		cbOuter.setSelectedIndex(bevel.getOuter().ordinal());
		cbInner.setSelectedIndex(bevel.getInner().ordinal());
		spWidth.setValue(new Integer(bevel.getWidth()));
	}

	void cbOuter_actionPerformed(ActionEvent e) {
		// The combo index is the ordinal, so index 2 selects BevelStyle.values()[2].
		// refreshControls must have bound a bevel before this can run.
		bevel.setOuter(BevelStyle.values()[cbOuter.getSelectedIndex()]);
	}

	void cbInner_actionPerformed(ActionEvent e) {
		bevel.setInner(BevelStyle.values()[cbInner.getSelectedIndex()]);
	}

	void spWidth_stateChanged(ChangeEvent e) {
		// The spinner's default model holds Integer values, hence the cast; that model has no
		// bounds, so the width is not range-checked here.
		bevel.setWidth(((Integer) spWidth.getValue()).intValue());
	}
}
