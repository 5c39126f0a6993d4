/*
 * Checks EvalResultDAO, whose rows are keyed by evaluation master, topic and process IDs in that
 * order, as the helper and the getByKey arguments show. Four results over two masters let the
 * by-master, master-and-topic and master-and-process lookups each pick a different subset.
 */
package rte.bl.dataaccess.personnel.pm;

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

        dao.amend("I", new ArrayList<>(List.of(result("1", "1", "1", "r111"), result("1", "2", "1", "r121"),
                result("1", "1", "2", "r112"), result("2", "1", "1", "r211"))));
        dao.amend("U", new ArrayList<>(List.of(result("1", "2", "1", "met"), result("2", "1", "1", "missed"))));
        // selectAll is expected sorted by master, topic, then process: (1,1,1), (1,1,2), (1,2,1),
        // (2,1,1).
        assertEquals(List.of("r111", "r112", "met", "missed"), actuals(dao.selectAll()));
        assertEquals(List.of("r112"), actuals(dao.search("selectByKey", new String[] { "1", "1", "2" })));
        assertEquals(List.of("met"), actuals(dao.selectByKey("1", "2", "1")));
        EvalResultBean read = dao.getByKey("2", "1", "1");
        // The self choice and rate IDs set by the helper come back unchanged.
        assertEquals("3", read.getSelfChoiceID());
        assertEquals("7", read.getRateID());
        assertEquals(List.of("r111", "r112", "met"), actuals(dao.selectByMasterID("1")));
        assertEquals(List.of("r111", "r112"), actuals(dao.selectByMasterTopic("1", "1")));
        // Master 1 with process 1 matches topics 1 and 2.
        assertEquals(List.of("r111", "met"), actuals(dao.selectByMasterProcess("1", "1")));

        // V updates (1,1,2) and adds (2,2,1).
        dao.amend("V", new ArrayList<>(List.of(result("1", "1", "2", "half"), result("2", "2", "1", "r221"))));
        assertEquals(List.of("missed", "r221"), actuals(dao.selectByMasterID("2")));
        assertEquals(List.of("r111", "half"), actuals(dao.selectByMasterTopic("1", "1")));

        dao.amend("F", new ArrayList<>(List.of(result("1", "1", "1", ""), result("2", "1", "1", ""))));
        assertEquals(List.of("half", "met", "r221"), actuals(dao.selectAll()));
        // A non-numeric topic ID is expected to give null.
        assertNull(dao.getByKey("1", "one", "2"));

        // Only one key is passed, yet no rows are expected to remain.
        dao.amend("C", new ArrayList<>(List.of(result("1", "2", "1", ""))));
        assertEquals(0, dao.selectAll().size());
    }

    private static EvalResultBean result(String evalMasterID, String topicID, String processID, String actualResult) {
        EvalResultBean bean = new EvalResultBean();
        bean.setEvalMasterID(evalMasterID);
        bean.setTopicID(topicID);
        bean.setProcessID(processID);
        bean.setActualResult(actualResult);
        bean.setSelfChoiceID("3");
        bean.setRateID("7");
        return bean;
    }

    private static List<String> actuals(List<EvalResultBean> beans) {
        return beans.stream().map(EvalResultBean::getActualResult).toList();
    }
}
