package ch.il06.zeiterfassung.gui;

import ch.il06.zeiterfassung.db.Day;
import ch.il06.zeiterfassung.db.Db;
import ch.il06.zeiterfassung.db.Group;
import ch.il06.zeiterfassung.db.GroupDay;
import ch.il06.zeiterfassung.db.Type;

import java.awt.GridBagConstraints;
import java.util.Date;

import javax.swing.JComboBox;
import javax.swing.JLabel;

/**
 * Absences form that stores training days for the group chosen in the drop-down; its button
 * refresh is deliberately disabled.
 */
public class Apprenticeship extends Absences {

	/** Die Gruppen, die zur Auswahl stehen */
	Group[] groups;
	JComboBox<String> groupDropDown = new JComboBox<String>();

	public Apprenticeship(MainFrame mf) {
		super(mf);
		type = Type.Ausbildung;

		setConstraints(0, 2, 1, 1, GridBagConstraints.NORTHEAST, 20, 20, 0, 20);
		add(new JLabel("Gruppe: "), gbc);
		setConstraints(1, 2, 1, 1, GridBagConstraints.NORTHWEST, 20, 20, 0, 20);
		add(groupDropDown, gbc);
	}

	/**
	 * Liest die Gruppen jedes Mal, wenn die Seite angezeigt wird.
	 */
	@Override
	public void addNotify() {
		super.addNotify();
		groupDropDown.removeAllItems();
		groups = Db.getInstance().searchGroup("");
		for (Group g : groups) {
			groupDropDown.addItem(g.getName());
		}
	}

	@Override
	void saveDay(Date date) {
		Group group = groups[groupDropDown.getSelectedIndex()];
		Db.getInstance().getCalendarByGroup(group).insertDay(new GroupDay(date, Day.SOLL_STUNDEN, null, type));
	}

	@Override
	public void refreshButtons() {

		// Nichts soll hier passieren. Sonst werden immer alle Buttons eines
		// Users erstellt, egal ob es sich um einen Admin oder Azubi handelt.

	}

	@Override
	public String getTitle() {

		return null;
	}

}
