/*
 * Refills a series from a table through a small Rows cursor that hides whether the rows come from
 * a TableModel or a ResultSet. fill clears the series and adds one point per row. For each row,
 * the extra value lists get their columns first, then X, Y, label and colour. Cells become numbers
 * through number, which also marks a list as date-time when it sees a date.
 */
package com.talverex.teechart.data;

import com.talverex.teechart.DateTime;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.styles.Series;
import com.talverex.teechart.styles.ValueList;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.LocalDateTime;

import javax.swing.table.TableModel;

/**
 * Fills a series from a table: a Swing TableModel or a JDBC ResultSet. Each value list takes
 * the column its data member names (ValueList.setDataMember); labels and colours come from the
 * series' label and colour members. An X or Y list without a member gets 0, 1, 2 …; dates
 * mark their list as date-time.
 */
public final class DataSeriesSource {

	private DataSeriesSource() {
	}

	/** Rows of a table, read one by one. */
	private interface Rows {
		boolean next() throws SQLException;

		Object get(String column) throws SQLException;
	}

	/** True when a series can take its values from source. */
	public static boolean isValidSource(Object source) {
		// A SeriesSource passes this test, but tryRefreshData reads only the two table kinds and
		// returns false for it.
		return source instanceof SeriesSource || source instanceof TableModel
				|| source instanceof ResultSet;
	}

	/**
	 * Refills series from its data source when that is a table. Returns false when the source is
	 * not one this class reads.
	 */
	public static boolean tryRefreshData(Series series) {
		Object source = series.getDataSource();
		Rows rows;
		if (source instanceof TableModel)
			rows = tableRows((TableModel) source);
		else if (source instanceof ResultSet) {
			// The result set is read forward from wherever its cursor stands; nothing here rewinds
			// or closes it.
			final ResultSet rs = (ResultSet) source;
			rows = new Rows() {
				public boolean next() throws SQLException {
					return rs.next();
				}

				public Object get(String column) throws SQLException {
					return rs.getObject(column);
				}
			};
		} else
			return false;
		try {
			fill(series, rows);
		} catch (SQLException e) {
			// SQL failures surface as an unchecked IllegalStateException carrying the cause.
			throw new IllegalStateException(e);
		}
		return true;
	}

	private static Rows tableRows(final TableModel m) {
		return new Rows() {
			// Starts before the first row, so the first next() moves to row 0; get is valid only
			// after next() returned true.
			int row = -1;

			public boolean next() {
				return ++row < m.getRowCount();
			}

			public Object get(String column) {
				// Column names match ignoring case, and the first match wins; the columns are
				// searched again on each call.
				for (int c = 0; c < m.getColumnCount(); c++)
					if (m.getColumnName(c).equalsIgnoreCase(column))
						return m.getValueAt(row, c);
				// An unknown column throws with the column name as the message.
				throw new IllegalArgumentException(column);
			}
		};
	}

	private static void fill(Series s, Rows rows) throws SQLException {
		// The updates bracket the refill, and endUpdate sits in finally, so a failing row still
		// ends the update; rows added before the failure stay in the series.
		s.beginUpdate();
		s.clear();
		try {
			while (rows.next()) {
				// Value lists from index 2 on store their column in tempValue before add runs; X
				// and Y are read separately below.
				for (int t = 2; t < s.getValuesLists().size(); t++) {
					ValueList l = s.getValueList(t);
					if (l.getDataMember().length() != 0)
						l.tempValue = number(l, rows.get(l.getDataMember()));
				}
				double x = value(s, s.getXValues(), rows);
				double y = value(s, s.getYValues(), rows);
				// Without a label member, a null label is passed; with one, a null cell becomes
				// the text "null" through String.valueOf.
				String label = s.getLabelMember().length() == 0 ? null
						: String.valueOf(rows.get(s.getLabelMember()));
				Color color = s.getColorMember().length() == 0 ? Color.EMPTY
						: color(rows.get(s.getColorMember()));
				s.add(x, y, label, color);
			}
		} finally {
			s.endUpdate();
		}
	}

	private static double value(Series s, ValueList l, Rows rows) throws SQLException {
		// Without a data member the running count serves as the value, and the series was cleared,
		// so rows get 0, 1, 2 and so on; X and Y both read the count before add, so they match.
		return l.getDataMember().length() == 0 ? s.getCount()
				: number(l, rows.get(l.getDataMember()));
	}

	private static double number(ValueList l, Object v) {
		if (v instanceof Number)
			return ((Number) v).doubleValue();
		if (v instanceof java.util.Date) {
			l.dateTime = true;
			LocalDateTime t = new Timestamp(((java.util.Date) v).getTime()).toLocalDateTime();
			// Whole days come from the date part and the time of day adds a fraction, nanoseconds
			// over those in a day; for example, 06:00 adds 0.25.
			return new DateTime(t.getYear(), t.getMonthValue(), t.getDayOfMonth()).toDouble()
					+ t.toLocalTime().toNanoOfDay() / 864e11;
		}
		// An empty cell counts as 0; any other value is parsed from its trimmed text, and
		// non-numeric text throws NumberFormatException.
		if (v == null)
			return 0;
		return Double.parseDouble(v.toString().trim());
	}

	private static Color color(Object v) {
		if (v instanceof java.awt.Color)
			return Color.from((java.awt.Color) v);
		if (v instanceof Number)
			return Color.from(new java.awt.Color(((Number) v).intValue()));
		// Any other cell, null included, gives no colour.
		return Color.EMPTY;
	}
}
