/*
 * Gives typed access to PM_FormMasterTopic, whose rows are identified by FormMasterID, CategoryID
 * and TopicID together. It wires FormMasterTopicSearch for reads and FormMasterTopicAmend for
 * writes, and copies the inherited untyped rows into FormMasterTopicBean lists. Besides whole-key
 * and full-table reads, it offers lookups by FormMasterID, by CategoryID, or by both. Each lookup
 * passes a method name that FormMasterTopicSearch maps to its own SQL and key binding. Writes go
 * through amend with a one-letter code.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import layout.bean.personnel.pm.FormMasterTopicBean;

public class FormMasterTopicDAO extends ImplementDAO {

    public FormMasterTopicDAO() {
        super();
    }

    public FormMasterTopicDAO(Connection conn) {
        super(conn);
        this.conn = conn;
    }

    @Override
    protected void setClassName() {
        this.CLASS_NAME = "FormMasterTopicDAO";
    }

    @Override
    public void checkDAOSearch() {
        this.daoSearch = new FormMasterTopicSearch(conn, tbName);

    }

    @Override
    public void checkDAOAmend() {
        this.daoAmend = new FormMasterTopicAmend(conn, tbName);

    }
    @Override
    public void setTable() {
        this.tbName = "PM_FormMasterTopic";
    }

    /**
     * Names other than selectByKey and selectAll return null; the partial-key lookups can be
     * reached only through their own methods.
     */
    public ArrayList<FormMasterTopicBean> search(String sMethod, ArrayList<?> key) throws Exception {
        if (sMethod.equals("selectByKey")) {
            return selectByKey(key);
        }
        if (sMethod.equals("selectAll")) {
            return selectAll();
        }

        return null;
    }

    /**
     * The array must hold at least three elements, in the order FormMasterID, CategoryID, TopicID;
     * fewer elements throw ArrayIndexOutOfBoundsException.
     */
    public ArrayList<FormMasterTopicBean> search(String sMethod, String[] key) throws Exception {
        if (sMethod.equals("selectByKey")) {
            return selectByKey(key[0],key[1],key[2]);
        }
        if (sMethod.equals("selectAll")) {
            return selectAll();
        }
        return null;
    }

    public ArrayList<FormMasterTopicBean> selectByKey(ArrayList<?> key) throws Exception {
        // The cast is unchecked, so every element is expected to be a three-part String array.
        searchProcessMany("selectByKey", (ArrayList<String[]>) key);
        return getlResult();
    }

    public ArrayList<FormMasterTopicBean> selectAll() throws Exception {
        searchProcess("selectAll", null);
        return getlResult();
    }

    public ArrayList<FormMasterTopicBean> selectByKey(String formMasterID,String categoryID,String topicID) throws Exception {
        searchProcess("selectByKey", new String[] { formMasterID,categoryID,topicID});
        return getlResult();
    }

    /**
     * A bean comes back only when exactly one row matches; no match or several matches give null.
     */
    public FormMasterTopicBean getByKey(String formMasterID,String categoryID,String topicID) throws Exception {
        ArrayList<FormMasterTopicBean> l_data = null;
        searchProcess("selectByKey", new String[] { formMasterID,categoryID,topicID});
        FormMasterTopicBean oFormMasterTopicBean = null;
        l_data = (ArrayList<FormMasterTopicBean>) getlData();
        if (l_data != null && l_data.size() == 1) {
            oFormMasterTopicBean = l_data.get(0);
        }
        return oFormMasterTopicBean;
    }

    /**
     * Filters on FormMasterID alone, so the list may hold many rows.
     */
    public ArrayList<FormMasterTopicBean> selectByFormMasterID(String formMasterID) throws Exception {
        searchProcess("selectByFormMasterID", new String[] { formMasterID});
        return getlResult();
    }

    /**
     * The key order is FormMasterID then CategoryID, matching the placeholder order of the search
     * SQL.
     */
    public ArrayList<FormMasterTopicBean> selectByFormMasterIDCategoryID(String formMasterID,String categoryID) throws Exception {
        searchProcess("selectByFormMasterIDCategoryID", new String[] { formMasterID,categoryID});
        return getlResult();
    }

    public ArrayList<FormMasterTopicBean> selectByCategoryID(String categoryID) throws Exception {
        searchProcess("selectByCategoryID", new String[] { categoryID});
        return getlResult();
    }

    /**
     * Each code is tested separately, so an unknown code changes nothing and just returns the
     * current getResult value.
     */
    public int amend(String sMethod, FormMasterTopicBean oFormMasterTopicBean) throws Exception {
        if (sMethod.equals("I")) {
            insert(oFormMasterTopicBean);
        }
        if (sMethod.equals("U")) {
            update(oFormMasterTopicBean);
        }
        if (sMethod.equals("D")) {
            delete(oFormMasterTopicBean);
        }
        if (sMethod.equals("C")) {
            clear();
        }
        return getResult();
    }

    public void insert(FormMasterTopicBean oFormMasterTopicBean) throws Exception {
        insertProcess(oFormMasterTopicBean);
    }

    public void update(FormMasterTopicBean oFormMasterTopicBean) throws Exception {
        updateProcess(oFormMasterTopicBean);
    }

    public void delete(FormMasterTopicBean oFormMasterTopicBean) throws Exception {
        deleteProcess(oFormMasterTopicBean);
    }

    /**
     * Returns null, not an empty list, when the inherited row list is null.
     */
    public ArrayList<FormMasterTopicBean> getlResult() {
        if (getlData() != null) {
            ArrayList<FormMasterTopicBean> l_data = new ArrayList<>();
            for (int i = 0; i < getlData().size(); i++) {
                l_data.add((FormMasterTopicBean) getlData().get(i));
            }
            return l_data;
        } else {
            return null;
        }
    }

    /**
     * Null in gives null out; each bean is added as it is, since FormMasterTopicBean is
     * Serializable.
     */
    public ArrayList<Serializable> converseToArraySerializable(ArrayList<FormMasterTopicBean> formMasterTopicBeans) {
        ArrayList<Serializable> lSerializable = null;

        if (formMasterTopicBeans != null) {
            lSerializable = new ArrayList<>();
            for (int i = 0; i < formMasterTopicBeans.size(); i++) {
                lSerializable.add(formMasterTopicBeans.get(i));
            }
        }

        return lSerializable;
    }
}
