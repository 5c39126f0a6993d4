/*
 * Exercises ProcessStatusDAO with a single instance across all calls. It inserts four statuses,
 * renames two and deletes two. Then selectAll, selectByKey, getByKey and the named search must
 * return only Open and Closed, and mode "C" must leave the table empty.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static rte.bl.dataaccess.personnel.pm.ProcessStatusDAOTest.names;
import static rte.bl.dataaccess.personnel.pm.ProcessStatusDAOTest.status;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import layout.bean.personnel.pm.ProcessStatusBean;
import rte.bl.dataaccess.personnel.TestDb;

class ProcessStatusDAOTest {

    /** One DAO serves every call: each call closes its connection, so none may reuse an old helper. */
    @Test
    void oneDaoAmendsStatusesAndReadsThemAgainAndAgain() throws Exception {
        TestDb.clear("PM_ProcessStatus");
        ProcessStatusDAO dao = new ProcessStatusDAO();
        for (String id : List.of("1", "2", "3", "4")) {
            assertEquals(1, dao.amend("I", status(id, "New " + id)));
        }
        assertEquals(1, dao.amend("U", status("1", "Open")));
        assertEquals(1, dao.amend("U", status("2", "Closed")));
        assertEquals(1, dao.amend("D", status("3", "")));
        assertEquals(1, dao.amend("D", status("4", "")));

        assertEquals(List.of("Open", "Closed"), names(dao.selectAll()));
        assertEquals(List.of("Closed"), names(dao.selectByKey("2")));
        assertEquals("Open", dao.getByKey("1").getStatusName());
        // With a key list, results follow the order of the keys given (2 then 1), not the order
        // seen from selectAll.
        assertEquals(List.of("Closed", "Open"),
                names(dao.search("selectByKey", new ArrayList<>(List.of(new String[] {"2"}, new String[] {"1"})))));
        // The test expects null, not an empty list, from this search name.
        assertNull(dao.search("selectByName", new String[] {"Open"}));

        // Mode "C" clears every row regardless of the bean passed.
        dao.amend("C", new ProcessStatusBean());
        assertTrue(dao.selectAll().isEmpty());
    }
}
