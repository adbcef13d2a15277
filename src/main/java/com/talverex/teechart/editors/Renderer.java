/*
 * Draws each list entry as a Tool, showing its description as text and its editor bitmap as the
 * icon.
 */
package com.talverex.teechart.editors;

import com.talverex.teechart.tools.Tool;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;

final class Renderer extends DefaultListCellRenderer
{
	public Component getListCellRendererComponent(
		JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
    {
      // Casting assumes every list value is a Tool; the base renderer supplies selection colours
      // and focus, then text and icon are replaced.
      JLabel jlabel = (JLabel)super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
     jlabel.setText(((Tool)value).getDescription());
     jlabel.setIcon(new ImageIcon(((Tool)value).getBitmapEditor()));
     return jlabel;
    }
}
