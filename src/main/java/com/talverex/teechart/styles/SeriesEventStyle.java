package com.talverex.teechart.styles;

/**
 * Kind of change a SeriesEvent reports.
 */
public enum SeriesEventStyle {
	/** The series colour changed. */
	CHANGECOLOR,
	/** The series was shown or hidden. */
	CHANGEACTIVE,
	/** The series title changed. */
	CHANGETITLE
}
