/*
 * Round-trips ProcessActivateDAO through a table that TestDb empties first: four inserts, two
 * updates that change process ID and start date, and two deletes. After that, reads by search
 * name, selectAll, getByKey and selectByKey must all see just the two survivors.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static rte.bl.dataaccess.personnel.pm.ProcessActivateDAOTest.activation;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import layout.bean.personnel.pm.ProcessActivateBean;
import rte.bl.dataaccess.personnel.TestDb;

class ProcessActivateDAOTest {

    @Test
    void amendsActivationsAndReadsThemBack() throws Exception {
        TestDb.clear("PM_ProcessActivate");
        ProcessActivateDAO dao = new ProcessActivateDAO();
        for (String id : List.of("1", "2", "3", "4")) {
            // Each amend call, whatever its mode letter, is expected to report one affected row.
            assertEquals(1, dao.amend("I", activation(id, "10", "25670101")));
        }
        assertEquals(1, dao.amend("U", activation("1", "11", "25670115")));
        assertEquals(1, dao.amend("U", activation("2", "21", "25670215")));
        assertEquals(1, dao.amend("D", activation("3", "10", "")));
        assertEquals(1, dao.amend("D", activation("4", "10", "")));

        List<ProcessActivateBean> all = dao.search("selectAll", new String[0]);
        assertEquals(List.of("11", "21"), all.stream().map(ProcessActivateBean::getProcessID).toList());
        ProcessActivateBean second = dao.getByKey("2");
        assertEquals("25670215", second.getStartDate());
        assertEquals("25671231", second.getEndDate());
        assertEquals("11", dao.selectByKey("1").get(0).getProcessID());
        assertEquals(2, dao.selectByKey(new ArrayList<>(List.of(new String[] {"1"}, new String[] {"2"}))).size());
        // A key that is not a number matches nothing, and getByKey yields null rather than
        // throwing.
        assertNull(dao.getByKey("one"));

        // Mode "C" clears the whole table even though the bean carries no key.
        dao.amend("C", new ProcessActivateBean());
        assertTrue(dao.selectAll().isEmpty());
    }
}
