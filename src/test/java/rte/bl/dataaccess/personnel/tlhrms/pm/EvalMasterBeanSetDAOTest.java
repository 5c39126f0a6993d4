/*
 * Saves whole evaluations through EvalMasterBeanSetDAO and reads them back by master ID; each
 * evaluation is a master with its processes, topics, results and rates. The DAO writes the new
 * master ID into the beans it was given. The test therefore reads the ID from the first process,
 * or from the first topic when there are no processes. One evaluation is saved with V, edited and
 * saved again with V and then with U, to check that each level is updated in place. Further cases
 * insert with I, save without processes and finally call D.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static rte.bl.dataaccess.personnel.pm.EvalMasterBeanSetDAOTest.choices;
import static rte.bl.dataaccess.personnel.pm.EvalMasterBeanSetDAOTest.processes;
import static rte.bl.dataaccess.personnel.pm.EvalMasterBeanSetDAOTest.topics;

import java.io.Serializable;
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

class EvalMasterBeanSetDAOTest {

    @Test
    void savesAWholeEvaluationAndReadsItBack() throws Exception {
        // All seven tables the set touches are cleared, so only rows written here are read back.
        TestDb.clear("PM_EvalMaster", "PM_EvalProcess", "PM_EvalTopic", "PM_EvalResult", "PM_Rate", "PM_RateChoice", "PM_Topic");
        EvalMasterBeanSetDAO dao = new EvalMasterBeanSetDAO();

        EvalMasterBeanSet evaluation = evaluation("E1");
        // V on a new set writes the master together with all its children.
        assertNotEquals(-1, dao.amend("V", evaluation));
        // The generated master ID is taken from the process bean because amend fills it into the
        // beans passed in.
        String id = evaluation.getlEvalProcessBeans().get(0).getEvalMasterID();
        assertNotEquals("0", id);

        EvalMasterBeanSet read = dao.search("searchByEvalMasterID", new String[] {id}).get(0);
        assertEquals("E1", read.getEvalMasterBean().getEmployeeID());
        // Both processes carry the new master ID; with ID 5, for example, the expected string is
        // 5:1 5:2.
        assertEquals(id + ":1 " + id + ":2", processes(read));
        assertEquals("T1 T2", topics(read));
        EvalTopicBeanSet topic = read.getlEvalTopicBeanSets().get(0);
        assertEquals(id, topic.getEvalTopicBean().getEvalMasterID());
        // Results carry the master ID through their topic, giving 5:r1 5:r2 when the master is 5.
        assertEquals(id + ":r1 " + id + ":r2", results(topic));
        // This result was built with choices A and B, so a rate row is made for it.
        String rateID = topic.getlEvalResultBeanSet().get(0).getEvalResultBean().getRateID();
        assertNotEquals("0", rateID);
        // Both choices point to that same rate.
        assertEquals("A:" + rateID + " B:" + rateID, choices(topic.getlEvalResultBeanSet().get(0)));

        // These edits touch every level: the master, a result, a rate choice and a topic, all
        // saved by one V call.
        read.getEvalMasterBean().setAdvantageSelf("better");
        topic.getlEvalResultBeanSet().get(0).getEvalResultBean().setActualResultSelf("r1b");
        topic.getlEvalResultBeanSet().get(0).getRateBeanSet().getlRateChoiceBeans().get(1).setRateCode("B2");
        read.getlEvalTopicBeanSets().get(1).getTopicBean().setTopicTitle("T2b");
        // V also accepts the set wrapped in a list.
        assertNotEquals(-1, dao.amend("V", new ArrayList<Serializable>(List.of(read))));

        read = dao.searchByEvalMasterID(id).get(0);
        assertEquals("better", read.getEvalMasterBean().getAdvantageSelf());
        assertEquals(id + ":1 " + id + ":2", processes(read));
        // Topic 2 keeps its new title and topic 1 is untouched.
        assertEquals("T1 T2b", topics(read));
        topic = read.getlEvalTopicBeanSets().get(0);
        assertEquals(id + ":r1b " + id + ":r2", results(topic));
        // The rate ID is unchanged, so the rate was updated in place rather than replaced; only
        // choice B became B2.
        assertEquals("A:" + rateID + " B2:" + rateID, choices(topic.getlEvalResultBeanSet().get(0)));

        read.getEvalMasterBean().setAdvantageSelf("best");
        read.getlEvalProcessBeans().get(1).setEmployeeComment("done");
        // The topic variable still refers to the first topic of the set just read, so this edit
        // goes into that set.
        topic.getTopicBean().setTopicTitle("T1b");
        topic.getlEvalResultBeanSet().get(1).getEvalResultBean().setActualResultSelf("r2b");
        // U on an existing set is expected to return 0, and it saves the process comment and the
        // topic title as well.
        assertEquals(0, dao.amend("U", read));
        read = dao.searchByEvalMasterID(id).get(0);
        assertEquals("best", read.getEvalMasterBean().getAdvantageSelf());
        assertEquals("done", read.getlEvalProcessBeans().get(1).getEmployeeComment());
        assertEquals("T1b T2b", topics(read));
        assertEquals(id + ":r1b " + id + ":r2b", results(read.getlEvalTopicBeanSets().get(0)));

        EvalMasterBeanSet inserted = evaluation("E2");
        assertNotEquals(-1, dao.amend("I", inserted));
        String insertedID = inserted.getlEvalProcessBeans().get(0).getEvalMasterID();
        read = dao.searchByEvalMasterID(insertedID).get(0);
        assertEquals("E2", read.getEvalMasterBean().getEmployeeID());
        assertEquals(insertedID + ":1 " + insertedID + ":2", processes(read));
        assertEquals("T1 T2", topics(read));
        // The second topic's results are checked here, which shows that the new ID reaches every
        // topic.
        assertEquals(insertedID + ":r1 " + insertedID + ":r2", results(read.getlEvalTopicBeanSets().get(1)));

        read = dao.searchByEvalMasterID(id).get(0);
        // Saving again with U must not move the topics to another master.
        assertEquals(0, dao.amend("U", read));
        assertEquals(id, read.getlEvalTopicBeanSets().get(0).getEvalTopicBean().getEvalMasterID());

        EvalMasterBeanSet unprocessed = evaluation("E3");
        // With no processes, the master ID has to be read from the topic bean instead.
        unprocessed.getlEvalProcessBeans().clear();
        assertNotEquals(-1, dao.amend("V", unprocessed));
        String unprocessedID = unprocessed.getlEvalTopicBeanSets().get(0).getEvalTopicBean().getEvalMasterID();
        assertEquals("T1 T2", topics(dao.searchByEvalMasterID(unprocessedID).get(0)));

        // D is expected to return -1, and a search under the name selectByEvalMasterID then gives
        // null.
        assertEquals(-1, dao.amend("D", read));
        assertNull(dao.search("selectByEvalMasterID", new String[] {id}));
    }

    /** A master with two processes and two topics, each with two results; the first result has a rate. */
    private static EvalMasterBeanSet evaluation(String employeeID) {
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
                result.getEvalResultBean().setActualResultSelf("r" + processID);
                // The topic list is empty only while the first topic is being built, so only T1's
                // result for process 1 gets choices A and B.
                if (set.getlEvalTopicBeanSets().isEmpty() && processID.equals("1")) {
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

    /**
     * Joins the master ID and self result of each result with spaces, for example 5:r1 5:r2.
     */
    private static String results(EvalTopicBeanSet topic) {
        List<String> parts = new ArrayList<>();
        for (EvalResultBeanSet result : topic.getlEvalResultBeanSet()) {
            EvalResultBean bean = result.getEvalResultBean();
            parts.add(bean.getEvalMasterID() + ":" + bean.getActualResultSelf());
        }
        return String.join(" ", parts);
    }
}
