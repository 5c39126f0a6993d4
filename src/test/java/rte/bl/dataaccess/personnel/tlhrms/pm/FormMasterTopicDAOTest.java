/*
 * Exercises form-master topics keyed by form master, category and topic ID with an active flag, in
 * the argument order the lookups confirm. After the amends three rows remain: (1,1,2) and (1,2,3)
 * switched off, and (2,2,5) still on.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static rte.bl.dataaccess.personnel.pm.FormMasterTopicDAOTest.topic;
import static rte.bl.dataaccess.personnel.pm.FormMasterTopicDAOTest.topicIDs;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import layout.bean.personnel.pm.FormMasterTopicBean;
import rte.bl.dataaccess.personnel.TestDb;

class FormMasterTopicDAOTest {

    @Test
    void amendsFormTopicsAndReadsThemBack() throws Exception {
        TestDb.clear("PM_FormMasterTopic");
        FormMasterTopicDAO dao = new FormMasterTopicDAO();
        assertEquals(1, dao.amend("I", topic("1", "1", "1", "1")));
        assertEquals(1, dao.amend("I", topic("1", "1", "2", "1")));
        assertEquals(1, dao.amend("I", topic("1", "2", "3", "1")));
        assertEquals(1, dao.amend("I", topic("2", "2", "5", "1")));
        assertEquals(1, dao.amend("I", topic("2", "1", "4", "1")));
        assertEquals(1, dao.amend("U", topic("1", "1", "2", "0")));
        assertEquals(1, dao.amend("U", topic("1", "2", "3", "0")));
        assertEquals(1, dao.amend("D", topic("1", "1", "1", "0")));
        assertEquals(1, dao.amend("D", topic("2", "1", "4", "0")));

        assertEquals(List.of("2", "3", "5"), topicIDs(dao.search("selectAll", new String[0])));
        assertEquals("0", dao.getByKey("1", "1", "2").getActive());
        assertEquals("1", dao.selectByKey("2", "2", "5").get(0).getActive());
        // The list form keeps the order of its key arrays, so topic 5 comes before topic 3.
        assertEquals(List.of("5", "3"),
                topicIDs(dao.selectByKey(new ArrayList<>(List.of(new String[] {"2", "2", "5"}, new String[] {"1", "2", "3"})))));
        // These finders ignore the active flag: form 1's switched-off topics 2 and 3 are both
        // returned.
        assertEquals(List.of("2", "3"), topicIDs(dao.selectByFormMasterID("1")));
        assertEquals(List.of("3"), topicIDs(dao.selectByFormMasterIDCategoryID("1", "2")));
        // The category finder spans forms: category 2 holds topic 3 on form 1 and topic 5 on form
        // 2.
        assertEquals(List.of("3", "5"), topicIDs(dao.selectByCategoryID("2")));
        // A topic ID that matches no row, even a non-numeric one, gives null.
        assertNull(dao.getByKey("1", "1", "two"));

        dao.amend("C", new FormMasterTopicBean());
        assertTrue(dao.selectAll().isEmpty());
    }
}
