/*
 * Tests RateDAO batch writes through converseToArraySerializable, the last-update lookups and the
 * key reads. Three rates are inserted, two get new user codes and two are deleted. After mode "C",
 * getLastUpdate returns null.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static rte.bl.dataaccess.personnel.pm.RateDAOTest.rate;
import static rte.bl.dataaccess.personnel.pm.RateDAOTest.users;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import layout.bean.personnel.pm.RateBean;
import rte.bl.dataaccess.personnel.TestDb;

class RateDAOTest {

    @Test
    void ratesAreWrittenAndTheLastUpdatedIsFound() throws Exception {
        TestDb.clear("PM_Rate");
        RateDAO dao = new RateDAO();

        dao.amend("I", dao.converseToArraySerializable(new ArrayList<>(List.of(rate("1", "u1"), rate("2", "u2"),
                rate("3", "u3")))));
        // With three inserts, the last update is rate 3, the row written last.
        assertEquals(List.of("u3"), users(dao.selectLastUpdate()));
        assertEquals("3", dao.getLastUpdate().getRateID());
        dao.amend("U", dao.converseToArraySerializable(new ArrayList<>(List.of(rate("1", "ann"), rate("3", "bob")))));
        // Rows come back in id order with the two updated user codes in place.
        assertEquals(List.of("ann", "u2", "bob"), users(dao.selectAll()));
        assertEquals(List.of("u2"), users(dao.search("selectByKey", new String[] { "2" })));
        assertEquals(List.of("bob"), users(dao.selectByKey("3")));
        assertEquals(List.of("ann", "bob"), users(dao.search("selectByKey",
                new ArrayList<>(List.of(new String[] { "1" }, new String[] { "3" })))));
        assertEquals("ann", dao.getByKey("1").getUserCode());

        dao.amend("D", dao.converseToArraySerializable(new ArrayList<>(List.of(rate("1", ""), rate("3", "")))));
        assertEquals(List.of("u2"), users(dao.selectAll()));
        // A key that is not a number finds nothing, so getByKey yields null.
        assertNull(dao.getByKey("two"));

        dao.amend("C", new RateBean());
        assertEquals(0, dao.selectAll().size());
        // On an empty table the last-update lookup gives null rather than throwing.
        assertNull(dao.getLastUpdate());
    }
}
