/*
 * Logs one user in through the Db singleton, loads that user's calendar, and saves a work day with
 * two work times into it.
 */
package ch.il06.zeiterfassung.db;

import java.util.Date;

public class Main {

	public static void main(String[] args) {
		DbInterface db = Db.getInstance();

		User user = db.login("A000000", "PASSWORD");
		UserCalendar cal = db.getCalendarByApprentice(user);
		
		WorkDay wd = new WorkDay(new Date(2009-1900, 11-1, 20));
		Worktime[] wts = new Worktime[2];
		wts[0] = new Worktime(1300, 2000);
		wts[1] = new Worktime(3000, 4000);
		wd.setWorktimes(wts);
		db.save(wd, cal);

	} // end main
} // end class Main
