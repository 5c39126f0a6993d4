/*
 * Exercises RateChoiceDAO against a cleared PM_RateChoice table. It drives amend with the action
 * codes I, U, V, F and C and checks the read methods after each step. Every assertion depends on
 * the rows left by the amend before it, so the steps must run in this order. The two static
 * helpers build choice beans and reduce result lists to their rate codes.
 */
package rte.bl.dataaccess.personnel.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import layout.bean.personnel.pm.RateChoiceBean;
import rte.bl.dataaccess.personnel.TestDb;

public class RateChoiceDAOTest {

    @Test
    void rateChoicesAreWrittenAndFoundByRate() throws Exception {
        TestDb.clear("PM_RateChoice");
        RateChoiceDAO dao = new RateChoiceDAO();

        dao.amend("I", new ArrayList<>(List.of(choice("1", "1", "A", "5"), choice("2", "1", "B", "3"),
                choice("3", "2", "C", "1"))));
        // U rewrites choices 2 and 3 by choice ID, so choice 1 keeps code A.
        dao.amend("U", new ArrayList<>(List.of(choice("2", "1", "B+", "4"), choice("3", "2", "C+", "2"))));
        assertEquals(List.of("A", "B+", "C+"), codes(dao.selectAll()));
        // Calling search with a method name and a key array gives the same rows as selectByKey.
        assertEquals(List.of("B+"), codes(dao.search("selectByKey", new String[] { "2" })));
        assertEquals(List.of("C+"), codes(dao.selectByKey("3")));
        RateChoiceBean read = dao.getByKey("2");
        assertEquals("4", read.getScore());
        // The helper builds the description as desc plus the code, so desc B+ shows that U rewrote
        // the description along with the code.
        assertEquals("desc B+", read.getRateDesc());
        assertEquals(List.of("A", "B+"), codes(dao.selectByRateID("1")));

        // V updates choice 3, moving it to rate 1 as code C, and inserts choice 4, which did not
        // exist before.
        dao.amend("V", new ArrayList<>(List.of(choice("3", "1", "C", "1"), choice("4", "2", "D", "0"))));
        assertEquals(List.of("A", "B+", "C"), codes(dao.selectByRateID("1")));
        assertEquals(List.of("D"), codes(dao.selectByRateID("2")));

        // F removes choices 1 and 4 by ID, leaving B+ and C.
        dao.amend("F", new ArrayList<>(List.of(choice("1", "1", "", "0"), choice("4", "2", "", "0"))));
        assertEquals(List.of("B+", "C"), codes(dao.selectAll()));
        // Search under this name gives null, even though rate 1 still holds B+ and C.
        assertNull(dao.search("selectByRateID", new String[] { "1" }));

        // C empties the table even though only choice 2 is passed: choice 3 goes as well.
        dao.amend("C", new ArrayList<>(List.of(choice("2", "1", "", "0"))));
        assertEquals(0, dao.selectAll().size());
    }

    public static RateChoiceBean choice(String id, String rateID, String rateCode, String score) {
        RateChoiceBean bean = new RateChoiceBean();
        bean.setChoiceID(id);
        bean.setRateID(rateID);
        // The display order mirrors the ID, so lists come back in ID order.
        bean.setDetOrder(id);
        bean.setRateCode(rateCode);
        bean.setRateDesc("desc " + rateCode);
        bean.setScore(score);
        bean.setUserCode("tester");
        return bean;
    }

    public static List<String> codes(List<RateChoiceBean> beans) {
        return beans.stream().map(RateChoiceBean::getRateCode).toList();
    }
}
