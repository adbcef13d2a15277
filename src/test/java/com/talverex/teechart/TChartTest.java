package com.talverex.teechart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talverex.teechart.axis.Axis;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.examples.Example;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class TChartTest {

	private static BufferedImage paint(TChart tChart) {
		BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
		tChart.paint(image.getGraphics());
		return image;
	}

	private static boolean shows(BufferedImage image, java.awt.Color color) {
		for (int x = 0; x < image.getWidth(); x++)
			for (int y = 0; y < image.getHeight(); y++)
				if (image.getRGB(x, y) == color.getRGB())
					return true;
		return false;
	}

	private static void drag(TChart tChart, int x0, int y0, int x1, int y1) {
		tChart.dispatchEvent(new MouseEvent(tChart, MouseEvent.MOUSE_PRESSED, 0,
				InputEvent.BUTTON1_DOWN_MASK, x0, y0, 1, false, MouseEvent.BUTTON1));
		tChart.dispatchEvent(new MouseEvent(tChart, MouseEvent.MOUSE_DRAGGED, 0,
				InputEvent.BUTTON1_DOWN_MASK, x1, y1, 0, false, MouseEvent.BUTTON1));
		tChart.dispatchEvent(new MouseEvent(tChart, MouseEvent.MOUSE_RELEASED, 0, 0, x1, y1,
				1, false, MouseEvent.BUTTON1));
	}

	@Test
	public void showsTheSeriesAndZoomsWithTheMouse() {
		TChart tChart = Example.createChart();
		tChart.setSize(400, 300);
		Chart chart = tChart.getChart();
		BufferedImage image = paint(tChart);
		assertTrue(shows(image, chart.getSeries(0).getColor()));
		assertTrue(shows(image, chart.getSeries(1).getColor()));

		Axis bottom = chart.getAxes().getBottom();
		double min = bottom.getMinimum(), max = bottom.getMaximum();
		Rectangle r = chart.getChartRect();
		drag(tChart, r.x + r.width / 4, r.y + r.height / 4, r.x + r.width / 2, r.y + r.height / 2);
		assertFalse(bottom.getAutomatic());
		assertTrue(bottom.getMinimum() > min && bottom.getMaximum() < max);

		paint(tChart);
		drag(tChart, r.x + r.width / 2, r.y + r.height / 2, r.x + r.width / 4, r.y + r.height / 4);
		paint(tChart);
		assertTrue(bottom.getAutomatic());
		assertEquals(min, bottom.getMinimum(), 1e-9);
		assertEquals(max, bottom.getMaximum(), 1e-9);
	}

	@Test
	public void showsAChartReadFromATemplate() {
		TChart tChart = Example.createChart();
		tChart.setSize(400, 300);
		Chart copy = (Chart) tChart.getChart().clone();
		copy.getSeries(0).setColor(Color.RED);
		tChart.setChart(copy);
		assertTrue(shows(paint(tChart), Color.RED));
	}
}
