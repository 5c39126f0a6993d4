/*
 * Checks EvalResultBeanSetDAO, which saves evaluation results together with their rates and rate
 * choices. amend takes an action code and the result sets, and optionally a master ID and a topic
 * ID that are applied to the results. The test reads back by master, by master and topic, and by
 * master and process. It compares compact strings built by the results helper.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import layout.bean.personnel.pm.EvalResultBean;
import layout.bean.personnel.pm.RateChoiceBean;
import layout.bean.personnel.pm.view.EvalResultBeanSet;
import rte.bl.dataaccess.personnel.TestDb;

class EvalResultBeanSetDAOTest {

    @Test
    void amendsResultsWithTheirRates() throws Exception {
        TestDb.clear("PM_EvalResult", "PM_Rate", "PM_RateChoice");
        EvalResultBeanSetDAO dao = new EvalResultBeanSetDAO();

        // Master ID 7 and topic ID 3 are passed as trailing arguments. Result 1 has one choice and
        // result 2 has none.
        assertEquals(1, dao.amend("I", new ArrayList<>(List.of(result("1", "a", "A"), result("2", "b"))), "7", "3"));
        ArrayList<EvalResultBeanSet> read = dao.searchByEvalMasterID("7");
        assertEquals("3/1:a:A 3/2:b:", results(read));
        String rateID = read.get(0).getEvalResultBean().getRateID();
        // The choice carries the same rate ID as its result.
        assertEquals(rateID, read.get(0).getRateBeanSet().getlRateChoiceBeans().get(0).getRateID());
        // A result built without choices reads back with rate ID 0.
        assertEquals("0", read.get(1).getEvalResultBean().getRateID());

        read.get(0).getEvalResultBean().setActualResultSelf("a2");
        read.get(0).getRateBeanSet().getlRateChoiceBeans().get(0).setRateCode("A2");
        read.get(1).getEvalResultBean().setActualResultSelf("b2");
        // For U an empty trailing ID is passed. The read beans already hold master 7 and topic 3,
        // and the reread keeps them.
        assertEquals(1, dao.amend("U", new ArrayList<>(List.of(read.get(0), read.get(1))), ""));
        assertEquals("3/1:a2:A2 3/2:b2:", results(dao.searchByEvalMasterID("7")));
        EvalResultBeanSet added = result("1", "c", "C");
        added.getEvalResultBean().setTopicID("4");
        read.get(1).getEvalResultBean().setActualResultSelf("b3");
        // V with only the master ID updates the read result and inserts the new one, which takes
        // topic 4 from its own bean.
        assertEquals(1, dao.amend("V", new ArrayList<>(List.of(read.get(1), added)), "7"));
        assertEquals("3/1:a2:A2 3/2:b3: 4/1:c:C", results(dao.searchByEvalMasterID("7")));
        assertEquals("4/1:c:C", results(dao.searchByEvalMasterIDTopicID("7", "4")));
        // The process 1 rows span both topics: 3/1 and 4/1.
        assertEquals("3/1:a2:A2 4/1:c:C", results(dao.searchByEvalMasterIDProcessID("7", "1")));
        assertEquals("3/1:a2:A2 3/2:b3:", results(dao.search("searchByEvalMasterIDTopicID", new String[] {"7", "3"})));
        EvalResultBeanSet unrated = result("3", "d");
        unrated.getEvalResultBean().setRateID(null);
        // A rate ID that is null on save reads back as 0.
        assertEquals(1, dao.amend("V", new ArrayList<>(List.of(unrated)), "7", "3"));
        assertEquals("0", dao.searchByEvalMasterIDProcessID("7", "3").get(0).getEvalResultBean().getRateID());

        // F is expected to return -1, and the search that follows gives null.
        assertEquals(-1, dao.amend("F", read.get(0)));
        assertNull(dao.search("searchByEvalMasterID", new String[] {"7"}));
    }

    /** A result for a process; with codes, it has a rate with those choices. */
    private static EvalResultBeanSet result(String processID, String actual, String... codes) {
        EvalResultBeanSet set = new EvalResultBeanSet();
        set.getEvalResultBean().setProcessID(processID);
        set.getEvalResultBean().setActualResultSelf(actual);
        // Every result built here has an active rate bean, with or without choices.
        set.getRateBeanSet().getRateBean().setActive("1");
        for (String code : codes) {
            RateChoiceBean choice = new RateChoiceBean();
            choice.setRateCode(code);
            set.getRateBeanSet().getlRateChoiceBeans().add(choice);
        }
        return set;
    }

    /** topic/process:actual result:first choice code, for each result. */
    private static String results(ArrayList<EvalResultBeanSet> sets) {
        List<String> parts = new ArrayList<>();
        for (EvalResultBeanSet set : sets) {
            EvalResultBean bean = set.getEvalResultBean();
            List<RateChoiceBean> choices = set.getRateBeanSet().getlRateChoiceBeans();
            // With no choices the code part is empty, which gives the trailing colon in 3/2:b:.
            parts.add(bean.getTopicID() + "/" + bean.getProcessID() + ":" + bean.getActualResultSelf() + ":"
                    + (choices.isEmpty() ? "" : choices.get(0).getRateCode()));
        }
        return String.join(" ", parts);
    }
}
