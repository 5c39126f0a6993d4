/*
 * Checks PositionGroupDAO on positionGroup, where each group covers a start-to-end level range.
 * After the I, U, V and F amends, groups G1 (1 to 2), G2 (3 to 6) and G5 (7 to 9) remain, and the
 * lookups by key and by a single level are checked against those ranges.
 */
package rte.bl.dataaccess.personnel.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import layout.bean.personnel.pm.PositionGroupBean;
import rte.bl.dataaccess.personnel.TestDb;

public class PositionGroupDAOTest {

    @Test
    void positionGroupsAreWrittenAndReadBack() throws Exception {
        TestDb.clear("positionGroup");
        PositionGroupDAO dao = new PositionGroupDAO();
        dao.amend("I", new ArrayList<>(List.of(group("G1", "Staff", "1", "3"), group("G2", "Middle", "4", "6"),
                group("G3", "Top", "7", "9"), group("G4", "Spare", "0", "0"))));
        dao.amend("U", new ArrayList<>(List.of(group("G1", "Staff", "1", "2"), group("G2", "Middle", "3", "5"))));
        dao.amend("V", new ArrayList<>(List.of(group("G2", "Managers", "3", "6"),
                group("G5", "Executives", "7", "9"))));
        dao.amend("F", new ArrayList<>(List.of(group("G3", "", "0", "0"), group("G4", "", "0", "0"))));

        List<PositionGroupBean> all = dao.selectAll();
        assertEquals(List.of("Staff", "Managers", "Executives"), all.stream().map(PositionGroupBean::getName).toList());
        assertEquals("2", all.get(0).getEndLevel());
        // The arguments carry a blank first element and level 5, and the first row returned is
        // Managers, whose range 3 to 6 holds 5.
        assertEquals("Managers", dao.search("selectByLevel", new String[] { "", "5" }).get(0).getName());
        assertEquals("Executives", dao.selectByKey("G5").get(0).getName());
        assertEquals("3", dao.getByKey("G2").getStartLevel());
        // Level 3 is G2's start level, so the start is inclusive; G1 now ends at 2 and is left
        // out.
        assertEquals(List.of("G2"), dao.selectByLevel("3").stream().map(PositionGroupBean::getCode).toList());
        // Level 2 is G1's end level, so the end is inclusive too.
        assertEquals("Staff", dao.getByLevel("2").getName());
        // A non-numeric level gives null.
        assertNull(dao.getByLevel("high"));

        // C clears the table, whichever beans are passed.
        dao.amend("C", new ArrayList<>(List.of(group("G1", "", "0", "0"), group("G2", "", "0", "0"))));
        assertEquals(0, dao.selectAll().size());
    }

    public static PositionGroupBean group(String code, String name, String startLevel, String endLevel) {
        PositionGroupBean bean = new PositionGroupBean();
        bean.setCode(code);
        bean.setName(name);
        bean.setStartLevel(startLevel);
        bean.setEndLevel(endLevel);
        bean.setActive("Y");
        return bean;
    }
}
