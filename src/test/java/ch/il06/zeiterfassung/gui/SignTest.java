/*
 * Seeds work, absence and training days directly through the database interface, then logs in
 * instructor B000001 and checks the monthly table on the Visieren page. monat() switches the month
 * drop-down on the event thread and returns the table model. Rows follow the days of the month;
 * the columns after the date and the two time ranges hold hour totals and the daily and running
 * differences. Each test must assign mf, because tearDown disposes it.
 */
package ch.il06.zeiterfassung.gui;

import static ch.il06.zeiterfassung.gui.Oberflaeche.anmelden;
import static ch.il06.zeiterfassung.gui.Oberflaeche.finde;
import static ch.il06.zeiterfassung.gui.Oberflaeche.seite;
import static ch.il06.zeiterfassung.gui.Oberflaeche.swing;

import ch.il06.zeiterfassung.TestDatenbank;
import ch.il06.zeiterfassung.db.Db;
import ch.il06.zeiterfassung.db.DbInterface;
import ch.il06.zeiterfassung.db.OutfallDay;
import ch.il06.zeiterfassung.db.Type;
import ch.il06.zeiterfassung.db.User;
import ch.il06.zeiterfassung.db.UserCalendar;
import ch.il06.zeiterfassung.db.WorkDay;
import ch.il06.zeiterfassung.db.Worktime;

