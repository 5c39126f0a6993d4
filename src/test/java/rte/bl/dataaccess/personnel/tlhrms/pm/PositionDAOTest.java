/*
 * Covers the position table, keyed by position code with a name and level. It runs batch amends
 * that each report 1, then the key finders and the level-range finder. After the amends three
 * positions remain: P1 at level 2, P2 at 6 and P3 at 4.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static rte.bl.dataaccess.personnel.pm.PositionDAOTest.position;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import layout.bean.personnel.pm.PositionBean;
import rte.bl.dataaccess.personnel.TestDb;

class PositionDAOTest {

    @Test
    void positionsAreWrittenAndReadBack() throws Exception {
        TestDb.clear("position");
        PositionDAO dao = new PositionDAO();
        assertEquals(1, dao.amend("I", new ArrayList<Serializable>(List.of(position("P1", "Clerk", "1"),
                position("P2", "Officer", "3"), position("P3", "Analyst", "4"), position("P4", "Driver", "2"),
                position("P5", "Spare", "0")))));
        assertEquals(1, dao.amend("U", new ArrayList<Serializable>(List.of(position("P1", "Senior clerk", "2"),
                position("P2", "Manager", "6")))));
        assertEquals(1, dao.amend("D", new ArrayList<Serializable>(List.of(position("P4", "", "0"),
                position("P5", "", "0")))));

        List<PositionBean> all = dao.selectAll();
        assertEquals(List.of("Senior clerk", "Manager", "Analyst"), all.stream().map(PositionBean::getName).toList());
        assertEquals("6", all.get(1).getLevel());
        assertEquals("Analyst", dao.search("selectByKey", new String[] { "P3" }).get(0).getName());
        assertEquals("Senior clerk", dao.selectByKey("P1").get(0).getName());
        assertEquals("Manager", dao.getByKey("P2").getName());
        // Both bounds are inclusive: the range 2 to 5 takes P1 at level 2 and P3 at 4, but not P2
        // at 6.
        assertEquals(List.of("P1", "P3"),
                dao.selectByLengthLevel("2", "5").stream().map(PositionBean::getCode).toList());
        ArrayList<String[]> keys = new ArrayList<>(List.of(new String[] { "P1" }, new String[] { "P2" }));
        assertEquals(2, dao.search("selectByKey", keys).size());
        // Each array is a low and a high bound, and results follow array order: [1,2] gives P1,
        // then [6,9] gives P2.
        assertEquals(List.of("P1", "P2"), dao.selectByLengthLevel(new ArrayList<>(List.of(new String[] { "1", "2" },
                new String[] { "6", "9" }))).stream().map(PositionBean::getCode).toList());
        // An unknown query name yields null from search.
        assertNull(dao.search("selectByLevel", new String[] { "2" }));

        // Clear removes all rows, whatever bean it is given.
        dao.amend("C", position("P1", "", "0"));
        assertEquals(0, dao.selectAll().size());
    }
}
