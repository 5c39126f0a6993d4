/*
 * Checks the finders of the tlhrms EvalMasterDAO against masters linked to forms and processes.
 * Forms 1 and 2 and one process per master are written first, because the year and assignee
 * finders depend on them. The masters are then inserted, updated and deleted, and each finder is
 * checked on the rows left. Masters are told apart by their advantage text.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static rte.bl.dataaccess.personnel.pm.EvalMasterDAOTest.form;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import layout.bean.personnel.pm.EvalMasterBean;
import layout.bean.personnel.pm.EvalProcessBean;
import rte.bl.dataaccess.personnel.TestDb;

class EvalMasterDAOTest {

    @Test
    void evalMastersAreWrittenAndFoundByEmployeeFormYearAndAssignee() throws Exception {
        TestDb.clear("PM_EvalMaster", "PM_FormMaster", "PM_EvalProcess");
        FormMasterDAO forms = new FormMasterDAO();
        // amend receives the bean list after it has been converted by converseToArraySerializable.
        forms.amend("I", forms.converseToArraySerializable(new ArrayList<>(List.of(form("1", "2567"),
                form("2", "2568")))));
        EvalProcessDAO processes = new EvalProcessDAO();
        // Master 1 has assignee 2001 and masters 2 to 4 have assignee 2002, which the struct
        // control finders filter on.
        processes.amend("I", processes.converseToArraySerializable(new ArrayList<>(List.of(process("1", "2001"),
                process("2", "2002"), process("3", "2002"), process("4", "2002")))));
        EvalMasterDAO dao = new EvalMasterDAO();

        dao.amend("I", dao.converseToArraySerializable(new ArrayList<>(List.of(master("1", "1001", "1", "a1"),
                master("2", "1001", "2", "a2"), master("3", "1002", "1", "a3"), master("4", "1003", "1", "a4")))));
        // Right after the insert, the last update is master 4, the last one written.
        assertEquals(List.of("a4"), advantages(dao.selectLastUpdate()));
        assertEquals("4", dao.getLastUpdate().getEvalMasterID());
        dao.amend("U", dao.converseToArraySerializable(new ArrayList<>(List.of(master("1", "1001", "1", "calm"),
                master("3", "1002", "1", "keen")))));
        assertEquals(List.of("calm", "a2", "keen", "a4"), advantages(dao.selectAll()));
        assertEquals(List.of("a2"), advantages(dao.search("selectByKey", new String[] { "2" })));
        assertEquals(List.of("keen"), advantages(dao.selectByKey("3")));
        assertEquals("1003", dao.getByKey("4").getEmployeeID());
        // Employee 1001 owns masters 1 and 2.
        assertEquals(List.of("calm", "a2"), advantages(dao.selectByEmpID("1001")));
        assertEquals(List.of("a2"), advantages(dao.selectByEmpIDAndFormMaster("1001", "2")));
        assertEquals("calm", dao.getByEmpIDAndFormMaster("1001", "1").getAdvantageSelf());
        // Master 2 is the same employee's master of a 2568 form.
        assertEquals(List.of("calm"), advantages(dao.selectByEmpIDAndYear("1001", "2567")));
        // The rows for each key array come back in key order: calm for 1001, then keen for 1002.
        assertEquals(List.of("calm", "keen"), advantages(dao.search("selectByEmpIDAndYear",
                new ArrayList<>(List.of(new String[] { "1001", "2567" }, new String[] { "1002", "2567" })))));
        // Master 2 (a 2568 form) has assignee 2002 too, but must not appear; 1003 is left out by the pattern.
        assertEquals(List.of("keen"), advantages(dao.selectForStructControl("^1003$", "2567", "2002")));
        // Without a pattern, master 4 of employee 1003 appears beside master 3. Master 1 is left
        // out because its assignee is 2001.
        assertEquals(List.of("keen", "a4"), advantages(dao.selectForStructControlNew("2567", "2002")));

        // D removes masters 2 and 4 by ID.
        dao.amend("D", dao.converseToArraySerializable(new ArrayList<>(List.of(master("2", "1001", "2", ""),
                master("4", "1003", "1", "")))));
        assertEquals(List.of("calm", "keen"), advantages(dao.selectAll()));
        // The tl table DAOs have no save code.
        dao.amend("V", master("5", "1005", "1", "a5"));
        assertEquals(List.of("calm", "keen"), advantages(dao.selectAll()));

        // C clears the table even when given an empty bean.
        dao.amend("C", new EvalMasterBean());
        assertEquals(0, dao.selectAll().size());
    }

    private static EvalMasterBean master(String id, String employeeID, String formMasterID, String advantageSelf) {
        EvalMasterBean bean = new EvalMasterBean();
        bean.setEvalMasterID(id);
        bean.setEmployeeID(employeeID);
        bean.setFormMasterID(formMasterID);
        bean.setAdvantageSelf(advantageSelf);
        bean.setActive("1");
        bean.setUserCode("tester");
        return bean;
    }

    /**
     * Each master gets a single process with ID 1, so the assignee alone decides which masters the
     * struct control finders match.
     */
    private static EvalProcessBean process(String evalMasterID, String assigneeID) {
        EvalProcessBean bean = new EvalProcessBean();
        bean.setEvalMasterID(evalMasterID);
        bean.setProcessID("1");
        bean.setAssigneeID(assigneeID);
        return bean;
    }

    private static List<String> advantages(List<EvalMasterBean> beans) {
        return beans.stream().map(EvalMasterBean::getAdvantageSelf).toList();
    }
}
