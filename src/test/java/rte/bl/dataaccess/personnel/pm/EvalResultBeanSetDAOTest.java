/*
 * Checks EvalResultBeanSetDAO, which stores evaluation results together with their rates and rate
 * choices. The master ID, and on insert the topic ID, are passed beside the list and applied to
 * each result, which the reads by master, topic and process then confirm. Each result with choices
 * is expected to get its own rate, while a result without any keeps rate ID 0.
 */
package rte.bl.dataaccess.personnel.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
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

        // Master 7 and topic 3 come from the arguments, not the beans, so both results read back
        // as topic 3 of master 7.
        assertEquals(1, dao.amend("I", new ArrayList<>(List.of(result("1", "a", "A"), result("2", "b", "B"))), "7", "3"));
        ArrayList<EvalResultBeanSet> read = dao.searchByEvalMasterID("7");
        assertEquals("3/1:a:A 3/2:b:B", results(read));
        String rateID = read.get(0).getEvalResultBean().getRateID();
        // The result and its first choice share one rate ID, and the second result's rate differs,
        // so each result owns a separate rate.
        assertEquals(rateID, read.get(0).getRateBeanSet().getlRateChoiceBeans().get(0).getRateID());
        assertNotEquals(rateID, read.get(1).getEvalResultBean().getRateID());

        read.get(1).getEvalResultBean().setActualResult("b2");
        read.get(1).getRateBeanSet().getlRateChoiceBeans().get(0).setRateCode("B2");
        EvalResultBeanSet added = result("1", "c");
        added.getEvalResultBean().setTopicID("4");
        // The added result has no choices, so the test expects its rate ID to stay 0. Its topic 4
        // is set on the bean, since this form of amend takes only the master ID.
        assertEquals(1, dao.amend("V", new ArrayList<>(List.of(read.get(1), added)), "7"));
        assertEquals("3/1:a:A 3/2:b2:B2 4/1:c:", results(dao.searchByEvalMasterID("7")));
        assertEquals("0", dao.searchByEvalMasterIDTopicID("7", "4").get(0).getEvalResultBean().getRateID());
        // Process 1 of master 7 matches one result in each of topics 3 and 4.
        assertEquals("3/1:a:A 4/1:c:", results(dao.searchByEvalMasterIDProcessID("7", "1")));
        assertEquals("3/1:a:A 3/2:b2:B2", results(dao.search("searchByEvalMasterIDTopicID", new String[] {"7", "3"})));

        // U is expected to be rejected with -1, and search to give null even for the name
        // searchByEvalMasterID.
        assertEquals(-1, dao.amend("U", read.get(0)));
        assertNull(dao.search("searchByEvalMasterID", new String[] {"7"}));
    }

    /** A result for a process; with codes, it has a rate with those choices. */
    private static EvalResultBeanSet result(String processID, String actual, String... codes) {
        EvalResultBeanSet set = new EvalResultBeanSet();
        set.getEvalResultBean().setProcessID(processID);
        set.getEvalResultBean().setActualResult(actual);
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
            // A result without choices ends with an empty code, as in 4/1:c:.
            parts.add(bean.getTopicID() + "/" + bean.getProcessID() + ":" + bean.getActualResult() + ":"
                    + (choices.isEmpty() ? "" : choices.get(0).getRateCode()));
        }
        return String.join(" ", parts);
    }
}
