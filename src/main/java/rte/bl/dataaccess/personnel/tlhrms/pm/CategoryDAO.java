/*
 * Gives typed access to the PM_Category table by setting the class and table names, building a
 * CategorySearch and a CategoryAmend on its connection, and routing named searches and one-letter
 * amend actions to the inherited search and write processes. Search results are read from getlData
 * and copied into CategoryBean lists. ViewCategoryDAO calls getByKey to load a category before it
 * looks up the category's group.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import layout.bean.personnel.pm.CategoryBean;

public class CategoryDAO extends ImplementDAO {

    public CategoryDAO() {
        super();
    }

    public CategoryDAO(Connection conn) {
        super(conn);
        this.conn = conn;
    }

    @Override
    protected void setClassName() {
        this.CLASS_NAME = "CategoryDAO";
    }

    @Override
    public void checkDAOSearch() {
        // Passes whatever tbName holds at call time, so setTable must have run first for the
        // search object to receive the PM_Category name.
        this.daoSearch = new CategorySearch(conn, this.tbName);
    }

    @Override
    public void checkDAOAmend() {
        this.daoAmend = new CategoryAmend(conn, this.tbName);
    }

    @Override
    public void setTable() {
        this.tbName = "PM_Category";
    }

    /**
     * Search CategoryBean by function name
     */
    public ArrayList<CategoryBean> search(String function, ArrayList<?> lKey) throws Exception {
        // An unknown function name returns null without running a query.
        if (function.equals("selectByKey")) {
            return selectByKey(lKey);
        } else if (function.equals("selectAll")) {
            return selectAll();
        }
        return null;
    }

    
    /**
     * Search CategoryBean by function name
     */
    public ArrayList<CategoryBean> search(String function, String[] params) throws Exception {
        if (function.equals("selectByKey")) {
            return selectByKey(params[0]);
        } else if (function.equals("selectAll")) {
            return selectAll();
        }
        return null;
    }

    
    /**
     * Get all CategoryBean
     */
    public ArrayList<CategoryBean> selectAll() throws Exception {
        searchProcess("selectAll", null);
        return getlResult();
    }

    /**
     * Get CategoryBean by a list of keys
     */
    public ArrayList<CategoryBean> selectByKey(ArrayList<?> lKey) throws Exception {
        // The cast is unchecked, so a list whose elements are not String[] is accepted here and
        // fails only when an element is used as one.
        searchProcessMany("selectByKey", (ArrayList<String[]>) lKey);
        return getlResult();
    }

    /**
     * Get a CategoryBean by key
     */
    public ArrayList<CategoryBean> selectByKey(String key) throws Exception {
        searchProcess("selectByKey", new String[]{key});
        return getlResult();
    }

    /**
     * Get the CategoryBean by key, only when exactly one record matches
     */
    public CategoryBean getByKey(String key) throws Exception {
        searchProcess("selectByKey", new String[]{key});
        ArrayList<?> list = getlData();
        // Null comes back for no match, for several matches or for a null list. ViewCategoryDAO
        // then leaves the category group unset.
        if (list != null && list.size() == 1) {
            return (CategoryBean) list.get(0);
        }
        return null;
    }

    public int amend(String action, CategoryBean obj) throws Exception {
        if (action.equals("I")) {
            insert(obj);
        }
        if (action.equals("U")) {
            update(obj);
        }
        if (action.equals("D")) {
            delete(obj);
        }
        if (action.equals("C")) {
            // Clear takes no bean: the inherited clear() is called and obj is ignored, while I, U
            // and D each pass obj. An unknown code runs nothing but still returns getResult.
            clear();
        }

        return getResult();
    }

    public void insert(CategoryBean obj) throws Exception {
        insertProcess(obj);
    }

    public void update(CategoryBean obj) throws Exception {
        updateProcess(obj);
    }

    public void delete(CategoryBean obj) throws Exception {
        deleteProcess(obj);
    }


    public ArrayList<CategoryBean> getlResult() {
        if (getlData() != null) {
            ArrayList<CategoryBean> list = new ArrayList<CategoryBean>();
            for (int i = 0; i < getlData().size(); i++) {
                // Throws ClassCastException if the data list holds anything other than
                // CategoryBean.
                list.add((CategoryBean) getlData().get(i));
            }
            return list;
        }
        return null;
    }

    
    
    public ArrayList<Serializable> converseToArraySerializable(ArrayList<CategoryBean> list) {
        ArrayList<Serializable> result;
        if (list == null) {
            result = null;
        } else {
            result = new ArrayList<Serializable>();
            for (int i = 0; i < list.size(); i++) {
                result.add(list.get(i));
            }
        }
        return result;
    }
    
    
}
