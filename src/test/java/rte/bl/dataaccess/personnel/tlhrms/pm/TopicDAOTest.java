/*
 * Tests TopicDAO, whose amend takes a whole list and reports 1 for the batch. Four topics are
 * inserted, two retitled and two deleted. Reads by selectAll, key, key list and getByKey must then
 * see topics 2 and 3, and getLastTopicID must give the highest remaining ID.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static rte.bl.dataaccess.personnel.pm.TopicDAOTest.topic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import layout.bean.personnel.pm.TopicBean;
import rte.bl.dataaccess.personnel.TestDb;

class TopicDAOTest {

    @Test
    void topicsAreWrittenAndReadBack() throws Exception {
        TestDb.clear("PM_Topic");
        TopicDAO dao = new TopicDAO();
        assertEquals(1, dao.amend("I", new ArrayList<Serializable>(List.of(topic("1", "T1", "Sales"),
                topic("2", "T2", "Costs"), topic("3", "T3", "Safety"), topic("4", "T4", "Spare")))));
        assertEquals(1, dao.amend("U", new ArrayList<Serializable>(List.of(topic("1", "T1", "Revenue"),
                topic("2", "T2", "Budget")))));
        // Deletes need only the ID; code and title are left blank.
        assertEquals(1, dao.amend("D", new ArrayList<Serializable>(List.of(topic("1", "", ""), topic("4", "", "")))));

        List<TopicBean> all = dao.selectAll();
        assertEquals(List.of("Budget", "Safety"), all.stream().map(TopicBean::getTopicTitle).toList());
        assertEquals("T3", all.get(1).getTopicCode());
        assertEquals("Budget", dao.search("selectByKey", new String[] { "2" }).get(0).getTopicTitle());
        assertEquals("Safety", dao.selectByKey("3").get(0).getTopicTitle());
        // topic takes no category, yet the stored row carries 5.
        assertEquals("5", dao.getByKey("2").getCategoryID());
        // Topic 4 was deleted, so the last ID left is 3.
        assertEquals("3", dao.getLastTopicID().getTopicID());
        ArrayList<String[]> keys = new ArrayList<>(List.of(new String[] { "2" }, new String[] { "3" }));
        assertEquals(2, dao.search("selectByKey", keys).size());
        assertNull(dao.getByKey("three"));

        // Mode "C" clears the table even though the bean names only topic 2.
        dao.amend("C", topic("2", "", ""));
        assertEquals(0, dao.selectAll().size());
        assertNull(dao.getLastTopicID());
    }
}
