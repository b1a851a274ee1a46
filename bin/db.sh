#!/usr/bin/env bash
# Installs MariaDB from Debian's packages where it is absent, starts it, creates the database thware
# with its user, and loads the schema and seed data under src/main/resources/db.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v mariadbd >/dev/null 2>&1 && ! [ -x /usr/sbin/mariadbd ]; then
	apt-get update -qq
	DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null
fi
if ! mariadb-admin ping >/dev/null 2>&1; then
	mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
	(mysqld_safe >/dev/null 2>&1 &)
	for i in $(seq 1 60); do mariadb-admin ping >/dev/null 2>&1 && break; sleep 1; done
fi
mariadb -e "CREATE DATABASE IF NOT EXISTS thware DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'thware'@'localhost' IDENTIFIED BY 'thware';
CREATE USER IF NOT EXISTS 'thware'@'127.0.0.1' IDENTIFIED BY 'thware';
GRANT ALL ON thware.* TO 'thware'@'localhost';
GRANT ALL ON thware.* TO 'thware'@'127.0.0.1';
FLUSH PRIVILEGES;"
mariadb thware < src/main/resources/db/schema.sql
mariadb thware < src/main/resources/db/data.sql
