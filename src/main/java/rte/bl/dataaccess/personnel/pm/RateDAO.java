/*
 * Serves as the entry point for the PM_Rate table, in the same way as the rate-choice DAO.
 * setTable names the table, and checkDAOSearch and checkDAOAmend build RateSearch and RateAmend on
 * the held connection. String search types and one-letter modes map to the inherited searchProcess
 * and xxxProcess calls, and results come back from the inherited lData as typed lists or a single
 * bean. It adds a query for the most recently updated rate.
 */
package rte.bl.dataaccess.personnel.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import layout.bean.personnel.pm.RateBean;

public class RateDAO extends DAOImplementPM {


    public RateDAO() throws Exception {
    }

    public RateDAO(Connection conn) throws Exception {
        super(conn);
        this.conn = conn;
    }


    public void checkDAOSearch() {
        // tbName is read here, so setTable must already have run for RateSearch to target PM_Rate.
        this.daoSearch = new RateSearch(conn, tbName);
    }

    public void checkDAOAmend() {
        this.daoAmend = new RateAmend(conn, tbName);
    }

    public void setTable() {
        this.tbName = "PM_Rate";
    }

    /*Search Method*/
    public ArrayList<RateBean> search(String searchType, String[] key) throws Exception {
        // Only selectByKey reads key[0], so the key array may be null for the other two types. An
        // unknown type returns null.
        if (searchType.equals("selectByKey")) return selectByKey(key[0]);
        if (searchType.equals("selectAll")) return selectAll();
        if (searchType.equals("selectLastUpdate")) return selectLastUpdate();
        return null;
    }

    public ArrayList<RateBean> selectAll() throws Exception {
        searchProcess("selectAll", null);
        return this.getlResult();
    }

    public ArrayList<RateBean> selectByKey(String key) throws Exception {
        searchProcess("selectByKey", new String[]{key});
        return this.getlResult();
    }

    public RateBean getByKey(String key) throws Exception {
        searchProcess("selectByKey", new String[]{key});
        ArrayList lData = getlData();

        // Returns null for zero rows and for several rows alike.
        if (lData == null || lData.size() != 1) {
            return null;
        } else {
            return (RateBean) lData.get(0);
        }
    }

    public ArrayList<RateBean> selectLastUpdate() throws Exception {
        searchProcess("selectLastUpdate", null);
        return this.getlResult();
    }

    public RateBean getLastUpdate() throws Exception {
        // The query ends in LIMIT 1, so lData holds at most one bean, and null means the query
        // returned no row.
        searchProcess("selectLastUpdate", null);
        ArrayList lData = getlData();

        if (lData == null || lData.size() != 1) {
            return null;
        } else {
            return (RateBean) lData.get(0);
        }
    }

    /*Amend Method*/
    public int amend(String mode, ArrayList<RateBean> param) throws Exception {
        if (mode.equals("I")) this.insert(converseToArraySerializable(param));
        if (mode.equals("U")) this.update(converseToArraySerializable(param));
        if (mode.equals("F")) this.delete(converseToArraySerializable(param));
        if (mode.equals("V")) this.save(converseToArraySerializable(param));
        if (mode.equals("C")) this.clear(converseToArraySerializable(param));
        return this.getStatus();
    }

    public int amend(String mode, RateBean param) throws Exception {
        if (mode.equals("I")) this.insert(param);
        if (mode.equals("U")) this.update(param);
        if (mode.equals("F")) this.delete(param);
        if (mode.equals("V")) this.save(param);
        if (mode.equals("C")) this.clear(param);
        return this.getStatus();
    }

    public void insert(RateBean param) throws Exception {
        insertProcess(param);
    }

    public void update(RateBean param) throws Exception {
        updateProcess(param);
    }

    public void delete(RateBean param) throws Exception {
        deleteProcess(param);
    }

    public void save(RateBean param) throws Exception {
        saveProcess(param);
    }

    public void clear(RateBean param) throws Exception {
        clearProcess(param);
    }

    public ArrayList<RateBean> getlResult() {
        // Makes a shallow copy into a typed list. A null lData yields null rather than an empty
        // list.
        if (this.getlData() != null) {
            ArrayList<RateBean> temp = new ArrayList();
            for (int i = 0; i < this.getlData().size(); i++) {
                temp.add((RateBean) this.getlData().get(i));
            }
            return temp;
        }
        return null;
    }

    public ArrayList<Serializable> converseToArraySerializable(ArrayList<RateBean> param) {
        ArrayList<Serializable> temp = null;
        if (param != null) {
            temp = new ArrayList();
            for (int i = 0; i < param.size(); i++) {
                // The copy is needed since an ArrayList<RateBean> is not an
                // ArrayList<Serializable>, and it compiles only because RateBean is Serializable.
                // A null param gives null.
                temp.add(param.get(i));
            }
        }
        return temp;
    }
}
