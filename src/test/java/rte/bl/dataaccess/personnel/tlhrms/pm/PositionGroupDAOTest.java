/*
 * Covers position groups, keyed by code with a name and a start and end level. It runs batch
 * amends that report 1 per call, then finders that place a level inside a group's range. After the
 * amends G1 spans 1-2, G2 spans 3-6 and G3 spans 7-9.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static rte.bl.dataaccess.personnel.pm.PositionGroupDAOTest.group;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import layout.bean.personnel.pm.PositionGroupBean;
import rte.bl.dataaccess.personnel.TestDb;

class PositionGroupDAOTest {

    @Test
    void positionGroupsAreWrittenAndReadBack() throws Exception {
        TestDb.clear("positionGroup");
        PositionGroupDAO dao = new PositionGroupDAO();
        assertEquals(1, dao.amend("I", new ArrayList<Serializable>(List.of(group("G1", "Staff", "1", "3"),
                group("G2", "Middle", "4", "6"), group("G3", "Top", "7", "9"), group("G4", "Spare", "0", "0"),
                group("G5", "Spare", "0", "0")))));
        assertEquals(1, dao.amend("U", new ArrayList<Serializable>(List.of(group("G1", "Staff", "1", "2"),
                group("G2", "Managers", "3", "6")))));
        assertEquals(1, dao.amend("D", new ArrayList<Serializable>(List.of(group("G4", "", "0", "0"),
                group("G5", "", "0", "0")))));

        List<PositionGroupBean> all = dao.selectAll();
        assertEquals(List.of("Staff", "Managers", "Top"), all.stream().map(PositionGroupBean::getName).toList());
        assertEquals("2", all.get(0).getEndLevel());
        // With a blank first element and 5 as the second, this search finds the group spanning 3
        // to 6.
        assertEquals("Managers", dao.search("selectByLevel", new String[] { "", "5" }).get(0).getName());
        assertEquals("Top", dao.selectByKey("G3").get(0).getName());
        assertEquals("3", dao.getByKey("G2").getStartLevel());
        // Range ends are inclusive: level 3, G2's start, matches G2, and level 2, G1's end,
        // matches Staff.
        assertEquals(List.of("G2"), dao.selectByLevel("3").stream().map(PositionGroupBean::getCode).toList());
        assertEquals("Staff", dao.getByLevel("2").getName());
        ArrayList<String[]> keys = new ArrayList<>(List.of(new String[] { "G1" }, new String[] { "G2" }));
        assertEquals(2, dao.search("selectByKey", keys).size());
        // Each single-level array is matched in turn: 1 falls in G1 and 8 in G3.
        assertEquals(List.of("G1", "G3"), dao.selectByLevel(new ArrayList<>(List.of(new String[] { "1" },
                new String[] { "8" }))).stream().map(PositionGroupBean::getCode).toList());
        // A non-numeric level matches no group and gives null.
        assertNull(dao.getByLevel("high"));

        dao.amend("C", group("G1", "", "0", "0"));
        assertEquals(0, dao.selectAll().size());
    }
}
