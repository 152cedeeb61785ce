#!/usr/bin/env bash
# Legt die Datenbank zeiterfassung und den Account user@localhost an (oder setzt sie zurück)
# und lädt Schema und Anfangsdaten. Braucht Administratorrechte auf dem Server (als root: Socket).
set -euo pipefail
cd "$(dirname "$0")"
mysql ${MYSQL_ADMIN_ARGS:-} <<'SQL'
DROP DATABASE IF EXISTS zeiterfassung;
CREATE DATABASE zeiterfassung CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'user'@'localhost' IDENTIFIED BY 'PASSWORD';
GRANT ALL PRIVILEGES ON zeiterfassung.* TO 'user'@'localhost';
SQL
mysql ${MYSQL_ADMIN_ARGS:-} zeiterfassung < zeiterfassung.sql
