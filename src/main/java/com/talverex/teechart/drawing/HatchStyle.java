/*
 * Stores each hatch pattern as one 64-bit mask, so a caller builds the 8x8 tile by asking isSet
 * about each of its 64 positions.
 */
package com.talverex.teechart.drawing;

/**
 * The pattern of a hatched brush: an 8x8 tile whose set bits take the brush's foreground colour.
 */
public enum HatchStyle {
	/** Horizontal lines. */
	HORIZONTAL(0xFF00000000000000L),
	/** Vertical lines. */
	VERTICAL(0x8080808080808080L),
	/** Lines rising to the right. */
	FORWARDDIAGONAL(0x0102040810204080L),
	/** Lines falling to the right. */
	BACKWARDDIAGONAL(0x8040201008040201L),
	/** Horizontal and vertical lines. */
	CROSS(0xFF80808080808080L),
	/** Both diagonals. */
	DIAGONALCROSS(0x8142241818244281L),
	/** Diagonal bricks. */
	DIAGONALBRICK(0x0102040818244281L),
	/** Divots. */
	DIVOT(0x0010080000100800L),
	/** Scattered dots. */
	LARGECONFETTI(0x8C0D6070B0061C3AL),
	/** Diamond outlines. */
	OUTLINEDDIAMOND(0x1028448244281000L),
	/** Plaid. */
	PLAID(0xAA55AA55F0F0F0F0L),
	/** Shingles. */
	SHINGLE(0x030C102040408003L),
	/** Filled diamonds. */
	SOLIDDIAMOND(0x10387CFE7C381000L),
	/** Circles. */
	SPHERE(0x3844828282443800L),
	/** Trellis. */
	TRELLIS(0xFF66FF99FF66FF99L),
	/** Waves. */
	WAVE(0x0018244281000000L),
	/** Weave. */
	WEAVE(0x8850220588502205L),
	/** Zigzags. */
	ZIGZAG(0x8142241881422418L);

	private final long bits;

	HatchStyle(long bits) {
		this.bits = bits;
	}

	/** Whether the pixel at column x, row y (0 to 7) of the tile is set. */
	public boolean isSet(int x, int y) {
		// Row y is byte y counted from the most significant end, and column x is bit x within it,
		// also from the top: x 0, y 0 reads bit 63, x 2, y 1 shifts by 63 - 10 = 53, and x 7, y 7
		// reads bit 0; x and y must stay in 0 to 7.
		return (bits >>> (63 - (y * 8 + x)) & 1) != 0;
	}
}
