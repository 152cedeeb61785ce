package ch.il06.zeiterfassung.db;

/**
 * Diese Klasse stellt eine Arbeitszeit dar.
 *
 */
public class Worktime {
	int from; // Von-Zeit
	int to; // Bis-Zeit
	
	/**
	 * Standard-Konstruktor, setzt die zwei Zeiten
	 */
	public Worktime(int from, int to) {
		// Neither the range nor the order of from and to is checked.
		this.from = from;
		this.to = to;
	}
	
	/**
	 * Liefert die Von-Zeit in Sekunden
	 */
	public int getFrom() {
		return from;
	}

	/**
	 * Liefert die Bis-Zeit in Sekunden
	 */
	public int getTo() {
		return to;
	}

	/**
	 * Liefert alle Infos über diese Worktime.
	 */
	public String toString() {
		return this.from + " " + this.to;
	}
}
