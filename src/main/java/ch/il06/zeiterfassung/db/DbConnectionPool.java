package ch.il06.zeiterfassung.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

/**
 * Diese Klasse verwaltet alle freien und gebrauchten Datenbankverbindungen zu einer
 * Datenbank.
 *
 */
public class DbConnectionPool {
	/**
	 * A connection handed out stays in busyConnections until it is returned. A connection that is
	 * in neither vector is no longer managed by the pool.
	 */
	private Vector<Connection> freeConnections = new Vector<Connection>(); // Alle freien Connections
	private Vector<Connection> busyConnections = new Vector<Connection>(); // Alle gebrauchten Connections

	private int maxConnections; // Maximale Anzahl an Connections
	private String dbUrl; // URL zur Datenbank (ohne Connection Parameter)
	private String username; // Datenbankuser
	private String password; // Datenbankpassword
	private boolean autoCommit; // Sollen Änderungen sofort übermittelt werden

	/**
	 * Konstruktor stellt das "Ziel" für diesen Pool ein.
	 * 
	 * @param dbUrl URL auf den Datenbankserver (eg.: jdbc:mysql://db.example/)
	 * @param username Der Datenbankuser
	 * @param password Das Datenbankpasswort
	 * @param autoCommit Sollen die Daten sofort übermittelt werden?
	 * @param maxConnections Die Maximale Anzahl von Verbindungen
	 *
	 */
	public DbConnectionPool(String dbUrl, String username, String password, boolean autoCommit, int maxConnections) {
		// At least one connection must be allowed, otherwise getConnection could never hand one
		// out.
		if (maxConnections <= 0) {
			throw new IllegalArgumentException("maxConnections muss grösser als 0 sein.");
		}
		this.maxConnections = maxConnections;
		this.dbUrl = dbUrl;
		this.username = username;
		this.password = password;
		this.autoCommit = autoCommit;
	} // end DbConnectionPool

	/**
	 * Liefert eine Verbindung.
	 * 
	 * @return Eine Verbindung
	 * @throws SQLException
	 */
	public Connection getConnection() throws SQLException {
		// Runs first so that closed connections are dropped and no longer count against
		// maxConnections.
		cleanUp(); // Connections bereinigen, die evtl. nicht korrekt zurückgegeben wurden.
		if (freeConnections.size() == 0) { // Wenn keine Verbindungen frei sind --> Verbindung
			// erstellen
			if (busyConnections.size() >= maxConnections) { // Es können weniger
				// Verbindungen offen
				// sein (deshalb >=)
				throw new IllegalStateException("No more connections available");
			} // end if
			// At most one new connection is opened per call, and only when none is free. Example:
			// with maxConnections 2, two busy and none free, the call throws.
			addConnection(); // Es können noch Verbindungen hinzugefügt werden
		} // end if
		// es hat nun freie Verbindungen
		Connection con = freeConnections.firstElement();
		// The connection moves from the free list to the busy list, so busy plus free never
		// exceeds maxConnections.
		freeConnections.remove(con);
		busyConnections.add(con);
		return con;
	} // end getConnection

	/**
	 * Eine Verbindung wird zurückgegeben.
	 * @param con Die Verbindung
	 * @throws SQLException
	 */
	public void putConnection(Connection con) throws SQLException {
		// Verbindung ist:
		// - gebraucht UND
		// - aber nicht geschlossen
		if (!con.isClosed() && busyConnections.contains(con)) { // Sollte die
			// Verbindung
			// immer noch
			// offen sein,
			// so wird sie
			// in einen
			// konsistenten
			// Zustand
			// versetzt.
			// Only open connections that this pool handed out reach this point; closed or foreign
			// ones are ignored. The reset gives the next borrower the pool's default settings; if
			// it fails, the connection is in neither vector and frees its place.
			busyConnections.remove(con);
			con.setAutoCommit(autoCommit);
			con.setReadOnly(false);
			freeConnections.add(con);
		} // end if
	} // end putConnection

	/**
	 * Eine Verbindung wird erstellt.
	 *
	 * @throws SQLException
	 */
	private void addConnection() throws SQLException {
		// If the driver throws, the SQLException propagates and nothing is added to the free list.
		Connection con = DriverManager.getConnection(dbUrl, username, password);
		con.setAutoCommit(autoCommit);
		freeConnections.add(con);
	} // end addConnection

	/**
	 * Bereinigt alle Verbindungen entfernt auch Verbindungen, welche schon geschlossen wurden.
	 * @throws SQLException
	 */
	private void cleanUp() throws SQLException {
		// Gebrauchte Verbindungen:
		for (Iterator<Connection> it = busyConnections.iterator(); it.hasNext();) {
			// Iterator.remove is needed here; removing from the Vector directly inside the loop
			// would throw ConcurrentModificationException.
			if (it.next().isClosed()) {
				it.remove();
			} // end if
		} // end for
		
		// Freie Verbindungen:
		for (Iterator<Connection> it = freeConnections.iterator(); it.hasNext();) {
			if (it.next().isClosed()) {
				it.remove();
			} // end if
		} // end for
	} // end cleanUp
	
	/**
	 * Die aktuelle Verbindungsanzahl wird zurückgegeben.
	 */
	public String toString() {
		return "Free connections: " + freeConnections.size() + "\nBusy connections: " + busyConnections.size();
	}
} // end class DbConnectionPool
