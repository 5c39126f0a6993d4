/*
 * Drives FormMasterCategoryDAO through insert, update, delete (F) and upsert (V) amends on
 * PM_FormMasterCategory, then checks what the finders return. Rows are keyed by form master and
 * category, and the helper fills in fixed rate, visibility and user values.
 */
package rte.bl.dataaccess.personnel.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import layout.bean.personnel.pm.FormMasterCategoryBean;
import rte.bl.dataaccess.personnel.TestDb;

public class FormMasterCategoryDAOTest {

    @Test
    void amendsFormCategoriesAndReadsThemBack() throws Exception {
        TestDb.clear("PM_FormMasterCategory");
        FormMasterCategoryDAO dao = new FormMasterCategoryDAO();
        dao.amend("I", new ArrayList<>(List.of(category("1", "3", "10"), category("1", "1", "20"),
                category("2", "1", "30"), category("2", "2", "40"))));
        dao.amend("U", new ArrayList<>(List.of(category("1", "3", "15.5"), category("2", "1", "35"))));
        dao.amend("F", new ArrayList<>(List.of(category("2", "1", "0"), category("2", "2", "0"))));
        // V updates the existing key (1,1) to 25 and inserts (1,2), which leaves three rows:
        // (1,1), (1,2) and (1,3).
        dao.amend("V", new ArrayList<>(List.of(category("1", "1", "25"), category("1", "2", "50"))));

        assertEquals(3, dao.selectAll().size());
        // Weights come back with two decimals, and in category order 1, 2, 3 rather than in
        // insertion order, where category 3 was written first.
        assertEquals(List.of("25.00", "50.00", "15.50"),
                dao.search("selectByFormMasterID", new String[] {"1"}).stream().map(FormMasterCategoryBean::getWeightFactor).toList());
        assertEquals("7", dao.getByKey("1", "3").getRateID());
        assertEquals(1, dao.selectByKey("1", "2").size());
        assertTrue(dao.selectByKey("2", "1").isEmpty());
        // A non-numeric category ID yields null rather than an exception.
        assertNull(dao.getByKey("1", "three"));

        // C with an empty list still empties the table.
        dao.amend("C", new ArrayList<>());
        assertTrue(dao.selectAll().isEmpty());
    }

    public static FormMasterCategoryBean category(String formMasterID, String categoryID, String weight) {
        FormMasterCategoryBean bean = new FormMasterCategoryBean();
        bean.setFormMasterID(formMasterID);
        bean.setCategoryID(categoryID);
        bean.setIsShow("1");
        bean.setWeightFactor(weight);
        bean.setRateID("7");
        bean.setUserCode("tester");
        return bean;
    }
}
