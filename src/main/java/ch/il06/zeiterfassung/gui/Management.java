package ch.il06.zeiterfassung.gui;

import ch.il06.zeiterfassung.db.Db;
import ch.il06.zeiterfassung.db.DbInterface;
import ch.il06.zeiterfassung.db.Group;
import ch.il06.zeiterfassung.db.User;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Dieses Panel stellt den Management Bereich des Lehrmeisters/der Ausbildungsbeauftragten dar. 
 * 
 */

public class Management extends ApplicationPanel implements ActionListener {
	
	// Das mainPanel enthält alle Komponenenten
	JPanel mainPanel;
	
	// GridBagConstraint für die Zellen in der Mitte
	GridBagConstraints gbc;

	JButton createUser;
	JButton searchUser; 
	JButton deleteUser;
	JButton createGroup;
	JButton searchGroup;
	JButton deleteGroup; 
	
	String title = "Management";

	DbInterface db = Db.getInstance();
	
	/**
	 * Erstellt die Swing-Komponenten
	 * @param mf Referenz des Hauptframe
	 */
	public Management(MainFrame mf) {
		super(mf);

		createMainPanel();
		
		createNorthPanel();
		
		createMainPanelComponents();
		
	}

	/**
	 * Diese Methode erzeugt das obere Panel mit dem Titel.
	 */
	private void createNorthPanel() {
		// The title font is three times the default size, e.g. 12 pt becomes 36 pt.
		JPanel panel = new JPanel();
		panel.setLayout(new GridBagLayout());
		JLabel label = new JLabel("Management");
		Font f = label.getFont();
		Font f2 = f.deriveFont(f.getSize() * 3.f);
		System.out.println(f2.getSize());
		label.setFont(f2);
		panel.add(label);
		add(panel, BorderLayout.NORTH);

	}

	/**
	 * Erzeugt alle Buttons der 
	 * Management-Seite und füllt sie in das JPanel.
	 */
	protected void createMainPanelComponents() {
		// GridLayout fills row by row. The order gives group buttons in the left column and user
		// buttons in the right column, with create, search and delete rows.
		mainPanel.add(createPanel(createGroup = createCreateGroup()));
		mainPanel.add(createPanel(createUser = createCreateUser()));
		mainPanel.add(createPanel(searchGroup = createSearchGroup()));
		mainPanel.add(createPanel(searchUser = createSearchUser()));
		mainPanel.add(createPanel(deleteGroup = createDeleteGroup()));
		mainPanel.add(createPanel(deleteUser = createDeleteUser()));
		add(mainPanel, BorderLayout.CENTER);
	}

	/**
	 * Erzeugt ein Panel für die jeweiligen Buttons. 
	 * 
	 * @param button
	 * @return Panel, dass dem Button als Hintergrund dient
	 */
	private JPanel createPanel(JButton button){
		// GridBagLayout with default constraints centers the button at its preferred size instead
		// of stretching it over the whole grid cell.
		JPanel panel = new JPanel();
		panel.setLayout(new GridBagLayout());
		panel.add(button);
		return panel;
	}
	
	/**
	 * Erzeugt ein mainPanel.
	 * Dieses Panel entspricht dem Hauptpanel innerhalb des 
	 * Panels dieser Klasse. 
	 */
	private void createMainPanel() {
		mainPanel = new JPanel();
		
		// Because rows are non-zero, GridLayout ignores the column count. Six buttons over 3 rows
		// give ceil(6 / 3) = 2 columns.
		mainPanel.setLayout(new GridLayout(3, 3));
		
	}

	/**
	 *  Diese Methode erstellt ein Button und 
	 *  setzt sein zugewiesenes Action Command.
	 */
	private JButton createButton(String name, String actionID) {
		// The label and the action command are independent. The command strings such as
		// "create.user" identify the button, not the visible text.
		JButton button = new JButton(name);
		button.setActionCommand(actionID);
		button.addActionListener(this);
		return button;
	}

	/**
	 * Führt den Auftrag des gedrückten Buttons aus.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		switch (e.getActionCommand()) {
		case "create.group":
			JTextField[] name = form("Create Group", "Name:");
			if (name != null) {
				Group g = db.createGroup(name[0].getText(), mf.getUser());
				show(g == null ? "Gruppe nicht erstellt" : "Gruppe erstellt: " + g.getGid() + " " + g.getName());
			}
			break;
		case "search.group":
			Group[] groups = findGroups("Search Group");
			if (groups != null) {
				show(groups.length == 0 ? "Keine Gruppe gefunden" : String.join("\n", labels(groups)));
			}
			break;
		case "delet.group":
			groups = findGroups("Delet Group");
			int g = groups == null ? -1 : chooseToDelete("Delet Group", labels(groups));
			if (g >= 0) {
				db.delete(groups[g]);
			}
			break;
		case "create.user":
			createUser();
			break;
		case "search.user":
			User[] users = findUsers("Search User");
			if (users != null) {
				show(users.length == 0 ? "Kein User gefunden" : String.join("\n", labels(users)));
			}
			break;
		case "delet.user":
			users = findUsers("Delete User");
			int u = users == null ? -1 : chooseToDelete("Delete User", labels(users));
			if (u >= 0) {
				db.delete(users[u]);
			}
			break;
		}
	}

	/**
	 * Erstellt einen Lehrling mit dem eingeloggten Lehrmeister und seinem Passwort.
	 */
	private void createUser() {
		JTextField[] f = form("Create User", "PID:", "Nachname:", "Vorname:", "Departement:", "Anzahl Ferientage:", "Berufsbildner (PID):", "Passwort:");
		if (f == null) {
			return;
		}
		User berufsbildner = null;
		for (User b : db.searchUser(f[5].getText(), null, null, null)) {
			if (b.getPid().equalsIgnoreCase(f[5].getText())) {
				berufsbildner = b;
			}
		}
		if (berufsbildner == null) {
			show("Berufsbildner " + f[5].getText() + " nicht gefunden, nichts gespeichert");
			return;
		}
		User user = new User();
		user.setPid(f[0].getText());
		user.setName(f[1].getText());
		user.setVorname(f[2].getText());
		user.setDepartement(f[3].getText());
		try {
			user.setAnzahlFerientage(Float.parseFloat(f[4].getText()));
		} catch (NumberFormatException e) {
			show("Anzahl Ferientage ist keine Zahl, nichts gespeichert");
			return;
		}
		user.setBerufsbildner(berufsbildner);
		user.setLehrmeister(mf.getUser());
		user.save();
		if (user.getUid() == 0) {
			show("User " + user.getPid() + " nicht gespeichert");
			return;
		}
		db.savePassword(user, f[6].getText());
		show("User erstellt: " + labels(new User[] { user })[0]);
	}

