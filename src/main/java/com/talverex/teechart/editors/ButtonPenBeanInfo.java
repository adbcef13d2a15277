/*
 * Returns the bean icons for ButtonPen: each of the four standard color and mono icon kinds loads
 * an image whose resource name is looked up through Language, and any other kind gets null.
 */
package com.talverex.teechart.editors;

import com.talverex.teechart.languages.Language;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.SimpleBeanInfo;

public class ButtonPenBeanInfo extends SimpleBeanInfo {
	public Image getIcon(int iconKind) {
		switch(iconKind) {
			case BeanInfo.ICON_COLOR_16x16: return loadImage(Language.getString("ButtonPen16x16_gif")); // $NON-NLS-1$
			case BeanInfo.ICON_COLOR_32x32: return loadImage(Language.getString("ButtonPen32x32_gif")); // $NON-NLS-1$
			case BeanInfo.ICON_MONO_16x16: return loadImage(Language.getString("ButtonPen16x16mono")); // $NON-NLS-1$
			case BeanInfo.ICON_MONO_32x32: return loadImage(Language.getString("ButtonPen32x32mono")); // $NON-NLS-1$
		}
		return null;
	}

}
