package ch.il06.zeiterfassung.db;

import java.util.Date;

/**
 * Dieses Klasse stellt einen abfallenden Tag dar.
 * 
 *
 */
public class OutfallDay extends Day {
	private int anzahlStunden;
	private String bemerkungen;

	public OutfallDay(Date date, int anzahlStunden, String bemerkungen, Type type) {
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
