package ch.il06.zeiterfassung.gui;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Dieses Panel stellt den Management Bereich des Lehrmeisters/der Ausbildungsbeauftragten dar. 
 * 
 */

public class Management extends ApplicationPanel {
	
	// Das mainPanel enthält alle Komponenenten
	JPanel mainPanel;
	
	// GridBagConstraint für die Zellen in der Mitte
	GridBagConstraints gbc;

	JButton createUser;
	JButton searchUser; 
	JButton deleteUser;
	JButton createGroup;
	JButton searchGroup;
	JButton deletGroup; 
	
	String title = "Management";
	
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
		mainPanel.add(createPanel(deletGroup = createDeletGroup()));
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
		return button;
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
		return createButton("Create Delet","delet.user");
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
	private JButton createDeletGroup() {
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
