/*
 * Drives each editor panel through its Swing controls and checks that the model object it was
 * bound to has changed. The controls are driven by clicks, spinner values, combo indexes and
 * synthetic AWT events, and the models include the header's font, gradient, bevel, brush and pen,
 * the chart's tools and the host cursor. Every test starts from a fresh TChart held in instance
 * fields. Tests that open a modal dialog post the action with invokeLater. A later invokeAndWait
 * then answers the dialog from inside its modal loop, and an empty invokeAndWait waits for the
 * action to return before the assertions run.
 */
package com.talverex.teechart.editors;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.talverex.teechart.Bevel;
import com.talverex.teechart.BevelStyle;
import com.talverex.teechart.Chart;
import com.talverex.teechart.Header;
import com.talverex.teechart.TChart;
import com.talverex.teechart.drawing.ChartBrush;
import com.talverex.teechart.drawing.ChartFont;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.Gradient;
import com.talverex.teechart.drawing.GradientDirection;
import com.talverex.teechart.drawing.HatchStyle;
import com.talverex.teechart.tools.Annotation;
import com.talverex.teechart.tools.ColorLine;
import com.talverex.teechart.languages.Language;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.awt.image.PixelGrabber;

import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The editor parts edit their model objects when their controls change.
 */
public class EditorPartsTest {

	static {
		// MouseEvent is loaded before a dialog shows, for the reason given in SeriesEditorsTest.
		MouseEvent.getMouseModifiersText(0);
	}

	/**
	 * JUnit builds a new instance for each test method, so each test gets its own host, and header
	 * edits never carry over into another test.
	 */
	private final TChart host = new TChart();
	private final Chart chart = host.getChart();
	private final Header header = chart.getHeader();

