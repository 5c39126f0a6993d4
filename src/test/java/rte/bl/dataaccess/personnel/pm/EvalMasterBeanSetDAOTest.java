/*
 * Round-trips a whole evaluation through EvalMasterBeanSetDAO. A master with its processes,
 * topics, results and rate choices is saved, read back by master ID, edited at each level and
 * saved again. The DAO is expected to write generated IDs back into the beans it was given, which
 * is how the test learns the new master and rate IDs. The builder and the string formatters turn
 * each level into short text, so a whole tree compares in one assertion.
 */
package rte.bl.dataaccess.personnel.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import layout.bean.personnel.pm.EvalProcessBean;
import layout.bean.personnel.pm.EvalResultBean;
import layout.bean.personnel.pm.RateChoiceBean;
import layout.bean.personnel.pm.TopicBean;
import layout.bean.personnel.pm.view.EvalMasterBeanSet;
import layout.bean.personnel.pm.view.EvalResultBeanSet;
import layout.bean.personnel.pm.view.EvalTopicBeanSet;
import rte.bl.dataaccess.personnel.TestDb;

public class EvalMasterBeanSetDAOTest {

    @Test
    void savesAWholeEvaluationAndReadsItBack() throws Exception {
        // Every table the set touches is cleared, so generated IDs and lookups see only this
        // test's rows.
        TestDb.clear("PM_EvalMaster", "PM_EvalProcess", "PM_EvalTopic", "PM_EvalResult", "PM_Rate", "PM_RateChoice", "PM_Topic");
        EvalMasterBeanSetDAO dao = new EvalMasterBeanSetDAO();

        EvalMasterBeanSet evaluation = evaluation("E1", false);
        assertNotEquals(-1, dao.amend("V", evaluation));
        // The master ID is read from the first process bean, since the saved set is expected to
        // carry the new ID down to its children.
        String id = evaluation.getlEvalProcessBeans().get(0).getEvalMasterID();
        assertNotEquals("0", id);

        EvalMasterBeanSet read = dao.search("searchByEvalMasterID", new String[] {id}).get(0);
        assertEquals("E1", read.getEvalMasterBean().getEmployeeID());
        // processes renders masterID:processID pairs, so with a generated ID of 12 this reads 12:1
        // 12:2.
        assertEquals(id + ":1 " + id + ":2", processes(read));
        assertEquals("T1 T2", topics(read));
        EvalTopicBeanSet topic = read.getlEvalTopicBeanSets().get(0);
        assertEquals(id, topic.getEvalTopicBean().getEvalMasterID());
        assertEquals(id + ":r1 " + id + ":r2", results(topic));
        String rateID = topic.getlEvalResultBeanSet().get(0).getEvalResultBean().getRateID();
        assertNotEquals("0", rateID);
        // Both choices of the first result share that result's rate ID, so one rate owns the two
        // choices.
        assertEquals("A:" + rateID + " B:" + rateID, choices(topic.getlEvalResultBeanSet().get(0)));

        read.getEvalMasterBean().setAdvantage("better");
        topic.getlEvalResultBeanSet().get(0).getEvalResultBean().setActualResult("r1b");
        topic.getlEvalResultBeanSet().get(0).getRateBeanSet().getlRateChoiceBeans().get(1).setRateCode("B2");
        read.getlEvalTopicBeanSets().get(1).getTopicBean().setTopicTitle("T2b");
        // Saving the read set again with V updates it in place: the checks below find the same IDs
        // with the edited values at master, result, choice and topic level.
        assertNotEquals(-1, dao.amend("V", new ArrayList<>(List.of(read))));

        read = dao.searchByEvalMasterID(id).get(0);
        assertEquals("better", read.getEvalMasterBean().getAdvantage());
        assertEquals(id + ":1 " + id + ":2", processes(read));
        assertEquals("T1 T2b", topics(read));
        topic = read.getlEvalTopicBeanSets().get(0);
        assertEquals(id + ":r1b " + id + ":r2", results(topic));
        // The rate ID is unchanged after the update, so the edited choice stays under its original
        // rate.
        assertEquals("A:" + rateID + " B2:" + rateID, choices(topic.getlEvalResultBeanSet().get(0)));

        EvalMasterBeanSet inserted = evaluation("E2", true);
        assertNotEquals(-1, dao.amend("I", inserted));
        String insertedID = inserted.getlEvalProcessBeans().get(0).getEvalMasterID();
        read = dao.searchByEvalMasterID(insertedID).get(0);
        assertEquals("E2", read.getEvalMasterBean().getEmployeeID());
        assertEquals(insertedID + ":1 " + insertedID + ":2", processes(read));
        assertEquals("T1 T2", topics(read));
        assertEquals(insertedID + ":r1 " + insertedID + ":r2", results(read.getlEvalTopicBeanSets().get(1)));

        // With no process beans, the master ID cannot be read from them, so it is taken from the
        // first topic; both codes must still save the topics.
        for (String amendType : new String[] {"V", "I"}) {
            EvalMasterBeanSet unprocessed = evaluation("E3", true);
            unprocessed.getlEvalProcessBeans().clear();
            assertNotEquals(-1, dao.amend(amendType, unprocessed));
            String unprocessedID = unprocessed.getlEvalTopicBeanSets().get(0).getEvalTopicBean().getEvalMasterID();
            assertEquals("T1 T2", topics(dao.searchByEvalMasterID(unprocessedID).get(0)));
        }

        // U is expected to be rejected with -1.
        assertEquals(-1, dao.amend("U", read));
        // search is expected to give null for this name, while searchByEvalMasterID above returns
        // the set.
        assertNull(dao.search("selectByEvalMasterID", new String[] {id}));
    }

