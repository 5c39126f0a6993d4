/*
 * Gives typed access to the PM_ProcessActivate table. checkDAOSearch and checkDAOAmend build a
 * ProcessActivateSearch for reads and a ProcessActivateAmend for writes from the shared conn and
 * tbName. Searches go through the inherited searchProcess or searchProcessMany and come back
 * through getlResult as a typed copy of getlData. amend maps a one-letter action to insert,
 * update, delete or clear and returns getResult.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import layout.bean.personnel.pm.ProcessActivateBean;

public class ProcessActivateDAO extends ImplementDAO {

    public ProcessActivateDAO() throws Exception {
    }

    /**
     * Stores the connection in conn as well as passing it up, so the search and amend helpers
     * built later receive it.
     */
    public ProcessActivateDAO(Connection conn) throws Exception {
        super(conn);
        this.conn = conn;
    }

    @Override
    protected void setClassName() {
        CLASS_NAME = "ProcessActivateDAO";
    }

    @Override
    public void checkDAOSearch() {
        daoSearch = new ProcessActivateSearch(conn, tbName);
    }

    @Override
    public void checkDAOAmend() {
        daoAmend = new ProcessActivateAmend(conn, tbName);
    }

    @Override
    public void setTable() {
        // This is the value checkDAOSearch and checkDAOAmend pass on as the table name.
        tbName = "PM_ProcessActivate";
    }

    /**
     * Exact, case-sensitive matching; a null searchType throws NullPointerException and an unknown
     * one returns null.
     */
    public ArrayList<ProcessActivateBean> search(String searchType, ArrayList<?> key) throws Exception {

        if (searchType.equals("selectByKey")) {
            return selectByKey(key);
        }
        if (searchType.equals("selectAll")) {
            return selectAll();
        }
        return null;
    }

    /**
     * Only selectByKey and selectAll are recognised. selectByKey reads key[0] alone, selectAll
     * ignores key, and any other type returns null.
     */
    public ArrayList<ProcessActivateBean> search(String searchType, String[] key) throws Exception {
        if (searchType.equals("selectByKey")) {
            return selectByKey(key[0]);
        }
        if (searchType.equals("selectAll")) {
            return selectAll();
        }
        return null;
    }

    public ArrayList<ProcessActivateBean> selectByKey(ArrayList<?> key) throws Exception {
        searchProcessMany("selectByKey", (ArrayList<String[]>) key);
        return getlResult();
    }

    public ArrayList<ProcessActivateBean> selectAll() throws Exception {
        searchProcess("selectAll", null);
        return getlResult();
    }

    public ArrayList<ProcessActivateBean> selectByKey(String key) throws Exception {
        searchProcess("selectByKey", new String[]{key});
        return getlResult();
    }

    /**
     * The key ends up bound as an integer ID. Null comes back both for no match and for more than
     * one.
     */
    public ProcessActivateBean getByKey(String key) throws Exception {
        searchProcess("selectByKey", new String[]{key});
        ArrayList<?> al = getlData();
        if (al != null && al.size() == 1) {
            return (ProcessActivateBean) al.get(0);
        } else {
            return null;
        }
    }

    /**
     * Codes are exact and case-sensitive. C clears the whole table and ignores bean, and a null
     * act throws NullPointerException.
     */
    public int amend(String act, ProcessActivateBean bean) throws Exception {
        if (act.equals("I")) {
            insert(bean);
        }
        if (act.equals("U")) {
            update(bean);
        }
        if (act.equals("D")) {
            delete(bean);
        }
        if (act.equals("C")) {
            clear();
        }
        return getResult();
    }

    public void insert(ProcessActivateBean bean) throws Exception {
        insertProcess(bean);
    }

    public void update(ProcessActivateBean bean) throws Exception {
        updateProcess(bean);
    }

    public void delete(ProcessActivateBean bean) throws Exception {
        deleteProcess(bean);
    }

    /**
     * Returns a new list on each call: null when getlData is null, and empty when the search found
     * nothing.
     */
    public ArrayList<ProcessActivateBean> getlResult() {
        if (getlData() != null) {
            ArrayList<ProcessActivateBean> beans = new ArrayList<ProcessActivateBean>();
            for (int i = 0; i < getlData().size(); i++) {
                beans.add((ProcessActivateBean) getlData().get(i));
            }
            return beans;
        } else {
            return null;
        }
    }

    /**
     * Returns null for null input; otherwise a new list with the same beans in the same order.
     */
    public ArrayList<Serializable> converseToArraySerializable(ArrayList<ProcessActivateBean> beans) {
        ArrayList<Serializable> lSerializable = null;
        if (beans != null) {
            lSerializable = new ArrayList();
            for (int i = 0; i < beans.size(); i++) {
                lSerializable.add(beans.get(i));
            }
        }
        return lSerializable;
    }
}
