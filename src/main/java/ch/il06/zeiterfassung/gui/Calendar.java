/*
 * Month view with arrow buttons. A gray header shows the month as MM.YYYY, and the centre holds a
 * CalendarTable for the user. Each arrow replaces that table with one for the neighbouring month.
 */
package ch.il06.zeiterfassung.gui;

import ch.il06.zeiterfassung.db.User;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Calendar extends JPanel implements ActionListener {

	int month;
	int year;

	JButton nextMonth;
	JButton lastMonth;

	JPanel nextMonthPanel;
	JPanel lastMonthPanel;
	JPanel showMonthPanel;

	CalendarTable ct;

	JLabel showMonth;
	
	User user;
	MainFrame mf;

	public Calendar(int month, int year, User user, MainFrame mf) {

		this.mf = mf;
		
		this.user = user;

		this.month = month;
		this.year = year;
		setLayout(new BorderLayout());
		createComponents();
		formatComponents();
		showActualMonth();
		addComponents();

	}

	private void formatComponents() {
		showMonthPanel.setBackground(Color.GRAY);
		showMonth.setForeground(Color.WHITE);
	}

	private void createComponents() {
		ct = new CalendarTable(month, year, user, mf);
		nextMonth = new JButton("-->");
		nextMonth.addActionListener(this);
		lastMonth = new JButton("<--");
		lastMonth.addActionListener(this);
		nextMonthPanel = new JPanel();
		lastMonthPanel = new JPanel();
		showMonth = new JLabel();
		showMonthPanel = new JPanel();
	}

	/**
	 * Reads month and year from the table's calendar, which getDaysOfMonth left on day 1 of the
	 * shown month, so an out-of-range month appears normalized: month 13 of year Y shows as 01 and
	 * Y + 1. Months below 10 get a leading zero.
	 */
	private void showActualMonth() {
		int calendarMonat = ct.gc.get(java.util.Calendar.MONTH) + 1;
		int calendarJahr = ct.gc.get(java.util.Calendar.YEAR);
		if (calendarMonat < 10) {
			showMonth.setText(new StringBuilder("0").append(Integer
					.toString(calendarMonat)).append(".").append(
					Integer.toString(calendarJahr)).toString());
		} else {
			showMonth.setText(new StringBuilder(Integer
					.toString(calendarMonat)).append(".").append(
					Integer.toString(calendarJahr)).toString());
		}
		showMonth.setHorizontalAlignment(JLabel.CENTER);
	}

	private void addComponents() {
		nextMonthPanel.add(nextMonth);
		lastMonthPanel.add(lastMonth);
		showMonthPanel.add(showMonth);
		add(ct, BorderLayout.CENTER);
		add(nextMonthPanel, BorderLayout.EAST);
		add(lastMonthPanel, BorderLayout.WEST);
		add(showMonthPanel, BorderLayout.NORTH);
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == nextMonth) {
			// Only the month changes and year stays as it is; the table's lenient calendar carries
			// the overflow into the next or previous year.
			month++;
			changeTable();
		} else if (e.getSource() == lastMonth) {
			month--;
			changeTable();
		}
	}

	/**
	 * The old table is removed before the new one takes the centre. The header is refreshed only
	 * afterwards because it reads the new table's calendar, and validate lays out the swapped
	 * component.
	 */
	private void changeTable() {
		remove(ct);
		ct = new CalendarTable(month, year, user, mf);
		add(ct, BorderLayout.CENTER);
		showActualMonth();
		validate();
	}
}
