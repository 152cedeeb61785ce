/*
 * Logs in each role through the real login page and checks which start page it reaches. A wrong or
 * an empty password must keep the login page, with a red error message. Each test starts from the
 * reset database, and each frame is disposed before the next login.
 */
package ch.il06.zeiterfassung.gui;

import static ch.il06.zeiterfassung.gui.Oberflaeche.anmelden;
import static ch.il06.zeiterfassung.gui.Oberflaeche.seite;

import ch.il06.zeiterfassung.TestDatenbank;

import java.awt.Color;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class LoginTest {

	@Before
	public void setUp() throws Exception {
		TestDatenbank.zuruecksetzen();
	}

	@Test
	public void jedeRolleKommtAufIhreStartseite() throws Exception {
		MainFrame mf = anmelden("A000001", "12345");
		Assert.assertTrue(mf.isShowing());
		Assert.assertTrue(mf.getWidth() >= 640 && mf.getHeight() >= 480);
		Assert.assertTrue(seite(mf) instanceof Overview);
		// The menu check divides the component count of westNorthPanel by two with integer
		// division, so six or seven components both give 3.
		Assert.assertEquals(3, mf.getReferenceOfMLP().westNorthPanel.getComponentCount() / 2);
		mf.dispose();

		mf = anmelden("B000001", "PASSWORD");
		Assert.assertTrue(seite(mf) instanceof Sign);
		mf.dispose();

		mf = anmelden("L000001", "PASSWORD");
		Assert.assertTrue(seite(mf) instanceof AdminOverview);
		Assert.assertTrue(mf.getReferenceOfMLP().adminOverview.isShowing());
		Assert.assertTrue(mf.getReferenceOfMLP().management.isShowing());
		mf.dispose();
	}

	@Test
	public void falschesOderLeeresPasswortBleibtAufLogin() throws Exception {
		// The empty password is tried as well as a wrong one; both must produce the same message.
		for (String passwort : new String[] { "falsch", "" }) {
			MainFrame mf = anmelden("A000001", passwort);
			Login login = (Login) seite(mf);
			Assert.assertEquals("PID oder Passwort nicht korrekt!", login.errorMessage.getText());
			Assert.assertEquals(Color.RED, login.errorMessage.getForeground());
			mf.dispose();
		}
	}
}
