/*
 * Maps chart fonts to standard Type1 fonts and keeps one resource per distinct base font. findFont
 * reduces a chart font to a base font name with baseFontOf. It returns the index of an existing
 * resource with that name, or adds one named "/F" plus its position; PDFData uses these indices
 * and names.
 */
package com.talverex.teechart.exports;

import com.talverex.teechart.drawing.ChartFont;

import java.util.ArrayList;

/**
 * The fonts a PDF page uses: each chart font is mapped to one of the standard Type1 fonts that
 * every PDF reader has.
 */
public class PDFFonts {

	/** One font resource of the page. */
	public static class PDFFont {

		private final String fontName;
		private final String baseFont;

		PDFFont(String fontName, String baseFont) {
			this.fontName = fontName;
			this.baseFont = baseFont;
		}

		/**
		 * Returns the resource name that content operators use, such as "/F1".
		 */
		public String getFontName() {
			return fontName;
		}

		/**
		 * Returns the standard Type1 font, such as "Helvetica-Bold".
		 */
		public String getBaseFont() {
			return baseFont;
		}
	}

	private final ArrayList<PDFFont> items = new ArrayList<PDFFont>();

	/**
	 * Returns the standard Type1 font closest to a chart font.
	 */
	static String baseFontOf(ChartFont font) {
		// Matching is by lower-cased substring, so "Courier New" and "Monospaced" both map to
		// Courier.
		String name = font.getName().toLowerCase();
		boolean bold = font.getBold();
		boolean italic = font.getItalic();

		if (name.contains("courier") || name.contains("mono"))
			return "Courier" + (bold || italic ? "-" : "") + (bold ? "Bold" : "")
					+ (italic ? "Oblique" : "");
		// "serif" must equal the whole name, since a contains test would also catch "sans-serif",
		// which falls through to Helvetica. Example: "Times New Roman" in bold and italic gives
		// "Times-BoldItalic".
		if (name.contains("times") || name.equals("serif") || name.contains("roman"))
			return "Times-" + (bold ? (italic ? "BoldItalic" : "Bold") : (italic ? "Italic" : "Roman"));
		// Any other name becomes Helvetica: Arial in bold gives "Helvetica-Bold", and plain Arial
		// gives "Helvetica".
		return "Helvetica" + (bold || italic ? "-" : "") + (bold ? "Bold" : "")
				+ (italic ? "Oblique" : "");
	}

	/**
	 * Returns the index of the font resource for a chart font, adding it when it is new.
	 */
	public int findFont(ChartFont font) {
		String baseFont = baseFontOf(font);

		// Two chart fonts that map to the same base font, such as Arial and Verdana at different
		// sizes, share one resource.
		for (int i = 0; i < items.size(); i++)
			if (items.get(i).getBaseFont().equals(baseFont))
				return i;

		items.add(new PDFFont("/F" + (items.size() + 1), baseFont));
		return items.size() - 1;
	}

	/**
	 * Returns the font resource at index.
	 */
	public PDFFont get(int index) {
		return items.get(index);
	}

	/**
	 * Returns how many font resources the page uses.
	 */
	public int size() {
		return items.size();
	}
}
