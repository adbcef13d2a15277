/*
 * Each of the four standard BeanInfo icon kinds loads an image through SimpleBeanInfo.loadImage,
 * with the resource name taken from Language; any other kind falls through to null.
 */
package com.talverex.teechart.editors;

import com.talverex.teechart.languages.Language;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.SimpleBeanInfo;

/**
 * 
 * Beaninfo for ChartEditor, provides its icons.
 * 
 */
public class ChartEditorBeanInfo extends SimpleBeanInfo {
	public Image getIcon(int iconKind) {
		switch(iconKind) {
			case BeanInfo.ICON_COLOR_16x16: return loadImage(Language.getString("_images"));  // $NON-NLS-1$
			case BeanInfo.ICON_COLOR_32x32: return loadImage(Language.getString("_images1")); // $NON-NLS-1$
			case BeanInfo.ICON_MONO_16x16: return loadImage(Language.getString("_images2"));  // $NON-NLS-1$
			case BeanInfo.ICON_MONO_32x32: return loadImage(Language.getString("_images3"));  // $NON-NLS-1$
		}
		return null;
	}

}
