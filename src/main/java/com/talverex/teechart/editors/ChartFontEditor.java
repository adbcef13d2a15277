/*
 * Panel of controls bound to one ChartFont. refreshControls binds the font and loads every
 * control, and from then on each control's listener, reached through its adapter class, writes one
 * property straight back. The static edit method builds an editor, binds the font and shows the
 * editor through BaseEditorDialog, so changes land on the font as they are made.
 */
package com.talverex.teechart.editors;

import com.talverex.teechart.drawing.ChartFont;
import com.talverex.teechart.languages.Language;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

/**
 * UI Editor for {@link com.talverex.teechart.drawing.ChartFont} properties contained in a JPanel
 * component: name, size, bold, italic, underline, strikeout and colour.
 */
public class ChartFontEditor extends JPanel {

	/** Null until refreshControls binds a font. */
	private ChartFont font;
	JLabel jLabel1 = new JLabel();
	/**
	 * The family names are read from the local graphics environment once per editor, when this
	 * field is initialized.
	 */
	JComboBox cbName = new JComboBox(GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames());
	JLabel jLabel2 = new JLabel();
	/**
	 * The default number model holds Integers with no bounds, so any size, zero or negative
	 * included, can be entered.
	 */
	JSpinner spSize = new JSpinner();
	JCheckBox cbBold = new JCheckBox();
	JCheckBox cbItalic = new JCheckBox();
	JCheckBox cbUnderline = new JCheckBox();
	JCheckBox cbStrikeout = new JCheckBox();
	ButtonColor buttonColor1 = new ButtonColor();

	/**
	 * Creates a font editor. Set the font to edit with {@link #refreshControls}.
	 */
	public ChartFontEditor() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows a modal dialog with a ChartFontEditor on the font.
	 * @param owner component over whose window the dialog opens
	 * @param font Chart font to edit
	 */
	public static void edit(Component owner, ChartFont font) {
		ChartFontEditor editor = new ChartFontEditor();
		// The font must be bound before the panel is shown, because the modal call blocks and the
		// handlers write to whatever font refreshControls set.
		editor.refreshControls(font);
		BaseEditorDialog.showModal(owner, editor);
	}

	/**
	 * Absolute layout: labels are at x 5 with controls from x 60, and the check boxes sit two to a
	 * row at x 5 and x 110. The listeners are attached here, before any font is bound.
	 */
	private void jbInit() throws Exception {
		setLayout(null);
		jLabel1.setHorizontalAlignment(SwingConstants.TRAILING);
		jLabel1.setLabelFor(cbName);
		jLabel1.setText(Language.getString("Font"));
		jLabel1.setBounds(new Rectangle(5, 8, 50, 14));
		// The name can be typed too, so a font not installed here still shows.
		cbName.setEditable(true);
		cbName.setBounds(new Rectangle(60, 5, 150, 22));
		cbName.addActionListener(new ChartFontEditor_cbName_actionAdapter(this));
		jLabel2.setHorizontalAlignment(SwingConstants.TRAILING);
		jLabel2.setLabelFor(spSize);
		jLabel2.setText(Language.getString("Size"));
		jLabel2.setBounds(new Rectangle(5, 37, 50, 14));
		spSize.setBounds(new Rectangle(60, 34, 50, 22));
		spSize.addChangeListener(new ChartFontEditor_spSize_changeAdapter(this));
		buttonColor1.setText(Language.getString("Color"));
		buttonColor1.setBounds(new Rectangle(120, 34, 90, 23));
		buttonColor1.addActionListener(new ChartFontEditor_buttonColor1_actionAdapter(this));
		cbBold.setText(Language.getString("Bold"));
		cbBold.setBounds(new Rectangle(5, 65, 100, 23));
		cbBold.addActionListener(new ChartFontEditor_cbBold_actionAdapter(this));
		cbItalic.setText(Language.getString("Italic"));
		cbItalic.setBounds(new Rectangle(110, 65, 100, 23));
		cbItalic.addActionListener(new ChartFontEditor_cbItalic_actionAdapter(this));
		cbUnderline.setText(Language.getString("Underline"));
		cbUnderline.setBounds(new Rectangle(5, 92, 100, 23));
		cbUnderline.addActionListener(new ChartFontEditor_cbUnderline_actionAdapter(this));
		cbStrikeout.setText(Language.getString("Strikeout"));
		cbStrikeout.setBounds(new Rectangle(110, 92, 100, 23));
		cbStrikeout.addActionListener(new ChartFontEditor_cbStrikeout_actionAdapter(this));
		add(jLabel1, null);
		add(cbName, null);
		add(jLabel2, null);
		add(spSize, null);
		add(buttonColor1, null);
		add(cbBold, null);
		add(cbItalic, null);
		add(cbUnderline, null);
		add(cbStrikeout, null);
		setPreferredSize(new Dimension(220, 120));
	}

	/**
	 * Sets the font to edit and shows its properties.
	 * @param font Chart font to edit
	 */
	public void refreshControls(ChartFont font) {
		// Assigned first: setting the combo and spinner below fires their listeners.
		this.font = font;
		// Selecting fires the combo's action listener, which writes the same name back to the
		// font. The spinner's setValue does the same for the size when the value changes.
		cbName.setSelectedItem(font.getName());
		spSize.setValue(new Integer(font.getSize()));
		// Check box setSelected fires no action event, so these lines only update the controls.
		cbBold.setSelected(font.getBold());
		cbItalic.setSelected(font.getItalic());
		cbUnderline.setSelected(font.getUnderline());
		cbStrikeout.setSelected(font.getStrikeout());
		// setColor repaints the swatch without firing the button's listeners, so the font is not
		// touched here.
		buttonColor1.setColor(font.getColor());
	}

	void cbName_actionPerformed(ActionEvent e) {
		// This fires both for a family picked from the list and for a typed name once the editable
		// combo commits it.
		font.setName((String) cbName.getSelectedItem());
	}

	void spSize_stateChanged(ChangeEvent e) {
		font.setSize(((Integer) spSize.getValue()).intValue());
	}

	void buttonColor1_actionPerformed(ActionEvent e) {
		// This is reached only after an OK in the chooser, and the chosen colour is converted to
		// the chart's Color type.
		font.setColor(buttonColor1.getColor());
	}

	void cbBold_actionPerformed(ActionEvent e) {
		// Each check box handler copies the box's current state, so the font follows the box after
		// every click.
		font.setBold(cbBold.isSelected());
	}

	void cbItalic_actionPerformed(ActionEvent e) {
		font.setItalic(cbItalic.isSelected());
	}

	void cbUnderline_actionPerformed(ActionEvent e) {
		font.setUnderline(cbUnderline.isSelected());
	}

	void cbStrikeout_actionPerformed(ActionEvent e) {
		font.setStrikeout(cbStrikeout.isSelected());
	}
}
