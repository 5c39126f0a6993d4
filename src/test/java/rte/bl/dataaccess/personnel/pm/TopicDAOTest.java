/*
 * Runs TopicDAO through I, U, V, F and C amends on a cleared PM_Topic table, then checks the
 * remaining topics by title, code and category. All writes come before the reads, so the expected
 * lists show the net effect: topics 1, 2 and 5 remain, and topic 2 has been retitled twice.
 */
package rte.bl.dataaccess.personnel.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import layout.bean.personnel.pm.TopicBean;
import rte.bl.dataaccess.personnel.TestDb;

public class TopicDAOTest {

    @Test
    void topicsAreWrittenAndReadBack() throws Exception {
        TestDb.clear("PM_Topic");
        TopicDAO dao = new TopicDAO();
        dao.amend("I", new ArrayList<>(List.of(topic("1", "T1", "Sales"), topic("2", "T2", "Costs"),
                topic("3", "T3", "Safety"), topic("4", "T4", "Spare"))));
        // U retitles topics 1 and 2. V then retitles topic 2 again and inserts topic 5.
        dao.amend("U", new ArrayList<>(List.of(topic("1", "T1", "Revenue"), topic("2", "T2", "Spending"))));
        dao.amend("V", new ArrayList<>(List.of(topic("2", "T2", "Budget"), topic("5", "T5", "Teamwork"))));
        // F drops topics 3 and 4 by ID; their blank fields play no part.
        dao.amend("F", new ArrayList<>(List.of(topic("3", "", ""), topic("4", "", ""))));

        List<TopicBean> all = dao.selectAll();
        assertEquals(List.of("Revenue", "Budget", "Teamwork"), all.stream().map(TopicBean::getTopicTitle).toList());
        assertEquals("T5", all.get(2).getTopicCode());
        assertEquals("Budget", dao.search("selectByKey", new String[] { "2" }).get(0).getTopicTitle());
        assertEquals("Teamwork", dao.selectByKey("5").get(0).getTopicTitle());
        // The helper gives every topic category 5.
        assertEquals("5", dao.getByKey("2").getCategoryID());
        // Topic 5 is both the highest ID and the last topic written.
        assertEquals("5", dao.getLastTopicID().getTopicID());
        // A key that is not a number gives null.
        assertNull(dao.getByKey("five"));

        dao.amend("C", new ArrayList<>(List.of(topic("1", "", ""), topic("2", "", ""))));
        assertEquals(0, dao.selectAll().size());
        // Once C has emptied the table, getLastTopicID gives null.
        assertNull(dao.getLastTopicID());
    }

    public static TopicBean topic(String id, String code, String title) {
        TopicBean bean = new TopicBean();
        bean.setTopicID(id);
        bean.setCategoryID("5");
        bean.setTopicCode(code);
        bean.setActive("1");
        bean.setTopicTitle(title);
        return bean;
    }
}
