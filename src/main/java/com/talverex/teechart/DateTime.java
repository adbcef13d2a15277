/*
 * Wraps one immutable day count. It converts to java.util.Date for formatting through a UTC
 * DateFormat, so wall-clock values come out unshifted whatever the default time zone is. The
 * constructors go the other way, through java.time epoch days plus EPOCH.
 */
package com.talverex.teechart;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Date;
import java.util.TimeZone;

/**
 * A date and time held as days since 1899-12-30 (midnight), with the time of day as the
 * fraction: 1.5 is 1899-12-31 at noon. Before the origin the whole days count back while the
 * fraction still counts forward: -2.75 is 1899-12-28 at 18:00. Values are local wall-clock
 * times, without a time zone.
 */
public class DateTime {

	private static final long DAY = 86400000L;
	/** The days from 1899-12-30 to 1970-01-01. */
	private static final long EPOCH = 25569;
	private static final TimeZone WALL = TimeZone.getTimeZone("UTC");

	private final double value;

	/** A date-time from a number of days since 1899-12-30. */
	public DateTime(double value) {
		this.value = value;
	}

	/** Midnight of a date; month runs from 1 to 12. */
	public DateTime(int year, int month, int day) {
		// toEpochDay counts from 1970-01-01, so adding EPOCH moves the origin: 1970-01-01 gives
		// 25569.
		this(LocalDate.of(year, month, day).toEpochDay() + EPOCH);
	}

	/** The number of days since 1899-12-30, with the time of day as the fraction. */
	public double toDouble() {
		return value;
	}

	/** The current local date and time. */
	public static DateTime getNow() {
		LocalDateTime now = LocalDateTime.now();
		// DAY * 1e6 is the number of nanoseconds in a day, so noon adds 0.5.
		return new DateTime(now.toLocalDate().toEpochDay() + EPOCH
				+ now.toLocalTime().toNanoOfDay() / (DAY * 1e6));
	}

	private Date toDate() {
		// The cast truncates toward zero and the fraction is taken as an absolute value. So -2.75
		// splits into day -2 plus 0.75 of a day, counted forward from 1899-12-28.
		long days = (long) value;
		return new Date((days - EPOCH) * DAY + Math.round(Math.abs(value - days) * DAY));
	}

	private String format(DateFormat f) {
		f.setTimeZone(WALL);
		return f.format(toDate());
	}

	/** The date in the default locale's short form. */
	public String toShortDateString() {
		return format(DateFormat.getDateInstance(DateFormat.SHORT));
	}

	/** The time of day in the default locale's short form. */
	public String toShortTimeString() {
		return format(DateFormat.getTimeInstance(DateFormat.SHORT));
	}

	/** The date-time written with a java.text.SimpleDateFormat pattern. */
	public String toString(String pattern) {
		return format(new SimpleDateFormat(pattern));
	}
}
