/*
 * Checks that ViewCategoryDAO pairs a category with its group. One group and two categories in
 * that group are written through their own DAOs, and then they are read back as view beans by
 * category key. The rows are inserted before the view DAO is built and queried.
 */
package rte.bl.dataaccess.personnel.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import layout.bean.personnel.pm.CategoryBean;
import layout.bean.personnel.pm.CategoryGroupBean;
import layout.bean.personnel.pm.view.ViewCategoryBean;
import rte.bl.dataaccess.personnel.TestDb;

class ViewCategoryDAOTest {

    @Test
    void aCategoryIsReadWithItsGroup() throws Exception {
        // Both tables are cleared, so only group 7 and categories 11 and 12 exist.
        TestDb.clear("PM_CategoryGroup", "PM_Category");
        CategoryGroupBean group = new CategoryGroupBean();
        group.setCategoryGroupID("7");
        group.setCategoryGroupName("Work");
        // Here amend is given a single bean rather than a list.
        new CategoryGroupDAO().amend("I", group);
        new CategoryDAO().amend("I", category("11", "Sales"));
        new CategoryDAO().amend("I", category("12", "Quality"));

        ViewCategoryDAO dao = new ViewCategoryDAO();
        // The view opens its connection through the pm settings and hands it to its inner DAOs.
        assertNotNull(dao.conn);
        // Category 11 points to group 7 through its group ID, so its view carries the group named
        // Work.
        ViewCategoryBean view = dao.search("selectByCategoryKey", new String[] { "11" }).get(0);
        assertEquals("Sales", view.getCategoryBean().getCategoryName());
        assertEquals("Work", view.getCategoryGroupBean().getCategoryGroupName());
        assertEquals("Quality", dao.selectByCategoryKey("12").get(0).getCategoryBean().getCategoryName());
        assertEquals("Work", dao.getByCategoryKey("12").getCategoryGroupBean().getCategoryGroupName());
        // An unknown key still returns a view bean, but that bean has no category bean in it.
        assertNull(dao.getByCategoryKey("eleven").getCategoryBean());
    }

    private static CategoryBean category(String id, String name) {
        CategoryBean bean = new CategoryBean();
        bean.setCategoryID(id);
        bean.setCategoryName(name);
        bean.setCategoryGroupID("7");
        bean.setActive("1");
        return bean;
    }
}