    /** A master with two processes and two topics, each with two results; the first result, or each, has a rate. */
    private static EvalMasterBeanSet evaluation(String employeeID, boolean everyResultRated) {
        EvalMasterBeanSet set = new EvalMasterBeanSet();
        set.getEvalMasterBean().setEmployeeID(employeeID);
        set.getEvalMasterBean().setActive("1");
        for (String processID : new String[] {"1", "2"}) {
            EvalProcessBean process = new EvalProcessBean();
            process.setProcessID(processID);
            set.getlEvalProcessBeans().add(process);
        }
        for (String title : new String[] {"T1", "T2"}) {
            EvalTopicBeanSet topic = new EvalTopicBeanSet();
            topic.setTopicBean(new TopicBean());
            topic.getTopicBean().setTopicTitle(title);
            topic.getEvalTopicBean().setActive("1");
            for (String processID : new String[] {"1", "2"}) {
                EvalResultBeanSet result = new EvalResultBeanSet();
                result.getEvalResultBean().setProcessID(processID);
                result.getEvalResultBean().setActualResult("r" + processID);
                // && binds tighter than ||, so with everyResultRated false only the process-1
                // result of the first topic gets choices. The topic list is still empty while that
                // first topic is built, because each topic is added only after its results.
                if (everyResultRated || set.getlEvalTopicBeanSets().isEmpty() && processID.equals("1")) {
                    for (String code : new String[] {"A", "B"}) {
                        RateChoiceBean choice = new RateChoiceBean();
                        choice.setRateCode(code);
                        result.getRateBeanSet().getlRateChoiceBeans().add(choice);
                    }
                }
                topic.getlEvalResultBeanSet().add(result);
            }
            set.getlEvalTopicBeanSets().add(topic);
        }
        return set;
    }

    public static String processes(EvalMasterBeanSet set) {
        List<String> parts = new ArrayList<>();
        // Each process becomes masterID:processID, joined by single spaces; an empty list gives
        // the empty string.
        set.getlEvalProcessBeans().forEach(process -> parts.add(process.getEvalMasterID() + ":" + process.getProcessID()));
        return String.join(" ", parts);
    }

    public static String topics(EvalMasterBeanSet set) {
        List<String> parts = new ArrayList<>();
        set.getlEvalTopicBeanSets().forEach(topic -> parts.add(topic.getTopicBean().getTopicTitle()));
        return String.join(" ", parts);
    }

    private static String results(EvalTopicBeanSet topic) {
        List<String> parts = new ArrayList<>();
        for (EvalResultBeanSet result : topic.getlEvalResultBeanSet()) {
            EvalResultBean bean = result.getEvalResultBean();
            parts.add(bean.getEvalMasterID() + ":" + bean.getActualResult());
        }
        return String.join(" ", parts);
    }

    public static String choices(EvalResultBeanSet result) {
        List<String> parts = new ArrayList<>();
        // Each choice becomes code:rateID, for example A:9 B:9 when both belong to rate 9.
        result.getRateBeanSet().getlRateChoiceBeans().forEach(choice -> parts.add(choice.getRateCode() + ":" + choice.getRateID()));
        return String.join(" ", parts);
    }
}
