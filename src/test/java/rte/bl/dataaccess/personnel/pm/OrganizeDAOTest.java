/*
 * Tests OrganizeDAO on the organize table. Units keyed by ID are inserted, updated, upserted with
 * V and deleted with F, then read back through selectAll, the key lookups, the active-code finders
 * and search. A second test writes rows through OrganizeAmend directly, with one insertProcess
 * call per bean.
 */
package rte.bl.dataaccess.personnel.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import layout.bean.personnel.pm.OrganizeBean;
import rte.bl.dataaccess.personnel.TestDb;

public class OrganizeDAOTest {

    @Test
    void organisationUnitsAreWrittenAndReadBack() throws Exception {
        TestDb.clear("organize");
        OrganizeDAO dao = new OrganizeDAO();
        dao.amend("I", new ArrayList<>(List.of(unit("O1", "C1", "Sales", "Y"), unit("O2", "C2", "Plant", "Y"),
                unit("O3", "C3", "Audit", "Y"), unit("O4", "C4", "Spare", "Y"))));
        dao.amend("U", new ArrayList<>(List.of(unit("O1", "C1", "Sales East", "Y"), unit("O2", "C2", "Plant", "N"))));
        dao.amend("V", new ArrayList<>(List.of(unit("O1", "C1", "Sales North", "Y"), unit("O5", "C2", "Works", "Y"))));
        dao.amend("F", new ArrayList<>(List.of(unit("O3", "", "", ""), unit("O4", "", "", ""))));

        List<OrganizeBean> all = dao.selectAll();
        // O2 is still listed although U set it to N, so selectAll keeps inactive units.
        assertEquals(List.of("Sales North", "Plant", "Works"), all.stream().map(OrganizeBean::getName).toList());
        // The effective date comes back in the same text form it was written in; the expire date
        // was never set and reads back null.
        assertEquals("2024-01-15", all.get(0).getEffectiveDate());
        assertNull(all.get(0).getExpireDate());
        assertEquals("Plant", dao.search("selectByKey", new String[] { "O2" }).get(0).getName());
        assertEquals("N", dao.selectByKey("O2").get(0).getActive());
        assertEquals("Works", dao.getByKey("O5").getName());
        // O2 also has code C2 but is inactive (N), so only O5 is returned.
        assertEquals(List.of("O5"), dao.selectByCodeActive("C2").stream().map(OrganizeBean::getId).toList());
        assertEquals("Sales North", dao.getByCodeActive("C1").getName());
        // search answers null for a name it does not dispatch.
        assertNull(dao.search("selectByName", new String[] { "Plant" }));

        // C clears every row: O5 is not passed, yet it is gone too.
        dao.amend("C", new ArrayList<>(List.of(unit("O1", "", "", ""), unit("O2", "", "", ""))));
        assertEquals(0, dao.selectAll().size());
    }

    @Test
    void anAmendBuiltByACallerWritesEachBeanOnce() throws Exception {
        TestDb.clear("organize");
        // Built on its own connection from TestDb, outside any DAO, for the organize table.
        OrganizeAmend amend = new OrganizeAmend(TestDb.connect(), "organize");
        amend.insertProcess(unit("O1", "C1", "Sales", "Y"));
        amend.insertProcess(unit("O2", "C2", "Plant", "Y"));
        // Exactly two IDs, in call order, show that each insertProcess call wrote its bean once.
        assertEquals(List.of("O1", "O2"), new OrganizeDAO().selectAll().stream().map(OrganizeBean::getId).toList());
    }

    public static OrganizeBean unit(String id, String code, String name, String active) {
        OrganizeBean bean = new OrganizeBean();
        bean.setId(id);
        bean.setCode(code);
        bean.setName(name);
        bean.setEffectiveDate("2024-01-15");
        bean.setActive(active);
        return bean;
    }
}
