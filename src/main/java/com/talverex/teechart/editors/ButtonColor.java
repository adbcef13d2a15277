/*
 * JButton whose icon is a 13-pixel swatch of a stored AWT colour. A click runs a JColorChooser
 * inside fireActionPerformed, and only a confirmed choice updates the colour and reaches the
 * action listeners.
 */
package com.talverex.teechart.editors;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.ActionEvent;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JColorChooser;

/**
 * Button that shows a colour on its face. A click opens a colour chooser; an OK stores the
 * chosen colour, then tells the action listeners, and a cancel changes nothing.
 */
public class ButtonColor extends JButton {

	/**
	 * Starts white and is read by the swatch each time it paints.
	 */
	private Color color = Color.white;

	/** A button showing white. */
	public ButtonColor() {
		setIcon(new Swatch());
	}

	/**
	 * The colour shown.
	 * @return the colour
	 */
	public com.talverex.teechart.drawing.Color getColor() {
		// Converts the stored AWT colour through Color.from on every call.
		return com.talverex.teechart.drawing.Color.from(color);
	}

	/**
	 * Sets the colour shown, without telling the listeners.
	 * @param value the colour
	 */
	public void setColor(Color value) {
		color = value;
		// repaint redraws the swatch, which reads color when it paints.
		repaint();
	}

	/**
	 * Lets the user pick the colour before any listener runs, since Swing tells the listeners
	 * last-registered-first; a cancel tells no listener.
	 */
	protected void fireActionPerformed(ActionEvent e) {
		// Opens a modal chooser titled with the button text and starting at the current colour; it
		// returns null on cancel.
		Color c = JColorChooser.showDialog(this, getText(), color);
		if (c != null) {
			setColor(c);
			super.fireActionPerformed(e);
		}
	}

	/** The icon beside the text: a swatch of the colour. */
	private final class Swatch implements Icon {
		public void paintIcon(Component c, Graphics g, int x, int y) {
			g.setColor(color);
			// The 12 by 12 fill is outlined on the same rectangle, and drawRect covers 13 pixels
			// each way, which matches the icon size.
			g.fillRect(x, y, 12, 12);
			g.setColor(Color.black);
			g.drawRect(x, y, 12, 12);
		}

		public int getIconWidth() {
			return 13;
		}

		public int getIconHeight() {
			return 13;
		}
	}
}
