package ch.il06.zeiterfassung.db;

/**
 * Eine Instanz von dieser Klasse vertritt die Kalender des Benutzers
 *
 */
public class UserCalendar extends Calendar {
	
	private User user; // Der Besitzer bzw. der User, welcher den aktuellen Kalender besitzt

	/**
	 * Dieser Konstruktor setzt den Kalender für den User
	 * 
	 * @param db Datenbank-Objekt
	 * @param user Besitzer des Kalenders
	 *
	 */
	public UserCalendar(DbInterface db, User user) {
		super(db);
		this.user = user;
	} // end UserCalendar

	/**
	 * Liefert den Besitzer zum aktuellen Kalender
	 * @return Besitzer des Kalenders
	 */
	public User getUser() {
		return user;
	} // end getUser

	
	/**
	 * Gibt ein String mit den Userdaten zurück.
	 */
	public String toString() {
		// Delegates to User.toString, so it throws unless the user and all of its references are
		// set.
		return user.toString();
	}
}
