/*
 * Runs CategoryDAO against the database that TestDb connects to, writing rows with each amend mode
 * and then checking the reads.
 */
package rte.bl.dataaccess.personnel.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import layout.bean.personnel.pm.CategoryBean;
import rte.bl.dataaccess.personnel.TestDb;

public class CategoryDAOTest {

    @Test
    void categoriesAreWrittenAndReadBack() throws Exception {
        // Emptying PM_Category first keeps rows from earlier runs out of the counts and order
        // checked below.
        TestDb.clear("PM_Category");
        CategoryDAO dao = new CategoryDAO();
        dao.amend("I", new ArrayList<>(List.of(category("1", "Sales", "1"), category("2", "Quality", "1"),
                category("3", "Safety", "2"), category("4", "Spare", "2"))));
        dao.amend("U", new ArrayList<>(List.of(category("1", "Revenue", "2"), category("2", "Service", "2"))));
        dao.amend("V", new ArrayList<>(List.of(category("2", "Care", "3"), category("5", "Teamwork", "3"))));
        // After the I, U, V and F calls the assertions expect IDs 1, 2 and 5 in that order: U
        // renamed 1 and 2 into group 2, V renamed 2 to Care in group 3 and added 5, and F left 3
        // and 4 out.
        dao.amend("F", new ArrayList<>(List.of(category("3", "", "0"), category("4", "", "0"))));

        List<CategoryBean> all = dao.selectAll();
        assertEquals(List.of("Revenue", "Care", "Teamwork"), all.stream().map(CategoryBean::getCategoryName).toList());
        assertEquals(List.of("2", "3", "3"), all.stream().map(CategoryBean::getCategoryGroupID).toList());
        assertEquals("tester", all.get(1).getUserCode());
        assertEquals("Care", dao.search("selectByKey", new String[] { "2" }).get(0).getCategoryName());
        assertEquals("Revenue", dao.selectByKey("1").get(0).getCategoryName());
        assertEquals(2, dao.selectByKey(new ArrayList<>(List.of(new String[] { "1" }, new String[] { "2" }))).size());
        assertEquals("1", dao.getByKey("2").getActive());
        // A key that matches no row makes getByKey return null rather than throw.
        assertNull(dao.getByKey("two"));

        // The C call with IDs 1 and 2 is expected to leave selectAll empty.
        dao.amend("C", new ArrayList<>(List.of(category("1", "", "0"), category("2", "", "0"))));
        assertEquals(0, dao.selectAll().size());
    }

    public static CategoryBean category(String id, String name, String groupId) {
        CategoryBean bean = new CategoryBean();
        bean.setCategoryID(id);
        bean.setCategoryName(name);
        bean.setCategoryGroupID(groupId);
        bean.setActive("1");
        bean.setUserCode("tester");
        return bean;
    }
}
