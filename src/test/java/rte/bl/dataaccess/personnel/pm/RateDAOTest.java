/*
 * Exercises RateDAO over a cleared PM_Rate table by amending with I, U, V, F and C and reading
 * back in full, by key and by last update. Each check relies on the rows the previous amend left,
 * and the rates are told apart only by their user code.
 */
package rte.bl.dataaccess.personnel.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import layout.bean.personnel.pm.RateBean;
import rte.bl.dataaccess.personnel.TestDb;

public class RateDAOTest {

    @Test
    void ratesAreWrittenAndTheLastUpdatedIsFound() throws Exception {
        TestDb.clear("PM_Rate");
        RateDAO dao = new RateDAO();

        dao.amend("I", new ArrayList<>(List.of(rate("1", "u1"), rate("2", "u2"), rate("3", "u3"))));
        // U changes rates 1 and 3 in place, so the list order stays 1, 2, 3.
        dao.amend("U", new ArrayList<>(List.of(rate("1", "ann"), rate("3", "bob"))));
        assertEquals(List.of("ann", "u2", "bob"), users(dao.selectAll()));
        assertEquals(List.of("u2"), users(dao.search("selectByKey", new String[] { "2" })));
        assertEquals(List.of("bob"), users(dao.selectByKey("3")));
        assertEquals("ann", dao.getByKey("1").getUserCode());

        // V updates rate 2 and inserts rate 4, and rate 4, the last row written, becomes the last
        // update.
        dao.amend("V", new ArrayList<>(List.of(rate("2", "cat"), rate("4", "u4"))));
        assertEquals(List.of("ann", "cat", "bob", "u4"), users(dao.selectAll()));
        assertEquals(List.of("u4"), users(dao.selectLastUpdate()));
        assertEquals("4", dao.getLastUpdate().getRateID());

        dao.amend("F", new ArrayList<>(List.of(rate("1", ""), rate("4", ""))));
        assertEquals(List.of("cat", "bob"), users(dao.selectAll()));
        // A key that is not a number gives null rather than an exception.
        assertNull(dao.getByKey("two"));

        dao.amend("C", new ArrayList<>(List.of(rate("2", ""))));
        assertEquals(0, dao.selectAll().size());
        // With no rows left, getLastUpdate gives null.
        assertNull(dao.getLastUpdate());
    }

    public static RateBean rate(String id, String userCode) {
        RateBean bean = new RateBean();
        bean.setRateID(id);
        bean.setActive("1");
        bean.setUserCode(userCode);
        return bean;
    }

    public static List<String> users(List<RateBean> beans) {
        return beans.stream().map(RateBean::getUserCode).toList();
    }
}
