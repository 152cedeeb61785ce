/*
 * JUnit 4 tests that exercise the DbInterface returned by Db.getInstance(). They cover login,
 * searching, creating, saving and deleting users and groups, and the apprentice, group and
 * official-holiday calendars with the days inserted into them. Every test writes through the same
 * shared instance, so assertions that count rows (five users, three apprentices, one holiday) hold
 * only against freshly reset data. For that reason setUp must run before each test.
 */
package ch.il06.zeiterfassung.db.test;

import ch.il06.zeiterfassung.TestDatenbank;
import ch.il06.zeiterfassung.db.Calendar;
import ch.il06.zeiterfassung.db.Day;
import ch.il06.zeiterfassung.db.Db;
import ch.il06.zeiterfassung.db.DbInterface;
import ch.il06.zeiterfassung.db.Group;
import ch.il06.zeiterfassung.db.GroupDay;
import ch.il06.zeiterfassung.db.OfficialHoliday;
import ch.il06.zeiterfassung.db.OutfallDay;
import ch.il06.zeiterfassung.db.Role;
import ch.il06.zeiterfassung.db.Type;
import ch.il06.zeiterfassung.db.User;
import ch.il06.zeiterfassung.db.UserCalendar;
import ch.il06.zeiterfassung.db.WorkDay;
import ch.il06.zeiterfassung.db.Worktime;

import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * Tests run against the shared Db instance, so they depend on its stored data, e.g. user "A000001"
 * with password "12345" and user "a000002" named "Mustermann". Each test starts from the initial
 * data of db/zeiterfassung.sql.
 */
public class DbInterfaceTest {

	@Before
	public void setUp() throws Exception {
		// Without this reset, rows added by one test, such as user A000005 or group IL07, would
		// change the counts expected by another, depending on test order.
		TestDatenbank.zuruecksetzen();
	}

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
		DbInterface db = Db.getInstance();
		User user = new User();
		user.setPid("A000005");
		user.setName("Neu");
		user.setVorname("Nina");
		// Both accounts are taken from login with "PASSWORD", so they must exist in the initial
		// data. A failed login would hand null to the setter.
		user.setBerufsbildner(db.login("B000001", "PASSWORD"));
		user.setLehrmeister(db.login("L000001", "PASSWORD"));
		user.save();
		// The uid comes from save; a value above zero shows a row was stored.
		Assert.assertTrue(user.getUid() > 0);
		// a second save updates the same row
		int uid = user.getUid();
		user.setName("Neuer");
		user.save();
		Assert.assertEquals(uid, user.getUid());

