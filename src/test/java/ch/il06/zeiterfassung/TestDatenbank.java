/*
 * Resets the test database by running the SQL script, read as UTF-8, in a single statement. Every
 * test class here calls it before logging in, so each test starts from the same rows.
 */
package ch.il06.zeiterfassung;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;

/**
 * Setzt die Datenbank der Tests auf die Anfangsdaten aus db/zeiterfassung.sql zurück.
 */
public class TestDatenbank {

	public static void zuruecksetzen() throws Exception {
		String sql = new String(Files.readAllBytes(Paths.get("db/zeiterfassung.sql")), StandardCharsets.UTF_8);
		// allowMultiQueries lets one execute call run the whole multi-statement script.
		try (Connection c = DriverManager.getConnection("jdbc:mysql://localhost:3306/zeiterfassung?allowMultiQueries=true", "user", "PASSWORD")) {
			c.createStatement().execute(sql);
		}
	}
}
