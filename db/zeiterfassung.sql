-- Schema und Anfangsdaten der Zeiterfassung (MariaDB / MySQL).
-- Wird von setup.sh in die Datenbank zeiterfassung geladen; erneutes Laden setzt die Daten zurück.

DROP TABLE IF EXISTS feiertag_ausbildungstag, typ, arbeitstag, usergruppenzuteilung, gruppe, rolle, user;

CREATE TABLE rolle (
	RID INT PRIMARY KEY,
	Rollenname VARCHAR(50) NOT NULL
);

CREATE TABLE user (
	UID INT AUTO_INCREMENT PRIMARY KEY,
	PID VARCHAR(20) NOT NULL UNIQUE,
	Passwort CHAR(32),
	Nachname VARCHAR(50),
	Vorname VARCHAR(50),
	Anzahl_Ferientage FLOAT,
	Departement VARCHAR(50),
	Berufsbildner INT,
	Lehrmeister INT,
	Rolle INT NOT NULL DEFAULT 1
);

CREATE TABLE gruppe (
	GID INT AUTO_INCREMENT PRIMARY KEY,
	Gruppenname VARCHAR(50) NOT NULL,
	Lehrmeister INT
);

CREATE TABLE usergruppenzuteilung (
	UID INT NOT NULL,
	GID INT NOT NULL,
	PRIMARY KEY (UID, GID)
);

CREATE TABLE arbeitstag (
	ARID INT AUTO_INCREMENT PRIMARY KEY,
	UID INT NOT NULL,
	Datum DATE NOT NULL,
	Von_Vormittag TIME,
	Bis_Vormittag TIME,
	Von_Nachmittag TIME,
	Bis_Nachmittag TIME
);

CREATE TABLE typ (
	TID INT PRIMARY KEY,
	Typ VARCHAR(50) NOT NULL
);

CREATE TABLE feiertag_ausbildungstag (
	FAID INT AUTO_INCREMENT PRIMARY KEY,
	Von DATE NOT NULL,
	Bis DATE NOT NULL,
	TID INT NOT NULL,
	UID INT,
	GID INT,
	Anzahl_Stunden INT,
	Bemerkungen VARCHAR(255)
);

INSERT INTO rolle (RID, Rollenname) VALUES (1, 'Lehrling'), (2, 'Lehrmeister'), (3, 'Berufsbildner');

INSERT INTO typ (TID, Typ) VALUES (1, 'Krankheit'), (2, 'Ferien'), (3, 'Sonstige Abwesenheiten'), (4, 'Feiertag'), (5, 'Ausbildung');

-- Passwörter: L000001 und B000001 "PASSWORD", A000000 "PASSWORD", A000001 "12345", A000002 "PASSWORD"
INSERT INTO user (UID, PID, Passwort, Nachname, Vorname, Anzahl_Ferientage, Departement, Berufsbildner, Lehrmeister, Rolle) VALUES
	(1, 'L000001', MD5('PASSWORD'), 'Meister', 'Hans', 25, 'Informatik', NULL, NULL, 2),
	(2, 'B000001', MD5('PASSWORD'), 'Bildner', 'Anna', 25, 'Informatik', NULL, NULL, 3),
	(3, 'A000000', MD5('PASSWORD'), 'Muster', 'Max', 25, 'Informatik', 2, 1, 1),
	(4, 'A000001', MD5('12345'), 'Beispiel', 'Eva', 25, 'Informatik', 2, 1, 1),
	(5, 'A000002', MD5('PASSWORD'), 'Mustermann', 'Peter', 25, 'Informatik', 2, 1, 1);

INSERT INTO gruppe (GID, Gruppenname, Lehrmeister) VALUES (1, 'IL06', 1);

INSERT INTO usergruppenzuteilung (UID, GID) VALUES (3, 1), (4, 1), (5, 1);

-- offizieller Feiertag am 1.9.2008 (Von bis und mit Bis)
INSERT INTO feiertag_ausbildungstag (Von, Bis, TID, UID, GID, Anzahl_Stunden, Bemerkungen) VALUES
	('2008-09-01', '2008-09-01', 4, NULL, NULL, 8, 'Feiertag');
