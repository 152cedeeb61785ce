package ch.il06.zeiterfassung.db;

import java.util.Date;

/**
 * Diese Klasse repräsentiert den Arbeitstag des Users.
 * 
 * 
 */
public class WorkDay extends Day {
	/**
	 * Starts with two null entries. setWorktimes accepts an array of any length, but toString
	 * always reads indices 0 and 1.
	 */
	Worktime[] worktimes = new Worktime[2]; // Die zwei Arbeitszeiten des Tages
	
	/**
	 * Liefert die Worktime-Array der WorkDay zurück.
	 * @return Worktime-Array
	 */
	public Worktime[] getWorktimes() {
		return worktimes;
	}

	/**
	 * Setzt die Worktimes für den Tag.
	 * @param worktimes Worktimes
	 */
	public void setWorktimes(Worktime[] worktimes) {
		this.worktimes = worktimes;
	}

	/**
	 * Standard Konstruktor, welches das Datum setzt.
	 *
	 * @param date
	 */
	public WorkDay(Date date) {
		// A work day has no Type, so null is passed to Day.
		super(date, null);
	}

	/**
	 * Liefert grundlegende Informationen des WorkDay´s.
	 */
	public String toString() {
		return super.toString() + worktimes[0] + " " + worktimes[1];
	}
}
