/*
 * Chooses which sources serve as prices and as volume, and reads the four price arrays from any
 * series. mainSource replaces MovingFunction's pick of the first source, so the per-point loop
 * follows an OHLC series. Subclasses call volume themselves from calculate. Each price reader
 * returns the named OHLC array, or the mandatory values of any other series.
 */
package com.talverex.teechart.functions;

import com.talverex.teechart.styles.OHLC;
import com.talverex.teechart.styles.Series;
import com.talverex.teechart.styles.Volume;

import java.util.ArrayList;

/**
 * Base of the functions on prices (an OHLC source, such as Candle) and volumes (a Volume
 * source). A plain source gives its values as open, high, low and close alike.
 */
public abstract class FinancialFunction extends MovingFunction {

	/** Returns the first OHLC source, else the first one. */
	protected Series mainSource(ArrayList sources) {
		// A null list skips the scan, and firstSource then returns null as well.
		if (sources != null)
			for (int t = 0; t < sources.size(); t++)
				if (sources.get(t) instanceof OHLC)
					return (Series) sources.get(t);
		// For a line series followed by a Volume series, no OHLC is found and the line series is
		// used.
		return firstSource(sources);
	}

	/** Returns the first Volume source, else the second source, else null. */
	protected static Series volume(ArrayList sources) {
		if (sources == null)
			return null;
		for (int t = 0; t < sources.size(); t++)
			if (sources.get(t) instanceof Volume)
				return (Series) sources.get(t);
		// A single source gives null here, so callers must handle a missing volume.
		return sources.size() > 1 ? (Series) sources.get(1) : null;
	}

	/** Returns the open prices of s. */
	protected static double[] open(Series s) {
		return (s instanceof OHLC) ? ((OHLC) s).getOpenValues().value : s.getMandatory().value;
	}

	/** Returns the high prices of s. */
	protected static double[] high(Series s) {
		return (s instanceof OHLC) ? ((OHLC) s).getHighValues().value : s.getMandatory().value;
	}

	/** Returns the low prices of s. */
	protected static double[] low(Series s) {
		return (s instanceof OHLC) ? ((OHLC) s).getLowValues().value : s.getMandatory().value;
	}

	/** Returns the close prices of s. */
	protected static double[] close(Series s) {
		return (s instanceof OHLC) ? ((OHLC) s).getCloseValues().value : s.getMandatory().value;
	}
}
