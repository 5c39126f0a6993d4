/*
 * Checks EvalMasterDAO writes and the lookups that join other tables: form masters supply the
 * evaluation year and eval processes supply the assessor. Two forms, for years 2567 and 2568, are
 * written first, together with four processes. Master 1 is assessed by 2001 and masters 2 to 4 by
 * 2002, so the year and assessor filters have rows to tell apart.
 */
package rte.bl.dataaccess.personnel.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import layout.bean.personnel.pm.EvalMasterBean;
import layout.bean.personnel.pm.EvalProcessBean;
import layout.bean.personnel.pm.FormMasterBean;
import rte.bl.dataaccess.personnel.TestDb;

public class EvalMasterDAOTest {

    @Test
    void evalMastersAreWrittenAndFoundByEmployeeFormYearAndAssessor() throws Exception {
        TestDb.clear("PM_EvalMaster", "PM_FormMaster", "PM_EvalProcess");
        new FormMasterDAO().amend("I", new ArrayList<>(List.of(form("1", "2567"), form("2", "2568"))));
        new EvalProcessDAO().amend("I", new ArrayList<>(List.of(process("1", "2001"), process("2", "2002"),
                process("3", "2002"), process("4", "2002"))));
        EvalMasterDAO dao = new EvalMasterDAO();

        // Employee 1001 has masters on both forms, which the by-form and by-year lookups rely on.
        dao.amend("I", new ArrayList<>(List.of(master("1", "1001", "1", "a1"), master("2", "1001", "2", "a2"),
                master("3", "1002", "1", "a3"), master("4", "1003", "1", "a4"))));
        dao.amend("U", new ArrayList<>(List.of(master("1", "1001", "1", "calm"), master("3", "1002", "1", "keen"))));
        // selectAll is expected in master ID order, with U having changed only masters 1 and 3.
        assertEquals(List.of("calm", "a2", "keen", "a4"), advantages(dao.selectAll()));
        assertEquals(List.of("a2"), advantages(dao.search("selectByKey", new String[] { "2" })));
        assertEquals(List.of("keen"), advantages(dao.selectByKey("3")));
        assertEquals("1003", dao.getByKey("4").getEmployeeID());
        assertEquals(List.of("calm", "a2"), advantages(dao.selectByEmpID("1001")));
        assertEquals(List.of("a2"), advantages(dao.selectByEmpIDAndFormMaster("1001", "2")));
        assertEquals("calm", dao.getByEmpIDAndFormMaster("1001", "1").getAdvantage());
        // Master 2 is the same employee's master of a 2568 form.
        assertEquals(List.of("calm"), advantages(dao.selectByEmpIDAndYear("1001", "2567")));
        // Master 2 (a 2568 form) has assessor 2002 too, but must not appear; 1003 is left out by the pattern.
        assertEquals(List.of("keen"), advantages(dao.selectForStructControl("^1003$", "2567", "2002")));
        // Without a pattern, master 4 of employee 1003 is included. Master 2 is still excluded by
        // its 2568 year, and master 1 by its assessor 2001.
        assertEquals(List.of("keen", "a4"), advantages(dao.selectForStructControlNew("2567", "2002")));

        dao.amend("V", new ArrayList<>(List.of(master("2", "1001", "2", "fair"), master("5", "1002", "2", "a5"))));
        assertEquals(List.of("calm", "fair", "keen", "a4", "a5"), advantages(dao.selectAll()));
        // V both updates master 2 and adds master 5; getLastUpdate is expected to give 5, the last
        // bean written.
        assertEquals("5", dao.getLastUpdate().getEvalMasterID());
        assertEquals(List.of("a5"), advantages(dao.selectLastUpdate()));

        dao.amend("F", new ArrayList<>(List.of(master("4", "1003", "1", ""), master("5", "1002", "2", ""))));
        assertEquals(List.of("calm", "fair", "keen"), advantages(dao.selectAll()));
        // A non-numeric key is expected to give null.
        assertNull(dao.getByKey("abc"));

        // Only master 1 is passed, yet no rows are expected to remain, masters 2 and 3 included.
        dao.amend("C", new ArrayList<>(List.of(master("1", "1001", "1", ""))));
        assertEquals(0, dao.selectAll().size());
    }

    private static EvalMasterBean master(String id, String employeeID, String formMasterID, String advantage) {
        EvalMasterBean bean = new EvalMasterBean();
        bean.setEvalMasterID(id);
        bean.setEmployeeID(employeeID);
        bean.setFormMasterID(formMasterID);
        bean.setAdvantage(advantage);
        bean.setActive("1");
        bean.setUserCode("tester");
        return bean;
    }

    public static FormMasterBean form(String id, String evalYear) {
        FormMasterBean bean = new FormMasterBean();
        bean.setFormMasterID(id);
        bean.setFormName("form " + id);
        bean.setEvalYear(evalYear);
        bean.setActive("1");
        return bean;
    }

    /**
     * Every process uses process ID 1, so each master gets exactly one assessor row.
     */
    private static EvalProcessBean process(String evalMasterID, String assessorID) {
        EvalProcessBean bean = new EvalProcessBean();
        bean.setEvalMasterID(evalMasterID);
        bean.setProcessID("1");
        bean.setAssessorID(assessorID);
        return bean;
    }

    private static List<String> advantages(List<EvalMasterBean> beans) {
        return beans.stream().map(EvalMasterBean::getAdvantage).toList();
    }
}
