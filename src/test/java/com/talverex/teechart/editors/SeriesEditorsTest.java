/*
 * Exercises the series side of the chart editor: adding, retyping, cloning, deleting and
 * reordering series, the series list, and the SeriesGeneral tabs. Those tabs cover general
 * settings, marks, data source and format. Gallery tests go through pickInGallery, which posts the
 * opening action and then double-clicks the wanted type from inside the gallery's modal loop. An
 * empty event-thread task waits until the action has finished before the assertions. add attaches
 * a series to the per-test chart and fills it with ten sample values, so every series used as a
 * source has data.
 */
package com.talverex.teechart.editors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.talverex.teechart.Chart;
import com.talverex.teechart.TChart;
import com.talverex.teechart.editors.gallery.ChartGallery;
import com.talverex.teechart.functions.Average;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.styles.Bar;
import com.talverex.teechart.styles.CustomStack;
import com.talverex.teechart.styles.Line;
import com.talverex.teechart.styles.MarksStyle;
import com.talverex.teechart.styles.PointerStyle;
import com.talverex.teechart.styles.Points;
import com.talverex.teechart.styles.Polar;
import com.talverex.teechart.styles.Series;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class SeriesEditorsTest {

	static {
		// Loads MouseEvent before a gallery shows: its class initializer takes the AWT lock, which
		// the X11 toolkit thread may hold while it waits for that same class on a window's first
		// mouse crossing, a JDK deadlock.
		MouseEvent.getMouseModifiersText(0);
	}

	/**
	 * A fresh chart for each test instance keeps series counts and tree nodes independent between
	 * tests.
	 */
	private final Chart chart = new TChart().getChart();

	private Series add(Series s) {
		s.setChart(chart);
		s.fillSampleValues(10);
		// The series is returned so calls can chain, as in add(new Line()).setTitle(...).
		return s;
	}

	/** First component of type under c, depth first. */
	private static <T> T find(Container c, Class<T> type) {
		for (Component k : c.getComponents()) {
			// A component that matches is returned before anything inside it is searched. A
			// container that does not match is searched depth first, in getComponents order. The
			// method returns null when nothing under c matches.
			T t = type.isInstance(k) ? type.cast(k) : k instanceof Container ? find((Container)k, type) : null;
			if (t != null)
				return t;
		}
		return null;
	}

	/**
	 * Runs action on the event thread; the gallery it opens picks type by a double-click in its
	 * own list, run from inside the gallery's modal loop. Returns once action has finished.
	 */
	private static void pickInGallery(final Class type, Runnable action) throws Exception {
		// The action is posted rather than run, because the gallery it opens is modal and would
		// block the calling thread.
		SwingUtilities.invokeLater(action);
		// Queued behind the action, this task runs inside the gallery's nested event loop once the
		// gallery is showing.
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof ChartGallery && w.isShowing()) {
					JTabbedPane tabs = find(w, JTabbedPane.class);
					// Every tab is searched, since the wanted type may sit on any page of the
					// gallery.
					for (int t = 0; t < tabs.getTabCount(); t++) {
						JList list = find((Container)tabs.getComponentAt(t), JList.class);
						// The class must match exactly, so an entry whose class merely extends
						// type is passed over.
						for (int i = 0; i < list.getModel().getSize(); i++)
							if (list.getModel().getElementAt(i).getClass() == type) {
								// The row is selected before the double-click (clickCount 2) is
								// dispatched to the list.
								list.setSelectedIndex(i);
								list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false));
							}
					}
				}
		});
		// This returns only after the action, which resumes when the gallery closes, has run to
		// its end.
		SwingUtilities.invokeAndWait(() -> {});
	}

	@Test(timeout = 30000)
	public void seriesPageAddsTheTypePickedInTheGallery() throws Exception {
		ChartEditorPanel panel = new ChartEditorPanel(chart);
		// A new panel opens on its series page.
		SeriesEditor editor = (SeriesEditor)panel.getActiveComponent();
		pickInGallery(Bar.class, () -> editor.jButton7_actionPerformed(null));
		assertTrue(chart.getSeries(0) instanceof Bar);
		assertSame(chart.getSeries(0), editor.lbSeries.getSelectedValue());
		// The tree holds one child under seriesNode for each series.
		assertEquals(1, panel.seriesNode.getChildCount());
	}

	@Test(timeout = 30000)
	public void seriesPageChangesTypeClonesAndDeletes() throws Exception {
		add(new Line());
		ChartEditorPanel panel = new ChartEditorPanel(chart);
		SeriesEditor editor = (SeriesEditor)panel.getActiveComponent();
		// Changing the type puts a Bar in place of the Line at index 0. That Bar must also become
		// the selected row.
		pickInGallery(Bar.class, () -> editor.bChangeSeries_actionPerformed(null));
		Series bar = chart.getSeries(0);
		assertTrue(bar instanceof Bar);
		assertSame(bar, editor.lbSeries.getSelectedValue());
		// Selecting a series must switch the panel to that series' SeriesGeneral page.
		panel.selectSeries(bar);
		assertTrue(panel.getActiveComponent() instanceof SeriesGeneral);

		editor.bCloneSeries_actionPerformed(null);
		assertEquals(2, panel.seriesNode.getChildCount());
		// Turning askDelete off skips the confirmation, so the delete runs without opening a modal
		// dialog.
		editor.lbSeries.askDelete = false;
		// Row 0 is the Bar, so deleting it must leave only the clone in both the chart and the
		// tree.
		editor.lbSeries.setSelectedIndex(0);
		editor.bDeleteSeries_actionPerformed(null);
		assertEquals(1, chart.getSeriesCount());
		assertEquals(1, panel.seriesNode.getChildCount());
		assertFalse(chart.getSeries().contains(bar));
	}

	@Test
	public void doubleClickAfterDownOpensTheSeriesOfThatRow() throws Exception {
		add(new Line()).setTitle("Sales");
		add(new Line()).setTitle("Target");
		// The panel is built and driven on the event thread. The assertion runs there too, so it
		// sees the state the click handler left.
		SwingUtilities.invokeAndWait(() -> {
			ChartEditorPanel panel = new ChartEditorPanel(chart);
			SeriesEditor editor = (SeriesEditor)panel.getActiveComponent();
			editor.lbSeries.setSelectedIndex(0);
			// Moving "Sales" down puts "Target" in row 0.
			editor.jbDown_actionPerformed(null);
			editor.lbSeries.setSelectedIndex(0);
			// The double-click must open whichever series is now in row 0, "Target", and not the
			// series that was there before the move.
			editor.lbSeries.dispatchEvent(new MouseEvent(editor.lbSeries, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false));
			assertEquals("Target", panel.jTree1.getLastSelectedPathComponent().toString());
		});
	}

	@Test
	public void seriesPageOfAChartWithoutSeriesHasItsSeriesButtonsOff() {
		// With no series, every button that acts on a selected series must be disabled.
		SeriesEditor editor = new SeriesEditor(chart);
		assertFalse(editor.bTitleSeries.isEnabled() || editor.bCloneSeries.isEnabled()
				|| editor.bChangeSeries.isEnabled() || editor.bDeleteSeries.isEnabled());
	}

	@Test
	public void seriesListRetitlesARowAndEmptiesWithoutAChart() {
		Series line = add(new Line());
		ChartListBox list = new ChartListBox(chart);
		// Renaming row 0 in the list must retitle the series behind that row.
		list.setItem(0, "Sales");
		assertEquals("Sales", line.getTitle());
		// Without a chart the list must hold no rows.
		list.setChart(null);
		assertEquals(0, list.getModel().getSize());
	}

	@Test
	public void generalAndMarksTabsEditTheSeries() {
		Series line = add(new Line());
		SeriesGeneral general = new SeriesGeneral(line, null);
		// From the assertions below, the test expects a Line to start shown in the legend and with
		// its marks hidden.
		general.cbShowInLegend.doClick();
		general.cbMarksVisible.doClick();
		// The marks combo is in MarksStyle ordinal order.
		general.cbMarksStyle.setSelectedIndex(MarksStyle.PERCENT.ordinal());
		assertFalse(line.getShowInLegend());
		assertTrue(line.getMarks().getVisible());
		assertEquals(MarksStyle.PERCENT, line.getMarks().getStyle());

		// The tab is chosen by its localized title.
		general.setActiveTab(Language.getString("Marks"));
		assertEquals(Language.getString("Marks"), general.jTabbedPane1.getTitleAt(general.jTabbedPane1.getSelectedIndex()));
	}

	@Test
	public void dataSourceTabSetsRandomValuesAndFunctionsAndRefusesCircularSources() {
		Series source = add(new Line());
		Series line = add(new Line());
		SeriesGeneral general = new SeriesGeneral(line, null);
		// The test uses index 1 as random values. Setting the spinner to 7 must regenerate the
		// series with seven points.
		general.cbDatasourceStyle.setSelectedIndex(1);
		general.spNumSample.setValue(7);
		assertEquals(7, line.getCount());

		// Index 2 is the function source. The function combo lists types in the order of
		// Utils.functionTypesOf, so the Average index is looked up there.
		general.cbDatasourceStyle.setSelectedIndex(2);
		general.cbSeries.setSelectedIndex(Arrays.asList(com.talverex.teechart.misc.Utils.functionTypesOf).indexOf(Average.class));
		general.selectList.fromList.setSelectedValue(source, false);
		// This moves source into the chosen list, and Apply then commits the function and the
		// source together.
		general.selectList.bRightOne_actionPerformed(null);
		general.bApply.doClick();
		assertTrue(line.getFunction() instanceof Average);
		assertTrue(line.hasDataSource(source));
		// An Average over a single source with no period collapses all ten points into one.
		assertEquals(1, line.getCount());

		// A loop through a third series: source feeds line, which feeds third.
		Series third = new Line(chart);
		// third now reads from line, which reads from source. Making third a source of source
		// would close a loop.
		third.setFunction(new Average());
		third.setDataSource(line);
		// The first value is kept so the test can show that the refused Apply left source's data
		// alone.
		double first = source.getYValues().value[0];
		SeriesGeneral sourceGeneral = new SeriesGeneral(source, null);
		sourceGeneral.cbDatasourceStyle.setSelectedIndex(2);
		sourceGeneral.selectList.fromList.setSelectedValue(third, false);
		sourceGeneral.selectList.bRightOne_actionPerformed(null);
		// Apply must be refused: source keeps no function, keeps its ten values and shows the
		// CircularSeries message.
		sourceGeneral.bApply.doClick();
		assertNull(source.getFunction());
		assertEquals(10, source.getCount());
		assertEquals(first, source.getYValues().value[0], 0);
		assertEquals(Language.getString("CircularSeries"), sourceGeneral.lMessage.getText());
	}

	@Test
	public void formatTabHoldsThePointsEditorAndItsPointerTab() {
		Points points = (Points)add(new Points());
		SeriesGeneral general = new SeriesGeneral(points, null);
		// The first combo found under jPanel1 is the stack combo, whose index 3 must give
		// Stack_100 and STACK100.
		JComboBox stack = find(general.jPanel1, JComboBox.class);
		stack.setSelectedIndex(3);
		assertEquals(Language.getString("Stack_100"), stack.getSelectedItem());
		assertEquals(CustomStack.STACK100, points.getStacked());

		// Tab 0 holds the pointer editor. Its first combo follows PointerStyle ordinals, and its
		// first spinner must set the pointer's horizontal size.
		Container pointer = (Container)general.jTabbedPane1.getComponentAt(0);
		find(pointer, JComboBox.class).setSelectedIndex(PointerStyle.CIRCLE.ordinal());
		find(pointer, JSpinner.class).setValue(9);
		assertEquals(PointerStyle.CIRCLE, points.getPointer().getStyle());
		assertEquals(9, points.getPointer().getHorizSize());
	}

	@Test
	public void formatTabHoldsThePolarEditorWithItsCircledTab() throws Exception {
		Polar polar = (Polar)add(new Polar());
		polar.setRadiusIncrement(2.5);
		SeriesGeneral general = new SeriesGeneral(polar, null);
		BorderLayout layout = (BorderLayout)general.jPanel1.getLayout();
		// The series' own format editor is the CENTER child of jPanel1's BorderLayout.
		Container editor = (Container)layout.getLayoutComponent(BorderLayout.CENTER);
		// The first spinner there must set the series transparency.
		find(editor, JSpinner.class).setValue(30);
		assertEquals(30, polar.getTransparency());
		// The loop finds the spinner that the Radius_Increment label points to through getLabelFor
		// and checks that it shows 2.5. If no such label exists, the loop asserts nothing.
		for (Component k : editor.getComponents())
			if (k instanceof JLabel && Language.getString("Radius_Increment").equals(((JLabel)k).getText()))
				assertEquals(2.5, ((Number)((JSpinner)((JLabel)k).getLabelFor()).getValue()).doubleValue(), 0);
		// Building the editor must leave the radius increment as it was set.
		assertEquals(2.5, polar.getRadiusIncrement(), 0);

		// Tab 1 is the Circled tab, and its first checkbox must toggle circled.
		assertEquals(Language.getString("Circled"), general.jTabbedPane1.getTitleAt(1));
		boolean circled = polar.getCircled();
		find((Container)general.jTabbedPane1.getComponentAt(1), JCheckBox.class).doClick();
		assertEquals(!circled, polar.getCircled());
	}
}
