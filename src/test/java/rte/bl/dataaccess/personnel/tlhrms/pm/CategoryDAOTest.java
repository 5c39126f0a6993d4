/*
 * Runs the tlhrms CategoryDAO, which takes lists of Serializable, through insert, update, delete
 * and clear on a cleared PM_Category table. It reuses the category builder from the pm test. Each
 * amend of a list is expected to return 1, and the reads cover the full list, a single key and
 * several keys at once.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static rte.bl.dataaccess.personnel.pm.CategoryDAOTest.category;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import layout.bean.personnel.pm.CategoryBean;
import rte.bl.dataaccess.personnel.TestDb;

class CategoryDAOTest {

    @Test
    void categoriesAreWrittenAndReadBack() throws Exception {
        TestDb.clear("PM_Category");
        CategoryDAO dao = new CategoryDAO();
        assertEquals(1, dao.amend("I", new ArrayList<Serializable>(List.of(category("1", "Sales", "1"),
                category("2", "Quality", "1"), category("3", "Safety", "2"), category("4", "Spare", "2")))));
        // The update rewrites both names and group IDs, and the group list checked below shows the
        // new IDs 2 and 3.
        assertEquals(1, dao.amend("U", new ArrayList<Serializable>(List.of(category("1", "Revenue", "2"),
                category("2", "Service", "3")))));
        // In this DAO deletion uses the code D, and only the IDs matter.
        assertEquals(1, dao.amend("D", new ArrayList<Serializable>(List.of(category("3", "", "0"),
                category("4", "", "0")))));

        List<CategoryBean> all = dao.selectAll();
        assertEquals(List.of("Revenue", "Service"), all.stream().map(CategoryBean::getCategoryName).toList());
        assertEquals(List.of("2", "3"), all.stream().map(CategoryBean::getCategoryGroupID).toList());
        assertEquals("tester", all.get(1).getUserCode());
        assertEquals("Service", dao.search("selectByKey", new String[] { "2" }).get(0).getCategoryName());
        assertEquals("Revenue", dao.selectByKey("1").get(0).getCategoryName());
        assertEquals("1", dao.getByKey("2").getActive());
        ArrayList<String[]> keys = new ArrayList<>(List.of(new String[] { "1" }, new String[] { "2" }));
        // With a list of key arrays, search returns the rows for all the arrays together: two keys
        // give two rows.
        assertEquals(2, dao.search("selectByKey", keys).size());
        // A key that is not a number gives null.
        assertNull(dao.getByKey("two"));

        // C with a single bean empties the whole table.
        dao.amend("C", category("1", "", "0"));
        assertEquals(0, dao.selectAll().size());
    }
}
