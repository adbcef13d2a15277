/*
 * Lists standard date-time increments in days, indexed as documented on STEP, with the last entry
 * zero.
 */
package com.talverex.teechart;

/**
 * The standard date-time increments, in days (the unit of DateTime).
 */
public final class DateTimeStep {

	/**
	 * SECOND is one second in days, and the sub-day steps multiply it (index 6 is 60/86400). The
	 * month and year steps are fixed day counts such as 30, 61 and 365, not calendar months.
	 */
	private static final double SECOND = 1.0 / 86400;

	/**
	 * By index: 0 one millisecond, 1 one second, 2 five seconds, 3 ten seconds, 4 fifteen
	 * seconds, 5 thirty seconds, 6 one minute, 7 five minutes, 8 ten minutes, 9 fifteen minutes,
	 * 10 thirty minutes, 11 one hour, 12 two hours, 13 six hours, 14 twelve hours, 15 one day,
	 * 16 two days, 17 three days, 18 one week, 19 half a month, 20 one month, 21 two months,
	 * 22 three months, 23 four months, 24 six months, 25 one year, 26 none.
	 */
	public static final double[] STEP = { SECOND / 1000, SECOND, 5 * SECOND, 10 * SECOND,
			15 * SECOND, 30 * SECOND, 60 * SECOND, 300 * SECOND, 600 * SECOND, 900 * SECOND,
			1800 * SECOND, 1.0 / 24, 2.0 / 24, 6.0 / 24, 12.0 / 24, 1, 2, 3, 7, 15, 30, 61, 91, 122,
			182, 365, 0 };

	private DateTimeStep() {
	}
}
