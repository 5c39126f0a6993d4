/*
 * Gives typed access to the PM_FormMaster table: it names the table and hands the connection and
 * table name to FormMasterSearch for reads and FormMasterAmend for writes. It then copies the
 * inherited untyped row list into lists of FormMasterBean. Reads go through search or the select
 * methods, which run a named search and copy its rows out with getlResult. Writes go through
 * amend, which picks an operation by a one-letter code. The method names passed on must match the
 * cases FormMasterSearch handles.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import layout.bean.personnel.pm.FormMasterBean;

public class FormMasterDAO extends ImplementDAO {

    public FormMasterDAO() {
        super();
    }

    public FormMasterDAO(Connection conn) {
        super(conn);
        this.conn = conn;
    }

    @Override
    protected void setClassName() {
        this.CLASS_NAME = "FormMasterDAO";
    }

    @Override
    public void checkDAOSearch() {
        this.daoSearch = new FormMasterSearch(conn, tbName);

    }

    @Override
    public void checkDAOAmend() {
        this.daoAmend = new FormMasterAmend(conn, tbName);

    }

    @Override
    public void setTable() {
        this.tbName = "PM_FormMaster";
    }

    /**
     * Any name other than "selectByKey" or "selectAll" returns null without running a query.
     */
    public ArrayList<FormMasterBean> search(String sMethod, ArrayList<?> key) throws Exception {
        if (sMethod.equals("selectByKey")) {
            return selectByKey(key);
        }
        if (sMethod.equals("selectAll")) {
            return selectAll();
        }

        return null;
    }

    /**
     * Only key[0] is used, so the array needs at least one element; a null or empty array throws
     * before any query runs.
     */
    public ArrayList<FormMasterBean> search(String sMethod, String[] key) throws Exception {
        if (sMethod.equals("selectByKey")) {
            return selectByKey(key[0]);
        }
        if (sMethod.equals("selectAll")) {
            return selectAll();
        }
        return null;
    }

    /**
     * The cast is unchecked, so every element is expected to be a String array holding one key.
     */
    public ArrayList<FormMasterBean> selectByKey(ArrayList<?> key) throws Exception {
        searchProcessMany("selectByKey", (ArrayList<String[]>) key);
        return getlResult();
    }

    public ArrayList<FormMasterBean> selectAll() throws Exception {
        searchProcess("selectAll", null);
        return getlResult();
    }

    public ArrayList<FormMasterBean> selectByKey(String formMasterID) throws Exception {
        searchProcess("selectByKey", new String[]{formMasterID});
        return getlResult();
    }

    /**
     * A bean comes back only when the search yields exactly one row; zero rows, several rows or a
     * null list all give null.
     */
    public FormMasterBean getByKey(String formMasterID) throws Exception {
        ArrayList<FormMasterBean> l_data = null;
        searchProcess("selectByKey", new String[]{formMasterID});
        FormMasterBean oFormMasterBean = null;
        l_data = (ArrayList<FormMasterBean>) getlData();
        if (l_data != null && l_data.size() == 1) {
            oFormMasterBean = l_data.get(0);
        }
        return oFormMasterBean;
    }

    /**
     * Each code is compared on its own and exactly: "I" inserts, "U" updates, "D" deletes and "C"
     * calls clear(). Any other code runs nothing and just returns the current getResult value.
     */
    public int amend(String sMethod, FormMasterBean oFormMasterBean) throws Exception {
        if (sMethod.equals("I")) {
            insert(oFormMasterBean);
        }
        if (sMethod.equals("U")) {
            update(oFormMasterBean);
        }
        if (sMethod.equals("D")) {
            delete(oFormMasterBean);
        }
        if (sMethod.equals("C")) {
            clear();
        }
        return getResult();
    }

    public void insert(FormMasterBean oFormMasterBean) throws Exception {
        insertProcess(oFormMasterBean);
    }

    public void update(FormMasterBean oFormMasterBean) throws Exception {
        updateProcess(oFormMasterBean);
    }

    public void delete(FormMasterBean oFormMasterBean) throws Exception {
        deleteProcess(oFormMasterBean);
    }

    /**
     * Each element is cast as it is copied. With no row list the result is null, not an empty
     * list, so callers must check for null.
     */
    public ArrayList<FormMasterBean> getlResult() {
        if (getlData() != null) {
            ArrayList<FormMasterBean> l_data = new ArrayList<>();
            for (int i = 0; i < getlData().size(); i++) {
                l_data.add((FormMasterBean) getlData().get(i));
            }
            return l_data;
        } else {
            return null;
        }
    }

    /**
     * Null in gives null out; otherwise every bean is added as it is, which compiles only because
     * FormMasterBean is Serializable.
     */
    public ArrayList<Serializable> converseToArraySerializable(ArrayList<FormMasterBean> formMasterBeans) {
        ArrayList<Serializable> lSerializable = null;

        if (formMasterBeans != null) {
            lSerializable = new ArrayList<>();
            for (int i = 0; i < formMasterBeans.size(); i++) {
                lSerializable.add(formMasterBeans.get(i));
            }
        }

        return lSerializable;
    }
}
