package ch.il06.zeiterfassung.db.test;

import ch.il06.zeiterfassung.db.Calendar;
import ch.il06.zeiterfassung.db.Day;
import ch.il06.zeiterfassung.db.Db;
import ch.il06.zeiterfassung.db.DbInterface;
import ch.il06.zeiterfassung.db.Group;
import ch.il06.zeiterfassung.db.User;

import java.util.GregorianCalendar;

import org.junit.Assert;
import org.junit.Test;

/**
 * Tests run against the shared Db instance, so they depend on its stored data, e.g. user "A000001"
 * with password "12345" and user "a000002" named "Mustermann".
 */
public class DbInterfaceTest {

	@Test
	public void testLogin() {
		
		DbInterface db = Db.getInstance();
		
		// login must return null for every failing combination and non-null only when user and
		// password both match.
		Assert.assertNull(db.login("gibtesnicht", "asdasdasd"));				// invalid user, invalid password
		Assert.assertNull(db.login("A000001", "asdasdasd"));					// valid user, invalid password
		Assert.assertNotNull(db.login("A000001", "12345"));					// valid user, valid password

		Assert.assertNull(db.login("asdasdasdasd", "12345"));					// invalid user, valid password

	}

	@Test
	public void testCreateUserApprentice() {
		Assert.fail("Not yet implemented");
	}

	@Test
	public void testCreateUserInstructor() {
		Assert.fail("Not yet implemented");
	}

	@Test
	public void testSearchUser() {
		
		DbInterface db = Db.getInstance();
		// Only the first search criterion is given, the other three are null; exactly one match is
		// expected.
		User[] users = db.searchUser("a000002", null, null, null);
		Assert.assertTrue(1==users.length);
		Assert.assertTrue("Mustermann".equals(users[0].getName()));
		
		Assert.fail("Not yet implemented");
	}

	@Test
	public void testSearchGroup() {
		
		DbInterface db = Db.getInstance();
		
		String group = "Il06";
		
		db.searchGroup(group);
		Assert.assertNotNull(group);
		
	}

	@Test
	public void testCreateGroup() {
		
		DbInterface db = Db.getInstance();
		
		String name = "Il06";
		
		User master = new User();
		
		Group il06 = db.createGroup(name, master);
		Assert.assertNotNull(il06);
		Assert.assertFalse(name == "il07");
		
	}

	@Test
	public void testGetCalendarByApprentice() {
		
		DbInterface db = Db.getInstance();
		User[] users = db.searchUser("a000002", null, null, null);
		
		Calendar kalender= db.getCalendarByApprentice(users[0]);
		
		java.util.Calendar from = GregorianCalendar.getInstance();
		java.util.Calendar to = GregorianCalendar.getInstance();
		// java.util.Calendar months are zero-based, so 8 is September; set keeps the current time
		// of day.
		from.set(2008, 8, 1);
		to.set(2008, 8, 2);
		
		
		kalender.getDays(from.getTime(), to.getTime());

		Assert.fail("Not yet implemented");
	}

	@Test
	public void testGetCalendarByGroup() {
		Assert.fail("Not yet implemented");
	}

	@Test
	public void testGetOfficialHolidayCalendar() {
		Assert.fail("Not yet implemented");
	}

	@Test
	public void testGetDays() {
		
		DbInterface db1 = Db.getInstance();
		Calendar cal =db1.getOfficialHolidayCalendar();
		
		java.util.Calendar from = GregorianCalendar.getInstance();
		java.util.Calendar to = GregorianCalendar.getInstance();
		from.set(2008, 8, 1);
		to.set(2008, 8, 2);
		
		
		Day[] days = cal.getDays(from.getTime(), to.getTime());
		// Exactly one day in this two-day range depends on the stored official holiday calendar.
		Assert.assertTrue(1==days.length);	
		
	}

	@Test
	public void testInsertDay() {
		
		DbInterface db1 = Db.getInstance();
		db1.getOfficialHolidayCalendar();
		
	}

	@Test
	public void testGetInstance() {
		
		DbInterface db1 = Db.getInstance();
		DbInterface db2 = Db.getInstance();
		
		// getInstance must hand back the same object on every call.
		Assert.assertTrue(db1 == db2);
		
	}

}
