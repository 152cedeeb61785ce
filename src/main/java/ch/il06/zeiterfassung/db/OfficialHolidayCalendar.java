package ch.il06.zeiterfassung.db;

/**
 * Kalender für Feiertage.
 *
 */
public class OfficialHolidayCalendar extends Calendar {

	/**
	 * Standard Konstruktor
	 */
	public OfficialHolidayCalendar(DbInterface db) {
		// Has no owner and only passes the database object on to Calendar.
		super(db);
	}

}
