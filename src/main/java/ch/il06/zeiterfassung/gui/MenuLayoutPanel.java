package ch.il06.zeiterfassung.gui;

import ch.il06.zeiterfassung.gui.actions.AllActions;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Diese Klasse stellt das Haupt-Layout der Applikation dar. 
 * Hier werden alle Menu-Buttons instanziert. 
 * 
 */

public class MenuLayoutPanel extends JPanel {
	
	// Referenz auf das Hauptframe
	MainFrame mf;
	
	
	JPanel northPanel;
	JPanel westNorthPanel;
	JPanel centerPanel;
	JPanel westPanel;
	JPanel westSouthPanel;
	
	JButton overview;
	JButton affliction;
	JButton holidays;
	JButton management;
	JButton groupmanagement;
	JButton sign;
	JButton apprenticeship;
	JButton highdays;
	JButton adminOverview;
	
	
	/**
	 * Der Konstruktor erzeugt Buttons und das BorderLayout. 
	 * 
	 * @param mf Referenz des Hauptframe
	 */
	public MenuLayoutPanel(MainFrame mf) {
		// mf is stored first because createButton passes it to every action.
		this.mf = mf;
		
		setLayout(new BorderLayout());
		
		createNorthPanel();
		createWestPanel();
		centerPanel = new JPanel();
		add(centerPanel, BorderLayout.CENTER);
		
		createWestPanel();
		// Buttons are only created here. None is shown until one of the show*Buttons methods
		// places it.
		createButtons();
		addTitle("Zeiterfassung");

	}
	/**	
	 * Zeigt user-typische Buttons an.
	 * 
	 */
	public void showUserButtons() {
		// Only the top list is cleared. Anything in the bottom list stays.
		westNorthPanel.removeAll();
		addMenuButton(overview, true);
		addMenuButton(affliction, true);
		addMenuButton(holidays, true);
		validate();
		
	}

	/**	
	 * Zeigt Admin-typische Buttons an.
	 * 
	 */
	public void showAdminButtons() {
		westSouthPanel.removeAll();
		westNorthPanel.removeAll();
		addMenuButton(adminOverview, true);
		addMenuButton(apprenticeship, true);
		addMenuButton(highdays, true);
		// Management goes into the bottom list, the other admin buttons into the top list.
		addMenuButton(management, false);
		validate();
	}

	/**	
	 * Zeigt Instructor-typische Buttons an.
	 * 
	 */	
	public void showInstructorButtons() {
		// There is no validate() here. switchToPanel validates after calling refreshButtons.
		westSouthPanel.removeAll();
		westNorthPanel.removeAll();
		addMenuButton(sign, true);
	}

	/**	
	 * Erzeugt die Menu-Buttons mit ihren zugewiesenen Actions. 
	 * 
	 */
	private void createButtons(){
		overview = createButton("Overview");
		affliction = createButton("Affliction");
		holidays = createButton("Holiday");
		management = createButton("Management");
		groupmanagement = createButton("GroupManagement");
		sign = createButton("Sign");
		apprenticeship = createButton("Apprenticeship");
		highdays = createButton("Highdays");
		adminOverview = createButton("AdminOverview");
	}

	/**	
	 * Erzeugt das Panel auf der linken Seite. 
	 * 
	 */	
	private void createWestPanel() {
		westPanel = new JPanel();
		westPanel.setLayout(new BorderLayout());
	    createWestNorthPanel();
	    createWestSouthPanel();
	    add(westPanel, BorderLayout.WEST);
		
	}

	/**	
	 * Erzeugt das Panel auf der linken Seite im unteren Teil
	 * vom linken Panel. 
	 * 
	 */		
	private void createWestSouthPanel() {
		westSouthPanel = new JPanel();
		// The buttons stack vertically. The empty border is 10 px at top and bottom and 20 px at
		// left and right.
		westSouthPanel.setLayout(new BoxLayout(westSouthPanel,BoxLayout.Y_AXIS));
		westSouthPanel.setBorder(BorderFactory.createEmptyBorder(10,20,10,20));
		westPanel.add(westSouthPanel, BorderLayout.SOUTH);
	}

	/**	
	 * Erzeugt das Panel auf der linken Seite im oberen Teil
	 * vom linken Panel. 
	 * 
	 */	
	private void createWestNorthPanel() {
		westNorthPanel = new JPanel();
		westNorthPanel.setLayout(new BoxLayout(westNorthPanel,BoxLayout.Y_AXIS));
		westNorthPanel.setBorder(BorderFactory.createEmptyBorder(10,20,10,20));
		westPanel.add(westNorthPanel, BorderLayout.NORTH);
	}

	/**	
	 * Erzeugt das Panel ganz Oben. 
	 * 
	 */	
	private void createNorthPanel() {
		northPanel = new JPanel();
		northPanel.setLayout(new GridBagLayout());
		add(northPanel, BorderLayout.NORTH);
		
	}
	
	/**	
	 * Fuegt den Button dem oberen oder unteren linken Panel hinzu,
	 * gefolgt von einem Abstand.
	 * 
	 */	
	public void addMenuButton(JButton button, boolean fromTop) {
		// true puts the button into the top list and false into the bottom list. Each button is
		// followed by a 10 px strut, so every list ends with a gap.
		if (!fromTop) {
			westSouthPanel.add(button);
			westSouthPanel.add(Box.createVerticalStrut(10));
		} else {
			westNorthPanel.add(button);
			westNorthPanel.add(Box.createVerticalStrut(10));
		}
		
	}
	
	/**	
	 * Fuegt das Hauptpanel in der Mitte hinzu. 
	 * 
	 * @param component Panel das in der Mitte hinzugefuegt werden soll
	 */	
	public void addCenterComponent(JComponent component) {
		// Only one page is shown in the center at a time, so the previous one is removed first.
		centerPanel.removeAll();
		System.out.println("Componenets removed");
		centerPanel.add(component);
		// This only repaints. The layout is redone by the caller's validate().
		mf.repaint();	
	}
	
	/**	
	 * fuefgt dem oberen Panel ein Titel hinzu.
	 * 
	 * @param title Titel welcher hinzugefuegt werden soll. 
	 */	
	public void addTitle(String title) {
		JLabel label = new JLabel(title);
		Font f = label.getFont();
		Font f2 = f.deriveFont(f.getSize() * 3.f);
		label.setFont(f2);
		// Each call replaces the previous title instead of adding a second label.
		northPanel.removeAll();
		northPanel.add(label);
	}
	
	/**	
	 * Erzeugt einen JButton, damit dieser Seitenbereich aufgerufen werden kann. 
	 * 
	 * @param actionName Name der Action, die dem Button zugewiesen werden soll
	 * @return gibt den Button zurueck
	 */	
	public JButton createButton(String actionName) {
		// The button's text and behaviour both come from the action that AllActions returns for
		// this name.
		return new JButton(AllActions.getAction(actionName, mf));
	}
	
}
