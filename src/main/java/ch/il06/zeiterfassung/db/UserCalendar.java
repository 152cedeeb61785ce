package ch.il06.zeiterfassung.db;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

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
	 * Liefert die Arbeitstage und die abfallenden Tage des Users zwischen den zwei Daten.
	 */
	@Override
	public Day[] getDays(Date from, Date to) {
		ArrayList<Day> days = new ArrayList<Day>();
		WorkDay[] workDays = db.getWorkDays(from, to, this);
		if (workDays != null)
			days.addAll(Arrays.asList(workDays));
		OutfallDay[] outfallDays = db.getOutfallDays(from, to, this);
		if (outfallDays != null)
			days.addAll(Arrays.asList(outfallDays));
		return days.toArray(new Day[days.size()]);
	}

	/**
	 * Speichert einen WorkDay oder einen OutfallDay in diesem Kalender.
	 */
	@Override
	public void insertDay(Day day) {
		if (day instanceof WorkDay)
			db.save((WorkDay) day, this);
		else
			db.save((OutfallDay) day, this);
	}

	
	/**
	 * Gibt ein String mit den Userdaten zurück.
	 */
	public String toString() {
		// Delegates to User.toString, so it throws when user is null.
		return user.toString();
	}
}
