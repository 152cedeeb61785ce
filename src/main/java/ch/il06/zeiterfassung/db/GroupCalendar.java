package ch.il06.zeiterfassung.db;

import java.util.Date;

/**
 * Eine Instanz von dieser Klasse vertritt die Kalender von Gruppen
 *
 */
public class GroupCalendar extends Calendar {
	
	private Group group; // Der Besitzer bzw. die Gruppe, welche den aktuellen Kalender besitzt

	/**
	 * Dieser Konstruktor setzt den Kalender für die Gruppe
	 * 
	 * @param db Datenbank-Objekt
	 * @param group Besitzer des Kalenders
	 *
	 */
	public GroupCalendar(DbInterface db, Group group) {
		super(db);
		this.group = group;
	} // end GroupCalendar

	/**
	 * Liefert den Besitzer zum aktuellen Kalender
	 * @return Besitzer des Kalenders
	 */
	public Group getGroup() {
		return group;
	} // end getGroup

	@Override
	public Day[] getDays(Date from, Date to) {
		return db.getDays(from, to, this);
	}

	@Override
	public void insertDay(Day day) {
		db.save((GroupDay) day, this);
	}

	
	/**
	 * Gibt ein String mit den Gruppendaten zurück.
	 */
	public String toString() {
		// Delegates to Group.toString, so it throws when group is null.
		return group.toString();
	}
}
