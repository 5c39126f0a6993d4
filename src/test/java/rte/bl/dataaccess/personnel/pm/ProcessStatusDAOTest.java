/*
 * Drives ProcessStatusDAO on PM_ProcessStatus. Statuses keyed by ID are inserted, renamed, deleted
 * with F and upserted with V, which leaves 1 (Open) and 4 (Closed); these are then read by one
 * key, by a list of keys and through search.
 */
package rte.bl.dataaccess.personnel.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import layout.bean.personnel.pm.ProcessStatusBean;
import rte.bl.dataaccess.personnel.TestDb;

public class ProcessStatusDAOTest {

    @Test
    void amendsStatusesAndReadsThemByOneKeyOrAList() throws Exception {
        TestDb.clear("PM_ProcessStatus");
        ProcessStatusDAO dao = new ProcessStatusDAO();
        dao.amend("I", new ArrayList<>(List.of(status("1", "Draft"), status("2", "Sent"), status("3", "Gone"))));
        dao.amend("U", new ArrayList<>(List.of(status("1", "Drafted"), status("2", "Submitted"))));
        // F deletes by key, and here the keys are listed in reverse order.
        dao.amend("F", new ArrayList<>(List.of(status("3", ""), status("2", ""))));
        dao.amend("V", new ArrayList<>(List.of(status("1", "Open"), status("4", "Closed"))));

        // An empty argument array is accepted for selectAll.
        assertEquals(List.of("Open", "Closed"), names(dao.search("selectAll", new String[0])));
        assertEquals(List.of("Closed"), names(dao.selectByKey("4")));
        // The list overload takes one key array per row and returns a row for each key, here 1
        // then 4.
        assertEquals(List.of("Open", "Closed"), names(dao.selectByKey(new ArrayList<>(List.of(new String[] {"1"}, new String[] {"4"})))));
        assertEquals("Open", dao.getByKey("1").getStatusName());
        // A non-numeric ID gives null.
        assertNull(dao.getByKey("first"));

        dao.amend("C", new ArrayList<>());
        assertTrue(dao.selectAll().isEmpty());
    }

    public static List<String> names(List<ProcessStatusBean> beans) {
        return beans.stream().map(ProcessStatusBean::getStatusName).toList();
    }

    public static ProcessStatusBean status(String id, String name) {
        ProcessStatusBean bean = new ProcessStatusBean();
        bean.setStatusID(id);
        bean.setStatusName(name);
        bean.setActive("1");
        bean.setUserCode("tester");
        return bean;
    }
}