	/** What a ButtonColor does after the user picks the colour it now holds. */
	private static void pick(ButtonColor b, java.awt.Color c) {
		// The colour is set first and then every action listener is called directly, with the
		// button as the event source. Listeners run synchronously, so the model is already updated
		// when pick returns.
		b.setColor(c);
		for (ActionListener l : b.getActionListeners())
			l.actionPerformed(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, ""));
	}

	@Test
	public void fontPanelEditsChartFont() {
		ChartFont f = header.getFont();
		ChartFontEditor e = new ChartFontEditor();
		// refreshControls binds the panel to f before any control is touched. The assertions read
		// f itself, so the control edits must reach that same object.
		e.refreshControls(f);
		e.cbName.setSelectedItem("Serif");
		e.spSize.setValue(20);
		// doClick toggles the checkbox, and the assertion below expects both flags true. The test
		// therefore relies on the header font starting neither bold nor struck out.
		e.cbBold.doClick();
		e.cbStrikeout.doClick();
		pick(e.buttonColor1, Color.RED);
		assertEquals("Serif", f.getName());
		assertEquals(20, f.getSize());
		assertTrue(f.getBold() && f.getStrikeout());
		assertEquals(Color.RED.getRGB(), f.getColor().getRGB());
	}

	@Test
	public void gradientPanelEditsGradient() {
		Gradient g = header.getGradient();
		GradientEditor e = new GradientEditor();
		e.refreshControls(g);
		// These are toggles as well, so the test expects the header gradient to start hidden and
		// without a middle colour.
		e.cbVisible.doClick();
		e.cbMiddle.doClick();
		pick(e.bMiddle, Color.BLUE);
		// Index 4 of the direction combo must select GradientDirection.RADIAL.
		e.cbDirection.setSelectedIndex(4);
		assertTrue(g.getVisible() && g.getUseMiddle());
		assertEquals(Color.BLUE.getRGB(), g.getMiddleColor().getRGB());
		assertSame(GradientDirection.RADIAL, g.getDirection());
	}

	@Test
	public void bevelPanelEditsBevel() {
		Bevel b = header.getBevel();
		BevelEditor e = new BevelEditor();
		e.refreshControls(b);
		// Outer index 2 must give RAISED, and inner index 1 must give LOWERED.
		e.cbOuter.setSelectedIndex(2);
		e.cbInner.setSelectedIndex(1);
		e.spWidth.setValue(3);
		assertSame(BevelStyle.RAISED, b.getOuter());
		assertSame(BevelStyle.LOWERED, b.getInner());
		assertEquals(3, b.getWidth());
	}

	@Test
	public void brushPanelEditsBrush() {
		ChartBrush b = header.getBrush();
		BrushEditor e = new BrushEditor(b);
		// Index 2 gives HatchStyle.values()[1], so each combo entry sits one place after the
		// HatchStyle constant it sets.
		e.cbStyle.setSelectedIndex(2);
		e.spTransp.setValue(50);
		e.cbVisible.doClick();
		assertSame(HatchStyle.values()[1], b.getStyle());
		assertEquals(50, b.getTransparency());
		// Whatever the brush's starting visibility, the flag must follow the checkbox after the
		// toggle.
		assertEquals(e.cbVisible.isSelected(), b.getVisible());
	}

	@Test
	public void shapeEditorVisibleAndTransparencyEditTheShape() {
		// The starting value is kept because doClick only flips it.
		boolean visible = header.getVisible();
		ShapeEditor e = new ShapeEditor(header);
		e.cbVisible.doClick();
		e.spTransp.setValue(30);
		assertEquals(!visible, header.getVisible());
		assertEquals(30, header.getTransparency());
	}

	@Test
	public void makeTransparentClearsExactlyThatColour() throws InterruptedException {
		BufferedImage img = new BufferedImage(2, 1, BufferedImage.TYPE_INT_ARGB);
		// The first pixel is the target colour, fully opaque. The second differs only in its
		// lowest blue bit, which shows that the match is exact rather than near.
		img.setRGB(0, 0, 0xFFEAEEFF);
		img.setRGB(1, 0, 0xFFEAEEFE);
		Image out = Utils.makeTransparent(img, new java.awt.Color(234, 238, 255));
		int[] p = new int[2];
		// makeTransparent returns a plain Image, so PixelGrabber reads it back as default-model
		// ARGB ints. grabPixels blocks until the pixels are in, hence the InterruptedException.
		new PixelGrabber(out, 0, 0, 2, 1, p, 0, 2).grabPixels();
		// p[0] >>> 24 is the alpha byte, and it must be zero. The near-miss pixel must come
		// through unchanged in all four bytes.
		assertEquals(0, p[0] >>> 24);
		assertEquals(0xFFEAEEFE, p[1]);
	}

	@Test
	public void cursorComboIndexIsTheCursorType() {
		// The cursor is set before the editor is built, so its constructor can show it as the
		// selected item.
		host.setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
		GeneralEditor e = new GeneralEditor(chart);
		// There are fourteen entries, one for each predefined AWT cursor type 0 to 13, so a combo
		// index is also the cursor type constant.
		assertEquals(14, e.cbCursor.getItemCount());
		// Each item's label is looked up in Language under "Cursor" followed by the type number.
		assertEquals(Language.getString("Cursor" + Cursor.MOVE_CURSOR), e.cbCursor.getSelectedItem());
		e.cbCursor.setSelectedIndex(Cursor.HAND_CURSOR);
		// The assertion expects the chosen cursor on the host only after a mouse move reaches it,
		// so a synthetic MOUSE_MOVED is dispatched first.
		host.dispatchEvent(new MouseEvent(host, MouseEvent.MOUSE_MOVED, 0, 0, 5, 5, 0, false));
		assertEquals(Cursor.HAND_CURSOR, host.getCursor().getType());
	}

	@Test
	public void toolsEditorSelectsTheToolWithAnEmptyPanel() {
		// second is added last, behind another ColorLine. The editor must therefore select the
		// tool by identity and not by its type.
		ColorLine second = new ColorLine();
		chart.getTools().add(new ColorLine());
		chart.getTools().add(new Annotation());
		chart.getTools().add(second);
		ToolsEditor e = new ToolsEditor(chart, second);
		assertSame(second, e.lbTools.getSelectedValue());
		// The per-tool editor area of the selected tool must hold no components.
		assertEquals(0, e.toolEditor.getComponentCount());
	}

	@Test
	public void penEditorCloseBoxRestoresThePen() {
		ChartPen pen = header.getPen();
		int width = pen.getWidth();
		ChartPenEditor e = new ChartPenEditor(pen);
		e.sWidth.setValue(width + 3);
		// WINDOW_CLOSING is dispatched straight to the dialog without showing it. Closing must
		// undo the width change and leave RET_CANCEL as the status.
		e.dispatchEvent(new WindowEvent(e, WindowEvent.WINDOW_CLOSING));
		assertEquals(width, pen.getWidth());
		assertEquals(ChartPenEditor.RET_CANCEL, e.returnStatus);
	}

	@Test
	public void toolsGalleryDoubleClickWithNoRowSelectedAddsNothing() {
		ToolsGallery g = new ToolsGallery();
		// A clickCount of 2 makes this a double-click. With no row selected it must leave result
		// false.
		g.lSeries.dispatchEvent(new MouseEvent(g.lSeries, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false));
		assertFalse(g.result);
		// The owner window is disposed so that no window stays open after the test.
		g.getOwner().dispose();
	}

	/**
	 * The timeout turns a confirmation that is never answered into a failure instead of a hang.
	 */
	@Test(timeout = 30000)
	public void toolsEditorDisablesActiveOnceTheLastToolIsDeleted() throws Exception {
		chart.getTools().add(new Annotation());
		ToolsEditor e = new ToolsEditor(chart);
		// Deletes on the event thread and answers Yes from inside the question's modal loop.
		SwingUtilities.invokeLater(() -> e.bDelete_actionPerformed(null));
		// This task is queued behind the delete action, so it runs inside the question's nested
		// modal loop. It finds the showing dialog whose first content component is a JOptionPane
		// and sets YES; setting a JOptionPane's value closes the dialog it was created for.
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane)
					((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).setValue(JOptionPane.YES_OPTION);
		});
		// This empty task runs only after the delete action, which resumes once the dialog closes,
		// has returned.
		SwingUtilities.invokeAndWait(() -> {});
		assertEquals(0, chart.getTools().size());
		// With no tool left, the Active checkbox must be disabled.
		assertFalse(e.cbActive.isEnabled());
	}

	@Test
	public void selectListMovesTwoSelectedItemsAsOneBlock() {
		SelectList s = new SelectList();
		// The cast holds only while fromList keeps a DefaultListModel.
		DefaultListModel from = (DefaultListModel) s.fromList.getModel();
		for (String item : new String[] { "a", "b", "c" })
			from.addElement(item);
		s.fromList.setSelectedIndices(new int[] { 0, 1 });
		// doClick on a disabled button fires no action, so the buttons are first enabled from the
		// selection just made.
		s.EnableButtons();
		s.bRightOne.doClick();
		// Both selected rows must move together and in their original order, leaving only "c"
		// behind.
		assertArrayEquals(new Object[] { "a", "b" }, ((DefaultListModel) s.toList.getModel()).toArray());
		assertArrayEquals(new Object[] { "c" }, from.toArray());
	}
}
