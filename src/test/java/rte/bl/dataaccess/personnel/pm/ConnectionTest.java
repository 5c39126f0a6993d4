/*
 * Checks the three ways connections are opened. The first is the DBConnect factory methods, the
 * second is the connection shared by ConnectTLHrmsPM, and the third is the conn field that
 * DAOImplement subclasses fill from their own settings. Each connection is proved usable with a
 * trivial query and then closed, so no test leaves one open.
 */
package rte.bl.dataaccess.personnel.pm;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;

import org.junit.jupiter.api.Test;

class ConnectionTest {

    @Test
    void dbConnectOpensBothFormsAndGivesNullOnFailure() throws Exception {
        // Both character-set variants must reach the same database, as seen in the URL the driver
        // reports.
        for (Connection conn : new Connection[] {
                DBConnect.getConnectionUTF8("dbhost.example", "tlhrms", "tlhrms", "PASSWORD_PLACEHOLDER"),
                DBConnect.getConnectionTIS620("dbhost.example", "tlhrms", "tlhrms", "PASSWORD_PLACEHOLDER") }) {
            assertNotNull(conn);
            assertTrue(conn.getMetaData().getURL().contains("dbhost.example/tlhrms"));
            assertTrue(conn.createStatement().executeQuery("SELECT 1").next());
            conn.close();
        }
        // A bad password is expected to yield null, not a thrown exception, so callers must check
        // for null.
        assertNull(DBConnect.getConnectionUTF8("dbhost.example", "tlhrms", "tlhrms", "wrong"));
    }

    @Test
    void connectTLHrmsPMSharesOneConnectionUntilClosed() throws Exception {
        ConnectTLHrmsPM pm = ConnectTLHrmsPM.newInstance();
        // newInstance hands back the same object each time, and its connection is reused until
        // closeConnection; after closing, getConnection opens a fresh, open one.
        assertSame(pm, ConnectTLHrmsPM.newInstance());
        Connection first = pm.getConnection();
        assertSame(first, pm.getConnection());
        pm.closeConnection();
        assertTrue(first.isClosed());
        Connection second = pm.getConnection();
        assertNotSame(first, second);
        assertFalse(second.isClosed());
        pm.closeConnection();
    }

    @Test
    void daoSettingsOpenAWorkingConnection() throws Exception {
        // conn is read only after checkConnection, which the test relies on to open it;
        // closeConnection then releases it before the next DAO type.
        for (DAOImplement dao : new DAOImplement[] { new DAOImplementPM(), new DAOImplementTLHrms() }) {
            dao.checkConnection();
            assertNotNull(dao.conn);
            assertTrue(dao.conn.createStatement().executeQuery("SELECT 1").next());
            dao.closeConnection();
        }
    }
}
