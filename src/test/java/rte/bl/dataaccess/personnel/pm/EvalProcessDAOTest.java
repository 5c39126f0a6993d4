/*
 * Checks EvalProcessDAO, whose rows are keyed by evaluation master ID and process ID. Two masters
 * are written first so that processes can be found through an employee and form. The helper gives
 * every process the same date, assessor and status, so only the comment tells rows apart.
 */
package rte.bl.dataaccess.personnel.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import layout.bean.personnel.pm.EvalMasterBean;
import layout.bean.personnel.pm.EvalProcessBean;
import rte.bl.dataaccess.personnel.TestDb;

public class EvalProcessDAOTest {

    @Test
    void evalProcessesAreWrittenAndFoundByMasterAndEmployeeForm() throws Exception {
        TestDb.clear("PM_EvalProcess", "PM_EvalMaster");
        new EvalMasterDAO().amend("I", new ArrayList<>(List.of(master("1", "1001"), master("2", "1002"))));
        EvalProcessDAO dao = new EvalProcessDAO();

        dao.amend("I", new ArrayList<>(List.of(process("1", "1", "c11"), process("1", "2", "c12"),
                process("2", "1", "c21"))));
        dao.amend("U", new ArrayList<>(List.of(process("1", "1", "done"), process("2", "1", "late"))));
        // selectAll is expected in master then process order: (1,1), (1,2), (2,1).
        assertEquals(List.of("done", "c12", "late"), comments(dao.selectAll()));
        EvalProcessBean padded = process("1", "2", "c12");
        // A status of " 5" is expected to read back as "5", so the leading space is not kept.
        padded.setStatusID(" 5");
        dao.amend("U", new ArrayList<>(List.of(padded)));
        assertEquals("5", dao.getByKey("1", "2").getStatusID());
        assertEquals(List.of("c12"), comments(dao.search("selectByKey", new String[] { "1", "2" })));
        assertEquals(List.of("late"), comments(dao.selectByKey("2", "1")));
        EvalProcessBean read = dao.getByKey("1", "1");
        // The date and assessor set by the helper survive the round trip unchanged.
        assertEquals("25670115", read.getEmployeeDate());
        assertEquals("2001", read.getAssessorID());
        assertEquals(List.of("done", "c12"), comments(dao.selectByEvalMasterID("1")));
        // Only master 1 belongs to employee 1001 and form 1. Its processes are expected here in
        // reverse order, with process 2 first.
        assertEquals(List.of("c12", "done"), comments(dao.selectByEmpIDFormID("1001", "1")));

        padded = process("2", "2", "c22");
        padded.setStatusID(" 5");
        // V updates the existing (1,2) and adds (2,2), and the padded status is trimmed on this
        // path too.
        dao.amend("V", new ArrayList<>(List.of(process("1", "2", "seen"), padded)));
        assertEquals("5", dao.getByKey("2", "2").getStatusID());
        assertEquals(List.of("late", "c22"), comments(dao.selectByEvalMasterID("2")));
        assertEquals(List.of("done", "seen"), comments(dao.selectByEvalMasterID("1")));

        dao.amend("F", new ArrayList<>(List.of(process("1", "1", ""), process("2", "2", ""))));
        assertEquals(List.of("seen", "late"), comments(dao.selectAll()));
        // A non-numeric master ID is expected to give null.
        assertNull(dao.getByKey("x", "1"));

        // Only (1,2) is passed, yet no rows are expected to remain.
        dao.amend("C", new ArrayList<>(List.of(process("1", "2", ""))));
        assertEquals(0, dao.selectAll().size());
    }

    private static EvalProcessBean process(String evalMasterID, String processID, String assessComment) {
        EvalProcessBean bean = new EvalProcessBean();
        bean.setEvalMasterID(evalMasterID);
        bean.setProcessID(processID);
        bean.setEmployeeDate("25670115");
        bean.setAssessorID("2001");
        bean.setStatusID("1");
        bean.setAssessComment(assessComment);
        bean.setUserCode("tester");
        return bean;
    }

    public static EvalMasterBean master(String id, String employeeID) {
        EvalMasterBean bean = new EvalMasterBean();
        bean.setEvalMasterID(id);
        bean.setEmployeeID(employeeID);
        bean.setFormMasterID("1");
        bean.setActive("1");
        return bean;
    }

    public static List<String> comments(List<EvalProcessBean> beans) {
        return beans.stream().map(EvalProcessBean::getAssessComment).toList();
    }
}
