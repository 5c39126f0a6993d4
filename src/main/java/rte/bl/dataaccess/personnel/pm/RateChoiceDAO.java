/*
 * Serves as the entry point for the PM_RateChoice table. setTable names the table, and
 * checkDAOSearch and checkDAOAmend build the RateChoiceSearch and RateChoiceAmend helpers on the
 * held connection. The methods here turn string search types and one-letter modes into the
 * inherited searchProcess and xxxProcess calls. Results come back from the inherited lData as
 * typed lists or as a single bean.
 */
package rte.bl.dataaccess.personnel.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import layout.bean.personnel.pm.RateChoiceBean;

public class RateChoiceDAO extends DAOImplementPM {
    public RateChoiceDAO() throws Exception {
    }

    public RateChoiceDAO(Connection conn) throws Exception {
        super(conn);
        this.conn = conn;
    }


    public void checkDAOSearch() {
        // tbName is read at this point, so setTable must already have run for the helper to target
        // PM_RateChoice.
        this.daoSearch = new RateChoiceSearch(conn, tbName);
    }

    public void checkDAOAmend() {
        this.daoAmend = new RateChoiceAmend(conn, tbName);
    }

    public void setTable() {
        this.tbName = "PM_RateChoice";
    }

    /*Search Method*/
    public ArrayList<RateChoiceBean> search(String searchType, String[] key) throws Exception {
        // Only selectByKey reads key[0], so key may be null for selectAll, and an unknown type
        // returns null. selectByRateID can be reached only by calling it directly.
        if (searchType.equals("selectByKey")) return selectByKey(key[0]);
        if (searchType.equals("selectAll")) return selectAll();
        return null;
    }

    public ArrayList<RateChoiceBean> selectAll() throws Exception {
        searchProcess("selectAll", null);
        return this.getlResult();
    }

    public ArrayList<RateChoiceBean> selectByKey(String key) throws Exception {
        searchProcess("selectByKey", new String[]{key});
        return this.getlResult();
    }

    public ArrayList<RateChoiceBean> selectByRateID(String key) throws Exception {
        searchProcess("selectByRateID", new String[]{key});
        return this.getlResult();
    }

    public RateChoiceBean getByKey(String key) throws Exception {
        searchProcess("selectByKey", new String[]{key});
        ArrayList lData = getlData();

        // Zero rows and more than one row both give null, so callers cannot tell the two apart.
        if (lData == null || lData.size() != 1) {
            return null;
        } else {
            return (RateChoiceBean) lData.get(0);
        }
    }


    /*Amend Method*/
    public int amend(String mode, ArrayList<RateChoiceBean> param) throws Exception {
        // The checks are independent ifs, not else-if. An unrecognised mode runs nothing and still
        // returns getStatus(). F deletes and V saves.
        if (mode.equals("I")) this.insert(converseToArraySerializable(param));
        if (mode.equals("U")) this.update(converseToArraySerializable(param));
        if (mode.equals("F")) this.delete(converseToArraySerializable(param));
        if (mode.equals("V")) this.save(converseToArraySerializable(param));
        if (mode.equals("C")) this.clear(converseToArraySerializable(param));
        return this.getStatus();
    }

    public int amend(String mode, RateChoiceBean param) throws Exception {
        if (mode.equals("I")) this.insert(param);
        if (mode.equals("U")) this.update(param);
        if (mode.equals("F")) this.delete(param);
        if (mode.equals("V")) this.save(param);
        if (mode.equals("C")) this.clear(param);
        return this.getStatus();
    }

    public void insert(RateChoiceBean param) throws Exception {
        insertProcess(param);
    }

    public void update(RateChoiceBean param) throws Exception {
        updateProcess(param);
    }

    public void delete(RateChoiceBean param) throws Exception {
        deleteProcess(param);
    }

    public void save(RateChoiceBean param) throws Exception {
        saveProcess(param);
    }

    public void clear(RateChoiceBean param) throws Exception {
        clearProcess(param);
    }

    public ArrayList<RateChoiceBean> getlResult() {
        // Copies the references into a new typed list. A null lData gives null, not an empty list.
        if (this.getlData() != null) {
            ArrayList<RateChoiceBean> temp = new ArrayList();
            for (int i = 0; i < this.getlData().size(); i++) {
                temp.add((RateChoiceBean) this.getlData().get(i));
            }
            return temp;
        }
        return null;
    }

    public ArrayList<Serializable> converseToArraySerializable(ArrayList<RateChoiceBean> param) {
        ArrayList<Serializable> temp = null;
        if (param != null) {
            temp = new ArrayList();
            for (int i = 0; i < param.size(); i++) {
                // The copy is needed because an ArrayList<RateChoiceBean> is not an
                // ArrayList<Serializable>, and it compiles only because RateChoiceBean is
                // Serializable. A null param gives null.
                temp.add(param.get(i));
            }
        }
        return temp;
    }
}
