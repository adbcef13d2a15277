/*
 * Keeps one Title in the field title, and every control writes to it. Choosing in cbTitle swaps
 * the field and reloads the controls from the chosen title. Every other control writes its own
 * property straight to the current title as it changes. The constructor starts on the header, and
 * bFormat opens ShapeEditor's modal dialog for the current title.
 */
package com.talverex.teechart.editors;

import com.talverex.teechart.Chart;
import com.talverex.teechart.Title;
import com.talverex.teechart.drawing.StringAlignment;
import com.talverex.teechart.languages.Language;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;

/**
 * Editor page for the chart's titles: header, subheader, footer and subfooter, each with its
 * visibility, text, alignment and format.
 */
public class TitleEditor extends JPanel {

	private final Chart chart;
	/** The title the controls edit. */
	private Title title;

	JComboBox<String> cbTitle = new JComboBox<String>(new String[] { Language.getString("Header"),
			Language.getString("Subheader"), Language.getString("Footer"), Language.getString("Subfooter") });
	JCheckBox cbVisible = new JCheckBox();
	JTextArea taText = new JTextArea(4, 20);
	/** Left, center and right, in the order of StringAlignment. */
	JComboBox<String> cbAlignment = new JComboBox<String>(new String[] { Language.getString("Left"),
			Language.getString("Center"), Language.getString("Right") });
	JButton bFormat = new JButton();

	/**
	 * Creates the titles page of a chart, showing its header.
	 * @param c Chart whose titles are edited.
	 */
	public TitleEditor(Chart c) {
		chart = c;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// title stays null until this call, so the handlers rely on it having run.
		refreshControls(c.getHeader());
	}

	private void jbInit() throws Exception {
		cbTitle.addActionListener(new TitleEditor_cbTitle_actionAdapter(this));
		cbVisible.setText(Language.getString("Visible"));
		cbVisible.addActionListener(new TitleEditor_cbVisible_actionAdapter(this));
		taText.getDocument().addDocumentListener(new TitleEditor_taText_documentAdapter(this));
		cbAlignment.addActionListener(new TitleEditor_cbAlignment_actionAdapter(this));
		bFormat.setText(Language.getString("Format"));
		bFormat.addActionListener(new TitleEditor_bFormat_actionAdapter(this));

		JPanel form = new JPanel(new GridLayout(0, 2, 4, 4));
		form.add(cbTitle);
		form.add(cbVisible);
		form.add(new JLabel(Language.getString("Alignment")));
		form.add(cbAlignment);
		form.add(bFormat);
		setLayout(new BorderLayout(4, 4));
		add(form, BorderLayout.NORTH);
		add(new JScrollPane(taText), BorderLayout.CENTER);
	}

	/**
	 * Shows the settings of a title; the field is set first, because loading the text and the
	 * alignment runs their handlers.
	 */
	private void refreshControls(Title t) {
		title = t;
		// setSelected fires no ActionEvent, so loading the visibility does not call
		// cbVisible_actionPerformed.
		cbVisible.setSelected(t.getVisible());
		taText.setText(t.getText());
		// This relies on the title's alignment ordinal being 0, 1 or 2, to match the three combo
		// items.
		cbAlignment.setSelectedIndex(t.getAlignment().ordinal());
	}

	void cbTitle_actionPerformed(ActionEvent e) {
		int i = cbTitle.getSelectedIndex();
		// Indices 0, 1 and 2 pick the header, subheader and footer. Any other index, including 3,
		// picks the subfooter.
		refreshControls(i == 0 ? chart.getHeader() : i == 1 ? chart.getSubHeader()
				: i == 2 ? chart.getFooter() : chart.getSubFooter());
	}

	void cbVisible_actionPerformed(ActionEvent e) {
		title.setVisible(cbVisible.isSelected());
	}

	void taText_textChanged(DocumentEvent e) {
		// This runs on every insertion and removal, so each keystroke updates the title. setText
		// in refreshControls fires a removal and then an insertion, which briefly empties the
		// title's text before the loaded text comes back.
		title.setText(taText.getText());
	}

	void cbAlignment_actionPerformed(ActionEvent e) {
		// Maps the combo index back through the same ordinal order that refreshControls used to
		// select it.
		title.setAlignment(StringAlignment.values()[cbAlignment.getSelectedIndex()]);
	}

	void bFormat_actionPerformed(ActionEvent e) {
		ShapeEditor.showModal(title);
	}
}
