/*
 * Checks that the connection shared through ConnectionPM is closed once a DAO finishes selectAll.
 * A later DAO can still read, so a new connection must be opened when needed.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;

import org.junit.jupiter.api.Test;

import rte.bl.dataaccess.personnel.TestDb;

class ConnectionPMTest {

    @Test
    void sharedConnectionIsReopenedAfterADaoClosedIt() throws Exception {
        TestDb.clear("PM_CategoryGroup");
        Connection shared = ConnectionPM.newInstance().getConnection();
        assertEquals(0, new CategoryGroupDAO().selectAll().size());
        // The second DAO below succeeds only if a fresh connection replaces this closed one.
        assertTrue(shared.isClosed());
        assertEquals(0, new CategoryGroupDAO().selectAll().size());
    }
}
