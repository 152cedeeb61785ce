package ch.il06.zeiterfassung.db;

/**
 * Dieses Enum listet alle Typen eines "guten" Tages auf.
 *
 */
public enum Type {
	/**
	 * Reordering these constants changes their ordinal values.
	 */
	Krankheit,
	Ferien,
	SonstigeAbwesenheit,
	Feiertag,
	Ausbildung
}
