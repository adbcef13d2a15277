package com.talverex.teechart.functions;

/**
 * Where the point computed for a period is placed: at its first X, halfway, or at its last X.
 */
public enum PeriodAlign {
	/** At the X of the period's first point. */
	FIRST,
	/** Halfway between the period's first and last X. */
	CENTER,
	/** At the X of the period's last point. */
	LAST
}
