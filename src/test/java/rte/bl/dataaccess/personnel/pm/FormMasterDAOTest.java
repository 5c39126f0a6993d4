/*
 * Tests FormMasterDAO on PM_FormMaster. Three forms are inserted, two are renamed for 2567, F
 * deletes two, and V updates one and inserts one, which leaves forms 1 and 4 to be read back by
 * key and through search.
 */
package rte.bl.dataaccess.personnel.pm;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import layout.bean.personnel.pm.FormMasterBean;
import rte.bl.dataaccess.personnel.TestDb;

public class FormMasterDAOTest {

    @Test
    void amendsFormsAndReadsThemBack() throws Exception {
        TestDb.clear("PM_FormMaster");
        FormMasterDAO dao = new FormMasterDAO();
        dao.amend("I", new ArrayList<>(List.of(form("1", "Staff", "2566"), form("2", "Heads", "2566"),
                form("3", "Old", "2566"))));
        dao.amend("U", new ArrayList<>(List.of(form("1", "Staff 2567", "2567"), form("2", "Heads 2567", "2567"))));
        dao.amend("F", new ArrayList<>(List.of(form("2", "", "0"), form("3", "", "0"))));
        dao.amend("V", new ArrayList<>(List.of(form("1", "Staff form", "2567"), form("4", "Board", "2568"))));

        // search accepts a null argument array for selectAll.
        List<FormMasterBean> all = dao.search("selectAll", null);
        assertEquals(List.of("Staff form", "Board"), all.stream().map(FormMasterBean::getFormName).toList());
        assertEquals("2567", dao.getByKey("1").getEvalYear());
        assertEquals("2568", dao.selectByKey("4").get(0).getEvalYear());
        // A non-numeric ID gives null.
        assertNull(dao.getByKey("first"));
        // setIntForDate is called on an amend built with a null first argument, and a bare
        // four-digit year yields three zeros.
        assertArrayEquals(new int[] {0, 0, 0}, new FormMasterAmend(null, "PM_FormMaster").setIntForDate("2567"));

        // C ignores that the list is empty and clears every row.
        dao.amend("C", new ArrayList<>());
        assertTrue(dao.selectAll().isEmpty());
    }

    public static FormMasterBean form(String id, String name, String year) {
        FormMasterBean bean = new FormMasterBean();
        bean.setFormMasterID(id);
        bean.setFormName(name);
        bean.setEvalYear(year);
        bean.setActive("1");
        bean.setUserCode("tester");
        return bean;
    }
}
