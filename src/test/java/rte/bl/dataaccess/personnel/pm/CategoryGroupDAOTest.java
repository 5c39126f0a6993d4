/*
 * Exercises CategoryGroupDAO against the test database. Each amend code is applied in turn, and
 * then every lookup form is checked against the rows that remain. The table is cleared first, so
 * the assertions depend only on this test's writes.
 */
package rte.bl.dataaccess.personnel.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import layout.bean.personnel.pm.CategoryGroupBean;
import rte.bl.dataaccess.personnel.TestDb;

public class CategoryGroupDAOTest {

    @Test
    void categoryGroupsAreWrittenAndReadBack() throws Exception {
        TestDb.clear("PM_CategoryGroup");
        CategoryGroupDAO dao = new CategoryGroupDAO();
        dao.amend("I", new ArrayList<>(List.of(group("1", "Work"), group("2", "Skill"), group("3", "Other"),
                group("4", "Spare"))));
        // After U, groups 1 and 2 carry new names; V then renames 2 again and adds 5, so both an
        // existing and a new key are written by the same call.
        dao.amend("U", new ArrayList<>(List.of(group("1", "Results"), group("2", "Skills"))));
        dao.amend("V", new ArrayList<>(List.of(group("2", "Competence"), group("5", "Behaviour"))));
        // F takes groups 3 and 4 out of selectAll; only the IDs matter here, hence the empty
        // names.
        dao.amend("F", new ArrayList<>(List.of(group("3", ""), group("4", ""))));

        assertEquals(List.of("Results", "Competence", "Behaviour"),
                dao.selectAll().stream().map(CategoryGroupBean::getCategoryGroupName).toList());
        assertEquals("Competence", dao.search("selectByKey", new String[] { "2" }).get(0).getCategoryGroupName());
        assertEquals("Results", dao.selectByKey("1").get(0).getCategoryGroupName());
        assertEquals("Competence", dao.getByKey("2").getCategoryGroupName());
        // A key that is not a number is expected to give null rather than throw.
        assertNull(dao.getByKey("two"));

        // Only groups 1 and 2 are passed, yet the test expects no row at all afterwards, group 5
        // included.
        dao.amend("C", new ArrayList<>(List.of(group("1", ""), group("2", ""))));
        assertEquals(0, dao.selectAll().size());
    }

    public static CategoryGroupBean group(String id, String name) {
        CategoryGroupBean bean = new CategoryGroupBean();
        bean.setCategoryGroupID(id);
        bean.setCategoryGroupName(name);
        return bean;
    }
}
