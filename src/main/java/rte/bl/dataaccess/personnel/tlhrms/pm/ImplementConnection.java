package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.sql.Connection;

import rte.bl.dataaccess.personnel.pm.DBConnect;

/**
 * Holds one connection built from the settings that a subclass gives through the four hooks.
 * checkConnection opens it again when it is missing or was closed.
 */
public class ImplementConnection {

    protected String server;
    protected String database;
    protected String username;
    protected String password;
    protected Connection conn;

    public ImplementConnection() {
        setServer();
        setDatabase();
        setUsername();
        setPassword();
    }

    protected void setServer() {
    }

    protected void setDatabase() {
    }

    protected void setUsername() {
    }

    protected void setPassword() {
    }

    public void checkConnection() throws Exception {
        if (conn == null || conn.isClosed()) {
            conn = DBConnect.getConnectionUTF8(server, database, username, password);
        }
    }

    public Connection getConnection() throws Exception {
        return conn;
    }
}
