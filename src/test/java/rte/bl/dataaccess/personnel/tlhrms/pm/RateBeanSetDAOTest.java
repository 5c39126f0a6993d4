/*
 * Tests RateBeanSetDAO, which writes a rate together with its choices. A batch insert assigns rate
 * IDs into the beans passed in, and an update changes the rate and one choice. Mode "V" updates an
 * existing set and inserts a new one in one call. A delete leaves a set with no rate bean and no
 * choices.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static rte.bl.dataaccess.personnel.pm.RateBeanSetDAOTest.codes;
import static rte.bl.dataaccess.personnel.pm.RateBeanSetDAOTest.rate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import layout.bean.personnel.pm.view.RateBeanSet;
import rte.bl.dataaccess.personnel.TestDb;

class RateBeanSetDAOTest {

    @Test
    void amendsRatesWithTheirChoices() throws Exception {
        TestDb.clear("PM_Rate", "PM_RateChoice");
        RateBeanSetDAO dao = new RateBeanSetDAO();

        RateBeanSet first = rate("A", "B");
        RateBeanSet second = rate("C", "D");
        assertEquals(1, dao.amend("I", new ArrayList<Serializable>(List.of(first, second))));
        // The insert writes the generated rate ID back into the caller's choice beans, so the IDs
        // are read from them.
        String firstID = first.getlRateChoiceBeans().get(0).getRateID();
        String secondID = second.getlRateChoiceBeans().get(1).getRateID();

        RateBeanSet read = dao.searchByRateID(firstID).get(0);
        assertEquals(firstID, read.getRateBean().getRateID());
        // Both choices must carry the first rate's ID.
        assertEquals("A B " + firstID + " " + firstID, codes(read));
        // A tl DAO built without a connection closes the shared one; the set DAO opens it again.
        assertEquals(1, new RateDAO().selectByKey(firstID).size());
        assertEquals("C D " + secondID + " " + secondID, codes(dao.search("searchByRateID", new String[] {secondID}).get(0)));

        read.getRateBean().setActive("0");
        read.getlRateChoiceBeans().get(1).setRateCode("B2");
        assertEquals(1, dao.amend("U", read));
        read = dao.searchByRateID(firstID).get(0);
        assertEquals("0", read.getRateBean().getActive());
        assertEquals("A B2 " + firstID + " " + firstID, codes(read));

        RateBeanSet third = rate("E", "F");
        read.getlRateChoiceBeans().get(0).setRateCode("A2");
        assertEquals(1, dao.amend("V", new ArrayList<Serializable>(List.of(read, third))));
        // The new set's ID is read from the DAO, which is expected to hold the last rate ID it
        // generated.
        String thirdID = dao.getRateID();
        assertEquals("A2 B2 " + firstID + " " + firstID, codes(dao.searchByRateID(firstID).get(0)));
        assertEquals("E F " + thirdID + " " + thirdID, codes(dao.searchByRateID(thirdID).get(0)));

        assertEquals(1, dao.amend("D", dao.searchByRateID(secondID).get(0)));
        // After the delete, the search still returns one set, but its rate bean is null.
        assertNull(dao.searchByRateID(secondID).get(0).getRateBean());
        assertEquals("", codes(dao.searchByRateID(secondID).get(0)));

        // Mode "F" is expected to return -1 instead of a row count.
        assertEquals(-1, dao.amend("F", third));
        // The test expects null from this search name.
        assertNull(dao.search("searchByRate", new String[] {thirdID}));
    }

    /** The choices' codes, then their rate IDs. */
}
