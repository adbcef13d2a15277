/*
 * Builds a JTable model once, from the chart's series at construction. Parallel lists pair each
 * column with its series and with either a value list or null for the labels, and the row count is
 * the length of the longest series. Reads and writes go straight to the series, so cells past the
 * end of a shorter series are empty and read-only.
 */
package com.talverex.teechart.editors;

import com.talverex.teechart.Chart;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.styles.Series;
import com.talverex.teechart.styles.ValueList;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Editor page for the chart's data: a table with a row per point index and, for each series,
 * a column for its labels and one for each of its value lists. Editing a cell sets that value.
 */
public class DataEditor extends JPanel {

	private final Chart chart;

	JTable table = new JTable();

	/**
	 * Creates the data page of a chart.
	 * @param c Chart whose series values are edited.
	 */
	public DataEditor(Chart c) {
		chart = c;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		table.setModel(new ValuesModel());
		setLayout(new BorderLayout());
		add(new JScrollPane(table), BorderLayout.CENTER);
	}

	/**
	 * The series' values as a table: each column is a series with one of its value lists, or
	 * with null for its labels.
	 */
	private class ValuesModel extends AbstractTableModel {

		/**
		 * series and lists always have the same length, and index i of both describes column i.
		 */
		private final ArrayList<Series> series = new ArrayList<Series>();
		private final ArrayList<ValueList> lists = new ArrayList<ValueList>();
		private int rows;

		ValuesModel() {
			for (int t = 0; t < chart.getSeriesCount(); t++) {
				Series s = chart.getSeries(t);
				// rows ends as the longest series count: series of 3 and 5 points give 5 rows, and
				// rows 3 and 4 are blank in the first series' columns.
				rows = Math.max(rows, s.getCount());
				series.add(s);
				// The null entry makes the series' first column its labels, followed by one column
				// for each of its value lists.
				lists.add(null);
				for (ValueList v : s.getValuesLists()) {
					series.add(s);
					lists.add(v);
				}
			}
		}

		public int getRowCount() {
			return rows;
		}

		public int getColumnCount() {
			return series.size();
		}

		public String getColumnName(int column) {
			ValueList v = lists.get(column);
			return series.get(column) + " " + (v == null ? Language.getString("Labels") : v.getName());
		}

		public Class<?> getColumnClass(int column) {
			// Double columns make JTable use its number editor, which hands setValueAt a Double.
			return lists.get(column) == null ? String.class : Double.class;
		}

		public boolean isCellEditable(int row, int column) {
			// Cells beyond this column's series count cannot be edited, so setValueAt only sees
			// rows that exist in that series.
			return row < series.get(column).getCount();
		}

		public Object getValueAt(int row, int column) {
			Series s = series.get(column);
			ValueList v = lists.get(column);
			if (row >= s.getCount())
				return null;
			return v == null ? s.getLabels().getString(row) : Double.valueOf(v.getValue(row));
		}

		public void setValueAt(Object value, int row, int column) {
			Series s = series.get(column);
			ValueList v = lists.get(column);
			if (v == null) {
				s.getLabels().setString(row, (String) value);
				// Label edits repaint the series here, while a value edit calls nothing beyond
				// setValue.
				s.repaint();
			} else if (value != null) // a cleared number cell gives null
				v.setValue(row, ((Double) value).doubleValue());
		}
	}
}
