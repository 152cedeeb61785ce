package ch.il06.zeiterfassung.db;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Diese Klasse ist die abstrakte Darstellung von einem Eintrag aus der Tabelle Gruppen
 *
 */
public class Group {

	private int gid;
	private String name;
	private User lehrmeister;

	
	/*-------------------------+
	 *     Konstruktoren       |
	 +-------------------------*/
	/**
	 * Standard-Konstruktor. Es wird kein Inhalt in die Attribute geschrieben
	 */
	public Group() {
		
	}
	
	/**
	 * Mit diesem Konstruktor wird ein Group-objekt aus einem ResultSet instanziiert
	 * @param rs Ein ResultSet aus der Relation der Gruppen
	 * @throws SQLException
	 */
	public Group(ResultSet rs) throws SQLException {
		// Only GID and Gruppenname are read, so lehrmeister stays null until it is set.
		gid = rs.getInt("GID");
		name = rs.getString("Gruppenname");
	}
	
	
	/*-------------------------+
	 *    get- / set-Methoden  |
	 +-------------------------*/
	/**
	 * Liefert den Namen der Gruppe zurück
	 * @return Namen der Gruppe
	 */
	public String getName() {
		return name;
	}

	/**
	 * Setzt den Namen der Gruppe
	 * @param name Name der Gruppe
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Liefer den Lehrmeister der Gruppe zurück
	 * @return Lehrmeister der Gruppe
	 */
	public User getLehrmeister() {
		return lehrmeister;
	}

	/**
	 * Setzt den Lehrmeister der Gruppe
	 * @param lehrmeister Lehrmeister der Gruppe
	 */
	public void setLehrmeister(User lehrmeister) {
		this.lehrmeister = lehrmeister;
	}
	
	/**
	 * Liefert die gid der Gruppe zurück
	 * @return GID der Gruppe
	 */
	public int getGid() {
		return this.gid;
	}
	
	
	/*-------------------------+
	 *   zusätzliche-Methoden  |
	 +-------------------------*/
	/**
	 * Speichert/aktualisiert (zurückschreiben in die Datenbak) die Gruppe 
	 */
	public void save() {
		// The id returned by the database replaces gid, so a new group gets its id when it is
		// saved.
		this.gid = Db.getInstance().save(this);
	}
	
	/**
	 * Vergleicht zwei Gruppen miteinander
	 * @param g2 Gruppe, die mit der aktuellen verglichen werden soll
	 * @return true wenn beide die identische GID besitzen; false bei verschiedener GID
	 */
	public boolean equals(Object g2) {
		// Equality depends on gid alone, so two unsaved groups that both have gid 0 are equal. Any
		// argument that is not a Group, including null, gives false.
		if(g2 instanceof Group) {
			Group g2g = (Group) g2;
			if(g2g.getGid() == this.getGid()) {
				return true;
			}
			return false;
		}
		return false;
	}
	
	/**
	 * Passt zu equals: gleiche GID, gleicher Hashcode.
	 */
	public int hashCode() {
		return this.gid;
	}
	
	
	public String toString() {
		// A lehrmeister that is not set is printed as null.
		return this.gid + " " + this.name + " " + this.lehrmeister;
	}
	
}
