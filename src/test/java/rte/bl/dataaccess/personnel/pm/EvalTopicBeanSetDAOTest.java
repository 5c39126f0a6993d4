/*
 * Checks EvalTopicBeanSetDAO, which stores evaluation topics with their topic beans, results,
 * rates and rate choices. The first test writes, edits, reads and deactivates topics of master 7.
 * The second passes in an open connection with auto-commit off and rolls it back, which shows that
 * every write, result rows included, went through that connection and was left uncommitted. topics
 * renders each set as its title, first result and first choice code, so a whole list compares in
 * one assertion.
 */
package rte.bl.dataaccess.personnel.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import layout.bean.personnel.pm.RateChoiceBean;
import layout.bean.personnel.pm.TopicBean;
import layout.bean.personnel.pm.view.EvalResultBeanSet;
import layout.bean.personnel.pm.view.EvalTopicBeanSet;
import rte.bl.dataaccess.personnel.TestDb;

class EvalTopicBeanSetDAOTest {

    @Test
    void amendsTopicsWithTheirResults() throws Exception {
        TestDb.clear("PM_EvalTopic", "PM_Topic", "PM_EvalResult", "PM_Rate", "PM_RateChoice");
        EvalTopicBeanSetDAO dao = new EvalTopicBeanSetDAO();

        // On insert, master ID 7 is passed as an argument. V below instead relies on the master ID
        // the helper already set in each bean.
        assertEquals(1, dao.amend("I", new ArrayList<>(List.of(topic("T1", "a", "A"), topic("T2", "b", "B"))), "7"));
        ArrayList<EvalTopicBeanSet> read = dao.selectByEvalMasterID("7");
        assertEquals("T1:a:A T2:b:B", topics(read));

        read.get(1).getTopicBean().setTopicTitle("T2b");
        read.get(1).getlEvalResultBeanSet().get(0).getEvalResultBean().setActualResult("b2");
        // T2 is edited in place and T3 is new, so V is tried on both an existing and a new topic.
        assertEquals(1, dao.amend("V", new ArrayList<>(List.of(read.get(1), topic("T3", "c")))));
        read = dao.search("selectByEvalMasterID", new String[] {"7"});
        assertEquals("T1:a:A T2b:b2:B T3:c:", topics(read));
        ArrayList<TopicBean> topicBeans = new ArrayList<>();
        read.forEach(set -> topicBeans.add(set.getTopicBean()));
        // getTopicBeanByTopicID looks through the given list and gives null for an ID with no
        // match, such as 0.
        assertEquals("T2b", dao.getTopicBeanByTopicID(topicBeans, read.get(1).getEvalTopicBean().getTopicID()).getTopicTitle());
        assertNull(dao.getTopicBeanByTopicID(topicBeans, "0"));

        // All three topics of master 7 are set to active 0, and selectByEvalMasterID then returns
        // none, so inactive topics are left out of it.
        assertEquals(3, dao.updateActiveByEvalMasterID("0", "7"));
        assertEquals(0, dao.selectByEvalMasterID("7").size());

        // U is expected to be rejected with -1, and search to give null for the name selectByKey.
        assertEquals(-1, dao.amend("U", read.get(0)));
        assertNull(dao.search("selectByKey", new String[] {"7"}));
    }

    @Test
    void writesRunOnTheCallersConnection() throws Exception {
        TestDb.clear("PM_EvalTopic", "PM_Topic", "PM_EvalResult", "PM_Rate", "PM_RateChoice");
        try (Connection conn = TestDb.connect()) {
            // Auto-commit is off so that the rollback below can undo the DAO's writes; if the DAO
            // committed on its own, rows would remain and the last assertions would fail.
            conn.setAutoCommit(false);
            EvalTopicBeanSetDAO dao = new EvalTopicBeanSetDAO(conn);
            assertEquals(1, dao.amend("V", new ArrayList<>(List.of(topic("T1", "a", "A")))));
            assertEquals(1, dao.updateActiveByEvalMasterID("0", "7"));
            conn.rollback();
        }
        // Checked with DAOs built without the connection, after it is closed: neither the topic
        // nor its result is expected to remain.
        assertEquals(0, new EvalTopicBeanSetDAO().selectByEvalMasterID("7").size());
        assertEquals(0, new EvalResultDAO().selectAll().size());
    }

    /** A topic of evaluation 7 with one result; with codes, the result has a rate with those choices. */
    private static EvalTopicBeanSet topic(String title, String actual, String... codes) {
        EvalTopicBeanSet set = new EvalTopicBeanSet();
        set.setTopicBean(new TopicBean());
        set.getTopicBean().setTopicTitle(title);
        set.getEvalTopicBean().setEvalMasterID("7");
        set.getEvalTopicBean().setActive("1");
        EvalResultBeanSet result = new EvalResultBeanSet();
        result.getEvalResultBean().setProcessID("1");
        result.getEvalResultBean().setActualResult(actual);
        for (String code : codes) {
            RateChoiceBean choice = new RateChoiceBean();
            choice.setRateCode(code);
            result.getRateBeanSet().getlRateChoiceBeans().add(choice);
        }
        set.getlEvalResultBeanSet().add(result);
        return set;
    }

    /** title:actual result:first choice code of the first result, for each topic. */
    private static String topics(ArrayList<EvalTopicBeanSet> sets) {
        List<String> parts = new ArrayList<>();
        for (EvalTopicBeanSet set : sets) {
            // Each set must have at least one result, since get(0) throws on an empty list.
            EvalResultBeanSet result = set.getlEvalResultBeanSet().get(0);
            List<RateChoiceBean> choices = result.getRateBeanSet().getlRateChoiceBeans();
            parts.add(set.getTopicBean().getTopicTitle() + ":" + result.getEvalResultBean().getActualResult() + ":"
                    + (choices.isEmpty() ? "" : choices.get(0).getRateCode()));
        }
        return String.join(" ", parts);
    }
}
