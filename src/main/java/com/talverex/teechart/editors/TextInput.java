/*
 * Wraps a Swing input dialog that reads its starting text from a TextInputString and writes the
 * entered text back only when the user confirms.
 */
package com.talverex.teechart.editors;

import javax.swing.JOptionPane;

/**
 * Asks the user for one line of text in a modal dialog.
 */
public class TextInput {

	/**
	 * Shows a modal dialog holding the text to edit.
	 * @param title dialog title
	 * @param prompt label beside the text field
	 * @param value the starting text; after an OK, the entered text
	 * @return true on OK, false on cancel (value is then unchanged)
	 */
	public static boolean query(String title, String prompt, TextInputString value) {
		// The null parent centres the dialog. Passing null selection values gives a free text
		// field that starts with value.text.
		Object s = JOptionPane.showInputDialog(null, prompt, title, JOptionPane.QUESTION_MESSAGE, null, null, value.text);
		// Swing returns null both on Cancel and when the dialog is closed, so both cases leave
		// value untouched.
		if (s == null)
			return false;
		value.text = (String) s;
		return true;
	}
}
