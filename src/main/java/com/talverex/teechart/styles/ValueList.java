/*
 * Holds one column of numbers for a series in a growable array, of which only the first count
 * slots are in use; point i of the series is index i across all its lists. The constructor
 * registers the list with its series and records its position, and readResolve puts it back at
 * that position after a stream read. addChartValue either appends or binary-searches a sorted
 * place, then shifts the series' colours and labels to match, while sort routes swaps through the
 * series so whole points move. Every change of values clears statsOk.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.Comparator;
import com.talverex.teechart.Swapper;
import com.talverex.teechart.TeeBase;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.misc.Utils;

import java.util.Collections;

/**
 * One list of values of a series (X, Y, or an extra list such as Open or Radius). Index i of
 * every list of a series belongs to point i. The list registers itself with its series.
 */
public class ValueList extends TeeBase {

	/** Room the arrays start with. */
	public static int defaultCapacity = 100;

	/** The values; only the first count are in use. */
	public double[] value;
	/** Number of values in use. */
	public int count;
	/** True when the values are dates and times (DateTime.toDouble). */
	public boolean dateTime;
	/** Name of the list, such as "X" or "Open". */
	public String name;
	/** The series the list belongs to. */
	public Series series;
	/** False when the values changed; the statistics are computed on each call. */
	public transient boolean statsOk;
	/** Value given to this list when a point is added through the X and Y values only. */
	public double tempValue;
	/** Data source field the values come from ("" for none). */
	public String valueSource = "";

	/**
	 * NONE by default, so addChartValue appends and sort does nothing until an order is set.
	 */
	private ValueListOrder order = ValueListOrder.NONE;
	/** Place of the list among its series' lists when it registered. */
	private int index;

	/**
	 * Creates a list named name and registers it with series (through valuesListAdd).
	 */
	public ValueList(Series series, String name) {
		super(series == null ? null : series.getChart());
		this.series = series;
		this.name = name;
		value = new double[defaultCapacity];
		if (series != null) {
			series.valuesListAdd(this);
			// The position right after registration; readResolve compares these numbers to rebuild
			// the original order.
			index = series.getValuesLists().size() - 1;
		}
	}

	/**
	 * After reading from a stream the series' list of value lists is empty (it is transient): the
	 * list registers itself again, at the place it had, whatever order the stream holds the lists in.
	 */
	protected Object readResolve() {
		// Registers only when the list is missing, so a repeated call never adds it twice.
		if (series != null && (series.getValuesLists() == null
				|| !series.getValuesLists().contains(this))) {
			series.valuesListAdd(this);
			ValuesLists l = series.getValuesLists();
			// One insertion-sort step moves the new entry back past lists with a higher recorded
			// index; if lists 0, 1 and 2 arrive as 2, 0, 1, the order goes [2], [2,0]→[0,2],
			// [0,2,1]→[0,1,2].
			for (int t = l.size() - 1; t > 0 && l.get(t - 1).index > index; t--)
				Collections.swap(l, t, t - 1);
		}
		return this;
	}

	/** The order kept when values are added. */
	public ValueListOrder getOrder() {
		return order;
	}

	/** Sets the order kept when values are added; call sort to reorder present values. */
	public void setOrder(ValueListOrder value) {
		order = value;
	}

	/** True when the values are dates and times. */
	public boolean getDateTime() {
		return dateTime;
	}

	/** Sets whether the values are dates and times. */
	public void setDateTime(boolean value) {
		dateTime = setBooleanProperty(dateTime, value);
	}

	/** Name of the list. */
	public String getName() {
		return name;
	}

	/** Sets the name of the list. */
	public void setName(String value) {
		name = value;
	}

	/** Data source field the values come from. */
	public String getDataMember() {
		return valueSource;
	}

	/** Sets the data source field the values come from, and refills the series. */
	public void setDataMember(String value) {
		if (!valueSource.equals(value)) {
			valueSource = value;
			if (series != null)
				series.checkDataSource();
		}
	}

	/** The value at index. */
	public double getValue(int index) {
		return value[index];
	}

	/** Changes the value at index. */
	public void setValue(int index, double newValue) {
		// Clears statsOk and invalidates so the next paint uses the new value.
		value[index] = newValue;
		statsOk = false;
		invalidate();
	}

	/** The first value, or 0 when the list is empty. */
	public double getFirst() {
		return count > 0 ? value[0] : 0;
	}

	/** The last value, or 0 when the list is empty. */
	public double getLast() {
		return count > 0 ? value[count - 1] : 0;
	}

	private boolean skip(int index) {
		// With no series no index is skipped.
		return series != null && series.isNull(index);
	}

	/** Smallest value of the points that are not null (0 when there are none). */
	public double getMinimum() {
		return extreme(true);
	}

	/** Largest value of the points that are not null (0 when there are none). */
	public double getMaximum() {
		return extreme(false);
	}

