/*
 * Runs the tlhrms CategoryGroupDAO through insert, update, delete and clear on a cleared
 * PM_CategoryGroup table, using the group builder from the pm test. It reads back by full list, by
 * single key and by several keys. Each amend of a list is expected to return 1.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static rte.bl.dataaccess.personnel.pm.CategoryGroupDAOTest.group;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import layout.bean.personnel.pm.CategoryGroupBean;
import rte.bl.dataaccess.personnel.TestDb;

class CategoryGroupDAOTest {

    @Test
    void categoryGroupsAreWrittenAndReadBack() throws Exception {
        TestDb.clear("PM_CategoryGroup");
        CategoryGroupDAO dao = new CategoryGroupDAO();
        assertEquals(1, dao.amend("I", new ArrayList<Serializable>(List.of(group("1", "Work"), group("2", "Skill"),
                group("3", "Other"), group("4", "Spare")))));
        assertEquals(1, dao.amend("U", new ArrayList<Serializable>(List.of(group("1", "Results"),
                group("2", "Skills")))));
        // D removes groups 3 and 4 by ID, leaving the two renamed groups.
        assertEquals(1, dao.amend("D", new ArrayList<Serializable>(List.of(group("3", ""), group("4", "")))));

        assertEquals(List.of("Results", "Skills"),
                dao.selectAll().stream().map(CategoryGroupBean::getCategoryGroupName).toList());
        assertEquals("Results", dao.search("selectByKey", new String[] { "1" }).get(0).getCategoryGroupName());
        assertEquals("Skills", dao.selectByKey("2").get(0).getCategoryGroupName());
        assertEquals("Skills", dao.getByKey("2").getCategoryGroupName());
        ArrayList<String[]> keys = new ArrayList<>(List.of(new String[] { "1" }, new String[] { "2" }));
        // Two key arrays in one list give one row each.
        assertEquals(2, dao.search("selectByKey", keys).size());
        // A key that is not a number gives null.
        assertNull(dao.getByKey("two"));

        // C with a single bean clears every group.
        dao.amend("C", group("1", ""));
        assertEquals(0, dao.selectAll().size());
    }
}
