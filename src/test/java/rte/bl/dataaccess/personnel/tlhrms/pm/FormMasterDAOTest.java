/*
 * Checks form masters, keyed by form ID with a name and an evaluation year. Four inserts, two
 * updates that change name and year, and two deletes run first, then the remaining forms 1 and 2
 * are read back and the table is cleared.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static rte.bl.dataaccess.personnel.pm.FormMasterDAOTest.form;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import layout.bean.personnel.pm.FormMasterBean;
import rte.bl.dataaccess.personnel.TestDb;

class FormMasterDAOTest {

    @Test
    void amendsFormsAndReadsThemBack() throws Exception {
        TestDb.clear("PM_FormMaster");
        FormMasterDAO dao = new FormMasterDAO();
        assertEquals(1, dao.amend("I", form("1", "Staff", "2566")));
        assertEquals(1, dao.amend("I", form("2", "Heads", "2566")));
        assertEquals(1, dao.amend("I", form("3", "Old", "2566")));
        assertEquals(1, dao.amend("I", form("4", "Older", "2565")));
        assertEquals(1, dao.amend("U", form("1", "Staff 2567", "2567")));
        assertEquals(1, dao.amend("U", form("2", "Heads 2567", "2567")));
        assertEquals(1, dao.amend("D", form("3", "", "0")));
        assertEquals(1, dao.amend("D", form("4", "", "0")));

        List<FormMasterBean> all = dao.search("selectAll", new String[0]);
        // search with "selectAll" and an empty key array lists the remaining forms in ID order.
        assertEquals(List.of("Staff 2567", "Heads 2567"), all.stream().map(FormMasterBean::getFormName).toList());
        assertEquals("2567", dao.getByKey("1").getEvalYear());
        assertEquals("Heads 2567", dao.selectByKey("2").get(0).getFormName());
        // The list form takes one key per array and returns both forms.
        assertEquals(2, dao.selectByKey(new ArrayList<>(List.of(new String[] {"2"}, new String[] {"1"}))).size());
        // A key that matches nothing yields an empty list, not null.
        assertTrue(dao.selectByKey("two").isEmpty());

        dao.amend("C", new FormMasterBean());
        assertTrue(dao.selectAll().isEmpty());
    }
}
