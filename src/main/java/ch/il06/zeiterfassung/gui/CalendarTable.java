/*
 * Seven-column month grid with a header row of weekday names, empty cells up to the first weekday,
 * one CalendarField per day, and empty cells that fill the last week. The constructor loads the
 * month's work days once, and isWorkDay answers from them. The shared calendar gc is moved to day
 * 1 by every getDaysOfMonth call, and getFreeCount and the day fields read it.
 */
package ch.il06.zeiterfassung.gui;

import ch.il06.zeiterfassung.db.Day;
import ch.il06.zeiterfassung.db.Db;
import ch.il06.zeiterfassung.db.User;
import ch.il06.zeiterfassung.db.WorkDay;

import java.awt.GridLayout;
import java.sql.Date;
import java.util.ArrayList;
import java.util.GregorianCalendar;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class CalendarTable extends JPanel {

	ArrayList<JLabel> weekDays = new ArrayList<JLabel>();
	String[] weekDayNames = { "Montag", "Dienstag", "Mittwoch", "Donnerstag",
			"Freitag", "Samstag", "Sonntag" };
	int month;
	int year;
	int firstDayOfWeek;
	GregorianCalendar gc = new GregorianCalendar();
	User user;
	WorkDay[] workDays;
	MainFrame mf;

	public CalendarTable(int month, int year, User user, MainFrame mf) {
		this.mf = mf;
		this.user = user;
		this.month = month;
		this.year = year;
		// Calling getDaysOfMonth here already sets gc to day 1 before createTable; createLayout
		// needs that because it evaluates getFreeCount before getDaysOfMonth.
		this.workDays = Db.getInstance().getWorkDays(
				new Date(year - 1900, month - 1, 1),
				new Date(year - 1900, month - 1, getDaysOfMonth()),
				Db.getInstance().getCalendarByApprentice(user));
		createTable();
	}

	private void createLayout() {
		// A 31-day month starting on Wednesday has 2 empty cells, so (2 + 31 + 6) / 7 = 5 week
		// rows plus one header row.
		int rows = (getFreeCount() + getDaysOfMonth() + 6) / 7;
		setLayout(new GridLayout(rows + 1, 7));
	}

	public void createTable() {
		createLayout();
		initializeWeekDays();
		addWeekDays();
		initializeDays();
	}

	// number of empty cells before the first day, weeks starting on Monday
	private int getFreeCount() {
		// DAY_OF_WEEK runs from Sunday 1 to Saturday 7; adding 5 modulo 7 maps Monday to 0 and
		// Sunday to 6, so Wednesday 4 gives 2.
		return (gc.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7;
	}

	private void initializeDays() {
		initializeVoidLabels();
		for (int i = 1; i <= getDaysOfMonth(); i++) {
			// Month and year come from gc, which getDaysOfMonth normalized, so a rolled-over month
			// such as 13 labels its days with the correct month and year.
			add(new CalendarField(i, gc.get(java.util.Calendar.MONTH) + 1, gc
					.get(java.util.Calendar.YEAR), this, this.user));
		}
		initializeLabelsInTheEnd();
	}

	private void initializeLabelsInTheEnd() {
		// In the same example (2 + 31) % 7 = 5, so 2 trailing cells complete the last row; a full
		// last week gives 7 and adds none.
		int voidLabels = (getFreeCount() + getDaysOfMonth()) % 7;
		voidLabels = 7 - voidLabels;
		if (voidLabels == 7) {
			return;
		} else {
			for (int i = 0; i < voidLabels; i++) {
				add(new JLabel(""));
			}
		}
	}

	private void initializeVoidLabels() {
		for (int i = 0; i < getFreeCount(); i++) {
			add(new JLabel(""));
		}
	}

	private void addWeekDays() {
		for (JLabel jl : weekDays) {
			add(jl);
		}
	}

	private void initializeWeekDays() {
		for (int i = 0; i < 7; i++) {
			weekDays.add(i, new JLabel(weekDayNames[i]));
			weekDays.get(i).setHorizontalAlignment(JLabel.CENTER);
		}
	}

	public Boolean isWorkDay(java.util.Date date) {
		if (this.workDays == null) {
			return false;
		}
		for (Day d : this.workDays) {
			if (d.getDate().equals(date)) {
				return true;
			}
		}
		return false;
	}

	public int getDaysOfMonth() {
		// Side effect: moves gc to day 1 of the month, which getFreeCount and the header rely on.
		// month is 1-based, gc's month 0-based; a month past the range gives the neighbouring year.
		gc.set(year, month - 1, 1);
		return gc.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
	}
}
