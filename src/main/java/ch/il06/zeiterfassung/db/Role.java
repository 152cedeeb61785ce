package ch.il06.zeiterfassung.db;

/**
 * Dieses Enum repräsentiert eine Rolle in der Software & Datenbank.
 *
 */
public enum Role {
	/**
	 * Master siehe Lehrmeister
	 */
	Master,
	
	/**
	 * Lehrling
	 */
	Apprentice,
	
	/**
	 * Berufsbildner
	 */
	Instructor
}
