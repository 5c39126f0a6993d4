/*
 * Amends the form-category table, keyed by form master and category, one bean at a time; each call
 * reports 1. The two surviving rows are then read back through each finder before a final clear.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static rte.bl.dataaccess.personnel.pm.FormMasterCategoryDAOTest.category;

import java.util.List;

import org.junit.jupiter.api.Test;

import layout.bean.personnel.pm.FormMasterCategoryBean;
import rte.bl.dataaccess.personnel.TestDb;

class FormMasterCategoryDAOTest {

    @Test
    void amendsFormCategoriesAndReadsThemBack() throws Exception {
        TestDb.clear("PM_FormMasterCategory");
        FormMasterCategoryDAO dao = new FormMasterCategoryDAO();
        assertEquals(1, dao.amend("I", category("1", "3", "10")));
        assertEquals(1, dao.amend("I", category("1", "1", "20")));
        assertEquals(1, dao.amend("I", category("2", "1", "30")));
        assertEquals(1, dao.amend("I", category("2", "2", "40")));
        assertEquals(1, dao.amend("U", category("1", "3", "15.5")));
        assertEquals(1, dao.amend("U", category("1", "1", "25")));
        assertEquals(1, dao.amend("D", category("2", "1", "0")));
        assertEquals(1, dao.amend("D", category("2", "2", "0")));

        assertEquals(2, dao.selectAll().size());
        // Weight factors come back as two-decimal text, so "15.5" reads as "15.50". Rows are
        // ordered by category ID even though category 3 was inserted first.
        assertEquals(List.of("25.00", "15.50"),
                dao.search("selectByFormMasterID", new String[] {"1"}).stream().map(FormMasterCategoryBean::getWeightFactor).toList());
        assertEquals("7", dao.getByKey("1", "3").getRateID());
        assertEquals(1, dao.selectByKey("1", "1").size());
        // A key that matches no row gives null from getByKey.
        assertNull(dao.getByKey("one", "1"));

        // An empty bean is enough for "C", which removes every row.
        dao.amend("C", new FormMasterCategoryBean());
        assertTrue(dao.selectAll().isEmpty());
    }
}
