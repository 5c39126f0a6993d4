/*
 * Checks how a form set-up is found for an evaluation year by employee, organisation, position
 * group, employee type or company scope. The year comes through the form master each set-up points
 * to, so forms 1 (2567) and 2 (2566) are inserted first. Lookups then find year 2567 on form 1,
 * and set-up 10 on form 2 is the one found for 2566. As the lookups confirm, the imported setup
 * helper takes set-up ID, form, employee type, position group, organisation and employee.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static rte.bl.dataaccess.personnel.pm.FormSetupDAOTest.form;
import static rte.bl.dataaccess.personnel.pm.FormSetupDAOTest.ids;
import static rte.bl.dataaccess.personnel.pm.FormSetupDAOTest.setup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import layout.bean.personnel.pm.FormSetupBean;
import rte.bl.dataaccess.personnel.TestDb;

class FormSetupDAOTest {

    @Test
    void amendsSetUpsAndFindsTheFormForAYear() throws Exception {
        TestDb.clear("PM_FormSetup", "PM_FormMaster");
        FormMasterDAO forms = new FormMasterDAO();
        forms.amend("I", form("1", "2567"));
        forms.amend("I", form("2", "2566"));
        FormSetupDAO dao = new FormSetupDAO();
        // One set-up per scope on form 1 (year 2567); the blank scope columns tell the lookups apart.
        for (FormSetupBean setup : List.of(setup("1", "1", "", "", "", "E9"), setup("2", "1", "", "", "O1", ""),
                setup("3", "1", "", "P1", "O1", ""), setup("4", "1", "", "P1", "", ""), setup("5", "1", "T1", "P1", "O1", ""),
                setup("6", "1", "T1", "", "O1", ""), setup("7", "1", "T1", "P1", "", ""), setup("8", "1", "T9", "", "", ""),
                setup("9", "1", "", "", "", ""), setup("10", "2", "", "", "", ""), setup("98", "1", "", "", "", "E98"),
                setup("99", "1", "", "", "", "E99"))) {
            assertEquals(1, dao.amend("I", setup));
        }
        // Updates rewrite the scope columns: set-up 1's employee becomes E1 and set-up 8's type
        // becomes T1, and the lookups below find both.
        assertEquals(1, dao.amend("U", setup("1", "1", "", "", "", "E1")));
        assertEquals(1, dao.amend("U", setup("8", "1", "T1", "", "", "")));
        assertEquals(1, dao.amend("D", setup("98", "1", "", "", "", "")));
        assertEquals(1, dao.amend("D", setup("99", "1", "", "", "", "")));

        // IDs sort numerically, so "10" comes last rather than right after "1".
        assertEquals(List.of("1", "2", "3", "4", "5", "6", "7", "8", "9", "10"), ids(dao.selectAll()));
        assertEquals("E1", dao.getByKey("1").getEmployeeID());
        assertEquals(List.of("T1"), dao.selectByKey("8").stream().map(FormSetupBean::getEmployeeTypeCode).toList());

        assertEquals(List.of("1"), ids(dao.search("selectByEmpYear", new String[] {"E1", "2567"})));
        assertNull(dao.getByEmpYear("E1", "2566"));
        // Blank columns must match too: set-ups 3, 5 and 6 also name O1, but only set-up 2 leaves
        // type and position group blank.
        assertEquals(List.of("2"), ids(dao.selectByOrgIDYear("O1", "2567")));
        assertNull(dao.getByOrgIDYear("O1", "2566"));
        assertEquals(List.of("3"), ids(dao.selectByPosGroupOrgIDYear("P1", "O1", "2567")));
        assertNull(dao.getByPosGroupOrgIDYear("P1", "O1", "2566"));
        assertEquals(List.of("4"), ids(dao.selectByPosGroupYear("P1", "2567")));
        assertNull(dao.getByPosGroupYear("P1", "2566"));
        assertEquals(List.of("5"), ids(dao.selectByEmpTypePosGroupOrgIDYear("T1", "P1", "O1", "2567")));
        assertNull(dao.getByEmpTypePosGroupOrgIDYear("T1", "P1", "O1", "2566"));
        assertEquals(List.of("6"), ids(dao.selectByEmpTypeOrgIDYear("T1", "O1", "2567")));
        assertNull(dao.getByEmpTypeOrgIDYear("T1", "O1", "2566"));
        assertEquals(List.of("7"), ids(dao.selectByEmpTypePosGroupYear("T1", "P1", "2567")));
        assertNull(dao.getByEmpTypePosGroupYear("T1", "P1", "2566"));
        // Only set-up 8 matches; set-ups 5, 6 and 7 carry T1 alongside other scope values.
        assertEquals(List.of("8"), ids(dao.selectByEmpTypeYear("T1", "2567")));
        assertNull(dao.getByEmpTypeYear("T1", "2566"));
        // Company scope needs every scope column blank, so set-up 1, with employee E1, is left
        // out.
        assertEquals(List.of("9"), ids(dao.selectByCompanyYear("2567")));
        assertEquals("10", dao.getByCompanyYear("2566").getFormSetupID());
        // A non-numeric year matches nothing and yields an empty list.
        assertTrue(dao.selectByCompanyYear("this year").isEmpty());

        // The key list form returns set-ups in the order of its arrays.
        assertEquals(List.of("8", "1"), ids(dao.search("selectByKey", new ArrayList<>(List.of(new String[] {"8"}, new String[] {"1"})))));
        // The other list-key forms run one search per key array: this year's finds the set-up, last year's none.
        String[][] lookups = {{"selectByEmpYear", "1", "E1"}, {"selectByOrgIDYear", "2", "O1"},
                {"selectByPosGroupOrgIDYear", "3", "P1", "O1"}, {"selectByPosGroupYear", "4", "P1"},
                {"selectByEmpTypePosGroupOrgIDYear", "5", "T1", "P1", "O1"}, {"selectByEmpTypePosGroupYear", "7", "T1", "P1"},
                {"selectByEmpTypeYear", "8", "T1"}};
        for (String[] lookup : lookups) {
            // Each lookup row holds the query name, the expected set-up ID, then the scope values.
            String[] scope = Arrays.copyOfRange(lookup, 2, lookup.length);
            ArrayList<String[]> keys = new ArrayList<>(List.of(withYear(scope, "2567"), withYear(scope, "2566")));
            // The query name is the assertion message, so a failure names its lookup.
            assertEquals(List.of(lookup[1]), ids(dao.search(lookup[0], keys)), lookup[0]);
        }

        dao.amend("C", new FormSetupBean());
        assertTrue(dao.selectAll().isEmpty());
    }

    /**
     * Copies the scope one slot longer and puts the year last, so {"T1", "P1"} becomes {"T1",
     * "P1", "2567"}; the caller's array is left as it was.
     */
    private static String[] withYear(String[] scope, String year) {
        String[] keys = Arrays.copyOf(scope, scope.length + 1);
        keys[scope.length] = year;
        return keys;
    }
}
