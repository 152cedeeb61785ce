package ch.il06.zeiterfassung.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Hilfen für die Tests der Oberfläche: anmelden, Komponenten finden, Dialoge bedienen.
 */
public class Oberflaeche {

	/** Alle Komponenten einer Klasse unter c, in der Reihenfolge des Baums. */
	public static <T> List<T> finde(Container c, Class<T> type) {
		List<T> list = new ArrayList<T>();
		for (Component k : c.getComponents()) {
			if (type.isInstance(k))
				list.add(type.cast(k));
			if (k instanceof Container)
				list.addAll(finde((Container) k, type));
		}
		return list;
	}

	/** Der Button mit diesem Text unter c. */
	public static JButton button(Container c, String text) {
		for (JButton b : finde(c, JButton.class)) {
			if (text.equals(b.getText()))
				return b;
		}
		throw new AssertionError("kein Button " + text);
	}

	/** Führt r im Event-Thread aus und wartet darauf. */
	public static void swing(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	/** Öffnet das Hauptfenster wie Main und meldet sich an. */
	public static MainFrame anmelden(String pid, String passwort) throws Exception {
		MainFrame mf = new MainFrame();
		swing(() -> {
			Login login = (Login) mf.getReferenceOfPanels().get("Login");
			List<JTextField> felder = finde(login, JTextField.class);
			felder.get(0).setText(pid);
			felder.get(1).setText(passwort);
			login.login.doClick();
		});
		return mf;
	}

	/** Die Seite, die das Hauptfenster gerade zeigt. */
	public static Component seite(MainFrame mf) {
		return mf.getReferenceOfMLP().centerPanel.getComponent(0);
	}

	/** Klickt einen Button, der einen modalen Dialog öffnet, ohne darauf zu warten. */
	public static void klickeSpaeter(JButton b) {
		SwingUtilities.invokeLater(b::doClick);
	}

	/** Wartet auf den offenen Dialog. */
	public static JDialog dialog() throws Exception {
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing())
					return (JDialog) w;
			}
			Thread.sleep(100);
		}
		throw new AssertionError("kein Dialog offen");
	}

	/** Füllt die Textfelder des offenen Dialogs, drückt den Button und liefert den Text des Dialogs. */
	public static String dialog(String button, String... texte) throws Exception {
		JDialog d = dialog();
		StringBuilder text = new StringBuilder();
		swing(() -> {
			for (JLabel l : finde(d, JLabel.class))
				text.append(l.getText()).append("\n");
			List<JTextField> felder = finde(d, JTextField.class);
			for (int i = 0; i < texte.length; i++)
				felder.get(i).setText(texte[i]);
			button(d, button).doClick();
		});
		// was nach dem Dialog geschieht, läuft im Event-Thread zu Ende
		swing(() -> {
		});
		return text.toString();
	}
}
