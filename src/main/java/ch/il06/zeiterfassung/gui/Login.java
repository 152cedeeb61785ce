/*
 * Builds the login page: a PID field, a password field, a submit button and an error label, laid
 * out in a grid inside a border-layout panel. Pressing the button reads both fields and asks the
 * database singleton to log in. On success it stores the user on the main frame and switches to
 * the page for the user's role; otherwise it shows a red error message. The constructor must
 * create the panels, the shared constraints, the button and the fields before addComponents places
 * them, because that method adds these objects and creates the error label.
 */
package ch.il06.zeiterfassung.gui;

import ch.il06.zeiterfassung.db.Db;
import ch.il06.zeiterfassung.db.DbInterface;
import ch.il06.zeiterfassung.db.Role;
import ch.il06.zeiterfassung.db.User;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class Login extends ApplicationPanel implements ActionListener {

	

	
	
	JPanel centerPanel;
	GridBagConstraints gbc;
	JPanel mainPanel;
	JPanel northPanel;
	JButton login;
	private String pid;
	private String password;
	private JTextField inputPw;
	private JTextField inputPid;
	private String title = "Login";
	JLabel errorMessage;
	
	
	public Login(MainFrame mf) {
		super(mf);
		createPanels();
	    initGridConstraints();

		createSubmitButton();
		createInputFields();
	    addComponents();
		
		// The main panel is added only once all its children are placed, and validate() then lays
		// out the finished tree.
		add(mainPanel);
		validate();
		System.out.println("init");
		
		

		
	}
	
	private void createSubmitButton() {
		login = new JButton("Login");
		login.addActionListener(this);
	}

	
	/**
	 * The main panel must exist first, since the center and north panels are added into it.
	 */
	private void createPanels() {
		createMainPanel();
		createCenterPanel();
		createNorthPanel();
		
		
		
	}
	
	private void createCenterPanel() {
		centerPanel = new JPanel();
		centerPanel.setLayout(new GridBagLayout());
		mainPanel.add(centerPanel, BorderLayout.CENTER);
	}
	
	private void createNorthPanel() {
		northPanel = new JPanel();
		northPanel.setLayout(new GridBagLayout());
		mainPanel.add(northPanel, BorderLayout.NORTH);
		
	}
	
	
	/**
	 * Derives a font three times the label's default size, for example 12 pt becomes 36 pt.
	 */
	private Component createTitleLabel(String title) {
		JLabel label = new JLabel(title);
		Font f = label.getFont();
		Font f2 = f.deriveFont(f.getSize() * 3.f);
		label.setFont(f2);
		return label;
	}

	
	private void initGridConstraints() {
		gbc = new GridBagConstraints();
	    gbc.weightx = 1;
	    gbc.weighty = 1;
	}
	
	/**
	 * Overwrites the one shared gbc in place, which works because GridBagLayout stores its own
	 * copy of the constraints on each add.
	 */
	private void setConstraints(int x, int y, int w, int h, int pos, int top, int right, int bottom, int left) {
		setGridsConstraints(x, y);
		setDimensionConstraints(w, h);
		gbc.anchor = pos;
		setInsetsConstraints(top, right, bottom, left);
	}
	
	private void setDimensionConstraints(int w, int h) {
		gbc.gridheight = h;
		gbc.gridwidth = w;
	}
	
	private void setGridsConstraints(int x, int y) {
		gbc.gridx = x;
		gbc.gridy = y;
	}
	
	private void setInsetsConstraints(int top, int right, int bottom, int left){
		gbc.insets.top = top;
		gbc.insets.right = right;
		gbc.insets.bottom = bottom;
		gbc.insets.left = left;
	}
	
	/**
	 * Labels sit in column 0 anchored east and inputs in column 1 anchored west, so they meet at
	 * the column border. Row 0 anchors south and row 1 north, so the two rows close up while the
	 * weights spread the free space.
	 */
	private void addComponents() {		
		setConstraints(0, 0, 1, 1, GridBagConstraints.SOUTHEAST, 20, 20, 20, 20);
	    centerPanel.add(new JLabel("PID:"), gbc);
	    
	    setConstraints(0, 1, 1, 1, GridBagConstraints.NORTHEAST, 20, 20, 0, 20);
	    centerPanel.add(new JLabel("Passwort:"), gbc);
	    
	    setConstraints(1, 0, 1, 1, GridBagConstraints.SOUTHWEST, 20, 20, 20, 20);
	    centerPanel.add(inputPid, gbc);
	    
	    setConstraints(1, 1, 1, 1, GridBagConstraints.NORTHWEST, 20, 20, 0, 20);
	    centerPanel.add(inputPw, gbc);
	    
	    setConstraints(1, 2, 1, 1, GridBagConstraints.NORTHWEST, 20, 20, 0, 20);
	    centerPanel.add(login, gbc);
	    
	    setConstraints(1, 3, 1, 1, GridBagConstraints.NORTHWEST, 20, 20, 0, 20);
	    centerPanel.add(errorMessage = new JLabel(""), gbc);
	}
	
	
	private void createInputFields() {
		inputPid = new JTextField(20);
		inputPw = new JPasswordField(20);
		
		
	}
	
	private void createMainPanel() {
		mainPanel = new JPanel();
		mainPanel.setLayout(new BorderLayout());
		
	}

	/**
	 * The fields are read at click time, and a null result from login is treated as a wrong PID or
	 * password.
	 */
	private void prepareLogin() {
	    pid = inputPid.getText();
	    password = inputPw.getText();
	    		
	    DbInterface dbi = Db.getInstance();
	    		
	    // jetzt kann der user geholt werden
	    User user = dbi.login(pid, password);
	    if (user != null) {
	    	redirectUser(user);
	    }
	    else {
	    	errorMessage.setForeground(Color.RED);
	    	errorMessage.setText("PID oder Passwort nicht korrekt!");
	    }
		
	}
	/**
	 * The user must be stored before switching, since a page built on its first visit reads the
	 * logged-in user. A role matching none of the three checks leaves the login page showing.
	 */
	private void redirectUser(User user) {
		mf.setUser(user);
		if (user.getRole().equals(Role.Apprentice)) {
			mf.switchToPanel("Overview");
		}
		if (user.getRole().equals(Role.Instructor)) {
			mf.switchToPanel("Sign");
		}    
		if (user.getRole().equals(Role.Master)) {
			mf.switchToPanel("AdminOverview");
		}
		
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		prepareLogin();
	}

	@Override
	public void refreshButtons() {
		// Dieses Panel braucht keine Buttons
	}

	@Override
	public String getTitle() {
		return title;
	}

}
