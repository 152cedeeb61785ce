/*
 * Modal dialog for entering one day's morning and afternoon working times. Each of the four HH:MM
 * fields reports edits through the document listener, and the save button is enabled only while
 * all four match the time pattern. Saving turns each field into seconds since midnight and stores
 * a WorkDay with two Worktime spans in the logged-in apprentice's calendar. It then recolours the
 * calendar field that opened the dialog and disposes the dialog.
 */
package ch.il06.zeiterfassung.gui;

import ch.il06.zeiterfassung.db.Db;
import ch.il06.zeiterfassung.db.DbInterface;
import ch.il06.zeiterfassung.db.User;
import ch.il06.zeiterfassung.db.UserCalendar;
import ch.il06.zeiterfassung.db.WorkDay;
import ch.il06.zeiterfassung.db.Worktime;

import java.awt.Color;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class AddTime extends JDialog implements ActionListener,
		DocumentListener {

	JPanel morningPanel = new JPanel();
	JPanel afternoonPanel = new JPanel();
	JPanel background = new JPanel();

	JTextField morningFrom = new JTextField(3);
	JTextField morningTo = new JTextField(3);
	JTextField afternoonFrom = new JTextField(3);
	JTextField afternoonTo = new JTextField(3);

	JLabel from = new JLabel("(HH:MM) Von: ");
	JLabel to = new JLabel("Bis: ");

	JLabel from2 = new JLabel("(HH:MM) Von: ");
	JLabel to2 = new JLabel("Bis: ");

	JButton save = new JButton("Speichern");
	JButton cancel = new JButton("Abbrechen");

	/**
	 * Two digits, a colon, two digits; the pattern allows hours 00 to 23 and minutes 00 to 59.
	 */
	String match = "^(([01][0-9]|2[0-3]):([0-5][0-9]))$";

	DbInterface db = Db.getInstance();

	CalendarField cf;

	int hours;
	int minutes;
	int day;
	int month;
	int year;

	User user;

	public AddTime(int day, int month, int year, Frame owner, User user,
			CalendarField cf) {
		// The placeholder title is replaced below by day, month and year joined with dots, without
		// zero padding.
		super(owner, "-", true);
		this.day = day;
		this.month = month;
		this.year = year;
		this.user = user;
		this.cf = cf;
		setTitle(new StringBuilder(Integer.toString(this.day)).append(".")
				.append(Integer.toString(this.month)).append(".").append(
						Integer.toString(this.year)).toString());
		layoutFormat();
		addComponents();
		// The dialog is modal, so this call blocks the caller until save, cancel or the window
		// close disposes it.
		setVisible(true);
	}

	private void layoutFormat() {
		setSize(505, 160);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		// The two by two grid fills in add order: the morning and afternoon panels form the first
		// row, and the save and cancel buttons added later form the second.
		setLayout(new GridLayout(2, 2));
		add(morningPanel);
		add(afternoonPanel);
		setResizable(false);
		save.addActionListener(this);
		cancel.addActionListener(this);
	}

	private void addComponents() {
		TitledBorder vormittag = new TitledBorder("Vormittag");
		morningPanel.setBorder(vormittag);
		TitledBorder nachmittag = new TitledBorder("Nachmittag");
		afternoonPanel.setBorder(nachmittag);
		morningPanel.add(from);
		morningPanel.add(morningFrom);
		morningPanel.add(to);
		morningPanel.add(morningTo);
		afternoonPanel.add(from2);
		afternoonPanel.add(afternoonFrom);
		afternoonPanel.add(to2);
		afternoonPanel.add(afternoonTo);
		// Starts disabled because the fields start empty and cannot match the pattern.
		save.setEnabled(false);
		morningFrom.getDocument().addDocumentListener(this);
		morningTo.getDocument().addDocumentListener(this);
		afternoonFrom.getDocument().addDocumentListener(this);
		afternoonTo.getDocument().addDocumentListener(this);
		add(save);
		add(cancel);

	}

	public void actionPerformed(ActionEvent e) {
		// Buttons are told apart by their action command, which defaults to the button text, so
		// renaming a button means changing this string too.
		if (e.getActionCommand().equals("Speichern")) {
			UserCalendar cal = db.getCalendarByApprentice(user);
			// The deprecated Date constructor counts years from 1900 and months from zero, hence
			// the offsets on the 1-based month.
			WorkDay wd = new WorkDay(new Date(year - 1900, month - 1, day));
			Worktime[] wts = new Worktime[2];
			int morningSeconds1 = getSeconds(morningFrom.getText());
			int morningSeconds2 = getSeconds(morningTo.getText());
			int afternoonSeconds1 = getSeconds(afternoonFrom.getText());
			int afternoonSeconds2 = getSeconds(afternoonTo.getText());
			wts[0] = new Worktime(morningSeconds1, morningSeconds2);
			wts[1] = new Worktime(afternoonSeconds1, afternoonSeconds2);
			wd.setWorktimes(wts);
			db.save(wd, cal);
			cf.updateLabel(Color.RED, "Arbeiten");
			dispose();
		} else if ((e.getActionCommand().equals("Abbrechen"))) {
			dispose();
		}
	}

	/**
	 * Depends on the pattern check having passed, since only then do split and parseInt find two
	 * numbers. For 08:30 it returns 8 * 3600 + 30 * 60 = 30600; hours and minutes are scratch
	 * fields overwritten on each call.
	 */
	private int getSeconds(String time) {
		String[] timeArr = time.split(":");
		hours = Integer.parseInt(timeArr[0]);
		minutes = Integer.parseInt(timeArr[1]);
		hours = hours * 3600;
		minutes = minutes * 60;
		return hours + minutes;
	}

	public void changedUpdate(DocumentEvent e) {

	}

	private boolean contentCorrect() {
		if (morningFrom.getText().matches(match)
				&& morningTo.getText().matches(match)
				&& afternoonFrom.getText().matches(match)
				&& afternoonTo.getText().matches(match)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Insertions and removals both re-check all four fields, so typing, pasting or deleting
	 * updates the button at once.
	 */
	public void insertUpdate(DocumentEvent e) {
		save.setEnabled(contentCorrect());
	}

	public void removeUpdate(DocumentEvent e) {
		save.setEnabled(contentCorrect());
	}

}
