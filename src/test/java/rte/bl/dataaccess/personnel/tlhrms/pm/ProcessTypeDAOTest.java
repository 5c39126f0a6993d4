/*
 * Checks ProcessTypeDAO on its own table and on the activations that scope each type. Eleven types
 * are inserted, two renamed and two deleted before the key reads. Then one activation for each of
 * types 1 to 9 lets each date lookup find a single type. Each lookup is tried inside the
 * activation range and just outside it, where get methods give null and select methods give an
 * empty list.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static rte.bl.dataaccess.personnel.pm.ProcessTypeDAOTest.activation;
import static rte.bl.dataaccess.personnel.pm.ProcessTypeDAOTest.ids;
import static rte.bl.dataaccess.personnel.pm.ProcessTypeDAOTest.type;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import layout.bean.personnel.pm.ProcessActivateBean;
import layout.bean.personnel.pm.ProcessTypeBean;
import rte.bl.dataaccess.personnel.TestDb;

class ProcessTypeDAOTest {

    /** Every activation runs from 25670101 to 25671231 (2024 in the Buddhist era). */
    private static final String INSIDE = "25670615";
    /**
     * The day before the first start date, so lookups with it must find nothing.
     */
    private static final String BEFORE = "25661231";
    /**
     * The day after the end date, likewise outside every activation.
     */
    private static final String AFTER = "25680101";

    @Test
    void amendsTypesAndFindsThoseActiveOnADate() throws Exception {
        // Both tables are emptied so that only the activations inserted below can scope the
        // lookups.
        TestDb.clear("PM_ProcessType", "PM_ProcessActivate");
        ProcessTypeDAO dao = new ProcessTypeDAO();
        for (String id : List.of("1", "2", "3", "4", "5", "6", "7", "8", "9", "98", "99")) {
            assertEquals(1, dao.amend("I", type(id, "Type " + id)));
        }
        assertEquals(1, dao.amend("U", type("1", "Employee")));
        assertEquals(1, dao.amend("U", type("9", "Company")));
        assertEquals(1, dao.amend("D", type("98", "")));
        assertEquals(1, dao.amend("D", type("99", "")));

        // Types 98 and 99 were deleted, leaving ids 1 to 9 in ascending order.
        assertEquals(List.of("1", "2", "3", "4", "5", "6", "7", "8", "9"), ids(dao.selectAll()));
        assertEquals("Employee", dao.getByKey("1").getProcessName());
        assertEquals(List.of("9"), ids(dao.selectByKey("9")));
        // A key list returns matches in the order of the keys, 9 before 1.
        assertEquals(List.of("9", "1"), ids(dao.search("selectByKey", keys(new String[] {"9"}, new String[] {"1"}))));

        // One activation per type; the blank scope columns tell the lookups apart.
        ProcessActivateDAO activations = new ProcessActivateDAO();
        // Each row sets a different mix of the four scope values after the type id, so only the
        // lookup for that mix is expected to find it. For example, row 5 sets T1, P1 and O1 and is
        // found only through selectByEmpTypePosGroupOrgIDDate. Type 9 sets none and is found by
        // the company lookup.
        for (ProcessActivateBean activation : List.of(activation("1", "", "", "", "E1"), activation("2", "", "", "O1", ""),
                activation("3", "", "P1", "O1", ""), activation("4", "", "P1", "", ""), activation("5", "T1", "P1", "O1", ""),
                activation("6", "T1", "", "O1", ""), activation("7", "T1", "P1", "", ""), activation("8", "T1", "", "", ""),
                activation("9", "", "", "", ""))) {
            activations.amend("I", activation);
        }
        // The start date itself counts as active.
        assertEquals(List.of("1"), ids(dao.selectByEmpDate("E1", "25670101")));
        assertNull(dao.getByEmpDate("E1", BEFORE));
        // The key outside the range adds nothing, so type 1 appears once.
        assertEquals(List.of("1"), ids(dao.selectByEmpDate(keys(new String[] {"E1", AFTER}, new String[] {"E1", INSIDE}))));
        assertEquals("Type 2", dao.getByOrgIDDate("O1", INSIDE).getProcessName());
        assertTrue(dao.selectByOrgIDDate("O1", AFTER).isEmpty());
        assertEquals(List.of("3"), ids(dao.search("selectByPosGroupOrgIDDate", new String[] {"P1", "O1", INSIDE})));
        assertNull(dao.getByPosGroupOrgIDDate("P1", "O1", AFTER));
        assertEquals(List.of("3"),
                ids(dao.selectByPosGroupOrgIDDate(keys(new String[] {"P1", "O1", INSIDE}, new String[] {"P1", "O1", BEFORE}))));
        assertEquals("Type 4", dao.getByPosGroupDate("P1", INSIDE).getProcessName());
        assertTrue(dao.selectByPosGroupDate("P1", BEFORE).isEmpty());
        assertEquals(List.of("5"), ids(dao.selectByEmpTypePosGroupOrgIDDate("T1", "P1", "O1", INSIDE)));
        assertNull(dao.getByEmpTypePosGroupOrgIDDate("T1", "P1", "O1", BEFORE));
        assertEquals("Type 6", dao.getByEmpTypeOrgIDDate("T1", "O1", INSIDE).getProcessName());
        assertTrue(dao.selectByEmpTypeOrgIDDate("T1", "O1", AFTER).isEmpty());
        assertEquals(List.of("7"), ids(dao.selectByEmpTypePosGroupDate("T1", "P1", INSIDE)));
        assertNull(dao.getByEmpTypePosGroupDate("T1", "P1", AFTER));
        assertEquals("Type 8", dao.getByEmpTypeDate("T1", INSIDE).getProcessName());
        assertTrue(dao.selectByEmpTypeDate("T1", BEFORE).isEmpty());
        // The end date itself still counts as active.
        assertEquals(List.of("9"), ids(dao.selectByCompanyDate("25671231")));
        assertNull(dao.getCompanyDate(AFTER));
        assertNull(dao.getByKey("nine"));

        // Mode "C" empties the type table whatever bean is passed.
        dao.amend("C", new ProcessTypeBean());
        assertTrue(dao.selectAll().isEmpty());
    }

    private static ArrayList<String[]> keys(String[] first, String[] second) {
        return new ArrayList<>(List.of(first, second));
    }

    /** An activation of process type id (and with that ID), scoped by the non-blank columns. */
}
