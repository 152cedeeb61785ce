package ch.il06.zeiterfassung.db;

import java.util.Date;

/**
 * Dieses Klasse stellt einen Tag der Gruppe dar.
 * 
 * 
 */
public class GroupDay extends Day {
	private int anzahlStunden;
	private String bemerkungen;

	/**
	 * Date and type are passed on to Day. Hours and remarks are stored as given without checks.
	 */
	public GroupDay(Date date, int anzahlStunden, String bemerkungen, Type type) {
		super(date, type);
		this.anzahlStunden = anzahlStunden;
		this.bemerkungen = bemerkungen;
	}
	
	/**
	 * Liefer die Anzahl an Stunden
	 * 
	 * @return Anzahl Stunden;
	 */
	public int getAnzahlStunden() {
		return anzahlStunden;
	}

	/**
	 * Liefert die Bemerkungen
	 * 
	 * @return Bemerkungen
	 */
	public String getBemerkungen() {
		return bemerkungen;
	}

	
	/**
	 * Liefert grundlegende Informationen dieses Tages
	 */
	public String toString() {
		return this.anzahlStunden + " " + this.bemerkungen;
	}
}
