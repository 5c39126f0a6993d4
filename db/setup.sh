#!/usr/bin/env bash
# Makes this machine answer the database settings written in the code: MariaDB on
# 127.0.0.1:3306, the host name dbhost.example, the database tlhrms built from schema.sql and
# the accounts tlhrms, dbuser and root. Runs as root, needs no input, and can run again.
set -euo pipefail
cd "$(dirname "$0")/.."

if ! command -v mariadbd >/dev/null 2>&1; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi

cat > /etc/mysql/mariadb.conf.d/90-tlhrms.cnf <<'CNF'
[mysqld]
bind-address = 127.0.0.1
skip-name-resolve
max_connections = 1000
CNF

grep -q 'dbhost\.example' /etc/hosts || echo '127.0.0.1 dbhost.example' >> /etc/hosts

if mysqladmin ping >/dev/null 2>&1; then
  service mariadb restart
else
  service mariadb start
fi

mysql <<'SQL'
CREATE DATABASE IF NOT EXISTS tlhrms CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'tlhrms'@'%' IDENTIFIED VIA mysql_native_password USING PASSWORD('PASSWORD_PLACEHOLDER');
CREATE USER IF NOT EXISTS 'dbuser'@'%' IDENTIFIED VIA mysql_native_password USING PASSWORD('<DB_PASSWORD>');
CREATE USER IF NOT EXISTS 'root'@'127.0.0.1' IDENTIFIED VIA mysql_native_password USING PASSWORD('PASSWORD_PLACEHOLDER');
GRANT ALL PRIVILEGES ON tlhrms.* TO 'tlhrms'@'%';
GRANT ALL PRIVILEGES ON tlhrms.* TO 'dbuser'@'%';
GRANT ALL PRIVILEGES ON tlhrms.* TO 'root'@'127.0.0.1';
SQL

if [ "$(mysql -N -e "SELECT COUNT(*) FROM information_schema.tables WHERE table_schema = 'tlhrms'")" = 0 ]; then
  mysql tlhrms < src/main/resources/schema.sql
fi
