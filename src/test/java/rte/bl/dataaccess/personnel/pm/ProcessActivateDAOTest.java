/*
 * Tests ProcessActivateDAO on PM_ProcessActivate. Activations keyed by ID carry a process ID and
 * eight-digit start and end dates, and after the I, U, F and V amends only activations 1 and 4
 * remain to be read back.
 */
package rte.bl.dataaccess.personnel.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import layout.bean.personnel.pm.ProcessActivateBean;
import rte.bl.dataaccess.personnel.TestDb;

public class ProcessActivateDAOTest {

    @Test
    void amendsActivationsAndReadsThemBack() throws Exception {
        TestDb.clear("PM_ProcessActivate");
        ProcessActivateDAO dao = new ProcessActivateDAO();
        dao.amend("I", new ArrayList<>(List.of(activation("1", "10", "25670101"), activation("2", "20", "25670201"),
                activation("3", "30", "25670301"))));
        dao.amend("U", new ArrayList<>(List.of(activation("1", "11", "25670115"), activation("2", "21", "25670215"))));
        dao.amend("F", new ArrayList<>(List.of(activation("2", "21", ""), activation("3", "30", ""))));
        // V updates activation 1 a second time and inserts 4.
        dao.amend("V", new ArrayList<>(List.of(activation("1", "12", "25670120"), activation("4", "40", "25670401"))));

        List<ProcessActivateBean> all = dao.search("selectAll", null);
        assertEquals(List.of("1", "4"), all.stream().map(ProcessActivateBean::getActivateID).toList());
        // Activation 1 shows only V's values, process 12 with its new start date; the end date is
        // the helper's fixed value.
        ProcessActivateBean first = dao.getByKey("1");
        assertEquals("12", first.getProcessID());
        assertEquals("25670120", first.getStartDate());
        assertEquals("25671231", first.getEndDate());
        assertEquals("40", dao.selectByKey("4").get(0).getProcessID());
        // A non-numeric ID gives null.
        assertNull(dao.getByKey("one"));

        // C with an empty list clears the table.
        dao.amend("C", new ArrayList<>());
        assertTrue(dao.selectAll().isEmpty());
    }

    /**
     * Every activation gets year 2567 and a fixed end date; only the ID, the process and the start
     * date vary.
     */
    public static ProcessActivateBean activation(String id, String processID, String startDate) {
        ProcessActivateBean bean = new ProcessActivateBean();
        bean.setActivateID(id);
        bean.setProcessID(processID);
        bean.setYear("2567");
        bean.setStartDate(startDate);
        bean.setEndDate("25671231");
        bean.setUserCode("tester");
        return bean;
    }
}
