package ch.il06.zeiterfassung.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class Overview extends ApplicationPanel implements ActionListener {
	
	private String title = "Overview";

	public Overview(MainFrame mf) {
		super(mf);
		
		createCenterComponent();
	}

	private void createCenterComponent() {
		// The calendar gets the fixed values 10 and 2008 and the current user. The user must
		// already be set on the first visit, because this page is cached.
		Calendar c = new Calendar(10, 2008, mf.getUser(), mf);

		add(c);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		
		
	}

	@Override
	public String getTitle() {
		return title;
	}

}
