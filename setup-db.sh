#!/usr/bin/env bash
# Sets up the local MariaDB for the program and its tests: installs mariadb-server from Debian's packages if
# missing, starts it, creates the databases htsdb and gus_his_db and the user the program signs in with, and
# loads 001_com/src/main/resources/db/schema.sql when it exists. Used by the README and by .ci/run.
set -euo pipefail
cd "$(dirname "$0")"
DB_USER=${DB_USER:-his}
DB_PASS=${DB_PASS:-his}

if ! command -v mariadbd >/dev/null 2>&1 && ! command -v mysqld >/dev/null 2>&1; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null
fi

if ! mariadb-admin ping >/dev/null 2>&1; then
    mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld 2>/dev/null || true
    (service mariadb start || service mysql start || (mysqld_safe >/dev/null 2>&1 &)) >/dev/null 2>&1 || true
    for _ in $(seq 1 60); do mariadb-admin ping >/dev/null 2>&1 && break; sleep 1; done
fi
mariadb-admin ping >/dev/null

mariadb <<SQL
DROP DATABASE IF EXISTS htsdb;
DROP DATABASE IF EXISTS gus_his_db;
CREATE DATABASE htsdb CHARACTER SET utf8mb4 COLLATE utf8mb4_general_ci;
CREATE DATABASE gus_his_db CHARACTER SET utf8mb4 COLLATE utf8mb4_general_ci;
CREATE USER IF NOT EXISTS '${DB_USER}'@'localhost' IDENTIFIED BY '${DB_PASS}';
CREATE USER IF NOT EXISTS '${DB_USER}'@'127.0.0.1' IDENTIFIED BY '${DB_PASS}';
GRANT ALL PRIVILEGES ON htsdb.* TO '${DB_USER}'@'localhost';
GRANT ALL PRIVILEGES ON gus_his_db.* TO '${DB_USER}'@'localhost';
GRANT ALL PRIVILEGES ON htsdb.* TO '${DB_USER}'@'127.0.0.1';
GRANT ALL PRIVILEGES ON gus_his_db.* TO '${DB_USER}'@'127.0.0.1';
FLUSH PRIVILEGES;
SQL

SCHEMA=001_com/src/main/resources/db/schema.sql
if [ -f "$SCHEMA" ]; then
    mariadb htsdb < "$SCHEMA"
fi
echo "MariaDB ready: databases htsdb and gus_his_db, user ${DB_USER}"
