/*
 * Runs the evaluation-result table end to end for rows keyed by evaluation master, topic and
 * process: insert, update, reads through the named-query search and the direct finders, delete,
 * then clear. Each batch goes through converseToArraySerializable before amend. Every read is cut
 * down to its self-result text, so one comparison checks both content and order, and each step
 * depends on the writes before it.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import layout.bean.personnel.pm.EvalResultBean;
import rte.bl.dataaccess.personnel.TestDb;

class EvalResultDAOTest {

    @Test
    void evalResultsAreWrittenAndFoundByMasterTopicAndProcess() throws Exception {
        TestDb.clear("PM_EvalResult");
        EvalResultDAO dao = new EvalResultDAO();

        dao.amend("I", dao.converseToArraySerializable(new ArrayList<>(List.of(result("1", "1", "1", "r111"),
                result("1", "2", "1", "r121"), result("1", "1", "2", "r112"), result("2", "1", "1", "r211")))));
        dao.amend("U", dao.converseToArraySerializable(new ArrayList<>(List.of(result("1", "2", "1", "met"),
                result("2", "1", "1", "missed")))));
        // Rows come back in key order, (1,1,1) r111, (1,1,2) r112, (1,2,1) met, (2,1,1) missed,
        // and the update replaced only the two keys it named.
        assertEquals(List.of("r111", "r112", "met", "missed"), selves(dao.selectAll()));
        assertEquals(List.of("r112"), selves(dao.search("selectByKey", new String[] { "1", "1", "2" })));
        assertEquals(List.of("met"), selves(dao.selectByKey("1", "2", "1")));
        // A list of master/topic pairs yields each pair's rows one after another: (1,1) gives r111
        // and r112, then (2,1) gives missed.
        assertEquals(List.of("r111", "r112", "missed"), selves(dao.search("selectByMasterTopic",
                new ArrayList<>(List.of(new String[] { "1", "1" }, new String[] { "2", "1" })))));
        EvalResultBean read = dao.getByKey("2", "1", "1");
        // The helper derives the assessed text from the self text, so "assessed missed" shows the
        // update rewrote that column too.
        assertEquals("assessed missed", read.getActualResultAssess());
        assertEquals("7", read.getRateID());
        assertEquals(List.of("r111", "r112", "met"), selves(dao.selectByMasterID("1")));
        assertEquals(List.of("r111", "r112"), selves(dao.selectByMasterTopic("1", "1")));
        // The second argument is the process: process 1 of master 1 matches topic 1 (r111) and
        // topic 2 (met).
        assertEquals(List.of("r111", "met"), selves(dao.selectByMasterProcess("1", "1")));

        dao.amend("D", dao.converseToArraySerializable(new ArrayList<>(List.of(result("1", "1", "1", ""),
                result("2", "1", "1", "")))));
        assertEquals(List.of("r112", "met"), selves(dao.selectAll()));
        // Through search this query name yields null, even though master 1 still has r112 and met.
        assertNull(dao.search("selectByMasterID", new String[] { "1" }));

        // An empty bean is enough for "C", which removes every row.
        dao.amend("C", new EvalResultBean());
        assertEquals(0, dao.selectAll().size());
    }

    private static EvalResultBean result(String evalMasterID, String topicID, String processID,
            String actualResultSelf) {
        EvalResultBean bean = new EvalResultBean();
        bean.setEvalMasterID(evalMasterID);
        bean.setTopicID(topicID);
        bean.setProcessID(processID);
        bean.setActualResultSelf(actualResultSelf);
        bean.setActualResultAssess("assessed " + actualResultSelf);
        bean.setAssessChoiceID("3");
        bean.setRateID("7");
        return bean;
    }

    private static List<String> selves(List<EvalResultBean> beans) {
        return beans.stream().map(EvalResultBean::getActualResultSelf).toList();
    }
}