	/**
	 * Fragt nach einem Namen und sucht die Gruppen; null beim Abbrechen.
	 */
	private Group[] findGroups(String title) {
		JTextField[] f = form(title, "Name:");
		return f == null ? null : db.searchGroup(f[0].getText());
	}

	/**
	 * Fragt nach PID, Nachname und Vorname und sucht die User; null beim Abbrechen.
	 */
	private User[] findUsers(String title) {
		JTextField[] f = form(title, "PID:", "Nachname:", "Vorname:");
		return f == null ? null : db.searchUser(f[0].getText(), f[1].getText(), f[2].getText(), null);
	}

	private String[] labels(Group[] groups) {
		String[] labels = new String[groups.length];
		for (int i = 0; i < groups.length; i++) {
			labels[i] = groups[i].getGid() + " " + groups[i].getName();
		}
		return labels;
	}

	private String[] labels(User[] users) {
		String[] labels = new String[users.length];
		for (int i = 0; i < users.length; i++) {
			labels[i] = users[i].getPid() + " " + users[i].getName() + " " + users[i].getVorname();
		}
		return labels;
	}

	/**
	 * Ein Dialog mit einem Textfeld pro Beschriftung.
	 * 
	 * @return Die Textfelder, null beim Abbrechen
	 */
	private JTextField[] form(String title, String... labels) {
		JPanel panel = new JPanel(new GridLayout(0, 2, 5, 5));
		JTextField[] fields = new JTextField[labels.length];
		for (int i = 0; i < labels.length; i++) {
			panel.add(new JLabel(labels[i]));
			panel.add(fields[i] = new JTextField(15));
		}
		int answer = JOptionPane.showConfirmDialog(this, panel, title, JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
		return answer == JOptionPane.OK_OPTION ? fields : null;
	}

	/**
	 * Lässt einen Eintrag wählen und das Löschen bestätigen.
	 * 
	 * @return Der Index des Eintrags, -1 wenn nichts gelöscht werden soll
	 */
	private int chooseToDelete(String title, String[] labels) {
		if (labels.length == 0) {
			show("Nichts gefunden");
			return -1;
		}
		Object choice = JOptionPane.showInputDialog(this, "Auswahl:", title, JOptionPane.QUESTION_MESSAGE, null, labels, labels[0]);
		if (choice == null || JOptionPane.showConfirmDialog(this, choice + " löschen?", title, JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
			return -1;
		}
		return Arrays.asList(labels).indexOf(choice);
	}

	private void show(String message) {
		JOptionPane.showMessageDialog(this, message);
	}

	/**
	 * Erzeugt den Button, mit welchem Benutzer gesucht werden. 
	 * 
	 * @return Erzeugter Button
	 */
	private JButton createSearchUser() {
		return createButton("Search User","search.user");
	}

	/**
	 * Erzeugt den Button, mit welchem Benutzer erstellt werden. 
	 * 
	 * @return Erzeugter Button
	 */	
	private JButton createCreateUser() {
		return createButton("Create User","create.user");
	}
	
	/**
	 * Erzeugt den Button, mit welchem Benutzer gelöscht werden. 
	 * 
	 * @return Erzeugter Button
	 */	
	private JButton createDeleteUser() {
		return createButton("Delete User","delet.user");
	}

	/**
	 * Erzeugt den Button, mit welchem Gruppen gesucht werden. 
	 * 
	 * @return Erzeugter Button
	 */	
	private JButton createSearchGroup() {
		return createButton("Search Group","search.group");
	}
	
	/**
	 * Erzeugt den Button, mit welchem Gruppen erstellt werden. 
	 * 
	 * @return Erzeugter Button
	 */	
	private JButton createCreateGroup() {
		return createButton("Create Group","create.group");
	}
	/**
	 * Erzeugt den Button, mit welchem Gruppen gelöscht werden. 
	 * 
	 * @return Erzeugter Button
	 */	
	private JButton createDeleteGroup() {
		return createButton("Delet Group","delet.group");
	}
	/**
	 * Nicht implementiert
	 * 
	 * {@inheritDoc}
	 */	
	@Override
	public void refreshButtons() {

		
	}

	@Override
	public String getTitle() {
		return title;
	}

}