import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JComboBox;
import javax.swing.table.TableModel;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class SignTest {

	DbInterface db = Db.getInstance();
	MainFrame mf;

	@Before
	public void setUp() throws Exception {
		TestDatenbank.zuruecksetzen();
	}

	@After
	public void tearDown() {
		mf.dispose();
	}

	/** Speichert einen Arbeitstag des Lehrlings A000000 (der erste des Berufsbildners). */
	private void arbeitstag(UserCalendar cal, int jahr, int monat, int tag, int bisNachmittag) {
		WorkDay wd = new WorkDay(new Date(jahr - 1900, monat - 1, tag));
		// Times are seconds since midnight: 8 * 3600 to 12 * 3600 is 08:00 to 12:00, and
		// bisNachmittag ends the block that starts at 13:00.
		wd.setWorktimes(new Worktime[] { new Worktime(8 * 3600, 12 * 3600), new Worktime(13 * 3600, bisNachmittag) });
		db.save(wd, cal);
	}

	/** Wählt einen Monat im Drop-down der Visieren-Seite und liefert die Tabelle. */
	private TableModel monat(int index) throws Exception {
		Sign sign = (Sign) seite(mf);
		// The first combo box is the month selector; the selection is waited for on the event
		// thread, so the model read afterwards belongs to the chosen month.
		JComboBox<?> monate = finde(sign, JComboBox.class).get(0);
		swing(() -> monate.setSelectedIndex(index));
		return finde(sign, javax.swing.JTable.class).get(0).getModel();
	}

	@Test
	public void visierenZeigtDenGewaehltenMonat() throws Exception {
		User lehrling = db.login("A000000", "PASSWORD");
		UserCalendar cal = db.getCalendarByApprentice(lehrling);
		arbeitstag(cal, 2008, 9, 1, 17 * 3600);
		arbeitstag(cal, 2008, 11, 3, 17 * 3600);
		arbeitstag(cal, 2008, 11, 4, 16 * 3600 + 1800);
		db.save(new OutfallDay(new Date(2008 - 1900, 10, 5), 8, null, Type.Krankheit), cal);
		// eine Abwesenheit eines anderen Lehrlings zählt hier nicht
		db.save(new OutfallDay(new Date(2008 - 1900, 10, 6), 8, null, Type.Ferien), db.getCalendarByApprentice(db.login("A000001", "12345")));

		mf = anmelden("B000001", "PASSWORD");
		JComboBox<?> monate = finde((Sign) seite(mf), JComboBox.class).get(0);
		// The list spans every month from the first entry to the last, including October, which
		// has no entries: three items.
		Assert.assertEquals(3, monate.getItemCount());
		Assert.assertEquals("9 2008", monate.getItemAt(0).toString());
		Assert.assertEquals("11 2008", monate.getItemAt(2).toString());

		TableModel t = monat(2);
		// November has 30 rows, one per day, so the row index is the day minus one; row 2 is the
		// 3rd.
		Assert.assertEquals(30, t.getRowCount());
		// Montag 3.11.: 8 Stunden gearbeitet
		Assert.assertArrayEquals(new Object[] { "3.11.2008", "08:00 - 12:00", "13:00 - 17:00", "8:00", "8:00", "0:00", "0:00" }, zeile(t, 2));
		// Dienstag 4.11.: eine halbe Stunde zu wenig, die Differenz läuft weiter
		Assert.assertEquals("-0:30", t.getValueAt(3, 5));
		// 13:00 to 16:30 gives 3.5 hours and 7.5 hours in total, so the day is half an hour short
		// and the running total becomes -0:30.
		Assert.assertEquals("-0:30", t.getValueAt(3, 6));
		// Mittwoch 5.11. krank, Donnerstag 6.11. nichts
		Assert.assertEquals("8:00", t.getValueAt(4, 3));
		Assert.assertEquals("0:00", t.getValueAt(5, 3));
		Assert.assertEquals("-8:00", t.getValueAt(5, 5));
		// The sick day counts 8 hours, while the empty Thursday adds -8:00 and takes the running
		// total from -0:30 to -8:30.
		Assert.assertEquals("-8:30", t.getValueAt(5, 6));
		// Samstag 1.11.
		Assert.assertEquals("0:00", t.getValueAt(0, 3));
		Assert.assertEquals("0:00", t.getValueAt(0, 4));
		// On Saturday the 1st both hour columns are 0:00 and there is no morning range, so column
		// 1 is null.
		Assert.assertNull(t.getValueAt(0, 1));

		t = monat(0);
		Assert.assertEquals(30, t.getRowCount());
		// Montag 1.9.2008: Feiertag und gearbeitet
		Assert.assertEquals("16:00", t.getValueAt(0, 3));
		// Index 1 is October 2008, with 31 rows even though it has no entries.
		Assert.assertEquals(31, monat(1).getRowCount());
	}

	@Test
	public void ausbildungstageDerGruppeZaehlen() throws Exception {
		// A training day entered in the IL06 group calendar is expected to count for apprentice
		// A000000.
		db.getCalendarByGroup(db.searchGroup("IL06")[0]).insertDay(new ch.il06.zeiterfassung.db.GroupDay(new Date(2008 - 1900, 8, 2), 8, null, Type.Ausbildung));
		arbeitstag(db.getCalendarByApprentice(db.login("A000000", "PASSWORD")), 2008, 9, 3, 17 * 3600);
		mf = anmelden("B000001", "PASSWORD");
		TableModel t = monat(0);
		// Row 0 is the holiday on the 1st and row 1 the group training day on the 2nd; both count
		// 8 hours.
		Assert.assertEquals("8:00", t.getValueAt(0, 3));
		Assert.assertEquals("8:00", t.getValueAt(1, 3));
		// With the holiday, the training day and the worked day each at 8:00, the running
		// difference on the 3rd stays 0:00.
		Assert.assertEquals("0:00", t.getValueAt(2, 6));
	}

	@Test
	public void lehrlingOhneArbeitstageZeigtDenAktuellenMonat() throws Exception {
		mf = anmelden("B000001", "PASSWORD");
		GregorianCalendar heute = new GregorianCalendar();
		JComboBox<?> monate = finde((Sign) seite(mf), JComboBox.class).get(0);
		Assert.assertEquals(1, monate.getItemCount());
		// Without entries the list holds only the current month, written as an unpadded month and
		// the year; for example, month 3 appears as 3 followed by the year.
		Assert.assertEquals((heute.get(GregorianCalendar.MONTH) + 1) + " " + heute.get(GregorianCalendar.YEAR), monate.getItemAt(0).toString());
		// The table then has one row for each day of that month.
		Assert.assertEquals(heute.getActualMaximum(GregorianCalendar.DAY_OF_MONTH), monat(0).getRowCount());
	}

	@Test
	public void berufsbildnerOhneLehrling() throws Exception {
		// ohne Berufsbildner speichern, dann hat B000001 keinen Lehrling mehr
		for (User u : db.getUserByInstructor(db.login("B000001", "PASSWORD"))) {
			// Clearing the instructor and saving removes each apprentice from B000001's list
			// before the login.
			u.setBerufsbildner(null);
			u.save();
		}
		mf = anmelden("B000001", "PASSWORD");
		// With no apprentice assigned, the page's first label shows a notice instead of a month
		// table.
		Assert.assertEquals("Kein Lehrling zugeteilt", finde((Sign) seite(mf), javax.swing.JLabel.class).get(0).getText());
	}

	/**
	 * Copies one table row into an array so that a whole row can be compared with
	 * assertArrayEquals.
	 */
	private Object[] zeile(TableModel t, int row) {
		Object[] zeile = new Object[t.getColumnCount()];
		for (int i = 0; i < zeile.length; i++)
			zeile[i] = t.getValueAt(row, i);
		return zeile;
	}
}
