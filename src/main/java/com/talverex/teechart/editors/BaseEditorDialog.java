/*
 * Wraps any editor panel in a JOptionPane option dialog whose only button is the localized Close,
 * and blocks the caller until the user dismisses it.
 */
package com.talverex.teechart.editors;

import com.talverex.teechart.languages.Language;

import java.awt.Component;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Shows an editor panel in a modal dialog with a Close button. The panel's controls write to
 * their object as they change, so closing keeps every edit.
 */
public class BaseEditorDialog {

	/**
	 * Shows the panel in a modal dialog and returns when it is closed.
	 * @param panel the editor panel, for example a {@link ShadowEditor} or {@link ShapeEditor}
	 */
	public static void showModal(JPanel panel) {
		showModal(null, panel);
	}

	/** Shows the panel in a modal dialog over the owner's window (null for none). */
	static void showModal(Component owner, JPanel panel) {
		Object close = Language.getString("Close");
		// The empty title and plain message type give a dialog with no icon, and the single option
		// is also the default. The returned choice is discarded because closing by the button or
		// by the window's close box has the same effect here.
		JOptionPane.showOptionDialog(owner, panel, "", JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, null,
				new Object[] { close }, close);
	}
}
