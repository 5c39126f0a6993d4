/*
 * Tests RateChoiceDAO batch writes, where each list of choices passes through
 * converseToArraySerializable before amend. The test makes three inserts and two updates of code
 * and score. It then reads by selectAll, key, key list, getByKey and selectByRateID, makes two
 * deletes, and ends with a clear in mode "C".
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static rte.bl.dataaccess.personnel.pm.RateChoiceDAOTest.choice;
import static rte.bl.dataaccess.personnel.pm.RateChoiceDAOTest.codes;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import layout.bean.personnel.pm.RateChoiceBean;
import rte.bl.dataaccess.personnel.TestDb;

class RateChoiceDAOTest {

    @Test
    void rateChoicesAreWrittenAndFoundByRate() throws Exception {
        TestDb.clear("PM_RateChoice");
        RateChoiceDAO dao = new RateChoiceDAO();

        // choice takes the choice ID, its rate ID, code and score; choices 1 and 2 share rate 1.
        dao.amend("I", dao.converseToArraySerializable(new ArrayList<>(List.of(choice("1", "1", "A", "5"),
                choice("2", "1", "B", "3"), choice("3", "2", "C", "1")))));
        dao.amend("U", dao.converseToArraySerializable(new ArrayList<>(List.of(choice("2", "1", "B+", "4"),
                choice("3", "2", "C+", "2")))));
        assertEquals(List.of("A", "B+", "C+"), codes(dao.selectAll()));
        assertEquals(List.of("B+"), codes(dao.search("selectByKey", new String[] { "2" })));
        assertEquals(List.of("C+"), codes(dao.selectByKey("3")));
        assertEquals(List.of("A", "C+"), codes(dao.search("selectByKey",
                new ArrayList<>(List.of(new String[] { "1" }, new String[] { "3" })))));
        RateChoiceBean read = dao.getByKey("2");
        assertEquals("4", read.getScore());
        // The description the test expects follows the updated code, so the update rewrites it as
        // well.
        assertEquals("desc B+", read.getRateDesc());
        assertEquals(List.of("A", "B+"), codes(dao.selectByRateID("1")));

        dao.amend("D", dao.converseToArraySerializable(new ArrayList<>(List.of(choice("1", "1", "", "0"),
                choice("3", "2", "", "0")))));
        assertEquals(List.of("B+"), codes(dao.selectAll()));
        // A rate ID that is not a number gives an empty list, not null.
        assertEquals(0, dao.selectByRateID("rate one").size());

        dao.amend("C", new RateChoiceBean());
        assertEquals(0, dao.selectAll().size());
    }
}
