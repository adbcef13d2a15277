package com.talverex.teechart.editors;

import com.talverex.teechart.tools.Tool;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;

/**
 * Draws each entry with its Tool description and editor bitmap. Every list entry must be a Tool or
 * the cast throws.
 */
final class Renderer extends DefaultListCellRenderer
{
	public Component getListCellRendererComponent(
		JList jlist, Object obj, int i, boolean flag, boolean flag1)
    {
      JLabel jlabel = (JLabel)super.getListCellRendererComponent(jlist, obj, i, flag, flag1);
     jlabel.setText(((Tool)obj).getDescription());
     jlabel.setIcon(new ImageIcon(((Tool)obj).getBitmapEditor()));
     return jlabel;
    }
}
