// Stand-in (stubs/) for the outside class utility.database.SecuredConnect: only the members this library calls.
package utility.database;

import java.sql.Connection;

import rte.bl.dataaccess.personnel.pm.DBConnect;

/**
 * Stand-in for the outside class utility.database.SecuredConnect: it opens a MySQL connection on
 * this machine through DBConnect. The server comes from the system property
 * securedconnect.server (default localhost); the one-argument form also takes the user and
 * password from securedconnect.user and securedconnect.password.
 */
public class SecuredConnect {

    public static Connection createConnection(String database) throws Exception {
        return createConnection(database, System.getProperty("securedconnect.user", ""),
                System.getProperty("securedconnect.password", ""));
    }

    public static Connection createConnection(String database, String user, String password) throws Exception {
        return DBConnect.getConnectionUTF8(System.getProperty("securedconnect.server", "localhost"), database, user, password);
    }
}
