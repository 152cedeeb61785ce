/*
 * Drives the administrator screens as L000001 after a database reset and checks the results
 * through the database interface. Pages that save in place are filled on the event thread with
 * swing(). Management buttons open modal dialogs, so they are clicked later and each dialog is
 * answered in turn with dialog(). That call fills the text fields in order, presses the named
 * button and returns the dialog's label text. setUp and tearDown give every test a fresh database
 * and dispose its frame.
 */
package ch.il06.zeiterfassung.gui;

import static ch.il06.zeiterfassung.gui.Oberflaeche.anmelden;
import static ch.il06.zeiterfassung.gui.Oberflaeche.button;
import static ch.il06.zeiterfassung.gui.Oberflaeche.dialog;
import static ch.il06.zeiterfassung.gui.Oberflaeche.klickeSpaeter;
import static ch.il06.zeiterfassung.gui.Oberflaeche.seite;
import static ch.il06.zeiterfassung.gui.Oberflaeche.swing;

import ch.il06.zeiterfassung.TestDatenbank;
import ch.il06.zeiterfassung.db.Day;
import ch.il06.zeiterfassung.db.Db;
import ch.il06.zeiterfassung.db.DbInterface;
import ch.il06.zeiterfassung.db.Group;
import ch.il06.zeiterfassung.db.Type;

import java.util.Date;

import javax.swing.UIManager;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class AdminTest {

	/**
	 * Button captions come from the look-and-feel defaults, so dialog() finds the OK and Yes
	 * buttons whatever text the current locale gives them.
	 */
	static final String OK = UIManager.getString("OptionPane.okButtonText");
	static final String JA = UIManager.getString("OptionPane.yesButtonText");

	DbInterface db = Db.getInstance();
	MainFrame mf;

	@Before
	public void setUp() throws Exception {
		TestDatenbank.zuruecksetzen();
		// L000001 reaches the administrator start page, which carries the Verwaltung, Feiertage
		// and Ausbildung buttons used below.
		mf = anmelden("L000001", "PASSWORD");
	}

	@After
	public void tearDown() {
		mf.dispose();
	}

	@Test
	public void feiertageFuerAlle() throws Exception {
		OverviewTest.eintragen(mf, "Feiertage", "24.12.2008", "26.12.2008");
		// Months are zero-based here: 11 is December, so the range runs from 1 December 2008 to 1
		// January 2009 and catches the three entered days, 24 to 26.
		Day[] days = db.getOfficialHolidayCalendar().getDays(new Date(2008 - 1900, 11, 1), new Date(2009 - 1900, 0, 1));
		Assert.assertEquals(3, days.length);
		Assert.assertEquals(new Date(2008 - 1900, 11, 26), days[2].getDate());
		Assert.assertEquals(Type.Feiertag, days[2].getType());
		// die Menüknöpfe des Lehrmeisters bleiben
		Assert.assertTrue(button(mf, "Verwaltung").isShowing());
	}

	@Test
	public void ausbildungFuerDieGewaehlteGruppe() throws Exception {
		Group il07 = db.createGroup("IL07", mf.getUser());
		swing(() -> button(mf, "Ausbildung").doClick());
		// The page is read only after the click has finished on the event thread, since seite()
		// returns whatever the centre panel holds at that moment.
		Apprenticeship seite = (Apprenticeship) seite(mf);
		swing(() -> {
			seite.groupDropDown.setSelectedItem("IL07");
			seite.vonTextField.setText("3.11.2008");
			seite.bisTextField.setText("4.11.2008");
			seite.speichernButton.doClick();
		});
		Day[] days = db.getCalendarByGroup(il07).getDays(null, null);
		Assert.assertEquals(2, days.length);
		Assert.assertEquals(Type.Ausbildung, days[0].getType());
		// The other group's calendar stays untouched; getDays answers null, not an empty array,
		// when a calendar has no days.
		Assert.assertNull(db.getCalendarByGroup(db.searchGroup("IL06")[0]).getDays(null, null));
	}

	/** Drückt einen Button der Verwaltung; sein Dialog bleibt offen. */
	private void verwaltung(String knopf) throws Exception {
		swing(() -> button(mf, "Verwaltung").doClick());
		// A modal dialog blocks the doClick that opens it, so the click is queued with invokeLater
		// instead of being waited for.
		klickeSpaeter(button((Management) seite(mf), knopf));
	}

	@Test
	public void gruppenErstellenSuchenLoeschen() throws Exception {
		verwaltung("Create Group");
		// The first dialog takes the group name; the result dialog that follows is read to confirm
		// that the name was created.
		dialog(OK, "IL07");
		Assert.assertTrue(dialog(OK).contains("IL07"));

		verwaltung("Search Group");
		// Searching for the prefix IL must list both the reset data's IL06 and the new IL07.
		dialog(OK, "IL");
		String gefunden = dialog(OK);
		Assert.assertTrue(gefunden.contains("IL06") && gefunden.contains("IL07"));

		verwaltung("Delet Group");
		dialog(OK, "IL07");
		dialog(OK);
		// Deleting takes three dialogs: the name, a second dialog closed with OK, and a Yes
		// confirmation; afterwards only IL07 is gone and IL06 remains.
		dialog(JA);
		Assert.assertEquals(0, db.searchGroup("IL07").length);
		Assert.assertEquals(1, db.searchGroup("IL06").length);
	}

	@Test
	public void userErstellenSuchenLoeschen() throws Exception {
		verwaltung("Create User");
		// Field order in the create dialog: id, last name, first name, two further values, the
		// instructor's id and the password.
		dialog(OK, "A000009", "Neu", "Nina", "Informatik", "25", "B000001", "geheim");
		Assert.assertTrue(dialog(OK).contains("A000009"));
		MainFrame neu = anmelden("A000009", "geheim");
		Assert.assertTrue(seite(neu) instanceof Overview);
		// The new apprentice's Lehrmeister is the logged-in administrator L000001, not the
		// instructor typed into the dialog.
		Assert.assertEquals("L000001", neu.getUser().getLehrmeister().getPid());
		neu.dispose();

		verwaltung("Search User");
		// Only the last-name field is filled; the empty fields do not narrow the search.
		dialog(OK, "", "Neu", "");
		Assert.assertTrue(dialog(OK).contains("A000009 Neu Nina"));

		verwaltung("Delete User");
		dialog(OK, "A000009", "", "");
		dialog(OK);
		dialog(JA);
		Assert.assertEquals(0, db.searchUser("A000009", null, null, null).length);
	}

	@Test
	public void unbekannterBerufsbildnerSpeichertNichts() throws Exception {
		verwaltung("Create User");
		dialog(OK, "A000010", "Neu", "Nina", "Informatik", "25", "B999999", "geheim");
		// An unknown instructor id is reported in the result dialog, and no user row is written.
		Assert.assertTrue(dialog(OK).contains("B999999 nicht gefunden"));
		Assert.assertEquals(0, db.searchUser("A000010", null, null, null).length);
	}
}
