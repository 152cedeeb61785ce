/*
 * Holiday calendar that passes reads and writes to the DbInterface overloads for this calendar
 * type.
 */
package ch.il06.zeiterfassung.db;

import java.util.Date;

/**
 * Kalender für Feiertage.
 *
 */
public class OfficialHolidayCalendar extends Calendar {

	/**
	 * Standard Konstruktor
	 */
	public OfficialHolidayCalendar(DbInterface db) {
		super(db);
	}

	@Override
	public Day[] getDays(Date from, Date to) {
		return db.getDays(from, to, this);
	}

	@Override
	public void insertDay(Day day) {
		// Any Day that is not an OfficialHoliday throws a ClassCastException here.
		db.save((OfficialHoliday) day, this);
	}

}
