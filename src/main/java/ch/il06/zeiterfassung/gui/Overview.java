package ch.il06.zeiterfassung.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.GregorianCalendar;

public class Overview extends ApplicationPanel implements ActionListener {
	
	private String title = "Overview";

	public Overview(MainFrame mf) {
		super(mf);
		
		createCenterComponent();
	}

	private void createCenterComponent() {
		// The calendar opens on the current month (1-based) for the current user. The user must
		// already be set on the first visit, because this page is cached.
		GregorianCalendar heute = new GregorianCalendar();
		Calendar c = new Calendar(heute.get(GregorianCalendar.MONTH) + 1, heute.get(GregorianCalendar.YEAR), mf.getUser(), mf);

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
