/*
 * Exercises PositionDAO on the position table. Positions keyed by code are inserted, updated,
 * upserted with V and deleted with F, which leaves P1, P2 and P5 to be read back by key, by level
 * range and through search.
 */
package rte.bl.dataaccess.personnel.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import layout.bean.personnel.pm.PositionBean;
import rte.bl.dataaccess.personnel.TestDb;

public class PositionDAOTest {

    @Test
    void positionsAreWrittenAndReadBack() throws Exception {
        TestDb.clear("position");
        PositionDAO dao = new PositionDAO();
        dao.amend("I", new ArrayList<>(List.of(position("P1", "Clerk", "1"), position("P2", "Officer", "3"),
                position("P3", "Driver", "2"), position("P4", "Spare", "0"))));
        dao.amend("U", new ArrayList<>(List.of(position("P1", "Senior clerk", "2"), position("P2", "Officer", "4"))));
        dao.amend("V", new ArrayList<>(List.of(position("P2", "Manager", "6"), position("P5", "Analyst", "3"))));
        dao.amend("F", new ArrayList<>(List.of(position("P3", "", "0"), position("P4", "", "0"))));

        List<PositionBean> all = dao.selectAll();
        assertEquals(List.of("Senior clerk", "Manager", "Analyst"), all.stream().map(PositionBean::getName).toList());
        // P2's level is 6 from the V step, which overrode the 4 written by U.
        assertEquals("6", all.get(1).getLevel());
        assertEquals("Analyst", dao.search("selectByKey", new String[] { "P5" }).get(0).getName());
        assertEquals("Senior clerk", dao.selectByKey("P1").get(0).getName());
        assertEquals("Manager", dao.getByKey("P2").getName());
        // P1 is at level 2 and P5 at level 3, both within 2 to 5, so the lower bound is inclusive;
        // P2 at level 6 falls outside.
        assertEquals(List.of("P1", "P5"),
                dao.selectByLengthLevel("2", "5").stream().map(PositionBean::getCode).toList());
        // selectByLevel is not a name that search dispatches, so it answers null.
        assertNull(dao.search("selectByLevel", new String[] { "2" }));

        // C clears the table, whichever beans are passed.
        dao.amend("C", new ArrayList<>(List.of(position("P1", "", "0"), position("P2", "", "0"))));
        assertEquals(0, dao.selectAll().size());
    }

    public static PositionBean position(String code, String name, String level) {
        PositionBean bean = new PositionBean();
        bean.setCode(code);
        bean.setName(name);
        bean.setLevel(level);
        bean.setActive("Y");
        return bean;
    }
}
