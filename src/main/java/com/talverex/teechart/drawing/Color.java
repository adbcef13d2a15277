/*
 * Extends java.awt.Color with a private marker that sets two special instances, EMPTY and
 * TRANSPARENT, apart from ordinary colours of the same ARGB, because java.awt.Color.equals
 * compares ARGB alone. alphaOf and transparencyOf convert between transparency percentages and
 * alpha. same is the comparison the drawing setters use to decide whether anything changed.
 * readResolve keeps the two special instances unique after deserialisation.
 */
package com.talverex.teechart.drawing;

/**
 * The chart's colour: a java.awt.Color with the named colours of the chart's palette, the EMPTY
 * and TRANSPARENT markers, and the shading helpers that drawing uses.
 */
public class Color extends java.awt.Color {

	private static final long serialVersionUID = 1L;

	/** No colour set: the chart picks one. */
	public static final Color EMPTY = new Color(0, 0, 0, 0, 1);
	/** Marks a null point; draws nothing. */
	public static final Color TRANSPARENT = new Color(255, 255, 255, 0, 2);

	/** Red. */
	public static final Color RED = new Color(255, 0, 0);
	/** Green (half intensity). */
	public static final Color GREEN = new Color(0, 128, 0);
	/** Yellow. */
	public static final Color YELLOW = new Color(255, 255, 0);
	/** Blue. */
	public static final Color BLUE = new Color(0, 0, 255);
	/** White. */
	public static final Color WHITE = new Color(255, 255, 255);
	/** Gray. */
	public static final Color GRAY = new Color(128, 128, 128);
	/** Fuchsia. */
	public static final Color FUCHSIA = new Color(255, 0, 255);
	/** Teal. */
	public static final Color TEAL = new Color(0, 128, 128);
	/** Navy. */
	public static final Color NAVY = new Color(0, 0, 128);
	/** Maroon. */
	public static final Color MAROON = new Color(128, 0, 0);
	/** Lime (full green). */
	public static final Color LIME = new Color(0, 255, 0);
	/** Olive. */
	public static final Color OLIVE = new Color(128, 128, 0);
	/** Purple. */
	public static final Color PURPLE = new Color(128, 0, 128);
	/** Silver. */
	public static final Color SILVER = new Color(192, 192, 192);
	/** Aqua. */
	public static final Color AQUA = new Color(0, 255, 255);
	/** Black. */
	public static final Color BLACK = new Color(0, 0, 0);
	/** Green-yellow. */
	public static final Color GREEN_YELLOW = new Color(173, 255, 47);
	/** Sky blue. */
	public static final Color SKY_BLUE = new Color(135, 206, 235);
	/** Bisque. */
	public static final Color BISQUE = new Color(255, 228, 196);
	/** Indigo. */
	public static final Color INDIGO = new Color(75, 0, 130);
	/** Dark gray. */
	public static final Color DARK_GRAY = new Color(64, 64, 64);
	/** Light gray, as silver. */
	public static final Color lightGray = new Color(192, 192, 192);

	/** 1 for EMPTY, 2 for TRANSPARENT, 0 otherwise; restores their identity when read back. */
	private final int marker;

	/**
	 * Only this private constructor sets a marker, so only EMPTY and TRANSPARENT carry one.
	 */
	private Color(int r, int g, int b, int a, int marker) {
		super(r, g, b, a);
		this.marker = marker;
	}

	/** An opaque colour from red, green and blue, 0 to 255. */
	public Color(int r, int g, int b) {
		this(r, g, b, 255, 0);
	}

	/** A colour from red, green, blue and alpha, 0 to 255. */
	public Color(int r, int g, int b, int a) {
		this(r, g, b, a, 0);
	}

	/** A copy of any AWT colour, alpha included. */
	public Color(java.awt.Color c) {
		this(c.getRed(), c.getGreen(), c.getBlue(), c.getAlpha(), 0);
	}

	/** The given colour as a chart colour: itself when it is one already, null for null. */
	public static Color from(java.awt.Color c) {
		// A chart Color, EMPTY and TRANSPARENT included, is returned as the same object with its
		// marker kept.
		return (c == null || c instanceof Color) ? (Color) c : new Color(c);
	}

	/** A colour from alpha, red, green and blue, 0 to 255. */
	public static Color fromArgb(int a, int r, int g, int b) {
		return new Color(r, g, b, a);
	}

	/** True for EMPTY: no colour was set. */
	public boolean isEmpty() {
		return marker == 1;
	}

	/** True for TRANSPARENT: the colour of a null point. */
	public boolean isNull() {
		return marker == 2;
	}

	/** True when a and b are the same colour: equal ARGB and the same marker, or both null. */
	static boolean same(Color a, Color b) {
		// An ordinary alpha-0 black equals EMPTY by ARGB, but the marker check keeps the two
		// apart.
		return a == b || (a != null && b != null && a.equals(b) && a.marker == b.marker);
	}

	/** Each channel lowered by quantity (not below 0); alpha is kept. */
	public Color applyDark(int quantity) {
		// The result always has marker 0, so darkening EMPTY gives an ordinary transparent black;
		// RED with quantity 64 gives (191, 0, 0).
		return new Color(Math.max(0, getRed() - quantity), Math.max(0, getGreen() - quantity),
				Math.max(0, getBlue() - quantity), getAlpha());
	}

	/** Each channel raised by quantity (not above 255); alpha is kept. */
	public Color applyBright(int quantity) {
		return new Color(Math.min(255, getRed() + quantity), Math.min(255, getGreen() + quantity),
				Math.min(255, getBlue() + quantity), getAlpha());
	}

	/**
	 * This colour seen through a transparency percentage: 0 opaque, 100 invisible. EMPTY and
	 * TRANSPARENT stay as they are.
	 */
	public Color transparentColor(int transparency) {
		// Without this check, EMPTY and TRANSPARENT would turn into ordinary colours and lose
		// their meaning.
		if (marker != 0)
			return this;
		// The existing alpha is replaced, not scaled, so a colour with alpha 100 comes back fully
		// opaque at transparency 0.
		return new Color(getRed(), getGreen(), getBlue(), alphaOf(transparency));
	}

	/** The transparency percentage of a colour, from its alpha: 255 gives 0, 0 gives 100. */
	public static int transparencyOf(java.awt.Color color) {
		// Alpha 128 gives round(127 * 100 / 255) = 50.
		return Math.round((255 - color.getAlpha()) * 100f / 255f);
	}

	/** Keeps EMPTY and TRANSPARENT the same objects after deserialisation. */
	private Object readResolve() {
		// The marker is serialised with the colour, so == comparisons with EMPTY and TRANSPARENT
		// still hold for objects read back.
		return marker == 1 ? EMPTY : marker == 2 ? TRANSPARENT : this;
	}

	/** Alpha from a transparency percentage, clamped to 0..100. */
	static int alphaOf(int transparency) {
		// Input outside 0..100 is clamped, so 150 gives 0 and -5 gives 255; 50 gives round(12750 /
		// 100f) = 128.
		return Math.round(255 * (100 - Math.max(0, Math.min(100, transparency))) / 100f);
	}
}
