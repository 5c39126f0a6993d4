/*
 * Covers the organisation-unit table, keyed by unit ID with a code, name and active flag. The
 * first test amends whole batches, each call reporting 1, then checks the finders by key and by
 * active code. The second builds an OrganizeAmend on its own connection and mixes single inserts
 * with a list handed over through setlData.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static rte.bl.dataaccess.personnel.pm.OrganizeDAOTest.unit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import layout.bean.personnel.pm.OrganizeBean;
import rte.bl.dataaccess.personnel.TestDb;

class OrganizeDAOTest {

    @Test
    void organisationUnitsAreWrittenAndReadBack() throws Exception {
        TestDb.clear("organize");
        OrganizeDAO dao = new OrganizeDAO();
        assertEquals(1, dao.amend("I", new ArrayList<Serializable>(List.of(unit("O1", "C1", "Sales", "Y"),
                unit("O2", "C2", "Plant", "Y"), unit("O3", "C2", "Works", "Y"), unit("O4", "C4", "Audit", "Y"),
                unit("O5", "C5", "Spare", "Y")))));
        assertEquals(1, dao.amend("U", new ArrayList<Serializable>(List.of(unit("O1", "C1", "Sales East", "Y"),
                unit("O2", "C2", "Plant", "N")))));
        assertEquals(1, dao.amend("D", new ArrayList<Serializable>(List.of(unit("O4", "", "", ""),
                unit("O5", "", "", "")))));

        List<OrganizeBean> all = dao.selectAll();
        // O4 and O5 were deleted; the rest come back in ID order, with the updated name.
        assertEquals(List.of("Sales East", "Plant", "Works"), all.stream().map(OrganizeBean::getName).toList());
        assertEquals("2024-01-15", all.get(0).getEffectiveDate());
        assertNull(all.get(0).getExpireDate());
        assertEquals("Plant", dao.search("selectByKey", new String[] { "O2" }).get(0).getName());
        assertEquals("N", dao.selectByKey("O2").get(0).getActive());
        assertEquals("Works", dao.getByKey("O3").getName());
        // O2 was switched off with "N", so code C2 finds only O3.
        assertEquals(List.of("O3"), dao.selectByCodeActive("C2").stream().map(OrganizeBean::getId).toList());
        assertEquals("Sales East", dao.getByCodeActive("C1").getName());
        ArrayList<String[]> keys = new ArrayList<>(List.of(new String[] { "O1" }, new String[] { "O2" }));
        assertEquals(2, dao.search("selectByKey", keys).size());
        // The list form joins each code's active units: C1 gives O1, then C2 gives O3.
        assertEquals(List.of("O1", "O3"), dao.selectByCodeActive(new ArrayList<>(List.of(new String[] { "C1" },
                new String[] { "C2" }))).stream().map(OrganizeBean::getId).toList());
        // A query name that search does not know yields null.
        assertNull(dao.search("selectByName", new String[] { "Plant" }));

        // Clearing removes every row; the bean's key does not limit it.
        dao.amend("C", unit("O1", "", "", ""));
        assertEquals(0, dao.selectAll().size());
    }

    @Test
    void anAmendBuiltByACallerWritesEachBeanOnce() throws Exception {
        TestDb.clear("organize");
        OrganizeAmend amend = new OrganizeAmend(ConnectionPM.newInstance().getConnection(), "organize");
        amend.insertProcess(unit("O1", "C1", "Sales", "Y"));
        amend.setlData(new ArrayList<Serializable>(List.of(unit("O2", "C2", "Plant", "Y"))));
        amend.insertProcess(unit("O3", "C3", "Works", "Y"));
        amend.insertProcess(unit("O4", "C4", "Audit", "Y"));
        // O2 never went through insertProcess, yet the table holds it, and each ID appears once.
        assertEquals(List.of("O1", "O2", "O3", "O4"), new OrganizeDAO().selectAll().stream().map(OrganizeBean::getId).toList());
    }
}
