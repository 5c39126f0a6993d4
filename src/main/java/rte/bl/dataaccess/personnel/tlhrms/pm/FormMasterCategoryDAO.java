/*
 * Gives typed access to the PM_FormMasterCategory table for FormMasterCategoryBean objects on top
 * of the inherited DAO flow. setTable names the table, setClassName sets CLASS_NAME, and
 * checkDAOSearch and checkDAOAmend create FormMasterCategorySearch and FormMasterCategoryAmend
 * from the connection and table name. Reads run searchProcess with a mode and key array and copy
 * getlData() into a typed list. Writes go through insertProcess, updateProcess or deleteProcess,
 * and amend reports getResult().
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import layout.bean.personnel.pm.FormMasterCategoryBean;

public class FormMasterCategoryDAO extends ImplementDAO {

    public FormMasterCategoryDAO() {
    }

    /**
     * Keeps the connection in this class's conn too, which the helper constructors receive.
     */
    public FormMasterCategoryDAO(Connection conn) {
        super(conn);
        this.conn = conn;
    }
    
    @Override
    protected void setClassName() {
        CLASS_NAME = "FormMasterCategoryDAO";
    }

    @Override
    public void checkDAOSearch() {
        daoSearch = new FormMasterCategorySearch(conn, tbName);
    }

    @Override
    public void checkDAOAmend() {
        daoAmend = new FormMasterCategoryAmend(conn, tbName);
    }

    @Override
    public void setTable() {
        tbName = "PM_FormMasterCategory";
    }

    /**
     * selectByKey reads key[0] and key[1], selectByFormMasterID reads only key[0], and selectAll
     * ignores key. An unknown mode returns null.
     */
    public ArrayList<FormMasterCategoryBean> search(String mode, String[] key) throws Exception {
        if (mode.equals("selectByKey")) {
            return (selectByKey(key[0], key[1]));
        } else if (mode.equals("selectAll")) {
            return (selectAll());
        } else if (mode.equals("selectByFormMasterID")) {
            return (selectByFormMasterID(key[0]));
        } else {
            return (null);
        }
    }

    public ArrayList<FormMasterCategoryBean> selectAll() throws Exception {
        searchProcess("selectAll", null);
        return (getlResult());
    }

    public ArrayList<FormMasterCategoryBean> selectByKey(String formMasterID, String categoryID) throws Exception {
        searchProcess("selectByKey", new String[]{formMasterID, categoryID});
        return (getlResult());
    }

    /**
     * Returns null unless exactly one row matches the pair.
     */
    public FormMasterCategoryBean getByKey(String formMasterID, String categoryID) throws Exception {
        FormMasterCategoryBean objBean = null;
        searchProcess("selectByKey", new String[]{formMasterID, categoryID});
        ArrayList<?> lData = getlData();
        if (lData != null && lData.size() == 1) {
            objBean = (FormMasterCategoryBean) lData.get(0);
        }
        return (objBean);
    }

    /**
     * Rows for the form come back ordered by CategoryID.
     */
    public ArrayList<FormMasterCategoryBean> selectByFormMasterID(String formMasterID) throws Exception {
        searchProcess("selectByFormMasterID", new String[]{formMasterID});
        return (getlResult());
    }

    /**
     * I, U, D and C each trigger one operation, and other codes do nothing and return the existing
     * getResult() value. C empties the whole table regardless of objBean.
     */
    public int amend(String mode, FormMasterCategoryBean objBean) throws Exception {
        if (mode.equals("I")) {
            insert(objBean);
        }
        if (mode.equals("U")) {
            update(objBean);
        }
        if (mode.equals("D")) {
            delete(objBean);
        }
        if (mode.equals("C")) {
            clear();
        }
        return (getResult());
    }

    public void insert(FormMasterCategoryBean objBean) throws Exception {
        insertProcess(objBean);
    }

    public void update(FormMasterCategoryBean objBean) throws Exception {
        updateProcess(objBean);
    }

    public void delete(FormMasterCategoryBean objBean) throws Exception {
        deleteProcess(objBean);
    }

    /**
     * The result is null when there is no data list and an empty list when the search matched
     * nothing.
     */
    public ArrayList<FormMasterCategoryBean> getlResult() {
        ArrayList<FormMasterCategoryBean> lBeans = null;
        if (getlData() != null) {
            lBeans = new ArrayList<FormMasterCategoryBean>();
            for (int i = 0; i < getlData().size(); i++) {
                FormMasterCategoryBean objBean = (FormMasterCategoryBean) getlData().get(i);
                lBeans.add(objBean);
            }
        }
        return (lBeans);
    }

    /**
     * Returns a new list of the same beans typed as Serializable, and null input gives null.
     */
    public ArrayList<Serializable> converseToArraySerializable(ArrayList<FormMasterCategoryBean> beans) {
        ArrayList<Serializable> lSerializable = null;
        if (beans != null) {
            lSerializable = new ArrayList<Serializable>();
            for (int i = 0; i < beans.size(); i++) {
                lSerializable.add(beans.get(i));
            }
        }
        return (lSerializable);
    }
}
