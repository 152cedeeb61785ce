/*
 * Day button in the calendar grid. It turns red with the tooltip Arbeiten when its table holds a
 * work day for that date. A click opens the AddTime dialog, which calls updateLabel back after
 * saving.
 */
package ch.il06.zeiterfassung.gui;

import ch.il06.zeiterfassung.db.User;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.JButton;

public class CalendarField extends JButton implements ActionListener {

	CalendarTable ct;
	int day, month, year;
	String activities = "Noch keine Aktivit\ufffdten";
	User user;

	public CalendarField(int day, int month, int year, CalendarTable ct, User user) {
		this.user = user;
		this.ct = ct;
		this.day = day;
		this.month = month;
		this.year = year;
		checkForTypes();
		setText(Integer.toString(day));
		setToolTipText(activities);
		addActionListener(this);
	}

	private void checkForTypes() {
		// The year is offset by 1900 and the month made 0-based for the deprecated Date
		// constructor.
		if (ct.isWorkDay(new Date(year - 1900, month - 1, day))){
			updateLabel(Color.RED, "Arbeiten");
		}
	}
	
	public void updateLabel(Color color, String activity) {
		setBackground(color);
		setOpaque(true);
		setActivities(activity);
		setToolTipText(activities);
	}

	public void actionPerformed(ActionEvent e) {
		// AddTime is modal, so the date below is printed only after the dialog closes.
		new AddTime(day, month, year,ct.mf, user, this);
		System.out.println(new StringBuilder(
				"Datum: ").append(day).append(".").append(month).append(".")
				.append(year).toString());
	}

	public void setActivities(String activities) {
		this.activities = activities;
	}

}