		// No role is ever set on this object, yet the stored user is expected to come back as
		// Role.Apprentice.
		User[] users = db.searchUser("A000005", null, null, null);
		Assert.assertEquals(1, users.length);
		Assert.assertEquals("Neuer", users[0].getName());
		Assert.assertEquals(Role.Apprentice, users[0].getRole());
		Assert.assertEquals("B000001", users[0].getBerufsbildner().getPid());
	}

	@Test
	public void testSearchUser() {
		
		DbInterface db = Db.getInstance();
		// Only the first search criterion is given, the other three are null; exactly one match is
		// expected.
		User[] users = db.searchUser("a000002", null, null, null);
		Assert.assertTrue(1==users.length);
		Assert.assertTrue("Mustermann".equals(users[0].getName()));
		
		// the criteria are PID, Nachname, Vorname; all null finds everybody
		Assert.assertEquals(2, db.searchUser(null, "Muster", null, null).length);
		// PID A000002 alone would match, but the first name Max does not, so the test expects
		// every given criterion to hold at once.
		Assert.assertEquals(0, db.searchUser("A000002", null, "Max", null).length);
		// Five is the size of the reset data; testCreateUserApprentice's sixth user never reaches
		// this test.
		Assert.assertEquals(5, db.searchUser(null, null, null, null).length);
	}

	@Test
	public void testSearchGroup() {
		
		DbInterface db = Db.getInstance();
		
		// "Il0" differs in case and is only a prefix of "IL06", yet the test expects it to find
		// that group.
		Group[] groups = db.searchGroup("Il0");
		Assert.assertEquals(1, groups.length);
		Assert.assertEquals("IL06", groups[0].getName());
		Assert.assertEquals("L000001", groups[0].getLehrmeister().getPid());
		Assert.assertEquals(0, db.searchGroup("IL07").length);
		// gleiche GID ist gleich, null oder ein anderes Objekt nicht
		Assert.assertEquals(groups[0], db.searchGroup("IL06")[0]);
		// Equal groups must also hash alike, or they would land in different buckets of a HashMap
		// or HashSet.
		Assert.assertEquals(groups[0].hashCode(), db.searchGroup("IL06")[0].hashCode());
		Assert.assertFalse(groups[0].equals(null));
		Assert.assertFalse(groups[0].equals("IL06"));
		
	}

	@Test
	public void testCreateGroup() {
		
		DbInterface db = Db.getInstance();
		
		String name = "IL07";
		
		User master = db.login("L000001", "PASSWORD");
		
		Group il07 = db.createGroup(name, master);
		Assert.assertNotNull(il07);
		Assert.assertEquals(name, il07.getName());

		// Group.save updates the group under its id
		il07.setName("IL08");
		il07.setLehrmeister(master);
		il07.save();
		Group[] found = db.searchGroup("IL08");
		Assert.assertEquals(1, found.length);
		// The same gid under the new name shows save updated the existing row instead of inserting
		// a second group.
		Assert.assertEquals(il07.getGid(), found[0].getGid());
		
	}

	@Test
	public void testGetCalendarByApprentice() {
		
		DbInterface db = Db.getInstance();
		User[] users = db.searchUser("a000002", null, null, null);
		
		Calendar kalender= db.getCalendarByApprentice(users[0]);
		
		// The deprecated Date constructor takes year minus 1900 and a zero-based month, so (108,
		// 8, 1) is 1 September 2008 at midnight.
		WorkDay wd = new WorkDay(new Date(2008 - 1900, 8, 1));
		// Times are hours multiplied by 3600, for example 8 * 3600 = 28800 and 12 * 3600 = 43200,
		// giving two blocks from 8 to 12 and from 13 to 17.
		wd.setWorktimes(new Worktime[] { new Worktime(8 * 3600, 12 * 3600), new Worktime(13 * 3600, 17 * 3600) });
		kalender.insertDay(wd);
		kalender.insertDay(new OutfallDay(new Date(2008 - 1900, 8, 2), 8, "Grippe", Type.Krankheit));

		java.util.Calendar from = GregorianCalendar.getInstance();
		java.util.Calendar to = GregorianCalendar.getInstance();
		// java.util.Calendar months are zero-based, so 8 is September; set keeps the current time
		// of day.
		from.set(2008, 8, 1);
		to.set(2008, 8, 3);
		
		
		// The range runs from 1 to 3 September at the current time of day, so both inserted days
		// fall inside it. The work day is expected first and the outfall day second.
		Day[] days = kalender.getDays(from.getTime(), to.getTime());
		Assert.assertEquals(2, days.length);
		Assert.assertEquals(new Date(2008 - 1900, 8, 1), days[0].getDate());
		Assert.assertEquals(Type.Krankheit, days[1].getType());
		Assert.assertEquals(8, ((OutfallDay) days[1]).getAnzahlStunden());

		// the reads of the calendar's parts
		UserCalendar cal = (UserCalendar) kalender;
		// Of the two stored days only the WorkDay counts here.
		Assert.assertEquals(1, db.getWorkDays(from.getTime(), to.getTime(), cal).length);
		Assert.assertEquals("Grippe", db.getOutfallDays(null, null, cal)[0].getBemerkungen());
		// A calendar with no work days is expected to yield null, not an empty array.
		Assert.assertNull(db.getWorkDays(null, null, db.getCalendarByApprentice(db.login("A000001", "12345"))));
	}

	@Test
	public void testGetCalendarByGroup() {
		DbInterface db = Db.getInstance();
		Group group = db.searchGroup("IL06")[0];
		Calendar kalender = db.getCalendarByGroup(group);
		kalender.insertDay(new GroupDay(new Date(2008 - 1900, 10, 3), 8, null, Type.Ausbildung));

		// With null bounds every day of the calendar is returned.
		Day[] days = kalender.getDays(null, null);
		Assert.assertEquals(1, days.length);
		Assert.assertEquals(new Date(2008 - 1900, 10, 3), days[0].getDate());
		Assert.assertEquals(Type.Ausbildung, days[0].getType());
		// A new group's calendar has no days, and getDays then returns null.
		Assert.assertNull(db.getCalendarByGroup(db.createGroup("IL07", group.getLehrmeister())).getDays(null, null));
	}

	@Test
	public void testGetOfficialHolidayCalendar() {
		// The reset data holds exactly one official holiday.
		Day[] days = Db.getInstance().getOfficialHolidayCalendar().getDays(null, null);
		Assert.assertEquals(1, days.length);
		Assert.assertEquals(Type.Feiertag, days[0].getType());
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
		Calendar cal = db1.getOfficialHolidayCalendar();
		// Month 11 is December, so this is 25 December 2008.
		cal.insertDay(new OfficialHoliday(new Date(2008 - 1900, 11, 25), 8, "Weihnachten", Type.Feiertag));

		// The range from 1 to 31 December at midnight contains the 25th.
		OfficialHoliday[] days = db1.getDays(new Date(2008 - 1900, 11, 1), new Date(2008 - 1900, 11, 31), db1.getOfficialHolidayCalendar());
		Assert.assertEquals(1, days.length);
		Assert.assertEquals(new Date(2008 - 1900, 11, 25), days[0].getDate());
		Assert.assertEquals("Weihnachten", days[0].getBemerkungen());
		
	}

	@Test
	public void testGetUserByInstructor() {
		DbInterface db = Db.getInstance();
		// The test expects instructor B000001's three apprentices with A000000 first.
		User[] users = db.getUserByInstructor(db.login("B000001", "PASSWORD"));
		Assert.assertEquals(3, users.length);
		Assert.assertEquals("A000000", users[0].getPid());
		// An apprentice has no apprentices of their own; null is expected rather than an empty
		// array.
		Assert.assertNull(db.getUserByInstructor(db.login("A000001", "12345")));
	}

	@Test
	public void testDelete() {
		DbInterface db = Db.getInstance();
		User user = db.login("A000001", "12345");
		// A day is stored first so the delete below must also take the user's calendar entries
		// with it.
		db.save(new OutfallDay(new Date(2008 - 1900, 10, 3), 8, null, Type.Ferien), db.getCalendarByApprentice(user));
		db.delete(user);
		Assert.assertNull(db.login("A000001", "12345"));
		// The deleted User object is still used to look up its calendar, which must now be empty
		// (null).
		Assert.assertNull(db.getOutfallDays(null, null, db.getCalendarByApprentice(user)));

		Group group = db.searchGroup("IL06")[0];
		// Deleting the group removes the group but keeps its members, who afterwards have no
		// group.
		db.delete(group);
		Assert.assertEquals(0, db.searchGroup("IL06").length);
		Assert.assertNull(db.login("A000002", "PASSWORD").getGroup());
	}

	@Test
	public void testSortAndToString() {
		WorkDay later = new WorkDay(new Date(2008 - 1900, 8, 2));
		WorkDay earlier = new WorkDay(new Date(2008 - 1900, 8, 1));
		WorkDay[] days = { later, earlier };
		// WorkDay sorts by date; assertSame checks that the very object dated 1 September moves to
		// the front.
		Arrays.sort(days);
		Assert.assertSame(earlier, days[0]);

		// references that are not set print as null
		Assert.assertTrue(new User().toString().contains("null null null"));
		Assert.assertTrue(new Group().toString().endsWith("null"));
		// A user's text includes the name of their group, IL06 for A000001.
		Assert.assertTrue(Db.getInstance().login("A000001", "12345").toString().contains("IL06"));
	}

	@Test
	public void testGetInstance() {
		
		DbInterface db1 = Db.getInstance();
		// Db.getInstance is called anew in each test instead of being kept in a field; that works
		// because it keeps returning one object.
		DbInterface db2 = Db.getInstance();
		
		// getInstance must hand back the same object on every call.
		Assert.assertTrue(db1 == db2);
		
	}

}
