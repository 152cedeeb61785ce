package ch.il06.zeiterfassung.db;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;

/**
 * Der ConnectionManager ist ein Singleton und verwaltet alle Connection Pools für alle
 * angemeldeten User.
 *
 */
public class DbConnectionManager {
	/**
	 * Created on the first call to getInstance and reused after that, so every caller shares the
	 * same set of pools.
	 */
	private static DbConnectionManager instance = null; // Singleton Instance
	private HashMap<String, DbConnectionPool> pools = new HashMap<String, DbConnectionPool>(); // Alle Connection Pools


	/**
	 * Konstruktor ist private, da die Klasse ein Singleton sein muss.
	 */
	private DbConnectionManager() {
	}

	/**
	 * Liefert die Instanz der Klasse zurück.
	 * @return Eine Instanz von DbConnectionManager
	 */
	public static DbConnectionManager getInstance() {
		if (instance == null) {
			instance = new DbConnectionManager();
		}
		return instance;
	}

	/**
	 * Fügt den Connection Manager einen Pool hinzu.
	 * @param name Der Name des Pools (soviel wie der Index)
	 * @param pool Die Pool, welcher hinzugefügt werden soll
	 */
	public void addPool(String name, DbConnectionPool pool) {
		// A second pool added under an existing name replaces the first one.
		pools.put(name, pool);
	}

	/**
	 * Nimmt eine Verbindung aus dem Pool.
	 * @param pool Der Name des Connection Pools
	 * @return Eine Verbindung
	 */
	public Connection getConnection(String pool) {
		// Returns null both for an unknown pool name and when the pool throws SQLException.
		// IllegalStateException from a full pool is not caught here and reaches the caller.
		if (pools.containsKey(pool)) {
			try {
				return pools.get(pool).getConnection();
			} catch (SQLException e) {
				e.printStackTrace();
			} // end try/catch
		} // end if
		return null;
	} // end getConnection

	/**
	 * Gibt eine Verbindung an den Pool zurück.
	 * @param pool Der Name des Connection Pools
	 * @param con Die zurückzugebende Verbindung
	 */
	public void putConnection(String pool, Connection con) {
		// Unknown pool names are ignored; an SQLException is printed, the connection is then no
		// longer in the pool.
		if (pools.containsKey(pool)) {
			try {
				pools.get(pool).putConnection(con);
			} catch (SQLException e) {
				e.printStackTrace();
			} // end try/catch
		} // end if
	} // end putConnection

	/**
	 * Erstellt einen String aus allen Connection Pools.
	 */
	public String toString() {
		String result = "DbConnectionManager\n=========================\n";
		
		// The loop pairs keys[i] with values[i], so it relies on both arrays coming out of the map
		// in the same order.
		Object[] values = pools.values().toArray();
		Object[] keys = pools.keySet().toArray();
		for (int i = 0; i < values.length; i++) {
			result += "\nPool " + keys[i] + "\n";
			result += values[i].toString();
			result += "\n";
		} // end for
		
		return result;
	} // end toString
	
}
