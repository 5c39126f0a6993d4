/*
 * Checks the tlhrms EvalProcessDAO, whose rows are keyed by master ID and process ID together. Two
 * masters are written first for the finder by employee and form. Three processes are then
 * inserted, two updated and two deleted, and each finder is checked on what remains. Rows are told
 * apart by their assessment comment.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static rte.bl.dataaccess.personnel.pm.EvalProcessDAOTest.comments;
import static rte.bl.dataaccess.personnel.pm.EvalProcessDAOTest.master;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import layout.bean.personnel.pm.EvalProcessBean;
import rte.bl.dataaccess.personnel.TestDb;

class EvalProcessDAOTest {

    @Test
    void evalProcessesAreWrittenAndFoundByMasterAndEmployeeForm() throws Exception {
        TestDb.clear("PM_EvalProcess", "PM_EvalMaster");
        EvalMasterDAO masters = new EvalMasterDAO();
        masters.amend("I", masters.converseToArraySerializable(new ArrayList<>(List.of(master("1", "1001"),
                master("2", "1002")))));
        EvalProcessDAO dao = new EvalProcessDAO();

        // The keys written are (1,1), (1,2) and (2,1).
        dao.amend("I", dao.converseToArraySerializable(new ArrayList<>(List.of(process("1", "1", "c11"),
                process("1", "2", "c12"), process("2", "1", "c21")))));
        dao.amend("U", dao.converseToArraySerializable(new ArrayList<>(List.of(process("1", "1", "done"),
                process("2", "1", "late")))));
        assertEquals(List.of("done", "c12", "late"), comments(dao.selectAll()));
        // Each key array holds the master ID and then the process ID.
        assertEquals(List.of("c12"), comments(dao.search("selectByKey", new String[] { "1", "2" })));
        assertEquals(List.of("late"), comments(dao.selectByKey("2", "1")));
        assertEquals(List.of("c12", "late"), comments(dao.search("selectByKey",
                new ArrayList<>(List.of(new String[] { "1", "2" }, new String[] { "2", "1" })))));
        EvalProcessBean read = dao.getByKey("1", "1");
        // The date is stored and read back as the same string.
        assertEquals("25670115", read.getAssigneeDate());
        assertEquals("2001", read.getAssigneeID());
        assertEquals(List.of("done", "c12"), comments(dao.selectByEvalMasterID("1")));
        // This finder lists process 2 of master 1 before process 1, unlike selectByEvalMasterID.
        assertEquals(List.of("c12", "done"), comments(dao.selectByEmpIDFormID("1001", "1")));

        dao.amend("D", dao.converseToArraySerializable(new ArrayList<>(List.of(process("1", "1", ""),
                process("2", "1", "")))));
        assertEquals(List.of("c12"), comments(dao.selectAll()));
        // A process ID that is not a number gives null.
        assertNull(dao.getByKey("1", "two"));

        // C empties the table even when given an empty bean.
        dao.amend("C", new EvalProcessBean());
        assertEquals(0, dao.selectAll().size());
    }

    /**
     * Every process gets assignee 2001, the same date and status 1, so rows differ only by key and
     * comment.
     */
    private static EvalProcessBean process(String evalMasterID, String processID, String assessComment) {
        EvalProcessBean bean = new EvalProcessBean();
        bean.setEvalMasterID(evalMasterID);
        bean.setProcessID(processID);
        bean.setAssigneeID("2001");
        bean.setAssigneeDate("25670115");
        bean.setStatusID("1");
        bean.setAssessComment(assessComment);
        bean.setUserCode("tester");
        return bean;
    }
}
