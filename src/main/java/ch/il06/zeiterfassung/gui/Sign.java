/*
 * Shows an instructor the calendar of one assigned apprentice as a table, with a month selector
 * above it. The constructor loads the apprentice and calendar, builds the table model, and then
 * builds the drop-down, which spans from the earliest to the latest stored work day. Choosing an
 * entry copies its month and year into this panel and asks the table model to update.
 */
package ch.il06.zeiterfassung.gui;

import ch.il06.zeiterfassung.db.Day;
import ch.il06.zeiterfassung.db.Db;
import ch.il06.zeiterfassung.db.DbInterface;
import ch.il06.zeiterfassung.db.Role;
import ch.il06.zeiterfassung.db.User;
import ch.il06.zeiterfassung.db.UserCalendar;
import ch.il06.zeiterfassung.db.WorkDay;
import ch.il06.zeiterfassung.gui.tables.SignTableModel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.Date;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class Sign extends ApplicationPanel implements ActionListener{

	private String title = "Visieren";
	
	private UserCalendar cal;
	
	private DbInterface db = Db.getInstance();
	
	private int month;
	private int year;
	
	private SignTableModel sTM;
	
	private JComboBox monthDropDown;
	
	public Sign(MainFrame mf) {
		super(mf);
		System.out.println("User: " + mf.getUser());
		// Only the first apprentice returned for the logged-in instructor is shown. Without any
		// apprentice the page says so.
		User[] lehrlinge = db.getUserByInstructor(this.mf.getUser());
		// With no apprentice the constructor returns early, so the calendar, table model and
		// drop-down are never created.
		if (lehrlinge == null) {
			add(new JLabel("Kein Lehrling zugeteilt"));
			return;
		}
		User lehrling = lehrlinge[0];
		this.cal = db.getCalendarByApprentice(lehrling);
		this.sTM = new SignTableModel(lehrling, this.cal, this);
		
		System.out.println("Calendar: " + cal);
		
		createNorthComponent();
		createCenterComponent(lehrling);
	}

	private void createNorthComponent() {
		JPanel northPanel = new JPanel();
		northPanel.setLayout(new FlowLayout());
		northPanel.add(new JLabel("Monat: "));
		northPanel.add(createDropDownMonth());
		northPanel.setBackground(Color.PINK);
		add(northPanel, BorderLayout.NORTH);
	}
	
	private JComponent createDropDownMonth(){
		// The days are sorted so that the first and last entries give the month range. Without
		// stored work days the current month is offered.
		WorkDay[] workDays = db.getWorkDays(null, null, this.cal);
		if (workDays == null) {
			workDays = new WorkDay[] { new WorkDay(new Date()) };
		}
		Arrays.sort(workDays);
		
		this.monthDropDown = new JComboBox();
	
		// The listener is registered before items are added, so adding the first item, which the
		// combo box selects, already calls actionPerformed. This is why sTM must be built before
		// this method runs.
		monthDropDown.addActionListener(this);
		
		fillComboBox(workDays);
		return monthDropDown;
	}

	private void fillComboBox(Day[] days) {
		System.out.println("dbg.1");
		Date firstDate = days[0].getDate();
		// Date's getMonth is 0-based and getYear counts from 1900, hence the offsets. These fields
		// start at the first month, which matches the first, auto-selected entry.
		this.month = firstDate.getMonth()+1;
		this.year = firstDate.getYear()+1900;
		
		Date lastDate = days[days.length-1].getDate();
		
		int tempMonth = this.month;
		int tempYear = this.year;
		

		
		
		int lastDateMonth = lastDate.getMonth()+1;
		int lastDateYear = lastDate.getYear()+1900; 
		// Adds each month before the last one, rolling 13 over to month 1 of the next year. For
		// example, first month 11 and last month 2 of the following year add 11, 12 and 1, and the
		// line after the loop adds 2.
		while(tempMonth != lastDateMonth || tempYear != lastDateYear) {
			System.out.println("Loop");
			this.monthDropDown.addItem(new MonthYear(tempMonth, tempYear));
			tempMonth++;
			if(tempMonth == 13){
				tempYear++;
				tempMonth = 1;
			}
		}
		
		this.monthDropDown.addItem(new MonthYear(tempMonth, tempYear));
	}
	
	class MonthYear {
		int month;
		int year;
		MonthYear(int month, int year) {
			this.month = month;
			this.year = year;
		}
		
		/**
		 * The combo box displays this text: the month number, then the year.
		 */
		public String toString(){
			return month + " " + year;
		}
	}

	private void createCenterComponent(User lehrling) {
		
		
		JTable table = new JTable();
		table.setModel(sTM);
		JScrollPane scrollPane = new JScrollPane(table);
		add(scrollPane, BorderLayout.CENTER);
	}

	public String getTitle() {
		return this.title;
	}

	@Override
	public void refreshButtons() {
		// Runs each time the main frame shows this page; for an instructor it clears both menu
		// areas and leaves only the sign button.
		if (mf.getUser().getRole().equals(Role.Instructor)) {
			mlp.showInstructorButtons();
		}
	}

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The selected month and year are stored before update() is called.
		MonthYear my = (MonthYear)monthDropDown.getSelectedItem();
		this.month = my.month;
		this.year = my.year;
		
		this.sTM.update();
		
	}

}
