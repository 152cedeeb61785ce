package ch.il06.zeiterfassung.db;

import java.sql.ResultSet;
import java.sql.SQLException;

public class User {

	private int uid;
	private String name;
	private String vorname;
	private float anzahlFerientage;
	private String pid;
	private String departement;
	private User berufsbildner;
	private User lehrmeister;
	/**
	 * Users loaded from a ResultSet also start as Apprentice, because the constructor reads no
	 * role column.
	 */
	private Role role = Role.Apprentice;
	private Group group;
	
	/*--------------------------+
	 *       Konstruktoren      |
	 +--------------------------*/
	/**
	 * Standard-Konstruktor. Es wird kein Inhalt in die Attribute geschrieben
	 */
	public User() {
		
	}
	
	/**
	 * Mit diesem Konstruktor wird ein User-objekt aus einem ResultSet instanziiert
	 * @param rs Ein ResultSet aus der Relation User 
	 * @throws SQLException Fehler beim Lesen des ResultSets
	 */
	public User(ResultSet rs) throws SQLException {
		// Only these six columns are read. berufsbildner, lehrmeister and group stay null until
		// they are set.
		this.uid = rs.getInt("UID");
		this.name = rs.getString("Nachname");
		this.vorname = rs.getString("Vorname");
		// getFloat returns 0 for SQL NULL, so a missing value is read as zero vacation days.
		this.anzahlFerientage = rs.getFloat("Anzahl_Ferientage");
		this.pid = rs.getString("PID");
		this.departement = rs.getString("Departement");
	}
	
	
	/*--------------------------+
	 *   get- / set-Methoden    |
	 +--------------------------*/
	/**
	 * Liefert UID
	 * @return uid
	 */
	public int getUid() {
		return uid;
	}
	
	/**
	 * Liefert Nachnamen zurück
	 * @return name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Setzt den Nachnamen
	 * @param name Zu setzender Nachname
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Liefert den Vornamen
	 * @return vorname
	 */
	public String getVorname() {
		return vorname;
	}

	/**
	 * Setzt den Vornamen
	 * @param vorname Zu setzender Vorname
	 */
	public void setVorname(String vorname) {
		this.vorname = vorname;
	}

	/**
	 * Liefert die Anzahl an Ferientage des Users zurück 
	 * @return anzahlFerientage
	 */
	public float getAnzahlFerientage() {
		return anzahlFerientage;
	}

	/**
	 * Setzt die Anzahl an Ferientage für den User
	 * @param anzahlFerientage anzahlFerientage
	 */
	public void setAnzahlFerientage(float anzahlFerientage) {
		this.anzahlFerientage = anzahlFerientage;
	}

	/**
	 * Liefert die PID des Users
	 * @return pid
	 */
	public String getPid() {
		return pid;
	}

	/**
	 * Setzt die PID des Users
	 * @param pid pid
	 */
	public void setPid(String pid) {
		this.pid = pid;
	}

	/**
	 * Liefert das Departement des Users
	 * @return departement
	 */
	public String getDepartement() {  
		return departement;
	}

	/**
	 * Setzt das Departement des Users
	 * @param departement departement
	 */
	public void setDepartement(String departement) {
		this.departement = departement;
	}

	/**
	 * Liefert den Berufsbildner des Users
	 * @return berufsbildner
	 */
	public User getBerufsbildner() {
		return berufsbildner;
	}

	/**
	 * Setzt den Berufsbildner des Users
	 * @param berufsbildner berufsbildner
	 */
	public void setBerufsbildner(User berufsbildner) {
		this.berufsbildner = berufsbildner;
	}

	/**
	 * Liefert den Lehrmeister des Users
	 * @return lehrmeister
	 */
	public User getLehrmeister() {
		return lehrmeister;
	}

	/**
	 * Setzt den Lehrmeister des Users
	 * @param lehrmeister lehrmeister
	 */
	public void setLehrmeister(User lehrmeister) {
		this.lehrmeister = lehrmeister;
	}
	
	/**
	 * Liefert die Rolle des Users
	 * @return role
	 */
	public Role getRole() {
		return role;
	}
	
	/**
	 * Legt die Role des Users fest
	 * @param rl role
	 */
	public void setRole(Role rl) {
		this.role = rl;
	}
	
	
	/*--------------------------+
	 *   zusaetzlichen Methoden |
	 +--------------------------*/
	/**
	 * Speichert/aktualisiert (zurückschreiben in die Datenbak) der User 
	 */
	public void save() {
		// The id returned by the database replaces uid, so a new user gets its id when it is
		// saved.
		this.uid = Db.getInstance().save(this);
	}
	
	/**
	 * Liefert die Gruppenzugehrigkeit des Users zurück.
	 * 
	 * @return Die aktuelle Gruppe des Users
	 */
	public Group getGroup() {
		return group;
	} // end getGroup

	/**
	 * Setzt die Gruppenzugehrigkeit des User.
	 * 
	 * @param group Die neue Gruppe
	 */
	public void setGroup(Group group) {
		this.group = group;
	} // end setGroup
	
	/**
	 * A reference that is not set (berufsbildner, lehrmeister, group) is printed as null.
	 */
	public String toString() {
		return this.uid + " " + this.name + " " + this.vorname + " " + 
			this.anzahlFerientage + " " + this.pid + " " + 
			this.departement + " " + this.berufsbildner + " " +
			this.lehrmeister + " " + this.group + " ";
	}
}
