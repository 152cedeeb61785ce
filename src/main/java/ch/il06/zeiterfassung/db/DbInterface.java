package ch.il06.zeiterfassung.db;

import java.util.Date;

/**
 * Dieses Interface definiert ein Interface zur Benutzung beliebiger Datenbanken. Es ist
 * speziellt auf die hier benutzte Datenbank ausgelegt und kann von anderen Datenbanken
 * nicht benutzt werden.
 *
 */
public interface DbInterface {

	/**
	 * Überprüft, ob die Logindaten stimmen (Username und Password).
	 * 
	 * @param username
	 *            Username des Users
	 * @param password
	 *            Password des Users
	 * @return Das User Objekt, welches sich anmeldet.
	 */
	public User login(String username, String password);

	/**
	 * Durchsucht alle User aufgrund gewisser Daten; ein Kriterium null passt auf alle.
	 * 
	 * @param pid PID des Users
	 * @param name Nachname des Users
	 * @param vorname Vorname des Users
	 * @param group Gruppe des Users
	 * @return Ein Array von User, welche die Kriterien erfüllen
	 */
	public User[] searchUser(String pid, String name, String vorname, Group group);

	/**
	 * Sucht nach Gruppen.
	 * 
	 * @param name Der Name der gesuchten Gruppe
	 * @return Ein Array von Gruppen, welche ähnlich heissen.
	 */
	public Group[] searchGroup(String name);

	/**
	 * Erstellt eine neue Gruppe.
	 * 
	 * @param name Der Name der Gruppe
	 * @param lehrmeister Der Master der Gruppe
	 * @return Eine neue Instanz von einer Gruppe
	 */
	public Group createGroup(String name, User lehrmeister);

	/**
	 * Versucht einen Kalender des Lehrlings zurückzugeben.
	 * 
	 * @param user
	 * @return Eine Instanz von UserCalendar vom meinem Lehrling.  
	 */
	public UserCalendar getCalendarByApprentice(User user);

	/**
	 * Liefert den Kalender einer bestimmten Gruppe
	 * 
	 * @param group Die Gruppe, deren Kalender gewünscht wird.
	 * @return Eine Instanz von GroupCalendar mit dem Kalender der Gruppe
	 */
	public GroupCalendar getCalendarByGroup(Group group);

	/**
	 * Liefert den Kalender von offiziellen Feiertagen
	 * 
	 * @return Eine Instanz von OfficialHolidayCalendar
	 */
	public OfficialHolidayCalendar getOfficialHolidayCalendar();

	/**
	 * Liefert alle guten Tage zwischen diesen zwei Daten.
	 * 
	 * @param from Von
	 * @param to Bis
	 * @param table Der Kalender, von dem die Daten bezogen werden.
	 * @return Ein Array von Tagen, entweder ein WorkDay-, OutfallDay- Array oder ein Array
	 *         von OfficialHoliday
	 * @deprecated
	 */
	@Deprecated
	public Day[] getDays(Date from, Date to, Calendar table);

	/**
	 * Liefert alle Tage der Gruppe zwischen den zwei Daten.
	 * 
	 * @param from Von
	 * @param to Bis
	 * @param calendar Der Kalender, von dem die Daten bezogen werden.
	 * @return Ein Array von GroupDays.
	 */
	public GroupDay[] getDays(Date from, Date to, GroupCalendar calendar);

	/**
	 * Liefert alle WorkDay´s zwischen diesen zwei Daten.
	 * 
	 * @param from Von
	 * @param to Bis
	 * @param calendar Der Kalender, von dem die Daten bezogen werden.
	 * @return Ein Array von WorkDays
	 */
	public WorkDay[] getWorkDays(Date from, Date to, UserCalendar calendar);

	/**
	 * Liefert alle OutFallDay´s zwischen diesen zwei Daten
	 * 
	 * @param from Von
	 * @param to Bis
	 * @param calendar Der Kalender, von dem die Daten bezogen werden.
	 * @return Ein Array von OutFallDays
	 */
	public OutfallDay[] getOutfallDays(Date from, Date to, UserCalendar calendar);

	/**
	 * Liefert alle OfficialHoliday´s zwischen diesen zwei Daten.
	 * 
	 * @param from Von
	 * @param to Bis
	 * @param calendar Der Kalender, von dem die Daten bezogen werden.
	 * @return Ein Array von Offical Holidays
	 */
	public OfficialHoliday[] getDays(Date from, Date to, OfficialHolidayCalendar calendar);

	/**
	 * Liefert die User zu einem Instructor.
	 * 
	 * @param instructor Der Instructor
	 * @return Ein Array von Usern.
	 */
	public User[] getUserByInstructor(User instructor);

	/**
	 * Speichert einen guten Tag (WorkDay, OutfallDay).
	 * 
	 * @param day Der Tag, welcher gespeichert werden soll
	 * @param calendar Der gewünschte Kalender
	 * @deprecated
	 */
	@Deprecated
	public void save(Day day, Calendar calendar);

	/**
	 * Speichert einen WorkDay.
	 * 
	 * @param day Der Tag, welcher gespeichert werden soll
	 * @param calendar Der gewünschte Kalender
	 */
	public void save(WorkDay day, UserCalendar calendar);

	/**
	 * Speichert einen OutfallDay
	 * 
	 * @param day Der Tag, welcher gespeichert werden soll
	 * @param calendar Der gewünschte Kalender
	 */
	public void save(OutfallDay day, UserCalendar calendar);

	/**
	 * Speichert einen GroupDay.
	 * 
	 * @param day Der Tag, welcher gespeichert werden soll
	 * @param calendar Der gewünschte Kalender
	 */
	public void save(GroupDay day, GroupCalendar calendar);

	/**
	 * Speichert einen OfficialHoliday.
	 * 
	 * @param day Der Tag, welcher gespeichert werden soll
	 * @param calendar Der gewünschte Kalender
	 */
	public void save(OfficialHoliday day, OfficialHolidayCalendar calendar);

	/**
	 * Speichert einen User.
	 * 
	 * @param u Der User, welcher gespeichert werden soll
	 * @return Die Id des Users
	 */
	public int save(User u);

	/**
	 * Speichert eine Gruppe.
	 * 
	 * @param g Die Gruppe, welche gespeichert werden soll
	 * @return Die Id der Gruppe
	 */
	public int save(Group g);

	/**
	 * Setzt das Passwort eines Users.
	 * 
	 * @param u Der User
	 * @param password Das neue Passwort
	 */
	public void savePassword(User u, String password);

	/**
	 * Löscht einen User mit seinen Tagen und Gruppenzuteilungen.
	 * 
	 * @param u Der User, welcher gelöscht werden soll
	 */
	public void delete(User u);

	/**
	 * Löscht eine Gruppe mit ihren Tagen und Zuteilungen.
	 * 
	 * @param g Die Gruppe, welche gelöscht werden soll
	 */
	public void delete(Group g);

}
