/*
 * Runs one ordered scenario against EvalTopicDAO on PM_EvalTopic. Amend actions I, U, V, F and C
 * write rows keyed by eval master and topic, and typed finders plus the name-based search read
 * each state back, so every assertion depends on the writes before it.
 */
package rte.bl.dataaccess.personnel.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import layout.bean.personnel.pm.EvalTopicBean;
import rte.bl.dataaccess.personnel.TestDb;

public class EvalTopicDAOTest {

    @Test
    void evalTopicsAreWrittenFoundByMasterAndSwitchedOnTogether() throws Exception {
        TestDb.clear("PM_EvalTopic");
        EvalTopicDAO dao = new EvalTopicDAO();

        dao.amend("I", new ArrayList<>(List.of(topic("1", "1", "0.50", "1"), topic("1", "2", "0.50", "1"),
                topic("2", "1", "1.00", "1"))));
        dao.amend("U", new ArrayList<>(List.of(topic("1", "1", "0.25", "1"), topic("1", "2", "0.75", "0"))));
        assertEquals(List.of("0.25", "0.75", "1.00"), weights(dao.selectAll()));
        assertEquals(List.of("0.75"), weights(dao.search("selectByKey", new String[] { "1", "2" })));
        assertEquals(List.of("1.00"), weights(dao.selectByKey("2", "1")));
        assertEquals("0", dao.getByKey("1", "2").getActive());
        // Only 0.25 comes back although master 1 has two rows: the U step set topic 2 inactive, so
        // this finder drops inactive rows, while selectAll above still listed it.
        assertEquals(List.of("0.25"), weights(dao.selectByEvalMasterID("1")));

        // The first argument is the active flag and the second the master ID, so this reactivates
        // both topics of master 1 and the finder returns both.
        dao.updateActiveByEvalMasterID("1", "1");
        assertEquals(List.of("0.25", "0.75"), weights(dao.selectByEvalMasterID("1")));
        dao.updateActiveByEvalMasterID("0", "2");
        assertEquals(0, dao.selectByEvalMasterID("2").size());

        // V updates the existing key (1,2) to 0.60 and inserts the new key (2,2), which comes back
        // last.
        dao.amend("V", new ArrayList<>(List.of(topic("1", "2", "0.60", "1"), topic("2", "2", "0.40", "1"))));
        assertEquals(List.of("0.25", "0.60", "1.00", "0.40"), weights(dao.selectAll()));

        dao.amend("F", new ArrayList<>(List.of(topic("1", "1", "0", "0"), topic("2", "1", "0", "0"))));
        assertEquals(List.of("0.60", "0.40"), weights(dao.selectAll()));
        // search answers null for this name although the typed method exists; only names it
        // dispatches, such as selectByKey, yield a list.
        assertNull(dao.search("selectByEvalMasterID", new String[] { "1" }));

        // C empties the whole table, not just the listed key: row (2,2) is not passed, yet it is
        // gone too.
        dao.amend("C", new ArrayList<>(List.of(topic("1", "2", "0", "0"))));
        assertEquals(0, dao.selectAll().size());
    }

    public static EvalTopicBean topic(String evalMasterID, String topicID, String weightFactor, String active) {
        EvalTopicBean bean = new EvalTopicBean();
        bean.setEvalMasterID(evalMasterID);
        bean.setTopicID(topicID);
        bean.setWeightFactor(weightFactor);
        bean.setActive(active);
        return bean;
    }

    public static List<String> weights(List<EvalTopicBean> beans) {
        return beans.stream().map(EvalTopicBean::getWeightFactor).toList();
    }
}
