/*
 * Checks three helpers from the misc package: Utils.sort run through an index-based Comparator,
 * the rounding done by Utils.MulDiv, and ERMode.ERPublish stamping a chart image. The stamp check
 * draws onto a white image with a small clip already set, then counts dark pixels in the
 * lower-left part of the image.
 */
package com.talverex.teechart.misc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talverex.teechart.Comparator;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.TChart;
import com.talverex.teechart.drawing.Graphics3DAWT;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * Sorting through Comparator and Swapper, MulDiv's rounding, and the evaluation stamp.
 */
public class MiscTest {

	@Test
	public void sortOrdersAnArrayWithRepeatedItems() {
		final int[] x = { 5, 1, 4, 1, 5, 9, 2, 6, 5, 3, 5, 0 };
		// The bounds are inclusive, 0 to length - 1. The comparator gets indices rather than
		// values and reads the array itself, so it compares whatever sits at those places while
		// the items move; 5 appears four times and 1 twice.
		Utils.sort(x, 0, x.length - 1, new Comparator() {
			public int compare(int a, int b) {
				return x[a] - x[b];
			}
		});
		assertArrayEquals(new int[] { 0, 1, 1, 2, 3, 4, 5, 5, 5, 5, 6, 9 }, x);
	}

	@Test
	public void mulDivRoundsToTheNearest() {
		// 1 * 2 / 5 is 0.4, which gives 0, and 5 * 3 / 4 is 3.75, which gives 4, where cutting off
		// the fraction would give 3.
		assertEquals(4, Utils.MulDiv(4, 1, 1));
		assertEquals(0, Utils.MulDiv(1, 2, 5));
		assertEquals(4, Utils.MulDiv(5, 3, 4));
	}

	@Test
	public void everyChartDrawEndsWithTheStamp() {
		BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
		Graphics gr = image.getGraphics();
		Graphics3DAWT g = new Graphics3DAWT(new TChart().getChart());
		g.setGraphics(gr);
		gr.setColor(java.awt.Color.WHITE);
		gr.fillRect(0, 0, 300, 200);
		// A clip left over from drawing the series must not hide the stamp.
		gr.setClip(0, 0, 10, 10);
		ERMode.ERPublish(g, new Rectangle(0, 0, 300, 200));
		// Counts pixels with a blue channel below 128 in the region x 0 to 149, y 150 to 199; on
		// the white background only the stamp can make them dark.
		int dark = 0;
		for (int x = 0; x < 150; x++)
			for (int y = 150; y < 200; y++)
				if ((image.getRGB(x, y) & 0xFF) < 128)
					dark++;
		assertTrue(dark > 50);
	}
}
