/*
 * Checks that DateTime turns calendar dates into day counts and back. The fraction of a day
 * carries the time. Utils formats the same doubles as short strings that follow the locale, and
 * its date-time steps are checked too. The locale test changes the JVM-wide default and puts it
 * back in a finally block, so other tests see the old locale.
 */
package com.talverex.teechart;

import static org.junit.Assert.assertEquals;

import com.talverex.teechart.misc.Utils;

import java.util.Locale;

import org.junit.Test;

/**
 * Date-times as days since 1899-12-30, the unit that series values, axes and misc.Utils share.
 */
public class DateTimeTest {

	@Test
	public void daysCountFrom1899WithTheTimeAsFraction() {
		assertEquals(43831, new DateTime(2020, 1, 1).toDouble(), 0);
		// The .75 fraction is 18 hours into day 43831, so the date stays 2020-01-01 and the clock
		// reads 18:00.
		assertEquals("2020-01-01 18:00", new DateTime(43831.75).toString("yyyy-MM-dd HH:mm"));
		assertEquals("1899-12-30 00:00", new DateTime(0).toString("yyyy-MM-dd HH:mm"));
		// Before the origin the days count back while the time still counts forward.
		assertEquals("1899-12-28 18:00", new DateTime(-2.75).toString("yyyy-MM-dd HH:mm"));
	}

	@Test
	public void shortFormsFollowTheLocale() {
		Locale old = Locale.getDefault();
		// With the German locale the short forms use day.month.two-digit-year with dots and a
		// 24-hour clock.
		Locale.setDefault(Locale.GERMANY);
		try {
			assertEquals("01.01.20", Utils.dateTimeToStr(43831.75));
			assertEquals("18:00", Utils.timeToStr(43831.75));
			assertEquals("01.01.20 18:00", Utils.dateTimeToDateTimeStr(new DateTime(43831.75)));
		} finally {
			Locale.setDefault(old);
		}
	}

	@Test
	public void stepsBelowADayAreKept() {
		// Date axes pick their increment from these steps: one hour must stay one hour.
		assertEquals(1.0 / 24, Utils.getDateTimeStep(11), 1e-12);
		// Step index 25 gives exactly 365 days, so the delta of 0 allows no rounding.
		assertEquals(365, Utils.getDateTimeStep(25), 0);
	}
}
