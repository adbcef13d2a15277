/*
 * Shows the theme names and preselects the theme whose palette equals the chart's current colours.
 * Selecting a theme installs its palette, recolours every series and invalidates the chart. One
 * list index picks both the theme's label in NAMES and its colours in PALETTES. The chart's
 * palette is read only once, at construction.
 */
package com.talverex.teechart.editors;

import com.talverex.teechart.Chart;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.Graphics3D;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.languages.Language;

import java.awt.BorderLayout;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;

/**
 * Editor page for the chart's colour theme: choosing a theme sets the chart's palette and gives
 * each series its palette colour.
 */
public class ThemesEditor extends JPanel {

	/** The palette of each theme, in list order; the default palette first. */
	static final Color[][] PALETTES = { Graphics3D.DefaultPalette,
			{ new Color(255, 179, 186), new Color(186, 225, 255), new Color(186, 255, 201),
					new Color(255, 255, 186), new Color(218, 186, 255), new Color(255, 223, 186),
					new Color(186, 255, 255), new Color(240, 200, 230) },
			{ Color.BLACK, Color.DARK_GRAY, Color.GRAY, Color.SILVER, new Color(96, 96, 96),
					new Color(160, 160, 160), new Color(32, 32, 32), new Color(224, 224, 224) } };
	/**
	 * These are Language keys. They must keep the same length and order as PALETTES, because a
	 * list index is used directly on PALETTES.
	 */
	private static final String[] NAMES = { "Default", "Pastel", "Grayscale" };

	private final Chart chart;

	JList<String> lbThemes = new JList<String>();

	/**
	 * Creates the themes page of a chart, with the theme of its palette selected.
	 * @param c Chart whose colours are themed.
	 */
	public ThemesEditor(Chart c) {
		chart = c;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		String[] names = new String[NAMES.length];
		for (int t = 0; t < names.length; t++)
			names[t] = Language.getString(NAMES[t]);
		lbThemes.setListData(names);
		// For a palette that matches no theme, this gets -1, which clears the selection. The
		// listener is added afterwards, so the preselection does not rewrite the chart.
		lbThemes.setSelectedIndex(current());
		lbThemes.addListSelectionListener(new ThemesEditor_lbThemes_listSelectionAdapter(this));
		setLayout(new BorderLayout());
		add(new JScrollPane(lbThemes), BorderLayout.CENTER);
	}

	/** The index of the theme whose palette the chart uses, or -1. */
	private int current() {
		IGraphics3D g = chart.getGraphics3D();
		for (int t = 0; t < PALETTES.length; t++) {
			// A theme matches only with the same length and equal colours at every index. For
			// example, an eight-colour palette that differs only in its third colour matches
			// nothing.
			boolean same = g.getColorPaletteLength() == PALETTES[t].length;
			for (int i = 0; same && i < PALETTES[t].length; i++)
				same = g.getDefaultColor(i).equals(PALETTES[t][i]);
			if (same)
				return t;
		}
		return -1;
	}

	void lbThemes_valueChanged(ListSelectionEvent e) {
		int i = lbThemes.getSelectedIndex();
		// Clearing the selection reports -1, which is ignored so that the chart keeps its colours.
		if (i < 0)
			return;
		Color[] palette = PALETTES[i];
		((Graphics3D) chart.getGraphics3D()).setColorPalette(palette);
		for (int t = 0; t < chart.getSeriesCount(); t++)
			chart.getSeries(t).setColor(palette[t % palette.length]);
		chart.doBaseInvalidate();
	}
}
