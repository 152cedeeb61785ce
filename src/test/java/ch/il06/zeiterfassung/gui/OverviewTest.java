/*
 * Logs in apprentice A000001 on a reset database and drives the Overview page: the month calendar,
 * the time-entry dialog opened from a day, and the absence pages. Each UI step runs on the event
 * thread through swing(). Results are checked both on screen and through the database interface.
 * The static eintragen helper is shared with AdminTest for the holiday page.
 */
package ch.il06.zeiterfassung.gui;

import static ch.il06.zeiterfassung.gui.Oberflaeche.anmelden;
import static ch.il06.zeiterfassung.gui.Oberflaeche.button;
import static ch.il06.zeiterfassung.gui.Oberflaeche.dialog;
import static ch.il06.zeiterfassung.gui.Oberflaeche.finde;
import static ch.il06.zeiterfassung.gui.Oberflaeche.klickeSpaeter;
import static ch.il06.zeiterfassung.gui.Oberflaeche.seite;
import static ch.il06.zeiterfassung.gui.Oberflaeche.swing;

import ch.il06.zeiterfassung.TestDatenbank;
import ch.il06.zeiterfassung.db.Db;
import ch.il06.zeiterfassung.db.DbInterface;
import ch.il06.zeiterfassung.db.OutfallDay;
import ch.il06.zeiterfassung.db.Type;
import ch.il06.zeiterfassung.db.WorkDay;

import java.awt.Color;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class OverviewTest {

	MainFrame mf;
	DbInterface db = Db.getInstance();

	@Before
	public void setUp() throws Exception {
		TestDatenbank.zuruecksetzen();
		mf = anmelden("A000001", "12345");
	}

	@After
	public void tearDown() {
		mf.dispose();
	}

	private Calendar kalender() {
		// The calendar is the first child of the page currently shown, so it must be fetched again
		// after any page switch.
		return (Calendar) ((Overview) seite(mf)).getComponent(0);
	}

	/**
	 * Returns the first calendar field in component tree order whose text is the day number; a
	 * missing day fails the test at once.
	 */
	private CalendarField tag(int tag) {
		for (CalendarField f : finde(kalender().ct, CalendarField.class)) {
			if (f.getText().equals(Integer.toString(tag)))
				return f;
		}
		throw new AssertionError("kein Tag " + tag);
	}

	@Test
	public void arbeitszeitWirdAmGeklicktenTagGespeichertAuchImJanuar() throws Exception {
		GregorianCalendar heute = new GregorianCalendar();
		int monat = heute.get(GregorianCalendar.MONTH) + 1;
		int jahr = heute.get(GregorianCalendar.YEAR);
		// The calendar opens on the current month, shown as a two-digit month, a dot and the year;
		// for example, month 3 appears as 03.
		Assert.assertEquals(String.format("%02d.%d", monat, jahr), kalender().showMonth.getText());

		// bis zum Januar des nächsten Jahres vorwärts
		for (int i = monat; i <= 12; i++)
			swing(() -> button(mf, "-->").doClick());
		// The loop above clicks forward 13 minus the current month times; for example, from month
		// 10 it clicks three times and reaches January of the next year.
		Assert.assertEquals("01." + (jahr + 1), kalender().showMonth.getText());

		// Clicking a day opens a modal dialog, so the click is queued and dialog() then polls
		// until the window shows.
		klickeSpaeter(tag(5));
		JDialog addTime = dialog();
		Assert.assertEquals("5.1." + (jahr + 1), addTime.getTitle());
		List<JTextField> felder = finde(addTime, JTextField.class);
		String[] zeiten = { "08:00", "12:00", "13:00", "1700" };
		swing(() -> {
			for (int i = 0; i < 4; i++)
				felder.get(i).setText(zeiten[i]);
		});
		// 1700 without a colon is rejected, so Speichern stays disabled until the last field holds
		// 17:00.
		Assert.assertFalse(button(addTime, "Speichern").isEnabled());
		swing(() -> felder.get(3).setText("17:00"));
		Assert.assertTrue(button(addTime, "Speichern").isEnabled());
		swing(() -> button(addTime, "Speichern").doClick());
		// A day with saved work time is painted red.
		Assert.assertEquals(Color.RED, tag(5).getBackground());

		WorkDay[] days = db.getWorkDays(null, null, db.getCalendarByApprentice(mf.getUser()));
		Assert.assertEquals(1, days.length);
		// The entry must land in January of the next year, not in the month or year shown before
		// the turn of the year.
		Assert.assertEquals(new Date(jahr + 1 - 1900, 0, 5), days[0].getDate());

		swing(() -> button(mf, "<--").doClick());
		Assert.assertEquals("12." + jahr, kalender().showMonth.getText());
		// Going back to December and forward again shows that the red mark belongs to that date,
		// not to day 5 of every month.
		Assert.assertNotEquals(Color.RED, tag(5).getBackground());
		swing(() -> button(mf, "-->").doClick());
		Assert.assertEquals(Color.RED, tag(5).getBackground());
	}

	/** Trägt auf der Seite des Buttons Von und Bis ein und speichert. */
	static Absences eintragen(MainFrame mf, String menu, String von, String bis) throws Exception {
		// The menu button switches the page before seite() reads it; AdminTest uses this for the
		// Feiertage page too.
		swing(() -> button(mf, menu).doClick());
		Absences seite = (Absences) seite(mf);
		swing(() -> {
			seite.vonTextField.setText(von);
			seite.bisTextField.setText(bis);
			seite.speichernButton.doClick();
		});
		return seite;
	}

	private void pruefeAbwesenheit(String menu, Type type) throws Exception {
		// 3 to 9 November 2008 runs from Monday to Sunday, so the weekend days 8 and 9 are skipped
		// and five days are stored.
		Absences seite = eintragen(mf, menu, "3.11.2008", "9.11.2008");
		Assert.assertEquals("5 Tage " + type + " gespeichert", seite.meldung.getText());
		OutfallDay[] days = db.getOutfallDays(null, null, db.getCalendarByApprentice(mf.getUser()));
		Assert.assertEquals(5, days.length);
		for (int i = 0; i < 5; i++) {
			Assert.assertEquals(new Date(2008 - 1900, 10, 3 + i), days[i].getDate());
			Assert.assertEquals(type, days[i].getType());
			// Each stored absence day counts 8 hours.
			Assert.assertEquals(8, days[i].getAnzahlStunden());
		}
	}

	@Test
	public void krankheit() throws Exception {
		pruefeAbwesenheit("Krankheit", Type.Krankheit);
	}

	@Test
	public void ferien() throws Exception {
		pruefeAbwesenheit("Ferien", Type.Ferien);
	}

	@Test
	public void leeresVonSpeichertNichts() throws Exception {
		Absences seite = eintragen(mf, "Krankheit", "", "9.11.2008");
		Assert.assertEquals(Color.RED, seite.meldung.getForeground());
		Assert.assertEquals("Datum nicht korrekt (T.M.JJJJ)!", seite.meldung.getText());
		// Without a valid Von date nothing is written, and getOutfallDays answers null rather than
		// an empty array.
		Assert.assertNull(db.getOutfallDays(null, null, db.getCalendarByApprentice(mf.getUser())));
	}
}
