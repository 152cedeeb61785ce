package ch.il06.zeiterfassung.gui;

import ch.il06.zeiterfassung.db.User;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.lang.reflect.Constructor;
import java.util.HashMap;

import javax.swing.JFrame;

/***
 * Das Hauptfenster der Swing-App
 * 
 */

public class MainFrame extends JFrame {
	
	/** Alle Referenzen auf die geöffneten Panel */
	private HashMap<String, ApplicationPanel> panels;
	/** Der user, der sich gerade eingeloggt hat */
	private User user;

	/** Die MenuLayoutPanel Referenz (MLP) */
	private MenuLayoutPanel mlp;
	
	
	/**
	 * Konstruktor der Klasse MainFrame. 
	 * Erstellt ein JFrame und fügt ein MenuLayout hinzu, da
	 * alle Panels in diesem kleben. 
	 */
	public MainFrame(){
		// initFrame has to run first, since switchToPanel needs mlp. The map must exist before the
		// first switch.
		initFrame();
		panels = new HashMap<>();
		switchToPanel("Login");
	}
	
	/**
	 * Erzeugt ein Haupt JFrame.
	 */
	private void initFrame(){
		this.setTitle("Zeiterfassung CS");
		this.getContentPane().setLayout(new BorderLayout());		
		
		// Layout wird zentriert, e.g. screen 1920 wide and frame 1024 wide gives
		// x = (1920 - 1024) / 2 = 448.
		this.setSize(1024, 768);
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		this.setLocation((d.width - this.getWidth())/2, (d.height - this.getHeight())/2);
			
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.setVisible(true);
		
		// mlp is added after the frame is already visible. The validate() in switchToPanel lays it
		// out.
		mlp = new MenuLayoutPanel(this);
		this.getContentPane().add(mlp);
	}
	
	/**
	 * Diese Methode wechselt das Panel in der Mitte des Layouts.
	 * 
	 * @param panelName Name der anzuzeigenden Seite.
	 */
	@SuppressWarnings("unchecked")

	public void switchToPanel(final String panelName){
		// Pages are created by reflection from the simple class name in this package, once per
		// name, and then cached. A page class needs a public constructor taking MainFrame. Its
		// constructor code runs only on the first visit.
		try {
			
			if (panels.get(panelName) == null) {			
				Class<ApplicationPanel> classToInit = (Class<ApplicationPanel>) Class.forName("ch.il06.zeiterfassung.gui." + panelName);
				// Parameter Klassen
				Class<?>[] constParams = new Class<?>[1];
				constParams[0] = MainFrame.class;
				
				Constructor<?> constructor = classToInit.getConstructor(constParams);

				// Parmater objekte
                Object[] constParamObjects = new Object[1];
				constParamObjects[0] = this;

				// Constructor aufrufen
                ApplicationPanel value = (ApplicationPanel)constructor.newInstance(constParamObjects);
				// Das Panel in die HashMap einsetzen
				panels.put(panelName, value);
			}
		} catch (Exception e) {
			// If creation fails, only the trace is printed. panels.get then returns null and the
			// next call on panel throws NullPointerException.
			e.printStackTrace();
		}
		ApplicationPanel panel = panels.get(panelName);
		System.out.println(panelName);
		System.out.println(panel);
		// Buttons vom Panel refreshen
		panel.refreshButtons();
		// The title and the center page are replaced together. refreshButtons runs first so the
		// menu matches the new page before validate().
		mlp.addTitle(panel.getTitle());
		mlp.addCenterComponent(panel);
		
		validate();
	}
	
	/**
	 * Setzt einen bestimmten user. 
	 * 
	 * @param user zu setzender user
	 * 
	 */
	public void setUser(User user) {
		this.user = user;
	}
	
	/**
	 * Gibt die Referenz des MLP (MenuLayoutPanel) zurück. 
	 * 
	 * @return Referenz des MLP
	 */	
	public MenuLayoutPanel getReferenceOfMLP() {
		return this.mlp;
	}
	
	/**
	 * Gibt alle panel Referenzen zurück. 
	 * 
	 * @return alle ApplictionPanel-Referenzen
	 */
	public HashMap getReferenceOfPanels() {
		return panels; 
	}
	
	/**
	 * Gibt den aktuellen eingeloggten User zurück. 
	 * 
	 * @return eingeloggte user
	 */
	public User getUser() {
		return this.user;
	}
}
