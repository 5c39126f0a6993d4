/*
 * Exercises FormMasterTopicDAO on PM_FormMasterTopic, whose rows are keyed by form master,
 * category and topic. After the I, U, F and V amends only topics 2, 3 and 5 remain, and each
 * finder is checked against that set.
 */
package rte.bl.dataaccess.personnel.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import layout.bean.personnel.pm.FormMasterTopicBean;
import rte.bl.dataaccess.personnel.TestDb;

public class FormMasterTopicDAOTest {

    @Test
    void amendsFormTopicsAndReadsThemBack() throws Exception {
        TestDb.clear("PM_FormMasterTopic");
        FormMasterTopicDAO dao = new FormMasterTopicDAO();
        dao.amend("I", new ArrayList<>(List.of(topic("1", "1", "1", "1"), topic("1", "1", "2", "1"),
                topic("1", "2", "3", "1"), topic("2", "1", "4", "1"))));
        dao.amend("U", new ArrayList<>(List.of(topic("1", "1", "2", "0"), topic("1", "2", "3", "0"))));
        dao.amend("F", new ArrayList<>(List.of(topic("1", "1", "1", "0"), topic("2", "1", "4", "0"))));
        dao.amend("V", new ArrayList<>(List.of(topic("1", "2", "3", "1"), topic("2", "2", "5", "1"))));

        // Topic 2 is still listed although U set it inactive, so selectAll does not filter on the
        // active flag.
        assertEquals(List.of("2", "3", "5"), topicIDs(dao.search("selectAll", null)));
        assertEquals("0", dao.getByKey("1", "1", "2").getActive());
        // U had set (1,2,3) inactive, and V's update of that existing key set it back to 1.
        assertEquals("1", dao.selectByKey("1", "2", "3").get(0).getActive());
        // This finder also keeps the inactive topic 2.
        assertEquals(List.of("2", "3"), topicIDs(dao.selectByFormMasterID("1")));
        assertEquals(List.of("3"), topicIDs(dao.selectByFormMasterIDCategoryID("1", "2")));
        // Category 2 appears under forms 1 and 2, so the result spans form masters.
        assertEquals(List.of("3", "5"), topicIDs(dao.selectByCategoryID("2")));
        // A non-numeric topic ID gives null.
        assertNull(dao.getByKey("1", "1", "two"));

        dao.amend("C", new ArrayList<>());
        assertTrue(dao.selectAll().isEmpty());
    }

    public static List<String> topicIDs(List<FormMasterTopicBean> beans) {
        return beans.stream().map(FormMasterTopicBean::getTopicID).toList();
    }

    public static FormMasterTopicBean topic(String formMasterID, String categoryID, String topicID, String active) {
        FormMasterTopicBean bean = new FormMasterTopicBean();
        bean.setFormMasterID(formMasterID);
        bean.setCategoryID(categoryID);
        bean.setTopicID(topicID);
        bean.setActive(active);
        bean.setUserCode("tester");
        return bean;
    }
}
