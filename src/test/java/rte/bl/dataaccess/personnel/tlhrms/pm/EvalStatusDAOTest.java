/*
 * Drives the evaluation-status table, keyed by year and process ID, through insert, update, delete
 * and clear, then checks every finder against the two rows that survive. Each single-bean amend
 * reports one affected row, and the reads rely on the writes made before them.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import layout.bean.personnel.pm.EvalStatusBean;
import rte.bl.dataaccess.personnel.TestDb;

class EvalStatusDAOTest {

    @Test
    void amendsStatusesAndReadsThemByYearAndProcess() throws Exception {
        TestDb.clear("PM_EvalStatus");
        EvalStatusDAO dao = new EvalStatusDAO();
        assertEquals(1, dao.amend("I", status("2567", "1", "25670101", "adder")));
        assertEquals(1, dao.amend("I", status("2567", "2", "25670201", "adder")));
        assertEquals(1, dao.amend("I", status("2566", "1", "25660101", "adder")));
        assertEquals(1, dao.amend("I", status("2566", "2", "25660201", "adder")));
        assertEquals(1, dao.amend("U", status("2567", "1", "25670115", "editor")));
        assertEquals(1, dao.amend("U", status("2567", "2", "25670215", "editor")));
        assertEquals(1, dao.amend("D", status("2566", "1", "", "")));
        assertEquals(1, dao.amend("D", status("2566", "2", "", "")));

        // Both rows of year 2566 were deleted, so two remain; search takes an empty key array for
        // selectAll.
        assertEquals(2, dao.search("selectAll", new String[0]).size());
        EvalStatusBean first = dao.getByKey("2567", "1");
        // The update replaced both the user code and the display date, which reads back as the
        // same Buddhist-year yyyymmdd text it was written in.
        assertEquals("25670115", first.getStartDisplayDate());
        assertEquals("editor", first.getUserCode());
        assertEquals("25670215", dao.selectByKey("2567", "2").get(0).getStartDisplayDate());
        // The list form returns rows in the order of its key arrays, process 2 before process 1.
        assertEquals(List.of("2", "1"), processIDs(dao.selectByKey(
                new ArrayList<>(List.of(new String[] {"2567", "2"}, new String[] {"2567", "1"})))));
        // By year, rows come back in process order.
        assertEquals(List.of("1", "2"), processIDs(dao.selectByYear("2567")));
        assertTrue(dao.selectByYear("2566").isEmpty());
        // A process ID that matches no row, here not even a number, gives null rather than an
        // error.
        assertNull(dao.getByKey("2567", "first"));

        dao.amend("C", new EvalStatusBean());
        assertTrue(dao.selectAll().isEmpty());
    }

    private static List<String> processIDs(List<EvalStatusBean> beans) {
        return beans.stream().map(EvalStatusBean::getProcessID).toList();
    }

    private static EvalStatusBean status(String year, String processID, String startDisplayDate, String userCode) {
        EvalStatusBean bean = new EvalStatusBean();
        bean.setYear(year);
        bean.setProcessID(processID);
        bean.setStartDisplayDate(startDisplayDate);
        bean.setUserCode(userCode);
        return bean;
    }
}