	/**
	 * The any flag seeds res with the first non-null value, so a list of only negatives gets a
	 * true extreme; for [5, null, -3, 8] the minimum goes 5, then -3, and it stays 0 when every
	 * point is null or the list is empty.
	 */
	private double extreme(boolean min) {
		boolean any = false;
		double res = 0;
		for (int t = 0; t < count; t++)
			if (!skip(t) && (!any || (min ? value[t] < res : value[t] > res))) {
				res = value[t];
				any = true;
			}
		return res;
	}

	/** Sum of the absolute values of the points that are not null. */
	public double getTotalABS() {
		double res = 0;
		// For [-2, null, 3] the sum is 5.
		for (int t = 0; t < count; t++)
			if (!skip(t))
				res += Math.abs(value[t]);
		return res;
	}

	private void grow() {
		// Grows only when every slot is in use: a full array of 100 becomes 200, and a shorter one
		// becomes at least defaultCapacity.
		if (count == value.length) {
			double[] tmp = new double[Math.max(defaultCapacity, value.length * 2)];
			System.arraycopy(value, 0, tmp, 0, count);
			value = tmp;
		}
	}

	/**
	 * Adds a value and returns its index: at the end when the order is NONE, else at its sorted
	 * place (after equal values). When it goes before existing points, the series' point colours
	 * and labels move on with their points; the caller inserts the other lists' values at the same
	 * index.
	 */
	public int addChartValue(double newValue) {
		// The end of the list, kept when the order is NONE.
		int index = count;
		if (order != ValueListOrder.NONE) {
			boolean asc = order == ValueListOrder.ASCENDING;
			int lo = 0, hi = count;
			// Upper-bound search, so a new value goes after equal ones; ascending [1,3,3,5] with 3
			// goes lo=3 at mid 2, then hi=3 at mid 3, giving index 3.
			while (lo < hi) {
				// The unsigned shift keeps the midpoint right even if lo + hi overflows int.
				int mid = (lo + hi) >>> 1;
				if (asc ? value[mid] <= newValue : value[mid] >= newValue)
					lo = mid + 1;
				else
					hi = mid;
			}
			index = lo;
		}
		insertChartValue(index, newValue);
		// After the insert, index < count - 1 means the value did not go at the end; a blank
		// colour is inserted only when the colour list reaches that index, so later colours stay
		// with their points.
		if (index < count - 1 && series != null && series.iColors != null
				&& series.iColors.size() > index)
			series.iColors.insert(index, Color.EMPTY);
		if (index < count - 1 && series != null && series.sLabels != null
				&& series.sLabels.size() > index)
			series.sLabels.insert(index, "");
		return index;
	}

	/** Inserts a value at index, moving later values one place on. */
	public void insertChartValue(int index, double newValue) {
		grow();
		// Moves the tail one place right; when index equals count nothing is copied.
		System.arraycopy(value, index, value, index + 1, count - index);
		value[index] = newValue;
		count++;
		statsOk = false;
	}

	/** Sets the values to 0, 1, 2 … in index order. */
	public void fillSequence() {
		for (int t = 0; t < count; t++)
			value[t] = t;
		statsOk = false;
	}

	/**
	 * Sorts by this list's order, moving whole points (every list, colours, labels) through the
	 * series. Does nothing for NONE.
	 */
	public void sort() {
		// Zero or one value is already in order.
		if (order != ValueListOrder.NONE && count > 1) {
			final boolean asc = order == ValueListOrder.ASCENDING;
			Utils.sort(0, count - 1, new Comparator() {
				public int compare(int a, int b) {
					int res = Double.compare(value[a], value[b]);
					return asc ? res : -res;
				}
			}, series != null ? series.getValueIndexSwapper() : new Swapper() {
				public void swap(int a, int b) {
					exchange(a, b);
				}
			});
			statsOk = false;
		}
	}

	/** Swaps the values at a and b. */
	public void exchange(int a, int b) {
		double tmp = value[a];
		value[a] = value[b];
		value[b] = tmp;
		statsOk = false;
	}

	/** Removes all values. */
	public void clear() {
		count = 0;
		// A new array, so capacity goes back to defaultCapacity.
		value = new double[defaultCapacity];
		statsOk = false;
	}

	/** Removes the value at index. */
	public void removeAt(int index) {
		removeRange(index, 1);
	}

	/** Removes numValues values from index on. */
	public void removeRange(int index, int numValues) {
		if (index >= count)
			throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + count);
		// Clips the count to the end of the list: with count 5, removeRange(3, 10) removes two
		// values.
		numValues = Math.min(numValues, count - index);
		System.arraycopy(value, index + numValues, value, index, count - index - numValues);
		count -= numValues;
		statsOk = false;
	}

	/** Copies the values and settings of another list. */
	public void assign(ValueList from) {
		// Cloned so the two lists don't share one array; name, series and position are not copied.
		value = from.value.clone();
		count = from.count;
		dateTime = from.dateTime;
		order = from.order;
		valueSource = from.valueSource;
		statsOk = false;
	}
}
