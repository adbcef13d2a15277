/*
 * Each test opens one editor page on a chart with a bar series of six values, 0 to 50 in steps of
 * 10. It changes one control and checks that the chart changed with no apply step. Export writes a
 * PNG to a temporary file that must read back as an image.
 */
package com.talverex.teechart.editors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.talverex.teechart.Chart;
import com.talverex.teechart.TChart;
import com.talverex.teechart.axis.Axis;
import com.talverex.teechart.editors.export.ExportPanel;
import com.talverex.teechart.legend.LegendStyle;
import com.talverex.teechart.styles.Bar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;

public class ChartPagesTest {

	/**
	 * JUnit 4 makes a new instance for each test, so every test gets its own TChart and bar
	 * series.
	 */
	private final TChart tChart = new TChart();
	private final Chart chart = tChart.getChart();
	private final Bar bar = new Bar(chart);

	public ChartPagesTest() {
		for (int t = 0; t < 6; t++)
			bar.add(t * 10);
	}

	@Test
	public void axisMinimumWithAutomaticOff() {
		Axis left = chart.getAxes().getLeft();
		AxesEditor ed = new AxesEditor(chart);
		ed.setAxis(left);
		// One click turns automatic scaling off so the minimum spinner takes effect.
		ed.cbAutomatic.doClick();
		ed.spMin.setValue(Double.valueOf(-5));
		assertFalse(left.getAutomaticMinimum());
		assertEquals(-5, left.getMinimum(), 0);
	}

	@Test
	public void titleText() {
		new TitleEditor(chart).taText.setText("Sales\n2024");
		assertEquals("Sales\n2024", chart.getHeader().getText());
	}

	@Test
	public void legendStyle() {
		new LegendEditor(chart).cbStyle.setSelectedIndex(2);
		assertEquals(LegendStyle.VALUES, chart.getLegend().getLegendStyle());
	}

	@Test
	public void panelColor() {
		ButtonColor b = new PanelEditor(chart).buttonColor1;
		b.setColor(java.awt.Color.ORANGE);
		// setColor alone does not change the chart here, so the button's listeners are fired as a
		// click would fire them.
		for (ActionListener l : b.getActionListeners())
			l.actionPerformed(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, ""));
		assertEquals(java.awt.Color.ORANGE.getRGB(), chart.getPanel().getColor().getRGB());
	}

	@Test
	public void nextPage() {
		PagingEditor ed = new PagingEditor(chart);
		// With two points per page, Next moves from the first page to page 2.
		ed.spPoints.setValue(Integer.valueOf(2));
		ed.bNext.doClick();
		assertEquals(2, chart.getPage().getCurrent());
	}

	@Test
	public void wallVisibility() {
		WallsEditor ed = new WallsEditor(chart);
		ed.cbWall.setSelectedIndex(1);
		ed.cbVisible.doClick();
		assertFalse(chart.getWalls().getBottom().getVisible());
	}

	@Test
	public void rotation() {
		new AspectEditor(chart).spRotation.setValue(Integer.valueOf(30));
		assertEquals(30, chart.getAspect().getRotation());
	}

	@Test
	public void dataTableValue() {
		DataEditor ed = new DataEditor(chart);
		// The table has one column before the value lists, hence the +1 when finding the Y column.
		int y = 1 + bar.getValuesLists().indexOf(bar.getYValues());
		ed.table.setValueAt(Double.valueOf(77), 1, y);
		assertEquals(77, bar.getYValues().getValue(1), 0);
	}

	@Test
	public void themeColorsSeries() {
		new ThemesEditor(chart).lbThemes.setSelectedIndex(2);
		assertEquals(ThemesEditor.PALETTES[2][0], bar.getColor());
	}

	@Test
	public void exportWritesImage() throws Exception {
		// A size is given so the exported image has an area to draw into.
		tChart.setSize(300, 200);
		File file = File.createTempFile("chart", ".png");
		file.deleteOnExit();
		new ExportPanel(chart).save(file);
		assertNotNull(ImageIO.read(file));
	}
}
