/*
 * Gives typed access to the PM_CategoryGroup table by pairing a CategoryGroupSearch for reads with
 * a CategoryGroupAmend for writes, both built on this DAO's connection and table name. Named
 * searches go to the inherited searchProcess or searchProcessMany with a search type that
 * CategoryGroupSearch maps to SQL. Results are copied from getlData into CategoryGroupBean lists.
 * Amend actions I, U, D and C go to inherited processes.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import layout.bean.personnel.pm.CategoryGroupBean;

public class CategoryGroupDAO extends ImplementDAO {

    public CategoryGroupDAO() {
        super();
    }

    public CategoryGroupDAO(Connection conn) {
        super(conn);
        this.conn = conn;
    }

    @Override
    protected void setClassName() {
        this.CLASS_NAME = "CategoryGroupDAO";
    }

    @Override
    public void checkDAOSearch() {
        // CategoryGroupSearch builds its SELECT from this table name, so tbName must already have
        // been set by setTable.
        this.daoSearch = new CategoryGroupSearch(conn, this.tbName);
    }

    @Override
    public void checkDAOAmend() {
        this.daoAmend = new CategoryGroupAmend(conn, this.tbName);
    }

    @Override
    public void setTable() {
        this.tbName = "PM_CategoryGroup";
    }

    /**
     * Search CategoryGroupBean by function name
     */
    public ArrayList<CategoryGroupBean> search(String function, ArrayList<?> lKey) throws Exception {
        if (function.equals("selectByKey")) {
            return selectByKey(lKey);
        } else if (function.equals("selectAll")) {
            return selectAll();
        }
        return null;
    }

    /**
     * Get CategoryGroupBean by a list of keys
     */
    public ArrayList<CategoryGroupBean> selectByKey(ArrayList<?> lKey) throws Exception {
        // The cast is unchecked, so elements that are not String[] pass here and fail only when
        // they are used as key arrays.
        searchProcessMany("selectByKey", (ArrayList<String[]>) lKey);
        return getlResult();
    }

    /**
     * Search CategoryGroupBean by function name
     *
     * @param function the search function name
     * @param params the parameters for the function
     * @return array of CategoryGroupBean
     */
    public ArrayList<CategoryGroupBean> search(String function, String[] params) throws Exception {
        if (function.equals("selectByKey")) {
            return selectByKey(params[0]);
        } else if (function.equals("selectAll")) {
            return selectAll();
        }
        return null;
    }

    /**
     * Get all CategoryGroupBean
     *
     * @return array of CategoryGroupBean
     */
    public ArrayList<CategoryGroupBean> selectAll() throws Exception {
        searchProcess("selectAll", null);
        return getlResult();
    }

    /**
     * Get a CategoryGroupBean by key
     */
    public ArrayList<CategoryGroupBean> selectByKey(String key) throws Exception {
        // CategoryGroupSearch parses the key to int and binds it with setInt, using 0 when
        // M.numeric rejects it: "3" searches group 3 and "x" searches 0.
        searchProcess("selectByKey", new String[]{key});
        return getlResult();
    }

    /**
     * Get the CategoryGroupBean by key, only when exactly one record matches
     */
    public CategoryGroupBean getByKey(String key) throws Exception {
        searchProcess("selectByKey", new String[]{key});
        ArrayList<?> list = getlData();
        // ViewCategoryDAO stores this result directly, so a missing or duplicated group gives a
        // view whose group bean is null.
        if (list != null && list.size() == 1) {
            return (CategoryGroupBean) list.get(0);
        }
        return null;
    }

    public int amend(String action, CategoryGroupBean obj) throws Exception {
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
            // obj is not passed for C. An unknown code runs nothing and still returns getResult.
            clear();
        }

        return getResult();
    }

    public void insert(CategoryGroupBean obj) throws Exception {
        insertProcess(obj);
    }

    public void update(CategoryGroupBean obj) throws Exception {
        updateProcess(obj);
    }

    public void delete(CategoryGroupBean obj) throws Exception {
        deleteProcess(obj);
    }

    public ArrayList<CategoryGroupBean> getlResult() {
        if (getlData() != null) {
            ArrayList<CategoryGroupBean> list = new ArrayList<CategoryGroupBean>();
            for (int i = 0; i < getlData().size(); i++) {
                // Throws ClassCastException if the data list holds anything other than
                // CategoryGroupBean.
                list.add((CategoryGroupBean) getlData().get(i));
            }
            return list;
        }
        return null;
    }

    /**
     * Compiles only because CategoryGroupBean is Serializable. A null list gives null and an empty
     * list gives an empty one.
     */
    public ArrayList<Serializable> converseToArraySerializable(ArrayList<CategoryGroupBean> list) {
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
