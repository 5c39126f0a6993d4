/*
 * Checks FormSetupDAO's scope lookups on PM_FormSetup. Each setup belongs to a form master, and
 * the year-based finders match the year stored on that form in PM_FormMaster, so both tables are
 * cleared and forms 1 (2567) and 2 (2566) are written first. Setups 1 to 9 sit on form 1, and each
 * fills a different mix of scope columns. After the amends, each finder should return exactly one
 * of them for 2567 and nothing for 2566.
 */
package rte.bl.dataaccess.personnel.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import layout.bean.personnel.pm.FormMasterBean;
import layout.bean.personnel.pm.FormSetupBean;
import rte.bl.dataaccess.personnel.TestDb;

public class FormSetupDAOTest {

    @Test
    void amendsSetUpsAndFindsTheFormForAYear() throws Exception {
        TestDb.clear("PM_FormSetup", "PM_FormMaster");
        new FormMasterDAO().amend("I", new ArrayList<>(List.of(form("1", "2567"), form("2", "2566"))));
        FormSetupDAO dao = new FormSetupDAO();
        // One set-up per scope on form 1 (year 2567); the blank scope columns tell the lookups apart.
        dao.amend("I", new ArrayList<>(List.of(setup("1", "1", "", "", "", "E9"), setup("2", "1", "", "", "O1", ""),
                setup("3", "1", "", "P1", "O1", ""), setup("4", "1", "", "P1", "", ""), setup("5", "1", "T1", "P1", "O1", ""),
                setup("6", "1", "T1", "", "O1", ""), setup("7", "1", "T1", "P1", "", ""), setup("8", "1", "T9", "", "", ""),
                setup("10", "2", "", "", "", ""), setup("98", "1", "", "", "", "E98"), setup("99", "1", "", "", "", "E99"))));
        // U changes setup 1's employee from E9 to E1 and setup 8's employee type from T9 to T1, so
        // the E1 and T1 lookups below find these setups only because of this step.
        dao.amend("U", new ArrayList<>(List.of(setup("1", "1", "", "", "", "E1"), setup("8", "1", "T1", "", "", ""))));
        // F deletes by ID; the other fields in these beans are blank.
        dao.amend("F", new ArrayList<>(List.of(setup("98", "1", "", "", "", ""), setup("99", "1", "", "", "", ""))));
        // V rewrites setup 7 with its current values and inserts 9, a setup with every scope
        // column blank.
        dao.amend("V", new ArrayList<>(List.of(setup("7", "1", "T1", "P1", "", ""), setup("9", "1", "", "", "", ""))));

        // IDs come back in numeric order: 9 was added last by V yet precedes 10, and 10 follows 9
        // rather than 1.
        assertEquals(List.of("1", "2", "3", "4", "5", "6", "7", "8", "9", "10"), ids(dao.selectAll()));
        assertEquals("E1", dao.getByKey("1").getEmployeeID());
        assertEquals(List.of("T1"), dao.selectByKey("8").stream().map(FormSetupBean::getEmployeeTypeCode).toList());

        assertEquals(List.of("1"), ids(dao.search("selectByEmpYear", new String[] {"E1", "2567"})));
        assertNull(dao.getByEmpYear("E1", "2566"));
        // Setups 3, 5 and 6 also carry O1, but only setup 2 has the other scope columns blank, so
        // only setup 2 matches.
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
        assertEquals(List.of("8"), ids(dao.selectByEmpTypeYear("T1", "2567")));
        assertNull(dao.getByEmpTypeYear("T1", "2566"));
        // Setup 10 is also all-blank, but it is on form 2 (2566), so only 9 is returned for 2567.
        assertEquals(List.of("9"), ids(dao.selectByCompanyYear("2567")));
        assertEquals("10", dao.getByCompanyYear("2566").getFormSetupID());
        // A year that matches no form gives an empty list.
        assertTrue(dao.selectByCompanyYear("this year").isEmpty());

        // C with an empty list clears every setup.
        dao.amend("C", new ArrayList<>());
        assertTrue(dao.selectAll().isEmpty());
    }

    public static List<String> ids(List<FormSetupBean> beans) {
        return beans.stream().map(FormSetupBean::getFormSetupID).toList();
    }

    public static FormMasterBean form(String id, String year) {
        FormMasterBean bean = new FormMasterBean();
        bean.setFormMasterID(id);
        bean.setFormName("Form " + id);
        bean.setEvalYear(year);
        bean.setActive("1");
        return bean;
    }

    public static FormSetupBean setup(String id, String formMasterID, String empType, String posGroup, String org,
            String emp) {
        FormSetupBean bean = new FormSetupBean();
        bean.setFormSetupID(id);
        bean.setFormMasterID(formMasterID);
        bean.setActive("1");
        bean.setEmployeeTypeCode(empType);
        bean.setPositionGroup(posGroup);
        bean.setOrganizationID(org);
        bean.setEmployeeID(emp);
        bean.setUserCode("tester");
        return bean;
    }
}
