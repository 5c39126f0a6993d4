/*
 * Runs the evaluation-topic table, keyed by master and topic, through batch insert, update, the
 * key and master finders, activation switching, delete and clear. As the assertions show, the
 * imported topic helper takes master, topic, weight and active flag, and weights reduces rows to
 * their weight text in row order.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static rte.bl.dataaccess.personnel.pm.EvalTopicDAOTest.topic;
import static rte.bl.dataaccess.personnel.pm.EvalTopicDAOTest.weights;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import layout.bean.personnel.pm.EvalTopicBean;
import rte.bl.dataaccess.personnel.TestDb;

class EvalTopicDAOTest {

    @Test
    void evalTopicsAreWrittenFoundByMasterAndSwitchedOnTogether() throws Exception {
        TestDb.clear("PM_EvalTopic");
        EvalTopicDAO dao = new EvalTopicDAO();

        dao.amend("I", dao.converseToArraySerializable(new ArrayList<>(List.of(topic("1", "1", "0.50", "1"),
                topic("1", "2", "0.50", "1"), topic("2", "1", "1.00", "1")))));
        dao.amend("U", dao.converseToArraySerializable(new ArrayList<>(List.of(topic("1", "1", "0.25", "1"),
                topic("1", "2", "0.75", "0")))));
        // Weights read back as two-decimal text in key order; the update also switched topic (1,2)
        // off.
        assertEquals(List.of("0.25", "0.75", "1.00"), weights(dao.selectAll()));
        assertEquals(List.of("0.75"), weights(dao.search("selectByKey", new String[] { "1", "2" })));
        assertEquals(List.of("1.00"), weights(dao.selectByKey("2", "1")));
        assertEquals(List.of("0.25", "1.00"), weights(dao.search("selectByKey",
                new ArrayList<>(List.of(new String[] { "1", "1" }, new String[] { "2", "1" })))));
        assertEquals("0", dao.getByKey("1", "2").getActive());
        // Only active topics are returned: topic (1,2) is off, so master 1 yields just 0.25.
        assertEquals(List.of("0.25"), weights(dao.selectByEvalMasterID("1")));

        // The active flag comes first, then the master ID.
        dao.updateActiveByEvalMasterID("1", "1");
        // Another tl DAO's call closes the shared connection; this DAO must still work after it.
        assertEquals(List.of("0.25", "0.75"), weights(new EvalTopicDAO().selectByEvalMasterID("1")));
        dao.updateActiveByEvalMasterID("0", "2");
        assertEquals(0, dao.selectByEvalMasterID("2").size());

        dao.amend("D", dao.converseToArraySerializable(new ArrayList<>(List.of(topic("1", "1", "0", "0"),
                topic("2", "1", "0", "0")))));
        assertEquals(List.of("0.75"), weights(dao.selectAll()));
        // Through search this name gives null, though master 1 still has an active topic after the
        // earlier switch-on.
        assertNull(dao.search("selectByEvalMasterID", new String[] { "1" }));

        dao.amend("C", new EvalTopicBean());
        assertEquals(0, dao.selectAll().size());
    }
}
