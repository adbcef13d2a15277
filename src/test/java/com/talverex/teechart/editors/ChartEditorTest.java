/*
 * Builds ChartEditorPanel and its pages on a chart with one bar series, one line series and one
 * Annotation tool. The tests select tree nodes or call the select methods, then check which page
 * class is active. Controls are set directly on the page fields and the chart is read back at
 * once, with no apply step. The print preview is painted and the page's shape measured from the
 * pixels.
 */
package com.talverex.teechart.editors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.talverex.teechart.Chart;
import com.talverex.teechart.PanelMarginUnits;
import com.talverex.teechart.TChart;
import com.talverex.teechart.editors.export.ExportPanel;
import com.talverex.teechart.styles.Bar;
import com.talverex.teechart.styles.Line;
import com.talverex.teechart.tools.Annotation;
import com.talverex.teechart.tools.Tool;

import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Before;
import org.junit.Test;

public class ChartEditorTest {

	private Chart chart;
	private Line line;
	private Tool tool;

	@Before
	public void setUp() {
		// The fixture sets the tree's shape: two series nodes and a tool node follow from these
		// two series and one tool.
		chart = new TChart().getChart();
		new Bar(chart).add(3);
		line = new Line(chart);
		line.add(5);
		tool = new Annotation();
		chart.getTools().add(tool);
	}

	@Test
	public void eachTreeNodeShowsItsPage() {
		// Tree order; the Chart node has no page of its own.
		Class[] pages = { SeriesEditor.class, SeriesGeneral.class, SeriesGeneral.class, null,
				GeneralEditor.class, AxesEditor.class, TitleEditor.class, LegendEditor.class,
				PanelEditor.class, PagingEditor.class, WallsEditor.class, AspectEditor.class,
				DataEditor.class, ToolsEditor.class, ToolsEditor.class, ExportPanel.class,
				PreviewFrame.class, ThemesEditor.class };
		ChartEditorPanel editor = new ChartEditorPanel(chart);
		Enumeration nodes = ((DefaultMutableTreeNode) editor.jTree1.getModel().getRoot()).preorderEnumeration();
		// Skips the root, which the list of pages does not include.
		nodes.nextElement();
		for (Class page : pages) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodes.nextElement();
			editor.jTree1.setSelectionPath(new TreePath(node.getPath()));
			if (page != null)
				assertSame(node.toString(), page, editor.getActiveComponent().getClass());
		}
	}

	@Test
	public void selectShowsTheSeriesToolAndAxisPagesInTheTree() {
		ChartEditorPanel editor = new ChartEditorPanel(chart);
		editor.selectSeries(line);
		assertSame(SeriesGeneral.class, editor.getActiveComponent().getClass());
		assertEquals(2, editor.jTree1.getRowForPath(editor.jTree1.getSelectionPath()));

		editor.selectTool(tool);
		assertSame(ToolsEditor.class, editor.getActiveComponent().getClass());
		assertTrue(editor.jTree1.getRowForPath(editor.jTree1.getSelectionPath()) > 0);

		editor.selectAxis(chart.getAxes().getLeft());
		assertSame(AxesEditor.class, editor.getActiveComponent().getClass());
	}

	@Test
	public void generalEditorSetsMarginsAndZoom() {
		GeneralEditor editor = new GeneralEditor(chart);
		// Setting a spinner writes straight through to the panel margin, as the immediate asserts
		// show.
		editor.sTopMa.setValue(25);
		editor.sLeftMa.setValue(7);
		assertEquals(25, chart.getPanel().getMarginTop(), 0);
		assertEquals(7, chart.getPanel().getMarginLeft(), 0);
		// Index 1 of the units combo selects pixel units.
		editor.jComboBox1.setSelectedIndex(1);
		assertSame(PanelMarginUnits.PIXELS, chart.getPanel().getMarginUnits());

		// Toggling against the current value keeps the assert independent of the default.
		boolean allow = chart.getZoom().getAllow();
		editor.cbAllowZoom.doClick();
		assertEquals(!allow, chart.getZoom().getAllow());
		editor.cbAnimatedZoom.doClick();
		assertTrue(chart.getZoom().getAnimated());
	}

	@Test
	public void generalEditorKeepsFractionalMarginsUntilOneIsEdited() {
		chart.getPanel().setMarginLeft(12.5);
		chart.getPanel().setMarginTop(3.25);
		GeneralEditor editor = new GeneralEditor(chart);
		// Changing only the units must keep the fractional margins 12.5 and 3.25 as they are.
		editor.jComboBox1.setSelectedIndex(1);
		assertEquals(12.5, chart.getPanel().getMarginLeft(), 0);
		assertEquals(3.25, chart.getPanel().getMarginTop(), 0);
	}

	@Test
	public void previewDrawsThePageInTheChosenOrientation() {
		PreviewFrame preview = new PreviewFrame(chart, null);
		// The page needs a size before it can be painted for measuring.
		preview.page.setSize(400, 400);
		preview.editor.jRadioButton1.doClick();
		assertEquals(PageFormat.PORTRAIT, chart.getPrinter().getOrientation());
		assertTrue(pageWidthLessHeight(preview) < 0);

		preview.editor.jRadioButton2.doClick();
		assertEquals(PageFormat.LANDSCAPE, chart.getPrinter().getOrientation());
		assertTrue(pageWidthLessHeight(preview) > 0);
	}

	/** Paints the preview and measures the page: all that is not the panel's background. */
	private static int pageWidthLessHeight(PreviewFrame preview) {
		BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
		preview.page.paint(image.getGraphics());
		int back = preview.page.getBackground().getRGB();
		// Starting bounds are inverted, so an image with no page pixels gives 0 - 0 = 0 and fails
		// both orientation asserts.
		int left = 400, right = -1, top = 400, bottom = -1;
		for (int x = 0; x < 400; x++)
			for (int y = 0; y < 400; y++)
				if (image.getRGB(x, y) != back) {
					left = Math.min(left, x);
					right = Math.max(right, x);
					top = Math.min(top, y);
					bottom = Math.max(bottom, y);
				}
		// Width minus height of the non-background box: negative for portrait, positive for
		// landscape.
		return (right - left) - (bottom - top);
	}
}
