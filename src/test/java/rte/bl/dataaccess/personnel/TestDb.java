package rte.bl.dataaccess.personnel;

import java.sql.Connection;
import java.sql.Statement;

import rte.bl.dataaccess.personnel.pm.DBConnect;

/** Clears the tables a test uses, through the settings the DAOs use. */
public class TestDb {

    public static void clear(String... tables) throws Exception {
        try (Connection conn = connect(); Statement st = conn.createStatement()) {
            for (String table : tables) {
                st.executeUpdate("DELETE FROM `" + table + "`");
            }
        }
    }

    /** A connection of a caller's own, as the pm DAOs open one. */
    public static Connection connect() throws Exception {
        return DBConnect.getConnectionUTF8("dbhost.example", "tlhrms", "tlhrms", "PASSWORD_PLACEHOLDER");
    }
}
