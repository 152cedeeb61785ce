/*
 * Runs the program's main entry twice on a freshly reset database, then checks that apprentice
 * A000000 has exactly one work day, so a repeated run does not store the day twice.
 */
package ch.il06.zeiterfassung.db;

import ch.il06.zeiterfassung.TestDatenbank;

import java.util.Date;

import org.junit.Assert;
import org.junit.Test;

public class MainTest {

	@Test
	public void speichertDenArbeitstagEinmal() throws Exception {
		TestDatenbank.zuruecksetzen();
		Main.main(new String[0]);
		Main.main(new String[0]);

		DbInterface db = Db.getInstance();
		WorkDay[] days = db.getWorkDays(null, null, db.getCalendarByApprentice(db.login("A000000", "PASSWORD")));
		Assert.assertEquals(1, days.length);
		// Month is zero-based: 11 - 1 gives November.
		Assert.assertEquals(new Date(2009 - 1900, 11 - 1, 20), days[0].getDate());
		Assert.assertEquals(3000, days[0].getWorktimes()[1].getFrom());
	}
}
