/*
 * Checks ProcessTypeDAO on PM_ProcessType and its date-based lookups. The lookups find each type
 * through its activations in PM_ProcessActivate, so both tables are cleared, the types are written
 * first, and one activation per type follows, each covering the whole of 2567. Each finder takes
 * its scope values plus an eight-digit date and returns the type whose activation covers that date
 * with exactly that scope. The names come from PM_ProcessType, so the U and V renames show
 * through.
 */
package rte.bl.dataaccess.personnel.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import layout.bean.personnel.pm.ProcessActivateBean;
import layout.bean.personnel.pm.ProcessTypeBean;
import rte.bl.dataaccess.personnel.TestDb;

public class ProcessTypeDAOTest {

    /** Every activation runs from 25670101 to 25671231 (2024 in the Buddhist era). */
    private static final String INSIDE = "25670615";
    /**
     * The day before every activation starts.
     */
    private static final String BEFORE = "25661231";
    /**
     * The day after every activation ends.
     */
    private static final String AFTER = "25680101";

    @Test
    void amendsTypesAndFindsThoseActiveOnADate() throws Exception {
        TestDb.clear("PM_ProcessType", "PM_ProcessActivate");
        ProcessTypeDAO dao = new ProcessTypeDAO();
        dao.amend("I", new ArrayList<>(List.of(type("1", "Emp"), type("2", "Org"), type("3", "PosGroupOrg"),
                type("4", "PosGroup"), type("5", "EmpTypePosGroupOrg"), type("6", "EmpTypeOrg"),
                type("7", "EmpTypePosGroup"), type("8", "old"), type("98", "x"), type("99", "y"))));
        dao.amend("U", new ArrayList<>(List.of(type("1", "Employee"), type("2", "Organisation"))));
        dao.amend("F", new ArrayList<>(List.of(type("98", ""), type("99", ""))));
        // V renames the existing type 8 from old to EmpType and inserts type 9.
        dao.amend("V", new ArrayList<>(List.of(type("8", "EmpType"), type("9", "Company"))));

        // Types 98 and 99 are gone after F, which leaves IDs 1 to 9.
        assertEquals(List.of("1", "2", "3", "4", "5", "6", "7", "8", "9"), ids(dao.selectAll()));
        assertEquals("Employee", dao.getByKey("1").getProcessName());
        assertEquals(List.of("9"), ids(dao.selectByKey("9")));

        // One activation per type; the blank scope columns tell the lookups apart.
        new ProcessActivateDAO().amend("I", new ArrayList<>(List.of(activation("1", "", "", "", "E1"),
                activation("2", "", "", "O1", ""), activation("3", "", "P1", "O1", ""), activation("4", "", "P1", "", ""),
                activation("5", "T1", "P1", "O1", ""), activation("6", "T1", "", "O1", ""),
                activation("7", "T1", "P1", "", ""), activation("8", "T1", "", "", ""), activation("9", "", "", "", ""))));
        // The date passed is the first day of the activation, so the start date counts as inside.
        assertEquals(List.of("1"), ids(dao.selectByEmpDate("E1", "25670101")));
        assertNull(dao.getByEmpDate("E1", BEFORE));
        // A blank date matches no activation.
        assertTrue(dao.selectByEmpDate("E1", "").isEmpty());
        // The name is the one U gave type 2, read from the type table.
        assertEquals("Organisation", dao.getByOrgIDDate("O1", INSIDE).getProcessName());
        assertTrue(dao.selectByOrgIDDate("O1", AFTER).isEmpty());
        assertEquals(List.of("3"), ids(dao.search("selectByPosGroupOrgIDDate", new String[] {"P1", "O1", INSIDE})));
        assertNull(dao.getByPosGroupOrgIDDate("P1", "O1", AFTER));
        assertEquals("PosGroup", dao.getByPosGroupDate("P1", INSIDE).getProcessName());
        assertTrue(dao.selectByPosGroupDate("P1", BEFORE).isEmpty());
        assertEquals(List.of("5"), ids(dao.selectByEmpTypePosGroupOrgIDDate("T1", "P1", "O1", INSIDE)));
        assertNull(dao.getByEmpTypePosGroupOrgIDDate("T1", "P1", "O1", BEFORE));
        assertEquals("EmpTypeOrg", dao.getByEmpTypeOrgIDDate("T1", "O1", INSIDE).getProcessName());
        assertTrue(dao.selectByEmpTypeOrgIDDate("T1", "O1", AFTER).isEmpty());
        assertEquals(List.of("7"), ids(dao.selectByEmpTypePosGroupDate("T1", "P1", INSIDE)));
        assertNull(dao.getByEmpTypePosGroupDate("T1", "P1", AFTER));
        // EmpType is the name V gave type 8, which shows that V updated the row rather than adding
        // one.
        assertEquals("EmpType", dao.getByEmpTypeDate("T1", INSIDE).getProcessName());
        assertTrue(dao.selectByEmpTypeDate("T1", BEFORE).isEmpty());
        // The date passed is the last day of the activation, so the end date counts as inside too.
        assertEquals(List.of("9"), ids(dao.selectByCompanyDate("25671231")));
        assertNull(dao.getCompanyDate(AFTER));
        // search answers null for selectByYear, a name it does not dispatch.
        assertNull(dao.search("selectByYear", new String[] {"2567"}));

        // C with an empty list clears the type table.
        dao.amend("C", new ArrayList<>());
        assertTrue(dao.selectAll().isEmpty());
    }

    public static List<String> ids(List<ProcessTypeBean> beans) {
        return beans.stream().map(ProcessTypeBean::getProcessID).toList();
    }

    public static ProcessTypeBean type(String id, String name) {
        ProcessTypeBean bean = new ProcessTypeBean();
        bean.setProcessID(id);
        bean.setProcessName(name);
        bean.setProcessCode("P" + id);
        bean.setActive("1");
        bean.setUserCode("tester");
        return bean;
    }

    /** An activation of process type id (and with that ID), scoped by the non-blank columns. */
    public static ProcessActivateBean activation(String id, String empType, String posGroup, String org, String emp) {
        ProcessActivateBean bean = new ProcessActivateBean();
        bean.setActivateID(id);
        bean.setProcessID(id);
        bean.setYear("2567");
        bean.setEmployeeTypeCode(empType);
        bean.setPositionGroup(posGroup);
        bean.setOrganizationID(org);
        bean.setEmployeeID(emp);
        // These fixed dates cover all of 2567, which INSIDE, BEFORE and AFTER rely on.
        bean.setStartDate("25670101");
        bean.setEndDate("25671231");
        bean.setUserCode("tester");
        return bean;
    }
}
