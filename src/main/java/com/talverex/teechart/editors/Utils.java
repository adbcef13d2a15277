/*
 * Static helpers that keep no state except toolsEditorsOf, which starts with one null slot per
 * tool type. The dialogs use a null parent and localized strings from Language. The image helper
 * returns a filtered copy and never alters its input.
 */
package com.talverex.teechart.editors;

import com.talverex.teechart.languages.Language;
import com.talverex.teechart.misc.StringFormat;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.FilteredImageSource;
import java.awt.image.RGBImageFilter;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;

/**
 * Helpers shared by the editors.
 */
public final class Utils {

	/**
	 * The editor panel class of each tool type, in the order of
	 * {@link com.talverex.teechart.misc.Utils#toolTypesOf}: a {@link BaseToolsEditor} subclass, or
	 * null for an empty panel.
	 */
	public static Class[] toolsEditorsOf = new Class[com.talverex.teechart.misc.Utils.toolTypesOf.length];

	/**
	 * Asks whether to delete something.
	 * @param name what would be deleted
	 * @return true when the user answers yes
	 */
	public static boolean yesNoDelete(String name) {
		// The Sure_to_delete text is a format pattern that gets name filled in. Only Yes counts,
		// so No or closing the dialog gives false.
		return JOptionPane.showConfirmDialog(null, StringFormat.format(Language.getString("Sure_to_delete"), name),
				Language.getString("Delete"), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
	}

	/**
	 * Adds the names of the predefined cursors in type order, so an item's index is its
	 * {@link Cursor} type.
	 * @param combo the combo to fill
	 */
	public static void addCursorsToCombo(JComboBox combo) {
		// Cursor types run from DEFAULT_CURSOR (0) to MOVE_CURSOR (13) without gaps, which adds 14
		// items keyed Cursor0 to Cursor13. An index equals its type only if the combo started
		// empty.
		for (int t = Cursor.DEFAULT_CURSOR; t <= Cursor.MOVE_CURSOR; t++)
			combo.addItem(Language.getString("Cursor" + t));
	}

	/**
	 * The image with every pixel of one colour made see-through.
	 * @param image the image
	 * @param color the colour to clear, compared without its alpha
	 * @return a new image
	 */
	public static Image makeTransparent(Image image, Color color) {
		// Alpha is masked off on both sides, so only RGB is compared. For example, 0xFFFF0000 and
		// 0x80FF0000 both give 0xFF0000.
		final int rgb = color.getRGB() & 0xFFFFFF;
		RGBImageFilter filter = new RGBImageFilter() {
			public int filterRGB(int x, int y, int pixel) {
				// A match returns rgb with alpha 0, which makes the pixel fully transparent. Every
				// other pixel keeps its alpha.
				return (pixel & 0xFFFFFF) == rgb ? rgb : pixel;
			}
		};
		// The filter is applied as the new image's pixels are produced from the source, so the
		// original image is left as it was.
		return Toolkit.getDefaultToolkit().createImage(new FilteredImageSource(image.getSource(), filter));
	}
}
